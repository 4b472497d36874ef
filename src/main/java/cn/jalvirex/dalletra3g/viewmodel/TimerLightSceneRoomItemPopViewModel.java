/*
 * Holds the state of one device row in a device picker: its name, a checked flag and an image
 * resource chosen from the device's MAC and on/off value. setData must run first, because it
 * stores the callback and registers a listener that reports every change of is_checked, with this
 * row, to onCheck. setIs_checked swaps in a new ObservableBoolean and registers that listener
 * again on it.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CacheQueryUtils;

/**
 * 选择灯效Item设备界面ViewModel
 */

public class TimerLightSceneRoomItemPopViewModel extends android.databinding.BaseObservable {

    public ObservableBoolean is_checked = new ObservableBoolean(false);
    public ObservableField<String> dev_name = new ObservableField<>();
    public V3_0DevInfo item;
    devCallback callback;
    /**
     * Static, so it holds the activity from the most recent setData call across all rows.
     */
    static BaseActivity activity;
    public ObservableInt res;

    public interface devCallback {
        void onCheck(boolean isCheck, TimerLightSceneRoomItemPopViewModel item);
    }

    public void setData(BaseActivity mActivity, V3_0DevInfo tmp_item, devCallback tmp_callback) {
        activity = mActivity;
        callback = tmp_callback;
        item = tmp_item;
        setListener();
        res = new ObservableInt(0);
        res.set(CacheQueryUtils.sendByMode(tmp_item.getMac(),tmp_item.getOn_Off()));
        dev_name.set("" + tmp_item.getName());
    }
    /**
     * Binding adapter for the devimg attribute. A resource of 0 leaves the ImageView unchanged.
     */
    @BindingAdapter({ "devimg" })
    public static void setImage(ImageView view, int res) {
        if (res != 0)
            view.setImageResource(res);
    }
    private void setListener() {
        is_checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable tObservable, int i) {
                callback.onCheck(is_checked.get(), TimerLightSceneRoomItemPopViewModel.this);
            }
        });
    }
    public void setIs_checked(boolean isCheck1) {
        is_checked = new ObservableBoolean(isCheck1);
        setListener();
    }
}
