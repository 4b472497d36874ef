/*
 * Holds a gateway feedback record: All, DevType, On and UpdateTime as strings, and State and
 * Version as ints, with accessors and a readable toString.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

public class GateWayFeedbackModel implements Serializable{
    private String All;

    private String DevType;

    private String On;

    private int State;

    private String UpdateTime;

    /**
     * Version is stored as an int, but getVersion returns it as a string, so it is read
     * differently from how it is set.
     */
    private int Version;

    /**
     * Prints every field. String fields are quoted and the int fields are not, and null strings
     * print as 'null'.
     */
    @Override
    public String toString() {
        return "GateWayFeedbackModel{" +
                "All='" + All + '\'' +
                ", DevType='" + DevType + '\'' +
                ", On='" + On + '\'' +
                ", State=" + State +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", Version=" + Version +
                '}';
    }

    public String getAll() {
        return All;
    }

    public void setAll(String all) {
        All = all;
    }

    public String getDevType() {
        return DevType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public String getOn() {
        return On;
    }

    public void setOn(String on) {
        On = on;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * The int is turned into its decimal text, so an unset Version yields "0" and setVersion(12)
     * yields "12".
     */
    public String getVersion() {
        return Version+"";
    }

    public void setVersion(int version) {
        Version = version;
    }
}
