/*
 * A plain holder for two pixel counts that are filled through their setters; both start at zero
 * until set, and nothing here checks their range.
 */
package cn.jalvirex.dalletra3g.model;

/**
 * Screen size of the phone in pixels (AppState.getPhoneMode).
 */
public class PhoneMode {
    private int widthPixel;
    private int heightPixel;

    public int getWidthPixel() {
        return widthPixel;
    }

    public void setWidthPixel(int widthPixel) {
        this.widthPixel = widthPixel;
    }

    public int getHeightPixel() {
        return heightPixel;
    }

    public void setHeightPixel(int heightPixel) {
        this.heightPixel = heightPixel;
    }
}
