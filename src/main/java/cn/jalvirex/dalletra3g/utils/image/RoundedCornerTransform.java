/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners. The radius is
 * given in dp and converted to pixels once at construction, and getId includes it so different
 * radii stay apart in Glide's cache.
 */
package cn.jalvirex.dalletra3g.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角Bitmap
 */

public class RoundedCornerTransform extends BitmapTransformation {

    private float cornerRadius = 0;

    public RoundedCornerTransform(Context context) {
        this(context, 4);
    }

    public RoundedCornerTransform(Context context, int dp) {
        super(context);
        // Uses the system display density; for example 4dp at density 3.0 gives a 12px radius.
        this.cornerRadius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                       int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {

            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole source, so only the four corners are cut off and the
        // output keeps the input size.
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Adds the rounded pixel radius, for example a class name ending in 12, so the 4dp and
        // 10dp transforms get different keys.
        return getClass().getName() + Math.round(cornerRadius);
    }
}
