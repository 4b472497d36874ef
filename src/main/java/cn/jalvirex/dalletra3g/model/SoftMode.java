/*
 * A plain holder for the app's numeric version code and its display name; the code starts at 0 and
 * the name at null until the setters run.
 */
package cn.jalvirex.dalletra3g.model;

/**
 * Version of the installed app (AppState.getSoftMode).
 */
public class SoftMode {
    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
