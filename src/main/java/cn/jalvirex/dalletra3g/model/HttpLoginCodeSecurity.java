/*
 * Holds two code strings, a check failure count and an int named serialversionuid, each with a
 * plain getter and setter that only store and return the value.
 */
package cn.jalvirex.dalletra3g.model;

public class HttpLoginCodeSecurity extends BaseModel {

    private String codeForPwd;
    /**
     * An ordinary instance int, not the static final long serialVersionUID that Java serialization
     * looks for.
     */
    private int serialversionuid;
    private int checkFailNum;
    private String codeForDevice;

    public String getCodeForPwd() {
        return codeForPwd;
    }

    public void setCodeForPwd(String codeForPwd) {
        this.codeForPwd = codeForPwd;
    }

    public int getSerialversionuid() {
        return serialversionuid;
    }

    public void setSerialversionuid(int serialversionuid) {
        this.serialversionuid = serialversionuid;
    }

    public int getCheckFailNum() {
        return checkFailNum;
    }

    public void setCheckFailNum(int checkFailNum) {
        this.checkFailNum = checkFailNum;
    }

    public String getCodeForDevice() {
        return codeForDevice;
    }

    public void setCodeForDevice(String codeForDevice) {
        this.codeForDevice = codeForDevice;
    }
}
