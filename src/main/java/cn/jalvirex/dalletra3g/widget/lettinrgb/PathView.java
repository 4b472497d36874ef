/*
 * Draws a white ring over the colour picker at the finger position given by setBigX/setBigY,
 * clamped to the snapshot bitmap so the picked point never leaves it. setRgbViewMode supplies both
 * the model whose getNormalRect sets the ring size and, if none is held yet, the snapshot.
 * recycleBitmap frees the snapshot and drops the model, so nothing is drawn until setRgbViewMode
 * is called again.
 */
package cn.jalvirex.dalletra3g.widget.lettinrgb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.jalvirex.dalletra3g.widget.rgb.RgbViewModel2;

/**
 * 拖动 RGB 灯时盖在取色图上的一层: 真正的灯在拖动中隐藏, 这里在手指处画出它。
 * bitmap 是拖动开始时取色区域的快照 (RgbViewModel2 的 selectedBitmap), 手指的位置限制在快照之内,
 * 取色用 getCurentX/getCurentY。
 */
public class PathView extends View {

    private RgbViewModel2 rgbViewMode;
    private Bitmap bitmap;
    private int bigX;
    private int bigY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3dp, e.g. 6px at density 2.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        paint.setColor(Color.WHITE);
    }

    public void setRgbViewMode(RgbViewModel2 rgbViewMode) {
        this.rgbViewMode = rgbViewMode;
        // A snapshot already held is kept across repeated calls, so a fresh one is taken only
        // after recycleBitmap.
        if (bitmap == null) {
            bitmap = rgbViewMode.getSelectedBitmap();
        }
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBigX(int bigX) {
        this.bigX = bigX;
        invalidate();
    }

    public void setBigY(int bigY) {
        this.bigY = bigY;
        invalidate();
    }

    /** 手指的 x, 限制在快照之内 */
    public int getCurentX() {
        // With no snapshot the view's own width is the limit, so the ring stays inside the view.
        return clamp(bigX, bitmap == null ? getWidth() : bitmap.getWidth());
    }

    /** 手指的 y, 限制在快照之内 */
    public int getCurentY() {
        return clamp(bigY, bitmap == null ? getHeight() : bitmap.getHeight());
    }

    /**
     * Negatives become 0 and values at or past size become size - 1, e.g. size 100: 150 gives 99
     * and -5 gives 0. A size of 0 or less clamps only negatives.
     */
    private static int clamp(int value, int size) {
        if (value < 0) {
            return 0;
        }
        return size > 0 && value >= size ? size - 1 : value;
    }

    /** 拖动结束后释放快照 */
    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        rgbViewMode = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rgbViewMode == null || rgbViewMode.getNormalRect() == null) {
            return;
        }
        // The radius is half the longer side of the normal rect, e.g. 40 by 30 gives 20.
        float radius = Math.max(rgbViewMode.getNormalRect().width(), rgbViewMode.getNormalRect().height()) / 2f;
        canvas.drawCircle(getCurentX(), getCurentY(), radius, paint);
    }
}
