/*
 * Loads an image from a URL, a resource id or a file into an ImageView through Glide, with either
 * rounded corners or a circle crop. Each method checks its three sources on their own and starts a
 * request for every one present, all into the same view. Memory and disk caching are both turned
 * off, so every call fetches and decodes again.
 */
package cn.jalvirex.dalletra3g.utils.image;

import android.content.Context;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;

/**
 * 图片加载器
 */
public class ImageLoader {

    /**
     * 加载圆角图片
     */
    public static void loadImage(Context mContext, String url, int source, String filePath, ImageView imgMinitor){
        // Default RoundedCornerTransform uses a 4dp radius.
        if(url != null) Glide.with(mContext).load(url).transform(new BitmapTransformation[]{new RoundedCornerTransform(mContext)})// 用非默认的图像变换或bitmap操作。
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMinitor);
        // A resource id of 0 means "no resource" here, so that branch is skipped.
        if (source != 0) Glide.with(mContext).load(Integer.valueOf(source)).transform(new BitmapTransformation[]{new RoundedCornerTransform(mContext)}).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMinitor);
        if(filePath != null) Glide.with(mContext).load(new File(filePath)).transform(new BitmapTransformation[]{new RoundedCornerTransform(mContext)})
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMinitor);
    }


    /**
     * 加载圆角图片（10dp）
     */
    public static void loadImageWithSize(Context mContext, String url, int source, String filePath,
                                  ImageView imgMinitor, int size){

        // The size parameter is passed as a placeholder and error drawable resource id, and the
        // corner radius is fixed at 10dp.
        if(url != null) Glide.with(mContext).load(url).transform(new BitmapTransformation[]{new RoundedCornerTransform(mContext, 10)})// 用非默认的图像变换或bitmap操作。
                .placeholder(size).error(size).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMinitor);
        if (source != 0) Glide.with(mContext).load(Integer.valueOf(source))
                .placeholder(size).error(size)
                .transform(new BitmapTransformation[]{new RoundedCornerTransform(mContext, 10)}).
                        skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgMinitor);
        if(filePath != null) Glide.with(mContext).load(new File(filePath))
                .placeholder(size).error(size)
                .transform(new BitmapTransformation[]{new RoundedCornerTransform(mContext, 10)})
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgMinitor);
    }

    /**
     * 加载圆形头像图片
     */
    public static void loadCircleImage(Context mContext, String url, int source, String filePath,
                                  ImageView imgMinitor){
        // A fixed mipmap resource is shown while loading and on failure for all three sources.
        if(url != null) Glide.with(mContext).load(url)
                .transform(new BitmapTransformation[]{new CircleCropTransform(mContext)})
                .placeholder(R.mipmap.head_logined)
                .error(R.mipmap.head_logined)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMinitor);
        if (source != 0) Glide.with(mContext).load(Integer.valueOf(source))
                .transform(new BitmapTransformation[]{new CircleCropTransform(mContext)})
                .placeholder(R.mipmap.head_logined)
                .error(R.mipmap.head_logined)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgMinitor);
        if(filePath != null) Glide.with(mContext).load(new File(filePath))
                .transform(new BitmapTransformation[]{new CircleCropTransform(mContext)})
                .placeholder(R.mipmap.head_logined)
                .error(R.mipmap.head_logined)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgMinitor);
    }
}
