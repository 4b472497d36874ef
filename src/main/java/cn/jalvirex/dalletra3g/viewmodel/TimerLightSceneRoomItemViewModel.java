/*
 * View model for one room row, working either in "share" mode, which lists the room's scenes, or
 * in "timer"/"timer_scenes" mode, which lists its devices. setData must run first: it fills the
 * mode-specific observables and lists, stores the activity, type, room and callback, then builds
 * the common observables from the room and hooks is_checked changes to the callback. setBinding
 * runs after it: it takes the row's views, adds long-press handling, and in share mode builds a
 * three-column scene grid that shows any scenes queued by setShareList. sethasData matches a
 * trigger's configured device IDs against this room's devices to check the row and fill
 * dev_selected.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.binding.TimerSceneRoomItemBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;
import cn.jalvirex.dalletra3g.model.TimerConfigerationModel;
import cn.jalvirex.dalletra3g.ui.adapter.ScaleSceneAdapter;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TimerLightSceneRoomItemViewModel extends BaseObservable {
    public ObservableField<String> room_name;
    public ObservableField<String> room_id;
    /**
     * Scenes queued by setShareList; setBinding shows them only in share mode and only if they
     * were queued before it ran.
     */
    public List<HttpShareContentModel.UserDefinedBean.ScenesBean> list_scene_choosed;
    public ObservableField<String> scene_selected, scene_total;
    /**
     * Counts are kept as strings for display: totals come from setData, dev_selected from
     * sethasData, and scene_selected is set to "0" by initData and not changed in this class.
     */
    public ObservableField<String> dev_total, dev_selected;
    /**
     * is_enable, is_timer_visible and is_share_visible are created only inside setData's switch,
     * so a type other than the three handled values leaves them null.
     */
    public ObservableBoolean is_enable, is_selected, is_timer_visible, is_share_visible;
    /**
     * Image resource id for the room; setImages treats 0 as "leave the image unchanged".
     */
    public ObservableInt res;
    public ObservableBoolean is_checked;
    int index;

    V3_0RoomInfo item;
    List<V3_0DevInfo> devs;
    List<HttpShareContentModel.UserDefinedBean.ScenesBean> scenes;
    List<ChooseSceneItemModel> chooseSceneItemModels;
    String type;
    public ImageView iv;
    CustomRecyclerView crv;
    ScaleSceneAdapter adapter_situation;
    CheckBox cb;
    /**
     * Static, so every instance shares one activity: each setData call overwrites it, and
     * setBinding and showShare read it.
     */
    static BaseActivity activity;
    MyCallback callback;


    /**
     * The x and y passed to these methods are iv's window location, with y moved up by 88 pixels.
     */
    public interface MyCallback {
        public void onCheckTimer(TimerLightSceneRoomItemViewModel model, boolean is_check);

        public void onLonclick(TimerLightSceneRoomItemViewModel model, boolean is_check, int x, int y);

        public void onCheckShare(TimerLightSceneRoomItemViewModel model, int x, int y);
    }


    /**
     * Must run before every other method, since they read the type, room, callback and observables
     * it sets. A null type throws NullPointerException from the String switch. If scenes or devs
     * already hold entries, the new ones are appended instead of replacing them.
     */
    public void setData(V3_0RoomInfo v3_0RoomInfo, List<HttpShareContentModel.UserDefinedBean.ScenesBean> v3_0SceneInfos, List<V3_0DevInfo> v3_0DevInfos, BaseActivity cx, String type, int index, MyCallback callback) {
        switch (type) {
            case "share":
                this.is_share_visible = new ObservableBoolean(true);
                this.is_timer_visible = new ObservableBoolean(false);
                this.is_enable = new ObservableBoolean(false);
                // The incoming list's size as text, "0" for null; for example, 5 scenes give "5".
                this.scene_total = new ObservableField<>(v3_0SceneInfos == null ? "0" : v3_0SceneInfos.size() + "");
                if (!DalletraUtils.CommonUtils.isEmptyList(v3_0SceneInfos)) {
                    // A null or empty list is replaced with a new one, and a non-empty one keeps
                    // its entries.
                    if (DalletraUtils.CommonUtils.isEmptyList(this.scenes)) {
                        this.scenes = new ArrayList<>();
                    }
                    this.scenes.addAll(v3_0SceneInfos);
                } else {
                    this.scenes = new ArrayList<>();
                }
                break;
            case "timer":
            case "timer_scenes":
                // Same rule as scene_total: 3 devices give "3", and null gives "0".
                this.dev_total = new ObservableField<>(v3_0DevInfos == null ? "0" : v3_0DevInfos.size() + "");
                this.is_share_visible = new ObservableBoolean(false);
                this.is_timer_visible = new ObservableBoolean(true);
                if (!DalletraUtils.CommonUtils.isEmptyList(v3_0DevInfos)) {
                    if (DalletraUtils.CommonUtils.isEmptyList(this.devs)) {
                        this.devs = new ArrayList<>();
                    }
                    this.devs.addAll(v3_0DevInfos);
                    // Enabled only when the room has at least one device; share mode always sets
                    // it to false.
                    this.is_enable = new ObservableBoolean(true);
                } else {
                    this.devs = new ArrayList<>();
                    this.is_enable = new ObservableBoolean(false);
                }
                break;
        }
        this.activity = cx;
        this.type = type;
        this.item = v3_0RoomInfo;
        this.index = index;
        this.callback = callback;
        // initData reads item, so item must be assigned first, and onCheckStatus needs the
        // is_checked object that initData creates.
        initData();
        onCheckStatus();
    }

    private void initData() {
        this.is_checked = new ObservableBoolean(false);
        this.res = new ObservableInt(0);
        this.is_selected = new ObservableBoolean(false);
        this.room_name = new ObservableField<>();
        this.room_id = new ObservableField<>();
        this.scene_selected = new ObservableField<>("0");
        this.dev_selected = new ObservableField<>("0");
        // A null room ID stays null rather than becoming the text "null".
        this.room_id.set(item.getRoomID() == null ? null : item.getRoomID() + "");
        this.room_name.set(item.getName() == null ? null : item.getName());
        this.res.set(DalletraUtils.CacheQueryUtils.queryFlag(item.getRoomID()));
    }

    public void onCheckStatus() {
        // The listener goes on the current is_checked object only. setIs_checked swaps that
        // object, so it calls this method again to give the new object a listener.
        is_checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (callback != null) {
                    callback.onCheckTimer(TimerLightSceneRoomItemViewModel.this, is_checked.get());
                }
            }
        });
    }


    public void check(View v) {
        if (callback != null) {
            int[] ints = new int[2];
            if (iv != null) {
                iv.getLocationInWindow(ints);
                // Nothing is reported while iv is null, which is the case until setBinding has
                // run.
                callback.onCheckShare(this, ints[0], ints[1] - 88);
            }
        }
    }

    /**
     * Binding adapter for the "item" attribute of an ImageView. An id of 0 is skipped, and any
     * exception from setImageResource is ignored, so the image is left as it was.
     */
    @BindingAdapter({"item"})
    public static void setImages(ImageView iv, int id) {
        if (id != 0) {
            try {
                iv.setImageResource(id);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Call after setData, because this method reads type and the static activity.
     */
    public void setBinding(TimerSceneRoomItemBinding binding) {
        this.iv = binding.sceneImage;
        this.crv = binding.deviceList;
        this.cb = binding.checkBox;
        // Long press is only handled for timer items
        this.cb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (callback != null && (type.equals("timer") || type.equals("timer_scenes"))) {
                    int[] ints = new int[2];
                    if (iv != null) {
                        iv.getLocationInWindow(ints);
                        callback.onLonclick(TimerLightSceneRoomItemViewModel.this, is_checked.get(), ints[0], ints[1] - 88);
                    }
                    // Returning true consumes the long press; returning false, as share rows do,
                    // leaves it to default handling.
                    return true;
                }
                return false;

            }
        });
        switch (type) {
            case "share":
                List<ChooseSceneItemModel> datas = new ArrayList<>();
                // The adapter starts with an empty list so that it exists before showShare calls
                // setNewData.
                crv.setLayoutManager(new GridLayoutManager(activity, 3));
                adapter_situation = new ScaleSceneAdapter(datas);
                crv.setAdapter(adapter_situation);
                if (!DalletraUtils.CommonUtils.isEmptyList(list_scene_choosed)) {
                    showShare(list_scene_choosed);
                }
                break;
            case "timer":
                break;
        }
    }

    /**
     * Needs the adapter that setBinding creates in share mode. is_selected tells whether any
     * scenes were given; for example, 12 scenes give 9 models at positions 0 to 8.
     */
    public void showShare(List<HttpShareContentModel.UserDefinedBean.ScenesBean> v3_0SceneInfos) {
        chooseSceneItemModels = new ArrayList<>();
        if (!DalletraUtils.CommonUtils.isEmptyList(v3_0SceneInfos)) {
            is_selected.set(true);
            // Only the first nine scenes are shown
            for (int i = 0; i < v3_0SceneInfos.size(); i++) {
                if (i < 9) {
                    ChooseSceneItemModel item = new ChooseSceneItemModel();
                    item.setData(v3_0SceneInfos.get(i), i, null, activity, null);
                    chooseSceneItemModels.add(item);
                }
            }
            adapter_situation.setNewData(chooseSceneItemModels);
        } else {
            is_selected.set(false);
        }
    }

    // Counts the devices of this room that the trigger's configuration refers to
    public List<Integer> sethasData(V3_0TriggerInfo item, int type, List<Integer> selectesScenes) {
        // If the configuration does not parse into a model, the type check below is skipped and
        // the method returns null from the else branch.
        TimerConfigerationModel cfg = (TimerConfigerationModel) DalletraUtils.CommonUtils.parseJsonToObject(item.getConfiguration(), TimerConfigerationModel.class);
        // The types are compared as strings, so a trigger of another type returns null without
        // changing any state.
        if (cfg != null && !String.valueOf(cfg.getType()).equals(String.valueOf(type))) return null;
        // The selectesScenes argument is overwritten by the configuration's device IDs, so its
        // incoming value is never read.
        if (cfg != null && !DalletraUtils.CommonUtils.isEmptyList(cfg.getDevIDs()) && !DalletraUtils.CommonUtils.isEmptyList(devs)) {
            selectesScenes = cfg.getDevIDs();
            int selected = 0;
            // Both branches count matching pairs and differ only in loop order; IDs are compared
            // as strings. Example: config [3, 5, 9] against devices 5 and 9 gives selected 2,
            // dev_selected "2" and a checked row.
            if (selectesScenes.size() > devs.size()) {
                for (int i = 0; i < selectesScenes.size(); i++) {
                    for (int j = 0; j < devs.size(); j++) {
                        if (String.valueOf(selectesScenes.get(i)).equals(String.valueOf(devs.get(j).getDevID()))) {
                            // Each match replaces is_checked through setIs_checked, so several
                            // matches build several objects and the last one stays.
                            setIs_checked(true);
                            selected++;

                        }
                    }

                }
                this.dev_selected.set(selected + "");

            } else {
                for (int i = 0; i < devs.size(); i++) {
                    for (int j = 0; j < selectesScenes.size(); j++) {
                        if (String.valueOf(devs.get(i).getDevID()).equals(String.valueOf(selectesScenes.get(j)))) {
                            setIs_checked(true);
                            selected++;

                        }
                    }
                }
                dev_selected.set(selected + "");
            }
            // Returns the configuration's whole device ID list, not only the IDs matched in this
            // room.
            return selectesScenes;
        } else {
            return null;
        }
    }

    /**
     * This builds a new observable instead of setting a value. Listeners on the old object are not
     * told, so no onCheckTimer is sent for this change.
     */
    public void setIs_checked(boolean is_checked) {
        this.is_checked = new ObservableBoolean(is_checked);
        onCheckStatus();
    }

    /**
     * Appends to the pending list, which setBinding displays in share mode.
     */
    public void setShareList(List<HttpShareContentModel.UserDefinedBean.ScenesBean> v3_0SceneInfos) {
        if (DalletraUtils.CommonUtils.isEmptyList(list_scene_choosed)) {
            list_scene_choosed = new ArrayList<>();
        }
        if (!DalletraUtils.CommonUtils.isEmptyList(v3_0SceneInfos)) {
            list_scene_choosed.addAll(v3_0SceneInfos);
        }
    }

}
