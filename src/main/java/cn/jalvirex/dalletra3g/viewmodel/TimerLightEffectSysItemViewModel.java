/*
 * Item view model for one row of the timer light-effect list. setData stores the snapshot,
 * position and callback and creates fresh observables. setBinding then fills the name, ID and
 * arrow flag from the snapshot, or, for a null snapshot, labels rows 0 and 1 as turn-on and
 * turn-off actions. A click on the row reports this item through MyItemCallback.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.ItemTimerLightEffectSceneSysBinding;

public class TimerLightEffectSysItemViewModel extends BaseObservable {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> scene_name = new ObservableField<>();
    public ObservableField<String> type;
    public ObservableBoolean is_show;
    public ObservableBoolean is_show_last;
    public ObservableBoolean is_selected;
    public ObservableBoolean is_arrow_show;
    public int position;
    V3_0SnapshotInfo item;
    public String id;
    MyItemCallback callback;

    /**
     * Must run before setBinding, which sets is_arrow_show. Each call replaces type and the flags
     * with new false observables, while name and scene_name keep their instances.
     */
    public void setData(V3_0SnapshotInfo item, int position, MyItemCallback myItemCallback) {
        this.position = position;
        this.callback = myItemCallback;
        this.item = item;
        this.type = new ObservableField<>();
        this.is_show = new ObservableBoolean(false);
        this.is_show_last = new ObservableBoolean(false);
        this.is_selected = new ObservableBoolean(false);
        this.is_arrow_show = new ObservableBoolean(false);
    }

    public void onSelected(View v) {
        // A row with no callback ignores clicks.
        if (callback != null) {
            callback.onSelected(this);
        }
    }

    public void setBinding(ItemTimerLightEffectSceneSysBinding itemTimerLightEffectSceneSysBinding, BaseActivity act) {
        if (item != null) {
            name.set(""+item.getName());
            id = String.valueOf(item.getSnapShortID());

            // Comparing string forms accepts a type stored either as a number or as text; type 0
            // shows the arrow.
            if (String.valueOf(item.getType()).equals("0")) {
                is_arrow_show.set(true);
            }
        } else {
            // Rows without a snapshot always show the arrow; positions other than 0 and 1 keep
            // whatever name was set earlier.
            is_arrow_show.set(true);
            if (position == 0) {
                name.set(act.getString(R.string.timer_turn_on_light));
            } else if (position == 1) {
                name.set(act.getString(R.string.timer_turn_off_light));
            }
        }
    }


    public interface MyItemCallback {
        void onSelected(TimerLightEffectSysItemViewModel myItemCallback);
    }
}
