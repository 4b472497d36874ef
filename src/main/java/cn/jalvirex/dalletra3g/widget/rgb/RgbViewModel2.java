/*
 * A plain bag of getters and setters with no logic or validation. Besides the values LightView
 * draws from, it carries brightness, hue, a colour resource, a position, a light list and bitmaps
 * that LightView does not read. Whoever changes it has to keep the fields consistent with what the
 * next draw expects.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.annotation.ColorRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-view state for LightView: mode, on/off, the current light and target rectangles. While
 * hidden is true, LightView draws nothing.
 */
public class RgbViewModel2 implements Cloneable {
    private RectF normalRect = null;

    /**
     * LightView draws the off image into this rectangle.
     */
    private RectF pressedRect = null;

    /**
     * LightView draws the on image into this rectangle.
     */
    private RectF selectedRect = null;

    private RectF disabledRect = null;
    /**
     * Brightness and hue are stored as given, with no range check.
     */
    private float brightness;
    private float hue;

    /**
     * Kept apart from on, which is the flag LightView chooses its image by.
     */
    private boolean pressed;

    private Bitmap normalBitmap;

    private Bitmap pressedBitmap;

    private Bitmap selectedBitmap;
    /**
     * 0 白光 1 彩灯 2 白光分组 3 彩灯分组 4 白+彩分组
     */
    private int state;
    private boolean on;
    /**
     * Must be non-null while state is 0 or 1 and hidden is false, because LightView then reads its
     * bitmaps.
     */
    private LightItem currentLight;
    // 当前操作灯对象
    private LightView view;
    // 操作区域对象
    private boolean hidden;

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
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

    /**
     * 灯泡列表
     */
    private List<LightItem> lights = new ArrayList<>();

    public List<LightItem> getLights() {
        return lights;
    }

    /**
     * Stores the caller's list reference instead of copying it, so later changes to that list show
     * up here.
     */
    public void setLights(List<LightItem> lights) {
        this.lights = lights;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted, but LightView's loader recognises only 0 to 4.
     */
    public void setState(int state) {
        this.state = state;
    }

    public LightItem getCurrentLight() {
        return currentLight;
    }

    public void setCurrentLight(LightItem currentLight) {
        this.currentLight = currentLight;
    }

    public LightView getView() {
        return view;
    }

    public void setView(LightView view) {
        this.view = view;
    }

    public RectF getNormalRect() {
        return normalRect;
    }

    public void setNormalRect(RectF normalRect) {
        this.normalRect = normalRect;
    }

    public RectF getPressedRect() {
        return pressedRect;
    }

    public void setPressedRect(RectF pressedRect) {
        this.pressedRect = pressedRect;
    }

    public RectF getDisabledRect() {
        return disabledRect;
    }

    public void setDisabledRect(RectF disabledRect) {
        this.disabledRect = disabledRect;
    }

    public RectF getSelectedRect() {
        return selectedRect;
    }

    public void setSelectedRect(RectF selectedRect) {
        this.selectedRect = selectedRect;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public Bitmap getSelectedBitmap() {
        return selectedBitmap;
    }

    public void setSelectedBitmap(Bitmap selectedBitmap) {
        this.selectedBitmap = selectedBitmap;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getHue() {
        return hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /**
     * 颜色资源
     */
    @ColorRes
    private int colorRes;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

}
