/*
 * Custom View that draws one light image for its RgbViewModel2. Each onDraw reloads the mode's
 * image pair through loadBitmaps. Unless the model is hidden, it then picks the on or off image:
 * modes 2 and above use the mode-wide resource images, and modes 0 and 1 use the current
 * LightItem's own bitmaps. The model has to be set, through the first constructor or
 * setRgbViewModel, before the first draw, because drawLight reads it on every call.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.jalvirex.dalletra3g.R;

public class LightView extends View implements Cloneable {
    private RgbViewModel2 viewModel;
    private Context context;

    private Bitmap normalBitmap;
    /*普通状态下灯泡图片*/

    private Bitmap pressedBitmap;
    /*点击状态下灯泡图片*/

    private Bitmap activeBitmap;

    private Bitmap activePressedBitmap;

    /**
     * Clears the will-not-draw flag so onDraw runs for this view.
     */
    public LightView(Context context, RgbViewModel2 viewModel) {
        super(context);
        this.context = context;
        setWillNotDraw(false);
        this.viewModel = viewModel;
    }

    public LightView(Context context, @Nullable AttributeSet attrs, RgbViewModel2 viewModel) {
        super(context, attrs);
    }

    /**
     * Builds a new anti-aliased black Paint on every call.
     */
    public Paint getmPaint() {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setTypeface(Typeface.DEFAULT);
        return mPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLight(canvas);
    }

    /**
     * 绘制灯泡
     */
    public void drawLight(Canvas canvas) {
        LightItem current = viewModel.getCurrentLight();
        // The off image is drawn into the model's pressed rectangle, and the on image into its
        // selected rectangle.
        RectF normal = viewModel.getPressedRect();
        RectF selected = viewModel.getSelectedRect();
        loadBitmaps(viewModel.getState());
        // Nothing is drawn while the model is hidden.
        if (!viewModel.isHidden()) {
            if (viewModel.isOn()) {
                // Modes 2 to 4, and any higher value, take the image that loadBitmaps decoded for
                // that mode.
                if (viewModel.getState() >= 2) {
                    canvas.drawBitmap(pressedBitmap, null, selected, getmPaint());
                } else {
                    // Modes 0 and 1 draw the light's own bitmap, and skip it when it is absent or
                    // already recycled, since drawing a recycled bitmap throws.
                    if (current.getPressedBitmap() != null && !current.getPressedBitmap().isRecycled()) {
                        canvas.drawBitmap(current.getPressedBitmap(), null, selected, getmPaint());
                    }
                }

            } else {
                if (viewModel.getState() >= 2) {
                    canvas.drawBitmap(normalBitmap, null, normal, getmPaint());
                } else {
                    if (current.getNormalBitmap() != null && !current.getNormalBitmap().isRecycled()) {
                        canvas.drawBitmap(current.getNormalBitmap(), null, normal, getmPaint());
                    }
                }
            }
        }
    }

    public void setRgbViewModel(RgbViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public RgbViewModel2 getRgbViewModel() {
        return this.viewModel;
    }

    /**
     * Decodes both images anew on each call: 0 white light, 1 colour light, 2 white group, 3
     * colour group, 4 mixed group. Any other state keeps the previous pair, which is null before
     * the first recognised state.
     */
    public void loadBitmaps(int state) {
        switch (state) {
            case 0:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_normal);
                break;
            case 1:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_normal);
                break;
            case 2:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_group_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_group_normal);
                break;
            case 3:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_group_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_group_normal);
                break;
            case 4:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_mix_group_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_mix_group_normal);
                break;
            default:

                break;
        }
    }
}
