/*
 * Holds one list entry's image source, either a url or a drawable resource id. RgbListAdapter
 * loads the url when it is non-empty.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

public class ImageItem {
    private int resId;
    private String url;


    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
