package cn.jalvirex.dalletra3g.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.b.c;

/**
 * 在Glide的各回调中将ImageView的scaleType重置为CENTER_CROP
 */
public class CenterCropImageViewTarget extends c {
    public CenterCropImageViewTarget(ImageView view) {
        super(view);
    }
    @Override
    public void a(Bitmap bitmap, com.bumptech.glide.request.a.c<? super Bitmap> transition) {
        if (bitmap != null) {
            if(this.a.getScaleType() != ImageView.ScaleType.CENTER_CROP){
                this.a.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

        }
        super.a(bitmap, transition);
    }

    @Override
    protected void a(Bitmap bitmap) {
        super.a(bitmap);
    }

    @Override
    public void a(Exception e, Drawable drawable) {
        if (drawable != null && this.a !=null && this.a.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            this.a.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.a(e, drawable);
    }

    @Override
    public void a(Drawable drawable) {
        if (drawable != null && drawable != null && this.a !=null && this.a.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            this.a.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.a(drawable);
    }

    @Override
    public void b(Drawable drawable) {
        if (drawable != null && drawable != null && this.a !=null && this.a.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            this.a.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.b(drawable);
    }

}
