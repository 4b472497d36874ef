package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of queryBackupSecurity: the gateway database backups kept in the cloud. Each entry has the
 * backup id, the user's mark, the time it was taken ("yyyy-MM-dd HH:mm:ss") and the path of the
 * stored file.
 */
public class HttpFeedbackRecoveryListModel implements Serializable {

    private int flag;
    private String stringFlag;
    private List<ObjBean> obj;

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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /** Sorted newest first, by the backup time. */
    public static class ObjBean implements Serializable, Comparable<ObjBean> {

        private String id;
        private String mark;
        private String time;
        private String dir;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        @Override
        public int compareTo(ObjBean other) {
            return String.valueOf(other.time).compareTo(String.valueOf(time));
        }
    }
}
