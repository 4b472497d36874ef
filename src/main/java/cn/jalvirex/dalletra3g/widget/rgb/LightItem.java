/*
 * A plain holder for one light's views, images, placement and state, exposed through getters and
 * setters. LightGroup uses view, drawable and bounds for its fly animation. LightView draws
 * normalBitmap or pressedBitmap of the current light when the mode is 0 or 1.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;

public class LightItem {
    /**
     * Kept apart from the map key that LightGroup uses to order and stiffen its springs.
     */
    private int index;

    /**
     * LightGroup.setupLights fills this with the View it creates and animates; it is null until
     * then.
     */
    private View view;

    /**
     * Becomes the background of that View.
     */
    private Drawable drawable;
    /**
     * Layout rectangle in the parent's pixels. LightGroup truncates it to ints for layout and
     * measures spring distances from its left and top.
     */
    private RectF bounds;

    private boolean checked; // 是否被选中

    private Bitmap onBitmap; //灯开启时的图片

    private Bitmap offBitmap; //灯关闭时的图片

    private boolean enabled;//是否可用

    /**
     * While the light is off in modes 0 and 1, LightView draws this into the model's pressed
     * rectangle if it is not null and not recycled.
     */
    private Bitmap normalBitmap; //控制区域普通状态图片

    /**
     * While the light is on in modes 0 and 1, LightView draws this into the model's selected
     * rectangle if it is not null and not recycled.
     */
    private Bitmap pressedBitmap; //控制区域按下状态图片

    /**
     * Starts at 4 rather than 0 until set.
     */
    private int level = 4;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Bitmap getOnBitmap() {
        return onBitmap;
    }

    public void setOnBitmap(Bitmap onBitmap) {
        this.onBitmap = onBitmap;
    }

    public Bitmap getOffBitmap() {
        return offBitmap;
    }

    public void setOffBitmap(Bitmap offBitmap) {
        this.offBitmap = offBitmap;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Bitmap getNormalBitmap() {
        return normalBitmap;
    }

    public void setNormalBitmap(Bitmap normalBitmap) {
        this.normalBitmap = normalBitmap;
    }

    public Bitmap getPressedBitmap() {
        return pressedBitmap;
    }

    public void setPressedBitmap(Bitmap pressedBitmap) {
        this.pressedBitmap = pressedBitmap;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * posX through hue are public fields as well as having accessors, so direct writes and setters
     * change the same values.
     */
    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public V3_0DevInfo getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(V3_0DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int posX;

    public int posY;

    private int groupId;

    public int width;

    public int height;

    public int offsetX;

    public int offsetY;

    public int rotation;

    public int hue;

    private V3_0DevInfo devInfo;
}
