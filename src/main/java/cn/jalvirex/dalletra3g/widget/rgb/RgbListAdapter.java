/*
 * BaseAdapter that shows ImageItems as image cells, four across the parent's width. getView
 * inflates a fresh item layout for each position, sizes its ImageView from the parent's current
 * size, and lets Glide load either the item's url or its resource id.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.ViewFinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class RgbListAdapter extends BaseAdapter {
    private List<ImageItem> items;
    private Context context;

    public RgbListAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Item lookup and ids are not provided: null and 0 for every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageItem item = items.get(position);
        // convertView is not reused; a new view is inflated on each call.
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_list_item, null);
        ImageView img = (ImageView) ViewFinder.findViewCached(view, R.id.img_list_item);
        LinearLayout.LayoutParams relativeParams= (LinearLayout.LayoutParams) img.getLayoutParams();
        // The width is a quarter of the parent minus 1 dp. On a 1080 px parent where 1 dp is 3 px,
        // that is 270 - 3 = 267 px. The height leaves 15 dp of the parent's height free.
        relativeParams.width=parent.getWidth() / 4 - DensityUtils.dip2px(context, 1);
        relativeParams.height=parent.getHeight() - DensityUtils.dip2px(context, 15);
        img.setLayoutParams(relativeParams);
        // A non-empty url takes priority; otherwise the resource id is loaded.
        if (item.getUrl() != null && !TextUtils.isEmpty(item.getUrl())) {
            Glide.with(context).load(item.getUrl()).into(img);
        } else {
            Glide.with(context).load(item.getResId()).into(img);
        }
        return view;
    }

    /**
     * Logs the failure message. Returning false from both callbacks lets Glide carry on with its
     * normal handling of the target.
     */
    private RequestListener<Integer, com.bumptech.glide.load.resource.drawable.GlideDrawable> loadListener = new RequestListener<Integer, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
        @Override
        public boolean onException(Exception e, Integer model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
            Logger.log("Exception__" + e.getMessage());
            return false;
        }

        @Override
        public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, Integer model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

            return false;
        }
    };
}
