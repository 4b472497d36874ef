/*
 * Generic response holder that carries an int flag, a string flag and a typed payload, with plain
 * accessors and a hand-written toString for logging.
 */
package cn.jalvirex.dalletra3g.model;

/**
 * 基类数据
 *
 */
public class DataResponse<T> {
    /**
     * 判断标识
     */
    private int flag;
    private String stringFlag;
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

    /**
     * The printed labels differ from the field names: flag is shown as code, stringFlag as msg and
     * obj as newslist. The payload prints through its own toString.
     */
    @Override
    public String toString() {
        return "CoreDataResponse{" +
                "code=" + flag +
                ", msg='" + stringFlag + '\'' +
                ", newslist=" + obj +
                '}';
    }
}
