/*
 * Glide bitmap target that forces its ImageView's scale type to CENTER_CROP whenever a bitmap or
 * drawable is about to be shown, then defers to the standard BitmapImageViewTarget behaviour.
 */
package cn.jalvirex.dalletra3g.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 在Glide的各回调中将ImageView的scaleType重置为CENTER_CROP
 */
public class CenterCropImageViewTarget extends BitmapImageViewTarget {
    public CenterCropImageViewTarget(ImageView view) {
        super(view);
    }
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        // A null bitmap leaves the scale type unchanged, and the type is only written when it
        // differs from CENTER_CROP.
        if (bitmap != null) {
            if(this.view.getScaleType() != ImageView.ScaleType.CENTER_CROP){
                this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

        }
        super.onResourceReady(bitmap, transition);
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        super.setResource(bitmap);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable drawable) {
        // The failure, start and clear callbacks switch the scale type only when a non-null
        // drawable will be displayed. A null error or placeholder drawable keeps whatever scale
        // type the view already had.
        if (drawable != null && this.view !=null && this.view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.onLoadFailed(e, drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        if (drawable != null && drawable != null && this.view !=null && this.view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.onLoadStarted(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        if (drawable != null && drawable != null && this.view !=null && this.view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.onLoadCleared(drawable);
    }

}
