package cn.jalvirex.dalletra3g.model;

/**
 * 主页或房间的背景图: type 为 1 时 bg 是图片文件的路径, 否则 systemPath 是内置背景的序号
 * (DeviceResources.getHomeBackground)。选定后作为事件发出, 并以 JSON 存在 key-value 里。
 */
public class CacheBgModel {
    private String bg;
    private int type;
    private int systemPath;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSystemPath() {
        return systemPath;
    }

    public void setSystemPath(int systemPath) {
        this.systemPath = systemPath;
    }
}
