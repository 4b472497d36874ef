package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Backgrounds for popups.
 */
public class DrawableUtils {
    /** Share of the screen size the snapshot is drawn at; it is stretched back when shown. */
    private static final float SCALE = 0.25f;
    private static final int DIM_COLOR = 0x99000000;

    private DrawableUtils() {
    }

    /**
     * A dimmed, low-resolution snapshot of the activity's window, to lie behind a full-screen
     * popup. Before the window is laid out it is plain dim colour.
     */
    public static BitmapDrawable fromActivity(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(1, (int) (decor.getWidth() * SCALE));
        int height = Math.max(1, (int) (decor.getHeight() * SCALE));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            canvas.scale(SCALE, SCALE);
            decor.draw(canvas);
            canvas.setMatrix(null);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        canvas.drawColor(DIM_COLOR);
        return new BitmapDrawable(activity.getResources(), bitmap);
    }
}
