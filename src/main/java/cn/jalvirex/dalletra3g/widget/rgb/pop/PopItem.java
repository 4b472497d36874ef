/*
 * Holds one pop-up entry: a display name and an integer id, both set by the constructor and
 * changeable through setters. It also keeps an Activity reference that stays null until
 * setActivity is called. It has no behaviour beyond storing and returning these values.
 */
package cn.jalvirex.dalletra3g.widget.rgb.pop;

import android.app.Activity;

/**
 * Pop内容项
 */
public class PopItem {
    /////////////////////////////////////////////////////////////////////////
    // 属性
    /////////////////////////////////////////////////////////////////////////
    // 内容
    private String name;
    // 类型
    private int id;

    private Activity activity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 构造
     *
     * @param content 内容
     * @param type    类型
     */
    public PopItem(String content, int type) {
        this.name = content;
        this.id = type;
    }
}
