/*
 * Generic response holder with an int flag, a string flag and a typed payload. Through BaseModel
 * its toString yields JSON rather than a field list.
 */
package cn.jalvirex.dalletra3g.model;

public class HttpBaseModel<T> extends BaseModel {
    /**
     * 判断标识
     */
    private int flag;
    private String stringFlag;
    /**
     * The payload type is chosen by the caller through T, and null when unset.
     */
    private T obj;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getStringFlag() {
        return stringFlag;
    }

    public void setStringFlag(String stringFlag) {
        this.stringFlag = stringFlag;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
