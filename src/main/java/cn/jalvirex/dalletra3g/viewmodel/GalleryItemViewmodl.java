/*
 * Holds the state of one gallery item: its path, index and selection flag. setData stores them,
 * records the activity in a static field shared by every item, and registers a callback so each
 * change of is_selected reports index, path and the new state to the listener; onItemClick reports
 * taps the same way. Both check for a listener, since setListener may not have run yet.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.base.BaseActivity;

public class GalleryItemViewmodl{
    public ObservableField<String> position=new ObservableField<String>();
    public ObservableField<String> path=new ObservableField<String>();
    public ObservableBoolean is_selected=new ObservableBoolean(false);
    int index;
    Listener listener;

    /**
     * Static, so it holds the activity from the most recent setData call on any item.
     */
    static BaseActivity activity;

    public void setData(final int index, String path, BaseActivity activity){
        this.path.set(path);
        this.index=index;
        GalleryItemViewmodl.activity= activity;

        // Each setData call registers one more callback on the same flag; after two calls on one
        // item, a single change reaches the listener twice.
        is_selected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(listener!=null){
                    listener.onChoose(index,GalleryItemViewmodl.this.path.get(),GalleryItemViewmodl.this.is_selected.get());
                }
            }
        });
    }

    public void onItemClick(View view){
        if(listener!=null){
            listener.onItemClick(index,GalleryItemViewmodl.this.path.get());
        }
    }

    // Binding adapter for "pic"; it does not load anything
    @BindingAdapter("pic")
    public static void setImage(ImageView mImageView, String path) {
        if(path!=null&&activity!=null&&path==null){
        }
    }

    public void setListener(Listener listener){
        this.listener=listener;
    }

    public interface Listener{
        void onItemClick(int index,String path);
        void onChoose(int index,String path,boolean is_selected);
    }
}
