/*
 * View model for the RGB node popup. bind, called from RgbNodePopup's constructor, keeps the popup
 * and binding and fills the horizontal list with one LightItem per entry in colors, decoding each
 * mipmap resource into a bitmap. Close and cancel both only dismiss the popup, so bind must have
 * run before either click. RgbNodeCallback declares no methods, so setCallback only stores a
 * reference.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.graphics.BitmapFactory;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.RgbNodePopBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView;
import cn.jalvirex.dalletra3g.widget.rgb.LightItem;
import cn.jalvirex.dalletra3g.widget.rgb.pop.ImageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RgbNodeController {
    private RgbNodePopup popup;
    private RgbNodeCallback callback;
    private RgbNodePopBinding binding;



    private HorizontalListView listView;
    private ImageListAdapter adapter;

    public void bind(RgbNodePopup popup, RgbNodePopBinding binding, BaseActivity activity) {
        this.popup = popup;
        this.binding = binding;

        listView = binding.horizontalList;
        List<LightItem> items = new ArrayList<>();
        // Each entry is decoded separately with decodeResource. The array holds twelve entries,
        // all naming the same resource, so the list shows twelve identical images.
        for (int color : colors) {
            LightItem item = new LightItem();
            item.setNormalBitmap(BitmapFactory.decodeResource(activity.getResources(), color));
            items.add(item);
        }
        // The adapter receives the finished list; items are only added before this point.
        adapter = new ImageListAdapter(activity, items);
        listView.setAdapter(adapter);
    }

    /**
     * Declared after bind but initialised when the controller is constructed, so it is filled
     * before bind can run.
     */
    private final int[] colors = {
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal,
            R.mipmap.rgb_whitelight_normal};


    /**
     * Behaves exactly like onCancelClick: an immediate dismiss with no animation.
     */
    public void onCloseClick(View v){
        popup.dismiss();
    }

    public void setCallback(RgbNodeCallback callback) {
        this.callback = callback;
    }

    public interface RgbNodeCallback{

    }

    public void onCancelClick(View view) {
        popup.dismiss();
    }
}
