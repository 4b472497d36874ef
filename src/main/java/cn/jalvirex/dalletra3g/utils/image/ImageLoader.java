package cn.jalvirex.dalletra3g.utils.image;

import android.content.Context;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.R;

import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.e;

import java.io.File;

/**
 * 图片加载器
 */
public class ImageLoader {

    /**
     * 加载圆角图片
     */
    public static void loadImage(Context mContext, String url, int source, String filePath, ImageView imgMinitor){
        // The three sources are not exclusive. Each non-null url, non-zero resource id and
        // non-null path starts its own request into the same view, in this order.
        if(url != null) l.c(mContext).a(url).a(new e[]{new RoundedCornerTransform(mContext)})// 用非默认的图像变换或bitmap操作。
                .a(true)
                .a(DiskCacheStrategy.NONE).a(imgMinitor);
        // Zero means "no resource" here, so a resource id of 0 is never loaded.
        if (source != 0) l.c(mContext).a(Integer.valueOf(source)).a(new e[]{new RoundedCornerTransform(mContext)}).a(true)
                .a(DiskCacheStrategy.NONE).a(imgMinitor);
        if(filePath != null) l.c(mContext).a(new File(filePath)).a(new e[]{new RoundedCornerTransform(mContext)})
                .a(true)
                .a(DiskCacheStrategy.NONE).a(imgMinitor);
    }


    /**
     * 加载圆角图片（10dp）
     */
    public static void loadImageWithSize(Context mContext, String url, int source, String filePath,
                                  ImageView imgMinitor, int size){

        // The size argument does not change the corner radius, which stays 10dp for every size.
        if(url != null) l.c(mContext).a(url).a(new e[]{new RoundedCornerTransform(mContext, 10)})// 用非默认的图像变换或bitmap操作。
                .j(size).d(size).a(true)
                .a(DiskCacheStrategy.NONE).a(imgMinitor);
        if (source != 0) l.c(mContext).a(Integer.valueOf(source))
                .j(size).d(size)
                .a(new e[]{new RoundedCornerTransform(mContext, 10)}).
                        a(true)
                .a(DiskCacheStrategy.NONE)
                .a(imgMinitor);
        if(filePath != null) l.c(mContext).a(new File(filePath))
                .j(size).d(size)
                .a(new e[]{new RoundedCornerTransform(mContext, 10)})
                .a(true)
                .a(DiskCacheStrategy.NONE)
                .a(imgMinitor);
    }

    /**
     * 加载圆形头像图片
     */
    public static void loadCircleImage(Context mContext, String url, int source, String filePath,
                                  ImageView imgMinitor){
        // Same three-way rule as loadImage, but every request uses the circle crop and
        // head_logined.
        if(url != null) l.c(mContext).a(url)
                .a(new e[]{new CircleCropTransform(mContext)})
                .j(R.mipmap.head_logined)
                .d(R.mipmap.head_logined)
                .a(true)
                .a(DiskCacheStrategy.NONE).a(imgMinitor);
        if (source != 0) l.c(mContext).a(Integer.valueOf(source))
                .a(new e[]{new CircleCropTransform(mContext)})
                .j(R.mipmap.head_logined)
                .d(R.mipmap.head_logined)
                .a(true)
                .a(DiskCacheStrategy.NONE)
                .a(imgMinitor);
        if(filePath != null) l.c(mContext).a(new File(filePath))
                .a(new e[]{new CircleCropTransform(mContext)})
                .j(R.mipmap.head_logined)
                .d(R.mipmap.head_logined)
                .a(true)
                .a(DiskCacheStrategy.NONE)
                .a(imgMinitor);
    }
}
