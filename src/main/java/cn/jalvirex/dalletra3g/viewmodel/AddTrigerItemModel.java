/*
 * Holds the state of one trigger tile; a click clears the selection of every tile in the shared
 * list, selects this one and reports its position to the listener. Two binding adapters turn the
 * selection flag and the icon resource into ImageView images.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.R;

import java.util.List;

public class AddTrigerItemModel {
    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableInt icon = new ObservableInt();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableInt position = new ObservableInt();
    private List<AddTrigerItemModel> itemModels;
    public onAddListner listner;
    /**
     * The list must include every tile, this one among them, and be set before any click, since
     * onItemClick iterates it.
     */
    public void setData(List<AddTrigerItemModel> itemModels){
        this.itemModels = itemModels;
    }
    public void onItemClick(View v){
        //第5项不支持点击
        if (position.get()==4){
            return;
        }
        for (AddTrigerItemModel mode:itemModels){
            mode.isSelect.set(false);
        }
        // The loop above has already cleared this tile too, so the negation always yields true and
        // a click never deselects.
        this.isSelect.set(!this.isSelect.get());
        if (listner!=null){
            listner.onItemClick(position.get());
        }
    }
    @BindingAdapter("isSelect")
    public static void loadingTrigerItemBg(ImageView imageView,boolean isSelect) {
        if (isSelect) {
            imageView.setImageResource(R.mipmap.trigger_bg_highlight);
        } else {
            imageView.setImageResource(R.mipmap.trigger_bg_normal);
        }
    }
    @BindingAdapter("trigerIcon")
    public static void loadingTrigerItemIcon(ImageView imageView,int resid) {
        imageView.setImageResource(resid);
    }

    public void setListner(onAddListner listner) {
        this.listner = listner;
    }

    public interface onAddListner{
        void onItemClick(int position);
    }
}
