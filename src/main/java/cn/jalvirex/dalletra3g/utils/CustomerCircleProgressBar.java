/*
 * Draws a ring progress indicator: a grey full circle with a coloured arc on top whose sweep
 * follows the progress from 0 to 100, starting at the top and running clockwise.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度条: 灰色底环上按进度(0-100)画出彩色弧, 从顶部顺时针。
 */
public class CustomerCircleProgressBar extends View {
    private float progress;
    private int progressColor = Color.rgb(0x2E, 0x9B, 0xF0);
    private final int backgroundColor = Color.rgb(0xE5, 0xE5, 0xE5);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CustomerCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomerCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    /** 进度, 超出 0-100 的取边界值 */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width because a stroke is centred on its path, so
        // the 3 dp ring stays inside the view instead of being clipped at its edges.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(backgroundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // The sweep is 360 × progress / 100 degrees from −90, the top; for example, progress 25
        // gives a 90-degree arc ending at the right side.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
