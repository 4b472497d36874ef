/*
 * A draggable color-picker marker drawn onto a caller's canvas. onMove and onUp, which override
 * EasyTouchListener, move the marker and clamp it between topInset and bottomInset. They read the
 * pixel under it from a copy of bgView's background, scaled to bgView's current size. Each picked
 * color goes to the OnNodeStateListener, with the final flag true only on release. While pressed
 * in mode 0 or 2, draw shows a circular lens that magnifies that background around the finger;
 * otherwise it shows the plain or enlarged icon with its label.
 */
package cn.jalvirex.dalletra3g.widget.lettinrgb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

public class ColorBubble extends EasyTouchListener{

    private String className = getClass().getName();

    /**
     * Shown as the bubble's text; the constructor also falls back to "?" when given a null label.
     */
    private String label = "?";

    private Matrix matrix = new Matrix();

    private Path clipPath = new Path();

    private Paint paint;

    private boolean pressed = false;

    private boolean visible = true;

    public String colorHex;
    public int colorIndex;
    private OnNodeStateListener listener;

    /**
     * Icon bitmap
     */
    private Bitmap icon;

    /**
     * Icon size in pixels, taken from the icon at construction; it positions the label, both hit
     * rectangles and the drag clamp.
     */
    private int width, height;

    /**
     * Marker position in view coordinates: the finger while dragging, the saved pick point after
     * onUp, and the icon's top-left corner when drawn unpressed.
     */
    private float touchX, touchY;

    private int index;
    private int state = 0;
    /**
     * GroupBubble sets this to 1 while collapsed and 2 while expanded, and to 2 on every bubble
     * added as its child; GroupBubble.onMove skips color picking while it is 2.
     */
    private int extraState = 0;

    private int offset = 0;

    /**
     * the width of this ColorBubble label text
     */
    protected float textWidth = -10;
    /**
     * the height of this ColorBubble label text
     */
    protected float textHeight = 0;
    /**
     * Highlight Icon bitmap
     */
    private Bitmap zoomedIcon;
    /**
     * Factor by which zoomedIcon enlarges icon; draw also uses it to center the label over the
     * enlarged icon.
     */
    private float scale = 1.1f;
    /**
     * The constructor reads this while it is still 1, so setDensity only affects later uses such
     * as the drag offsets computed in onMove.
     */
    private int density = 1;
    private int baseWidth = 80;
    private int baseHeight = 180;
    /**
     * Radius of the magnifier lens in pixels; the constructor replaces this default with the icon
     * height.
     */
    private int radius = 80;
    /**
     * Background magnification inside the lens: with radius 40, the 80 px circle shows a region of
     * the background only 40 px across.
     */
    private float zoom = 2;

    private Context context;
    private boolean enabled = true;
    /**
     * Only modes 0 and 2 show the magnifier while pressed; any other value draws the plain icon
     * even during a drag.
     */
    private int mode = 0;
    private boolean highlighted = false;

    public V3_0DevInfo devInfo;


    private View bgView;
    private OnRGBViewChangeListener callback;
    private OnRGBViewChangeListener secondaryCallback;
    /**
     * Background of bgView, scaled to the size of bgView.
     */
    private Bitmap scaledBackground;

    /**
     * The hitRect
     */
    private Rect hitRect;

    /**
     * Pick point saved on each in-bounds move, 9*density px left of the finger and (icon height -
     * 9*density) px above it; onUp moves the marker there and samples its color. A 60 px icon at
     * density 1 with the finger at (300, 500) gives (291, 449).
     */
    private float dragOffsetX = 0 , dragOffsetY = 0;

    /**
     * Lower bound used to clamp the bubble position; 0 means the screen height is used.
     */
    private float limitHeight = 0;

    /**
     * Constructor
     * @param label
     * @param icon
     */
    public ColorBubble(Context context, String label, Bitmap icon) {

        if (label != null) this.label = label;
        else this.label = "?";

        if (icon != null) this.icon = icon;
        else this.icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        this.width = this.icon.getWidth();
        this.height = this.icon.getHeight();

        this.baseWidth = this.width;
        // Twice the icon height scaled by density, which is still 1 here.
        this.baseHeight = this.height * 2 * density;
        this.radius = this.height;

        // Built once from the constructor's icon; a later setIcon does not rebuild it.
        this.zoomedIcon = scaleIcon(this.icon);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.DEFAULT);
        // density is still 1 at this point, so the label text size is 28 px.
        paint.setTextSize(density * 28);

        // The insets bound the vertical clamp in onMove: the top one adds the status bar and title
        // bar, the bottom one the navigation bar and the bottom control area.
        this.topInset = DensityUtils.getStatusBarHeight(context)
                + context.getResources().getDimension(R.dimen.size_title_total_height);
        this.bottomInset = DensityUtils.getNavigationBarHeight(context)
                + context.getResources().getDimension(R.dimen.rgb_bottom_height);
    }



    public void setTitle(String title) {
        this.title = title;
    }

    public V3_0DevInfo getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(V3_0DevInfo info) {
        this.devInfo = info;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    private float topInset;

    private float bottomInset;

    /**
     * Draws the bubble, and while pressed the magnified background under the finger.
     * @param canvas
     */
    public void draw(Canvas canvas) {

        if (!visible) {
            return;
        }

        // The lens branch runs only while pressed in mode 0 or 2. When either RGBView scale
        // exceeds 1, the layer is anchored with the icon width and height; otherwise it is
        // anchored with radius.
        if(pressed && (mode == 2 || mode == 0)) {
            if(RGBView.widthScale> 1 || RGBView.heightScale> 1){
                int saveCount = canvas.save();
                //top left corner first
                canvas.translate(touchX - width, touchY - height * 2);
                // clipPath is reused every frame, so it must be reset; otherwise circles from
                // earlier positions would add to the clip.
                clipPath.reset();
                clipPath.addCircle(radius,radius,radius, Path.Direction.CW);
                canvas.clipPath(clipPath);
                // Places the background point under the finger, which lies at touch*zoom after
                // scaling, at the circle center. With radius 60, zoom 2 and the finger at (300,
                // 500), the shift is (-540, -940), so scaled point (600, 1000) lands on (60, 60).
                canvas.translate(radius - getTouchX() * zoom, radius - getTouchY() * zoom); // Bitmap に対する設定
                matrix.setScale(zoom, zoom);
                canvas.drawBitmap(getScaledBackground(), matrix, getPaint());
                // Restoring drops the circular clip before the icon and label are drawn, so those
                // are not cut off by the lens.
                canvas.restoreToCount(saveCount);

                saveCount = canvas.save();
                canvas.translate(touchX - getWidth(), touchY - getHeight());
                // The icon is centered horizontally within the lens width of 2*radius and drawn
                // radius pixels above the translated origin.
                canvas.drawBitmap(icon, (radius * 2 - getWidth()) / 2, -radius, getPaint());
                // Java evaluates arguments left to right, so measureLabel refreshes textWidth
                // before the x position reads it in this same call.
                canvas.drawText(measureLabel(), radius - textWidth / 2, -radius + getHeight() / 2, getPaint());
                canvas.restoreToCount(saveCount);
            }else{
                // Save the canvas coordinate state
                //画布保存
                int saveCount = canvas.save();
                // Move the canvas at the left upper angle of object's bounding box,
                // then we can draw the object and its bakcground at the unified coordinate with same (0, 0) origin.
                //移动画布到左上角,然后以(0,0)为中心
                canvas.translate(touchX - radius, touchY - radius * 2);
                // Clip to the region of circle with specified radius
                // 裁剪轮廓对象
                clipPath.reset();
                clipPath.addCircle(radius, radius, radius, Path.Direction.CW);
                //按路径剪切画布，超出部分不绘制
                canvas.clipPath(clipPath);
                // Translate the canvas to make the finger position locate at the center of the circle.
                // 再次设置画布的位置
                canvas.translate(radius - getTouchX() * zoom, radius - getTouchY() * zoom); // Bitmap に対する設定
                matrix.setScale(zoom, zoom);
                // Display the background with bubble mark over the bubble
                //将bg surface的透视效果放大贴上去
                canvas.drawBitmap(getScaledBackground(), matrix, getPaint());
                //恢复画布的保存
                canvas.restoreToCount(saveCount);

                saveCount = canvas.save();
                canvas.translate(touchX - radius, touchY - radius);
                //绘制拖动背景
                canvas.drawBitmap(icon, (radius * 2 - getWidth()) / 2, -radius, getPaint());
                //绘制文本文字
                canvas.drawText(measureLabel(), radius - textWidth / 2, -radius + getHeight() / 2, getPaint());
                canvas.restoreToCount(saveCount);
            }
        } else {

            int saveCount = canvas.save();
            // Draws a quarter of the icon size up and to the left of touchX/touchY, which act as
            // the icon's top-left corner in this branch.
            canvas.translate(- getWidth() / 4, - getHeight() / 4);
            if (!isHighlighted()) {
                canvas.drawBitmap(icon, touchX, touchY, getPaint());
                // Display the label around the bubble
                canvas.drawText(measureLabel(), getTouchX() + (getWidth() - textWidth) / 2, getTouchY() + getHeight() / 2, getPaint());
            } else {
                // A highlighted bubble swaps in the pre-scaled icon and centers the label using
                // the scaled size.
                canvas.drawBitmap(zoomedIcon, touchX, touchY, getPaint());
                // Display the label around the bubble
                canvas.drawText(measureLabel(), getTouchX() + (scale * getWidth() - textWidth) / 2, getTouchY() + (scale * getHeight() / 2), getPaint());
            }
            canvas.restoreToCount(saveCount);
        }

    }


    /**
     * An icon-sized rectangle centered on the touch point; getHitRect instead puts the touch point
     * at the top-left corner.
     */
    public Rect getCenteredRect() {
        return new Rect((int)(getTouchX()-getWidth()/2), (int)(getTouchY()-getHeight()/2),
                ((int)(getTouchX()+getWidth()/2)), (int)(getTouchY()+getHeight()/2));
    }

    /**
     * scale icon bitmap
     * @param icon
     * @return
     */
    private Bitmap scaleIcon(Bitmap icon) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The last argument filters the scaled pixels; the result is a new bitmap and the source
        // is left untouched.
        icon = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);
        return icon;
    }

    private Bitmap shrinkIcon(Bitmap icon) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.8f, 0.8f);
        icon = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);
        return icon;
    }



    /**
     * Follows the finger, clamps the position to the visible area and reports the color under it.
     * @param event
     */
    @Override
    public void onMove(MotionEvent event) {
        // The base class handles the event first; position, clamping and color picking follow.
        super.onMove(event);
        touchX = event.getX();
        touchY = event.getY();

        // Clamping runs only when both RGBView scales are 1; when the view is zoomed, the raw
        // finger position is kept.
        if (RGBView.widthScale == 1 && RGBView.heightScale == 1) {
            // Keeps half the icon inside the screen width: with a 1080 px screen and a 60 px icon,
            // x stays within 30..1050.
            if(touchX < getWidth() / 2){
                touchX = getWidth() / 2;
            }

            if(touchX > AppState.getPhoneMode().getWidthPixel() - getWidth() / 2){
                touchX = AppState.getPhoneMode().getWidthPixel() - getWidth() / 2;
            }

            if(touchY < topInset + getHeight() / 2){
                touchY = topInset + getHeight() / 2;
            }

            // A limitHeight of 0 selects the screen height as the lower bound. Both insets are
            // subtracted: a 1920 px screen with insets 150 and 200 caps y at 1570.
            if(this.limitHeight == 0){
                if(touchY > AppState.getPhoneMode().getHeightPixel() - this.bottomInset - this.topInset){
                    touchY = AppState.getPhoneMode().getHeightPixel() - this.bottomInset - this.topInset;
                }

            }else{
                if(touchY > this.limitHeight - this.bottomInset - this.topInset){
                    touchY = this.limitHeight - this.bottomInset - this.topInset;
                }
            }
        }

        // Positions outside the scaled background are only logged. No color is sent and dragOffset
        // keeps its last in-bounds value, which onUp then uses.
        if (touchX < 0 || touchX >= getScaledBackground().getWidth() || touchY >= getScaledBackground().getHeight() || touchY < 0) {
            Logger.debug("bgW:"+getScaledBackground().getWidth() + " bgH:"+getScaledBackground().getHeight() + " x:" + touchX + " y:" + touchY, new Object[0]);
        } else {
            dragOffsetX = touchX - this.density * 9;
            dragOffsetY = touchY - this.height + this.density * 9;

            // The color is read at the finger itself, while onUp reads it at the offset pick
            // point.
            int pickedColor = getScaledBackground().getPixel((int) touchX, (int) touchY);

            if (listener != null) {
                // false marks an intermediate color during the drag; onUp sends true.
                listener.onNodeStateChanged(this, pickedColor, false);
            }
        }

        // Set even when the finger is out of bounds, so draw keeps showing the lens.
        pressed = true;
    }

    @Override
    public void onUp(MotionEvent event) {
        // Snaps the marker to the last saved pick point and samples there; the offsets stay at 0
        // if no in-bounds move has happened yet.
        touchX = dragOffsetX;
        touchY = dragOffsetY;
        // The pixel must be read before setScaledBackground(null) below, because that call
        // recycles the bitmap.
        int pickedColor = getScaledBackground().getPixel((int)touchX, (int) touchY);
        if (listener != null) {
            listener.onNodeStateChanged(this, pickedColor, true);
        }
        pressed = false;
        // Freeing the copy after each drag makes the next getScaledBackground call rebuild it from
        // bgView's current background.
        setScaledBackground(null);
        super.onUp(event);
    }

    /**
     * Matrix for drawing the magnified background bitmap
     * @return
     */
    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Path for clipping the drawing area to the circle
     * @return
     */
    public Path getClipPath() {
        return clipPath;
    }

    public void setClipPath(Path clipPath) {
        this.clipPath = clipPath;
    }

    /**
     * The paint for this bubble
     * @return
     */
    public Paint getPaint() {
        return this.paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     *
     * when the background view size is changed, the scaledBackground bitmap is rescaled to match it.
     *
     * @return
     */
    public  Bitmap getScaledBackground () {
        // Without bgView, whatever bitmap was last set is returned unchanged, possibly null. With
        // bgView, its background must be a BitmapDrawable or the cast fails.
        if(this.bgView != null){
            int bgH = this.bgView.getHeight();
            int bgW = this.bgView.getWidth();
            BitmapDrawable bitmapDrawable = (BitmapDrawable) (bgView.getBackground());

            if(this.scaledBackground == null){
                scaledBackground = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), bgW, bgH, true);
            }else{
                // A resize rescales the existing copy rather than the drawable's original bitmap,
                // and only when the width or height actually changed.
                if(this.scaledBackground.getWidth() != bgW || this.scaledBackground.getHeight() != bgH){
                    scaledBackground = Bitmap.createScaledBitmap(this.scaledBackground, bgW, bgH, true);
                }
            }

        }
        return this.scaledBackground;
    }

    /**
     * recycles the old scaled background before replacing it
     * @param bitmap
     */
    public void setScaledBackground(Bitmap bitmap){
        // The old bitmap is recycled, so nothing may still hold it.
        if(this.scaledBackground != null){
            this.scaledBackground.recycle();
        }
        this.scaledBackground = bitmap;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean selected) {
        this.pressed = selected;
    }

    public float getTouchX() {
        return touchX;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    /**
     * measure the label string of this bubble
     */
    public String measureLabel(){
        // Refreshes textHeight (descent minus ascent) and textWidth from the current paint; draw
        // calls this before reading textWidth, whose initial value is -10.
        this.textHeight =  getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
        this.textWidth = getPaint().measureText(label);
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setListener(OnNodeStateListener listener) {
        this.listener = listener;
    }

    public OnNodeStateListener getListener() {
        return listener;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getExtraState() {
        return extraState;
    }

    public void setExtraState(int extraState) {
        this.extraState = extraState;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public Context getContext() {
        return context;
    }

    public float getLimitHeight() {
        return limitHeight;
    }

    public void setLimitHeight(float limitHeight) {
        this.limitHeight = limitHeight;
    }

    /**
     * Rebuilt on every call with the touch point at the top-left corner and the icon size,
     * replacing any rectangle set through setHitRect.
     */
    public Rect getHitRect() {
        float xleft = getTouchX();
        float yleft = getTouchY();
        float xright = xleft + getWidth();
        float yright = yleft + getHeight();
        this.hitRect = new Rect((int)xleft,(int)yleft, (int)xright, (int)yright);
        return hitRect;
    }

    public void setHitRect(Rect hitRect) {
        this.hitRect = hitRect;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBaseHeight(int baseHeight) {
        this.baseHeight = baseHeight;
    }

    public void setBaseWidth(int baseWidth) {
        this.baseWidth = baseWidth;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setBgView(View bgView) {
        this.bgView = bgView;
    }

    public View getBgView() {
        return bgView;
    }

    public OnRGBViewChangeListener getCallback() {
        return callback;
    }

    public void setCallback(OnRGBViewChangeListener callback) {
        this.callback = callback;
    }

    public void setSecondaryCallback(OnRGBViewChangeListener secondaryCallback) {
        this.secondaryCallback = secondaryCallback;
    }

    public OnRGBViewChangeListener getSecondaryCallback() {
        return secondaryCallback;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public float getTopInset() {
        return topInset;
    }

    public void setTopInset(float topInset) {
        this.topInset = topInset;
    }

    public float getBottomInset() {
        return bottomInset;
    }

    public void setBottomInset(float bottomInset) {
        this.bottomInset = bottomInset;
    }

    /**
     * Recycles the constructor's icon too, so that bitmap must not be shared; draw reads icon
     * without a null check, so the bubble must not be drawn after this.
     */
    public void releaseBitmaps() {
        if (icon != null) {
            icon.recycle();
            icon = null;
        }
        if (zoomedIcon != null) {
            zoomedIcon.recycle();
            zoomedIcon = null;
        }
        if (scaledBackground != null) {
            scaledBackground.recycle();
            scaledBackground = null;
        }
    }

}
