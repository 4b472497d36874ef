/*
 * Glide transformation that turns any bitmap into a circular image. It crops the centred square on
 * the shorter side, then paints that square through a shader inside a circle drawn on a pooled or
 * new ARGB_8888 bitmap.
 */
package cn.jalvirex.dalletra3g.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆形Bitmap
 */

public class CircleCropTransform extends BitmapTransformation {

    public CircleCropTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                       int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Example: for a 300x200 source, size is 200, x = 50 and y = 0, so the middle 200x200
        // square is kept; outWidth and outHeight do not affect this.
        int size = Math.min(source.getWidth(), source.getHeight());        //取最短作为圆的直径
        int x = (source.getWidth() - size) / 2;         //x和y是居中截取正方形的起点
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true); //抗锯齿
        // Half of size puts the circle at the centre of the square, touching all four edges.
        float r = size / 2f;
        // drawCircle(图形的横向中心，图形的纵向中心，半径，paint)
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // Only the class name is used, so every instance gives Glide the same cache key.
        return getClass().getName();
    }
}
