/*
 * Drives the screen where a timer trigger picks what it does: switch lights on, switch them off,
 * or run one stored snapshot. setData builds one flat list of row view models in a fixed order and
 * marks the row that matches the trigger's configuration or snapshot id. The order is the on and
 * off rows, then default snapshots, then the snapshots from getTypeOneSnapshots, then one group
 * per room. Tapping a row goes through checkItem. Rows whose snapshot type is "0" open
 * ActivityChooseSituation for a result, and any other row is chosen directly and handed back to
 * the calling activity. onActivityResult folds the edited trigger back in, reselects a row and
 * sets the activity result again, and triger_info is the shared trigger that all of these paths
 * read and rewrite.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.TimerLightEffectActivityBinding;
import cn.jalvirex.dalletra3g.model.TimerConfigerationModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseSituation;
import cn.jalvirex.dalletra3g.ui.adapter.TimerLightEffectScenesSysAdapter;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CacheQueryUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时灯效界面ViewModel
 */

public class TimerLightEffectViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Rows shown in the list. A row's position equals its index here, because each row is created
     * with the running count as its position and is appended in that same order.
     */
    List<TimerLightEffectSysItemViewModel> models;
    RecyclerView recyclerView;
    TimerLightEffectScenesSysAdapter adapter;

    /**
     * Every snapshot from the cache, loaded in initData.
     */
    List<V3_0SnapshotInfo> scenes;
    /**
     * Which fixed row starts selected: row 0 for on, row 1 for off. setData and hasData set these
     * before showData reads them.
     */
    private boolean is_on_selected, is_off_selected;

    /**
     * Device ids from the trigger's configuration JSON. showData maps them to rooms to show a room
     * count on the selected row.
     */
    private List<Integer> dev_selected;
    /**
     * The trigger being edited. checkItem and onActivityResult rewrite its configuration, state
     * and snapshot id and pass it back through the result intent.
     */
    private V3_0TriggerInfo triger_info;

    /**
     * Created fresh on each initData call.
     */
    public ObservableBoolean isLightOn, isLightOff, isNone, isAddControl;

    /**
     * Set to 0 or 1 for the fixed rows, and to the row's index inside its own group for snapshot
     * rows.
     */
    int last_selected;
    Integer index;
    /**
     * The trigger's snapshot id as a string. It stays null when the id is -1, so showData then
     * matches no snapshot row.
     */
    private String snap_id;

    public TimerLightEffectViewModel(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * Hands this view model to the generated binding so the layout can reach its observables and
     * handlers.
     */
    @Override
    public void init() {
        ((TimerLightEffectActivityBinding) mBinding).setViewModel(this);
    }

    /**
     * initData must run first because it creates the observables, the adapter and the scene cache
     * that hasData and showData use. With no trigger, a blank one is used and the "on" row becomes
     * the default choice.
     */
    public void setData(V3_0TriggerInfo triger_info) {
        // Builds fresh observables, a fresh adapter and an empty models list, so a repeated
        // setData call starts again from an empty list.
        initData();
        if (triger_info != null) {
            hasData(triger_info);
        } else {
            this.triger_info = new V3_0TriggerInfo();
            is_on_selected = true;
        }
        // Rows are built only after the flags and snap_id are settled, because showData reads them
        // to preselect a row.
        showData();
    }

    /**
     * Reads the trigger into snap_id, dev_selected and the on/off flags. A configuration with Type
     * 1 selects the on row and Type 0 the off row; any other type leaves both flags false.
     */
    private void hasData(V3_0TriggerInfo triger_info) {
        this.triger_info = triger_info;
        // The id is compared as text, so a Long of -1 means no snapshot is attached and snap_id
        // stays null.
        if (!String.valueOf(triger_info.getSnapShortID()).equals("-1")) {  // 有灯效情况下
            snap_id = String.valueOf(triger_info.getSnapShortID());
        }
        if (triger_info != null && triger_info.getConfiguration() != null) {
            // The configuration string is parsed into TimerConfigerationModel. Its type is
            // compared through String.valueOf, so an Integer 1 matches "1".
            TimerConfigerationModel model = (TimerConfigerationModel) CommonUtils.parseJsonToObject(triger_info.getConfiguration(), TimerConfigerationModel.class);
            // A new ArrayList copy is kept, so later changes to dev_selected do not touch the
            // parsed model's list.
            if (!CommonUtils.isEmptyList(model.getDevIDs())) {
                // 不为空的情况下，获取相应的内容
                dev_selected = new ArrayList<>(model.getDevIDs());
            }
            if (model != null && String.valueOf(model.getType()).equals("1")) {
                is_on_selected = true;
            } else if (model != null && String.valueOf(model.getType()).equals("0")) {
                is_off_selected = true;
            }
        } else {
            if (triger_info != null) {
                if (triger_info.getConfiguration() != null && triger_info.getState() != null) {
                    TimerConfigerationModel model = (TimerConfigerationModel) CommonUtils.parseJsonToObject(triger_info.getConfiguration(), TimerConfigerationModel.class);
                    if (model.getType() != null && String.valueOf(model.getType()).equals("1")) {
                        if (String.valueOf(triger_info.getState()).equals("1")) {
                            // 默认选中项
                            is_on_selected = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the observables and wires the RecyclerView. Change animations are turned off, so
     * toggling is_selected and calling notifyItemChanged redraws a row without animating it. It
     * also sets a vertical LinearLayoutManager and an adapter given the same models list that
     * showData fills.
     */
    private void initData() {
        isLightOn = new ObservableBoolean();
        isLightOff = new ObservableBoolean();
        isNone = new ObservableBoolean();
        isAddControl = new ObservableBoolean();

        recyclerView = ((TimerLightEffectActivityBinding) mBinding).recyclerView;
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        models = new ArrayList<>();
        scenes = CacheQueryUtils.getAllSnapshots();
        adapter = new TimerLightEffectScenesSysAdapter(models, mBaseActivity);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mBaseActivity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Builds every row into models in display order and marks the selected one. Each group starts
     * at index counter; its first row gets the group title in type plus is_show, and its last row
     * gets is_show_last. For example, with two default snapshots, rows 0–1 are on/off and rows 2–3
     * are defaults; row 2 carries the scene_sys title, row 3 gets is_show_last, and counter
     * becomes 4.
     */
    private void showData() {
        Set<Integer> rooms = null;
        // Device ids become a set of distinct room ids, and its size is the room count shown under
        // the selected row. For example, devices whose rooms come back as 3, 3 and 5 give a count
        // of 2.
        if (!CommonUtils.isEmptyList(dev_selected)) {
            int devs_id[] = new int[dev_selected.size()];
            for (int i = 0; i < dev_selected.size(); i++) {
                devs_id[i] = dev_selected.get(i);
            }
            int[] rooms_id = CacheQueryUtils.getRoomsByDevices(devs_id);
            if (rooms_id != null && rooms_id.length > 0) {
                rooms = new LinkedHashSet<>();
                for (int i : rooms_id) {
                    rooms.add(i);
                }
            }
        }
        // Rows 0 and 1 are the fixed on and off entries, built from cached snapshots looked up by
        // the keys "1" and "0". Row 0 carries the timer_type group title and row 1 closes that
        // group.
        for (int i = 0; i < 2; i++) {
            TimerLightEffectSysItemViewModel tmp = new TimerLightEffectSysItemViewModel();
            tmp.setData(i == 0 ? CacheQueryUtils.getSnapshotInfo("1")  // 开
                    : CacheQueryUtils.getSnapshotInfo("0"), i, new TimerLightEffectSysItemViewModel.MyItemCallback() {  // 关
                @Override
                public void onSelected(TimerLightEffectSysItemViewModel item) {
                    checkItem(item);
                }
            });
            if (i == 0) {
                tmp.type.set(mBaseActivity.getString(R.string.timer_type));
                tmp.is_show.set(true);
                if (is_on_selected) {
                    tmp.is_selected.set(true);
                }
            } else {
                tmp.is_show_last.set(true);
            }
            models.add(tmp);
        }
        // The room count text is shown only under the row that starts selected.
        if (is_on_selected) {
            models.get(0).is_selected.set(true);
            if (!CommonUtils.isEmptySet(rooms)) {
                models.get(0).scene_name.set(mBaseActivity.getString(R.string.timer_num_of_room, String.valueOf(rooms.size())));
            }
            last_selected = 0;
        } else if (is_off_selected) {
            models.get(1).is_selected.set(true);
            if (!CommonUtils.isEmptySet(rooms)) {
                models.get(1).scene_name.set(mBaseActivity.getString(R.string.timer_num_of_room, String.valueOf(rooms.size())));
            }
            last_selected = 1;
        }
        // counter is the index where the next group starts. It is moved to models.size() after
        // each group is appended.
        int counter = models.size();
        if (!CommonUtils.isEmptyList(CacheQueryUtils.getDefaultSnapshots())) {
            List<V3_0SnapshotInfo> snaps = CacheQueryUtils.getDefaultSnapshots();
            for (int i = 0; i < snaps.size(); i++) {
                TimerLightEffectSysItemViewModel tmp = new TimerLightEffectSysItemViewModel();
                tmp.setData(snaps.get(i), i + counter, new TimerLightEffectSysItemViewModel.MyItemCallback() {
                    @Override
                    public void onSelected(TimerLightEffectSysItemViewModel item) {
                        checkItem(item);
                    }
                });
                // A snapshot row whose id matches snap_id takes the selection from the on/off rows
                // and clears their room text.
                if (snap_id != null) {
                    if (snap_id.equals(String.valueOf(snaps.get(i).getSnapShortID()))) {
                        models.get(0).is_selected.set(false);
                        models.get(1).is_selected.set(false);
                        models.get(0).scene_name.set("");
                        models.get(1).scene_name.set("");
                        tmp.is_selected.set(true);
                        last_selected = i;
                        if (!CommonUtils.isEmptySet(rooms)) {
                            tmp.scene_name.set(mBaseActivity.getString(R.string.timer_num_of_room, String.valueOf(rooms.size())));
                        }
                    }
                }
                models.add(tmp);
            }
            // models.size() differs from counter only when this group just added rows, so a header
            // and footer are set only on groups that are not empty.
            if (!CommonUtils.isEmptyList(models) && models.size() != counter) {
                models.get(counter).type.set(mBaseActivity.getString(R.string.scene_sys));
                models.get(counter).is_show.set(true);
                models.get(models.size() - 1).is_show_last.set(true);
                counter = models.size();
            }
        }
        if (!CommonUtils.isEmptyList(CacheQueryUtils.getTypeOneSnapshots())) {
            List<V3_0SnapshotInfo> sencs = CacheQueryUtils.getTypeOneSnapshots();
            for (int i = 0; i < sencs.size(); i++) {
                TimerLightEffectSysItemViewModel tmp = new TimerLightEffectSysItemViewModel();
                tmp.setData(sencs.get(i), i + counter, new TimerLightEffectSysItemViewModel.MyItemCallback() {
                    @Override
                    public void onSelected(TimerLightEffectSysItemViewModel item) {
                        checkItem(item);
                    }
                });
                if (snap_id != null) {
                    if (snap_id.equals(String.valueOf(sencs.get(i).getSnapShortID()))) {
                        models.get(0).is_selected.set(false);
                        models.get(1).is_selected.set(false);
                        models.get(0).scene_name.set("");
                        models.get(1).scene_name.set("");
                        tmp.is_selected.set(true);
                        last_selected = i;
                    }
                }
                models.add(tmp);
            }
            if (!CommonUtils.isEmptyList(models) && models.size() != counter) {
                models.get(counter).type.set(mBaseActivity.getString(R.string.custom_scene));
                models.get(counter).is_show.set(true);
                models.get(models.size() - 1).is_show_last.set(true);
                counter = models.size();
            }
        }
        // One group per cached room, titled with the room name. Rooms for which getTypedSnapshots
        // returns nothing add no rows and no header.
        for (int i = 0; i < CacheQueryUtils.getAllRooms().size(); i++) {
            List<V3_0SnapshotInfo> three = new ArrayList<>();
            if (!CommonUtils.isEmptyList(CacheQueryUtils.getTypedSnapshots("" + CacheQueryUtils.getAllRooms().get(i).getRoomID()))) {
                three.addAll(CacheQueryUtils.getTypedSnapshots("" + CacheQueryUtils.getAllRooms().get(i).getRoomID()));
            }
            if (!CommonUtils.isEmptyList(three)) {
                for (int j = 0; j < three.size(); j++) {
                    TimerLightEffectSysItemViewModel tmp = new TimerLightEffectSysItemViewModel();
                    tmp.setData(three.get(j), j + counter, new TimerLightEffectSysItemViewModel.MyItemCallback() {
                        @Override
                        public void onSelected(TimerLightEffectSysItemViewModel item) {
                            checkItem(item);
                        }
                    });
                    if (snap_id != null) {
                        if (snap_id.equals(String.valueOf(three.get(j).getSnapShortID()))) {
                            models.get(0).is_selected.set(false);
                            models.get(1).is_selected.set(false);
                            models.get(0).scene_name.set("");
                            models.get(1).scene_name.set("");
                            tmp.is_selected.set(true);
                            last_selected = j;
                            if (!CommonUtils.isEmptySet(rooms)) {
                                tmp.scene_name.set(mBaseActivity.getString(R.string.timer_num_of_room, String.valueOf(rooms.size())));
                            }
                        }
                    }
                    models.add(tmp);
                }
                if (!CommonUtils.isEmptyList(models) && models.size() != counter) {
                    models.get(counter).type.set(CacheQueryUtils.getAllRooms().get(i).getName());
                    models.get(counter).is_show.set(true);
                    models.get(models.size() - 1).is_show_last.set(true);
                    counter = models.size();
                }
            }
        }
        // The two fixed rows mean models is never empty at this point, so setNewData always
        // receives the filled list.
        if (!CommonUtils.isEmptyList(models)) {
            adapter.setNewData(models);
        }
    }

    /**
     * Handles a row tap. A row whose snapshot type is "0" rebuilds the trigger configuration and
     * opens ActivityChooseSituation for a result after a 500 ms delay. Any other row becomes the
     * only selected row, and the trigger is returned at once through setResult.
     */
    private void checkItem(TimerLightEffectSysItemViewModel item) {
        Intent intent = new Intent();
        if (String.valueOf(item.item.getType()).equals("0")) { //灯效
            // The new configuration keeps Type and DevIDs from the old one and sets DevType to "2"
            // when the old one has none. When the old configuration is null, an empty object "{}"
            // is stored.
            JSONObject dev = new JSONObject();
            try {
                if (triger_info.getConfiguration() != null) {
                    TimerConfigerationModel model = (TimerConfigerationModel) CommonUtils.parseJsonToObject(triger_info.getConfiguration(), TimerConfigerationModel.class);
                    if (model != null && model.getType() != null) {
                        dev.put("Type", model.getType().intValue());
                    }
                    if (model != null && model.getDevType() != null) {
                        dev.put("DevType", model.getDevType());
                    } else {
                        dev.put("DevType", "2");
                    }
                    if (model != null && !CommonUtils.isEmptyList(model.getDevIDs())) {
                        dev.put("DevIDs", CommonUtils.toJsonArray(model.getDevIDs()));
                    }
                }
                triger_info.setConfiguration(dev.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.setClass(mBaseActivity, ActivityChooseSituation.class);
            intent.putExtra("intent_type", "timer");
            if (item.position == 0 || ((item.item != null) && String.valueOf(item.item.getType()).equals("0"))) {
                // intent_flag carries the row's snapshot id as an Integer, so id 12 gives 12. It
                // is -1 when isEmptyValue reports the snapshot empty.
                intent.putExtra("intent_flag", !CommonUtils.isEmptyValue(item.item) ? Integer.valueOf(String.valueOf(item.item.getSnapShortID())) : -1);
                if (item.item != null && String.valueOf(item.item.getType()).equals("0")) {
                    intent.putExtra("inent_v3snap", item.item);
                    intent.putExtra("intent_type", "timer_scenes");
                }
            } else {
                intent.putExtra("intent_flag", 0);
            }
            intent.putExtra("intent_map_timer_selected", triger_info);
            // The row position travels as a string.
            intent.putExtra("intent_timer_index", "" + item.position);
            // new Handler() binds to the current thread's Looper, so the activity is started on
            // that thread 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBaseActivity.startActivityForResult(intent, 112);
                }
            }, 500);
        } else {
            // Every row is cleared and redrawn before the tapped row is selected, so at most one
            // row ends up selected. models.get(item.position) depends on each row's position
            // equalling its list index.
            for (TimerLightEffectSysItemViewModel tmp : models) {
                tmp.is_selected.set(false);
                tmp.scene_name.set("");
                adapter.notifyItemChanged(tmp.position);
            }
            models.get(item.position).is_selected.set(true);
            // An existing state is kept, and a missing one becomes 1.
            if (triger_info != null && triger_info.getState() != null) {
                triger_info.setState(triger_info.getState());
            } else {
                triger_info.setState(1);
            }
            // A directly picked snapshot stores the configuration {"Type":1} with no device list,
            // replacing any earlier configuration.
            JSONObject dev = new JSONObject();
            try {
                dev.put("Type", 1);
                triger_info.setConfiguration(dev.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            triger_info.setSnapShortID(item.item.getSnapShortID());
            intent.putExtra("intene_light_selected", triger_info);
            intent.putExtra("intent_effect", item.item.getName())
                    .putExtra("intent_effect_id", "" + item.item.getSnapShortID());
            // Only the result is set here; the activity keeps running.
            mBaseActivity.setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Only the left action-bar button is handled, by calling unregister on the base activity.
     * Other ids do nothing.
     */
    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_left:
                mBaseActivity.unregister();
                break;
        }
    }

    /**
     * Runs when resultCode is 112. It takes the trigger from intent_map_timer_selected, fills in a
     * device list if none was chosen, reselects the matching row, and sets RESULT_OK with the
     * trigger under intene_light_selected.
     */
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == 112) {// 去添加 灯效
            V3_0TriggerInfo tmp = (V3_0TriggerInfo) data.getSerializableExtra("intent_map_timer_selected");
            if (tmp != null) {
                TimerConfigerationModel tmp_cfg = (TimerConfigerationModel) CommonUtils.parseJsonToObject(tmp.getConfiguration(), TimerConfigerationModel.class);
                // With no device ids in the returned configuration, every device of every cached
                // room is collected, skipping any room whose lookup throws. If any devices are
                // found, the trigger gets state 1, snapshot id -1 and a configuration like
                // {"Type":1,"DevType":"2","DevIDs":[...]}. If none are found, the trigger is left
                // as returned.
                if (tmp_cfg != null && CommonUtils.isEmptyList(tmp_cfg.getDevIDs())) {
                    List<Integer> tmp_devids = new ArrayList<>();
                    List<V3_0DevInfo> devinfos = new ArrayList<>();
                    if (!CommonUtils.isEmptyList(CacheQueryUtils.getAllRooms())) {
                        for (V3_0RoomInfo room : CacheQueryUtils.getAllRooms()) {
                            try {
                                devinfos.addAll(CacheQueryUtils.getDevicesByRoom(room.getRoomID()));
                            } catch (Exception e) {
                            }
                        }
                    }
                    JSONObject dev = new JSONObject();
                    try {
                        dev.put("Type", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!CommonUtils.isEmptyList(devinfos)) {
                        for (int i = 0; i < devinfos.size(); i++) {
                            tmp_devids.add(devinfos.get(i).getDevID());
                        }

                        try {
                            if(!CommonUtils.isEmptyList(tmp_devids)){
                                dev.put("DevType", "2");
                                dev.put("DevIDs", CommonUtils.toJsonArray(tmp_devids));
                            }
                            tmp.setState(1);
                            tmp.setSnapShortID(-1L);
                            tmp.setConfiguration(dev.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // From here on triger_info is the returned trigger, so later taps edit that one.
                triger_info = tmp;
                TimerConfigerationModel model = (TimerConfigerationModel) CommonUtils.parseJsonToObject(tmp.getConfiguration(), TimerConfigerationModel.class);
                Intent intent = new Intent();
                // With devices configured, Type 0 selects row 1 and Type 1 row 0, while any other
                // type leaves tmp_index at 0. A snapshot id other than -1 overrides this with the
                // row holding that id. For example, Type 1 with snapshot 7 found at row 5 selects
                // row 5, and if no row matches, the on/off row is kept.
                if (model != null && !CommonUtils.isEmptyList(model.getDevIDs())) {
                    try {
                        if (model.getType() != null) {
                            int tmp_index = 0;
                            switch (Integer.valueOf(model.getType())) {
                                case 0:
                                    tmp_index = 1;
                                    break;
                                case 1:
                                    tmp_index = 0;
                                    break;
                            }
                            if (tmp.getSnapShortID() != null && tmp.getSnapShortID() != -1) {
                                if (!CommonUtils.isEmptyList(models)) {
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).item != null) {
                                            if (String.valueOf(models.get(i).item.getSnapShortID()).equals(String.valueOf(tmp.getSnapShortID()))) {
                                                tmp_index = i;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The effect name is taken from whichever row tmp_index lands on;
                                // rows 0 and 1 carry the cached on/off snapshots.
                                intent.putExtra("intent_effect", models.get(tmp_index).item.getName());
                            }
                            for (TimerLightEffectSysItemViewModel tmp_model : models) {
                                tmp_model.is_selected.set(false);
                                tmp_model.scene_name.set("");
                                adapter.notifyItemChanged(tmp_model.position);
                            }
                            models.get(tmp_index).is_selected.set(true);
                            // The room count comes from intent_timer_room_num when that extra is
                            // non-zero. Otherwise it counts the distinct rooms of the configured
                            // devices, as showData does.
                            int size = data.getIntExtra("intent_timer_room_num", 0);
                            if (size != 0) {
                                models.get(tmp_index).scene_name.set(mBaseActivity.getString(R.string.timer_num_of_room, String.valueOf(size)));
                            } else {
                                if (!CommonUtils.isEmptyList(model.getDevIDs())) {
                                    int devs_id[] = new int[model.getDevIDs().size()];
                                    for (int i = 0; i < model.getDevIDs().size(); i++) {
                                        devs_id[i] = model.getDevIDs().get(i);
                                    }
                                    int[] rooms_id = CacheQueryUtils.getRoomsByDevices(devs_id);
                                    if (rooms_id != null && rooms_id.length > 0) {
                                        Arrays.asList(rooms_id);
                                        Set<Integer> Rooms = null;
                                        if (rooms_id != null && rooms_id.length > 0) {
                                            Rooms = new LinkedHashSet<>();
                                            for (int i : rooms_id) {
                                                Rooms.add(i);
                                            }
                                        }
                                        models.get(tmp_index).scene_name.set(mBaseActivity.getString(R.string.timer_num_of_room, String.valueOf(Rooms.size())));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reselecting is printed and skipped, and the trigger
                        // is still put into the result below.
                        e.printStackTrace();
                    }
                } else {
                    // Without devices, the row whose id field equals the trigger's snapshot id is
                    // selected, and its name and id go into the intent. A snapshot id of "1" also
                    // reselects row 0.
                    for (TimerLightEffectSysItemViewModel tmp_model : models) {
                        tmp_model.is_selected.set(false);
                        tmp_model.scene_name.set("");
                        if (tmp.getSnapShortID() != null) {
                            if (tmp_model.id != null) {
                                if (String.valueOf(tmp_model.id).equals(String.valueOf(tmp.getSnapShortID()))) {
                                    tmp_model.is_selected.set(true);
                                    triger_info.setSnapShortID(tmp_model.item.getSnapShortID());
                                    intent.putExtra("intent_effect", tmp_model.item.getName())
                                            .putExtra("intent_effect_id", "" + tmp_model.item.getSnapShortID());
                                }
                            }
                        }
                        adapter.notifyItemChanged(tmp_model.position);
                    }
                    if (tmp.getSnapShortID() != null && tmp.getSnapShortID() != null) {
                        if (String.valueOf(tmp.getSnapShortID()).equals("1")) {
                            models.get(0).is_selected.set(true);
                            adapter.notifyItemChanged(0);
                        }
                    }
                    mBaseActivity.setResult(Activity.RESULT_OK, intent);
                }
                // Both branches end here. This intent gets the trigger, and setResult replaces any
                // result set earlier.
                intent.putExtra("intene_light_selected", tmp);
                mBaseActivity.setResult(Activity.RESULT_OK, intent);
            }

        }
    }
}
