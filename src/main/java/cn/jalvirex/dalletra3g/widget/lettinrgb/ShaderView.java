/*
 * Shows a fixed image with a circular magnifier over it. init decodes the image, makes a copy ZOOM
 * times larger and uses it as a clamped BitmapShader for an oval ShapeDrawable. onTouchEvent
 * recentres that oval on each touch point and shifts the shader so the magnified spot under the
 * finger fills the lens. onDraw paints the plain image first and then the lens.
 */
package cn.jalvirex.dalletra3g.widget.lettinrgb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;

/**
 * 放大镜效果视图，在触摸点以圆形区域显示放大后的图像。
 */

public class ShaderView extends View {

    private static final int LENS_RADIUS = 80;
    private static final int ZOOM = 3;
    /**
     * One matrix is reused for every touch; only its translation is ever set.
     */
    private final Matrix shaderMatrix;
    private Bitmap sourceBitmap;
    private ShapeDrawable lensDrawable;

    public ShaderView(Context context) {
        super(context);
        shaderMatrix = new Matrix();
        init(context);
    }

    public ShaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        shaderMatrix = new Matrix();
        init(context);
    }

    public ShaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shaderMatrix = new Matrix();
        init(context);
    }

    public void init(Context context) {

        BitmapShader s;
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg);
        // With ZOOM 3, a 400x300 image becomes 1200x900, and this copy is kept for the life of the
        // view through the shader.
        Bitmap zoomedBitmap = Bitmap.createScaledBitmap(sourceBitmap,
                sourceBitmap.getWidth() * ZOOM, sourceBitmap.getHeight() * ZOOM, true);
        s = new BitmapShader(zoomedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        lensDrawable = new ShapeDrawable(new OvalShape());
        lensDrawable.getPaint().setShader(s);
        // These starting bounds put the 160 px lens at the top-left corner until the first touch;
        // 2*80 is the lens diameter.
        lensDrawable.setBounds(0, 0, 2 * 80, 2 * 80);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Moves the scaled point (3x, 3y) to (80, 80), the lens centre measured from the lens's
        // top-left corner: a touch at (100, 50) gives a translation of (-220, -70).
        shaderMatrix.setTranslate(LENS_RADIUS - x * ZOOM, LENS_RADIUS - y * ZOOM);
        lensDrawable.getPaint().getShader().setLocalMatrix(shaderMatrix);
        lensDrawable.setBounds(x - LENS_RADIUS, y - LENS_RADIUS,
                x + LENS_RADIUS, y + LENS_RADIUS);
        invalidate();
        // Every action is consumed, so the lens follows the whole gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        lensDrawable.draw(canvas);
    }
}
