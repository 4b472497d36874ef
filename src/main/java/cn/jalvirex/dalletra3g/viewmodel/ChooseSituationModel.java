/*
 * Drives a screen where the user picks items room by room in one of two modes. In share mode each
 * room's scenes are chosen through a scene popup and collected in a map keyed by room id. In the
 * timer modes whole rooms or single devices are chosen, their ids are kept in a list, and they are
 * written as JSON into a trigger's configuration. The activity calls init to bind the layout, then
 * setData, which resets the grid in initData and fills it in showData through setItem, which wires
 * each item's callbacks and restores earlier choices. The callbacks open the popups or toggle a
 * room's devices and update the shared map, trigger, device list and flag, which onstop returns to
 * the caller unless it first has to close an open popup.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSituationBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.TimerConfigerationModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseSituation;
import cn.jalvirex.dalletra3g.ui.adapter.TimerChooseRoomAdapter;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CacheQueryUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CommonUtils;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;
import cn.jalvirex.dalletra3g.widget.node.SnapInfoPopup;
import cn.jalvirex.dalletra3g.widget.node.TimerScenePopup;
import cn.jalvirex.dalletra3g.widget.node.TimerScenePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseSituationModel extends BaseViewModel {
    /**
     * Current mode, one of SHARE, TIMER or TIMER_SCENES as passed to setData; showData and the
     * item callbacks branch on it.
     */
    public ObservableField<String> type;
    /**
     * True in the two timer modes and false in share mode; stays null if setData gets any other
     * mode string.
     */
    public ObservableBoolean is_timer;
    /**
     * Result Intent kept as a field, so later onstop calls overwrite the same extras.
     */
    Intent intent = new Intent();
    /**
     * Scene popup of share mode, held so onstop can close it instead of finishing.
     */
    private SnapInfoPopup popScene;
    /**
     * Device popup of the timer modes, held for the same reason as popScene.
     */
    private TimerScenePopup popDev;
    //场景
    public static final String SHARE = "share";
    //闹钟智能
    public static final String TIMER = "timer";
    /**
     * Second timer mode; every branch of this class handles it exactly like TIMER.
     */
    public static final String TIMER_SCENES = "timer_scenes";
    /**
     * Intent extra keys; onstop writes INTENT_FLAG, INTENT_MAP_TIMER_SELECTED and
     * INTENT_MAP_SELECTED, plus literal keys for the timer index and the checked room count.
     */
    public static final String INTENT_ROOM_ID = "intent_room_id";
    public static final String INTENT_LIST = "intent_list";
    public static final String INTENT_MAP_SELECTED = "intent_map_selected";
    public static final String INTENT_MAP_TIMER_SELECTED = "intent_map_timer_selected";
    public static final String INTENT_LIST_SCENE_CHOOSED = "intent_scene_choosed";
    public static final String INTENT_FLAG = "intent_flag";
    public static final String INTENT_V3SNAP = "inent_v3snap";
    /**
     * Snapshot the timer selection belongs to; its id is compared with flag and copied into the
     * trigger, or -1 is used when it is null.
     */
    public V3_0SnapshotInfo v3_0SnapshotInfo;
    RecyclerView crv;
    /**
     * Item view models in display order; the adapter is built on this same list, so items appended
     * here are what the grid shows.
     */
    List<TimerLightSceneRoomItemViewModel> rooms;
    /**
     * Device list of the room last processed in showData's timer loop, passed to setItem for that
     * room.
     */
    List<V3_0DevInfo> devWithId;
    TimerChooseRoomAdapter adapter;
    /**
     * Scenes of the room being built in share mode; in the timer modes it stays the empty list
     * from initData.
     */
    List<HttpShareContentModel.UserDefinedBean.ScenesBean> listScenesBean;
    //分享场景已选集合
    Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> map;
    //当前设置的闹钟或者智能任务
    V3_0TriggerInfo timer;
    //闹钟或者智能任务列表位置角标
    String timer_index;
    /**
     * Current snapshot id, compared as text with the trigger's snapshot id; values below 2 also
     * serve as the configuration type, and anything else gives type 1.
     */
    public int flag;
    /**
     * Device ids selected across all rooms in the timer modes, written into the DevIDs of the
     * trigger's configuration whenever it changes.
     */
    private List<Integer> list_dev_selected;

    public ChooseSituationModel(ViewDataBinding component) {
        super(component);
    }

    /**
     * Binds this view model to the layout; it must run before setData, which reads the bound
     * RecyclerView.
     */
    @Override
    public void init() {
        ((ActivityChooseSituationBinding) mBinding).setViewModel(this);
    }

    /**
     * Works as a two-step close: when a popup is open it only dismisses it, and only a call with
     * no popup showing hands the selection back to the caller.
     */
    public void onstop() {
        //判断是否有popwindow显示在界面中,如果有则隐藏掉他们
        if ((popDev != null && popDev.isShowing()) || (popScene != null && popScene.isShowing())) {
            if (popScene != null && popScene.isShowing()) {
                popScene.getViewModel().cancelPop();
                popScene = null;
            }
            if (popDev != null && popDev.isShowing()) {
                popDev.getPresenter().dismissWithAnim();
                popDev = null;
            }
        } else {
            // flag may have been changed by onCheckTimerItem, so the caller gets the snapshot id
            // the selection now belongs to.
            intent.putExtra(INTENT_FLAG, flag);
            intent.putExtra(INTENT_MAP_TIMER_SELECTED, timer);
            if (timer_index != null)
                intent.putExtra("intent_timer_index", timer_index);
            // Counts checked room items; for example three rooms with the first and third checked
            // gives 2. The extra is left out when there are no rooms.
            if (!CommonUtils.isEmptyList(rooms)) {
                int num = 0;
                for (int i = 0; i < rooms.size(); i++) {
                    if (rooms.get(i).is_checked.get())
                        num++;
                }
                intent.putExtra("intent_timer_room_num", num);
            }
            intent.putExtra(INTENT_MAP_SELECTED, (Serializable) map);
            mBaseActivity.setResult(Activity.RESULT_OK, intent);
            mBaseActivity.unregister();
        }
    }

    /**
     * Entry point after init: string picks the mode, map holds earlier scene picks, and the
     * trigger, index, flag and snapshot restore an earlier timer selection. initData must run
     * before showData, because showData fills the list and adapter that initData creates.
     */
    public void setData(String string, Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> map, V3_0TriggerInfo v3_0TriggerInfo, String timer_index, int flag, V3_0SnapshotInfo v3_0SnapshotInfo) {
        this.v3_0SnapshotInfo = v3_0SnapshotInfo;
        initData(string);
        if (!CommonUtils.isEmptyMap(map)) {
            // Incoming picks go into a new LinkedHashMap only when none exist yet; otherwise they
            // are merged, and a room id already present is overwritten.
            if (CommonUtils.isEmptyMap(this.map))
                this.map = new LinkedHashMap<>();
            this.map.putAll(map);
        }

        if (v3_0TriggerInfo != null) {
            this.timer = v3_0TriggerInfo;
            // The parse result may be null, which the check below handles by leaving the selection
            // empty.
            TimerConfigerationModel t = (TimerConfigerationModel) CommonUtils.parseJsonToObject(this.timer.getConfiguration(), TimerConfigerationModel.class);
            list_dev_selected = new ArrayList<>();
            // settimer also rewrites the trigger's configuration to just Type, DevIDs and DevType
            // "2", and it returns true here because the id list is non-empty.
            if (t != null && !CommonUtils.isEmptyList(t.getDevIDs()) && settimer(t.getDevIDs())) {
                list_dev_selected.addAll(t.getDevIDs());
            }
        }
        if (timer_index != null)
            this.timer_index = String.valueOf(timer_index);
        this.flag = Integer.valueOf(flag);
        showData();
    }

    /**
     * Resets the per-call state: mode, empty scene list, empty room list and a new adapter on a
     * three-column grid. string must not be null, because switching on a null String throws
     * NullPointerException.
     */
    private void initData(String string) {
        listScenesBean = new ArrayList<>();
        type = new ObservableField<>();
        type.set(string);
        switch (string) {
            case SHARE:
                //场景
                is_timer = new ObservableBoolean(false);
                break;
            case TIMER:
            case TIMER_SCENES:
                //闹钟智能
                is_timer = new ObservableBoolean(true);
                break;
        }
        crv = ((ActivityChooseSituationBinding) mBinding).recyclerView;
        rooms = new ArrayList<>();
        adapter = new TimerChooseRoomAdapter(rooms);
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 3);
        crv.setLayoutManager(manager);
        crv.setAdapter(adapter);
    }

    /**
     * Builds one item per room for the grid, plus a leading gateway item in share mode when there
     * are default or type-one scenes.
     */
    private void showData() {
        if (type.get().equals(SHARE)) {
            int count = CacheQueryUtils.countUserSnapshots();
            if (CommonUtils.isEmptyMap(map)) {
                ((ActivityChooseSituation) mBaseActivity).setTitle(mBaseActivity.getString(R.string.scene_selected_fraction, "0", "" + count));
            } else {
                // Selected count is the summed size of every list in map; for example map
                // {"0":[a,b],"3":[c]} with 8 user snapshots passes 3 and 8 to
                // scene_selected_fraction.
                int sertion = 0;
                for (Map.Entry<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> entry : map.entrySet()) {
                    if (!CommonUtils.isEmptyList(entry.getValue())) {
                        sertion += entry.getValue().size();
                    }
                }
                ((ActivityChooseSituation) mBaseActivity).setTitle(mBaseActivity.getString(R.string.scene_selected_fraction, sertion + "", count + ""));
            }
            // Item spacing is only set from API level 17 up.
            if (Build.VERSION.SDK_INT >= 17) {
                ((ActivityChooseSituation) mBaseActivity).setItemSpacing(15, 15);
            }
        }
        List<V3_0RoomInfo> _rooms = CacheQueryUtils.getAllRooms();
        List<V3_0RoomInfo> comm = new ArrayList<>();
        TimerLightSceneRoomItemViewModel timerLightSceneRoomItemViewModel = new TimerLightSceneRoomItemViewModel();
        // Default scenes plus, in share mode, the type-one snapshots converted to scene beans;
        // together they fill the gateway item ahead of the real rooms.
        List<HttpShareContentModel.UserDefinedBean.ScenesBean> _scences = CacheQueryUtils.buildDefaultScenes();
        //初始化并展示旧的自定义场景
        if (type.get().equals(SHARE) && !CommonUtils.isEmptyList(CacheQueryUtils.getTypeOneSnapshots())) {
            List<V3_0SnapshotInfo> v3_0SnapshotInfos = CacheQueryUtils.getTypeOneSnapshots();
            if (CommonUtils.isEmptyList(_scences))
                _scences = new ArrayList<>();
            for (V3_0SnapshotInfo s : v3_0SnapshotInfos) {
                HttpShareContentModel.UserDefinedBean.ScenesBean sb = new HttpShareContentModel.UserDefinedBean.ScenesBean();
                sb.setSceneName(s.getName());
                sb.setSceneId(s.getSnapShortID() + "");
                sb.setPIndex(s.getIconID() + "");
                // Each converted snapshot gets the same fixed room name rather than a real room's
                // name.
                sb.setRoomName(AppConstants.DeviceStrings.DEVICE_NAME);
                sb.setSceneType(s.getType() + "");
                _scences.add(sb);
            }
        }
        //创建默认场景
        int defaultData = 0;
        // The gateway item uses room id 0 and position 0, and defaultData becomes 1 so every real
        // room is shifted by one: the room at index 0 of _rooms is placed at 1.
        if (!CommonUtils.isEmptyList(_scences) && type.get().equals(SHARE)) {
            defaultData = 1;
            V3_0RoomInfo roominfo = new V3_0RoomInfo();
            roominfo.setRoomID(0);
            roominfo.setName(AppConstants.getGatewayName());
            TimerLightSceneRoomItemViewModel b = setItem(timerLightSceneRoomItemViewModel, roominfo, 0, _scences, null, 0);
            rooms.add(b);
        }


        if (!CommonUtils.isEmptyList(_rooms)) {
            for (int a = 0; a < _rooms.size(); a++) {
                TimerLightSceneRoomItemViewModel t = new TimerLightSceneRoomItemViewModel();
                // Share mode adds every room even without scenes, while the timer modes keep only
                // rooms that hold devices, collecting them in comm first.
                switch (type.get()) {
                    case SHARE:
                        listScenesBean = CacheQueryUtils.buildScenesForRoom(_rooms.get(a).getRoomID() + "", _rooms.get(a).getName());
                        TimerLightSceneRoomItemViewModel b = setItem(t, _rooms.get(a), a, listScenesBean, devWithId, defaultData);
                        rooms.add(b);
                        break;
                    case TIMER:
                    case TIMER_SCENES:
                        if (!CommonUtils.isEmptyList(CacheQueryUtils.getDevicesByRoom(_rooms.get(a).getRoomID()))) {
                            comm.add(_rooms.get(a));
                        }
                        break;
                }
            }
            // Each room's device list is fetched again into devWithId before setItem; its position
            // is its index in comm, since timer mode has no gateway item and defaultData stays 0.
            if ((type.get().equals(TIMER) || type.get().equals(TIMER_SCENES)) && !CommonUtils.isEmptyList(comm)) {
                for (V3_0RoomInfo _r : comm) {
                    devWithId = CacheQueryUtils.getDevicesByRoom(_r.getRoomID());
                    TimerLightSceneRoomItemViewModel b = setItem(new TimerLightSceneRoomItemViewModel(), _r, comm.indexOf(_r), listScenesBean, devWithId, defaultData);
                    rooms.add(b);
                }
            }
        }
        // The adapter is only refreshed when at least one item was built.
        if (!CommonUtils.isEmptyList(rooms))
            adapter.setNewData(rooms);
    }


    /**
     * Fills one item and wires its callbacks: a long click opens the device popup and a timer
     * check toggles the room's devices, both only when the room has devices, while a share check
     * opens the scene popup. The item's position is position + isExitDefault, so a gateway item in
     * front shifts the real rooms by one.
     */
    private TimerLightSceneRoomItemViewModel setItem(TimerLightSceneRoomItemViewModel t, V3_0RoomInfo r, int position, List<HttpShareContentModel.UserDefinedBean.ScenesBean> defaultData, List<V3_0DevInfo> devSWithId, int isExitDefault) {
        t.setData(r, defaultData, devSWithId, mBaseActivity, type.get(), position + isExitDefault, new TimerLightSceneRoomItemViewModel.MyCallback() {
            @Override
            public void onLonclick(TimerLightSceneRoomItemViewModel entity, boolean check, int index, int row) {
                if (!CommonUtils.isEmptyList(entity.devs)) {
                    showPOPDev(entity, index, row);
                }
            }

            @Override
            public void onCheckShare(TimerLightSceneRoomItemViewModel entity, int index, int row) {
                onCheckItem(entity, entity.scenes, index, row);
            }

            @Override
            public void onCheckTimer(TimerLightSceneRoomItemViewModel entity, boolean check) {
                if (!CommonUtils.isEmptyList(entity.devs)) {
                    onCheckTimerItem(entity, check);
                }
            }
        });


        //选择场景模式下,回显已存储在map中的数据:选中的rooms,已选中的scene_selected
        if (type.get().equals(SHARE) && !CommonUtils.isEmptyMap(map) && map.containsKey(t.room_id.get())) {
            t.setIs_checked(true);
            // A room key with a null or empty list still marks the room checked, but no scenes are
            // restored.
            if (!CommonUtils.isEmptyList(map.get(t.room_id.get()))) {
                t.setShareList(map.get(t.room_id.get()));
            }
        }

        //选定闹钟模式下,如果已经有数据了,在join进来的时候需要做回显数据.
        if ((type.get().equals(TIMER) || type.get().equals(TIMER_SCENES)) && timer != null) {
            TimerConfigerationModel model = (TimerConfigerationModel) CommonUtils.parseJsonToObject(timer.getConfiguration(), TimerConfigerationModel.class);
            // Restoring only happens when the configuration has a type, devices are selected and
            // the trigger's snapshot id equals flag; settimer here rewrites the configuration from
            // list_dev_selected for each item built.
            if (model != null && model.getType() != null && !CommonUtils.isEmptyList(list_dev_selected) && settimer(list_dev_selected) && String.valueOf(timer.getSnapShortID()).equals(String.valueOf(flag))) {
                // flag must also match the current snapshot's id, so selections saved for another
                // snapshot are not shown.
                if (!CommonUtils.isEmptyList(t.devs) && r != null && r.getRoomID() != null &&
                        String.valueOf(flag).equals(String.valueOf(v3_0SnapshotInfo.getSnapShortID()))
                        ) {
                    // Ids of the room's devices, used to count how many of them are selected.
                    List<Integer> do_id = new ArrayList<>();
                    for (int j = 0; j < devSWithId.size(); j++) {
                        do_id.add(devSWithId.get(j).getDevID());
                    }
                    // Stops at the first room device found in the configuration, marks the room
                    // checked and sets its label to how many of its devices are selected. The loop
                    // indexes devSWithId and t.devs by the same j, so both must have the same
                    // length.
                    for (int j = 0; j < devSWithId.size(); j++) {
                        if (model.getDevIDs().contains(t.devs.get(j).getDevID())
                                ) {
                            t.setIs_checked(true);
                            int count = 0;
                            // device_size decides how the overlap is counted; for example room
                            // devices [1,2,3] with selection [2,5] gives 1, so do_id shrinks to
                            // [2] and count becomes 1.
                            int device_size = do_id.size() - list_dev_selected.size();
                            if (device_size > 0) {
                                if (do_id.retainAll(list_dev_selected)) {
                                    count = do_id.size();
                                }
                            }
                            // With more selected ids than room devices, a copy of the selection is
                            // reduced to the room's ids instead, leaving list_dev_selected intact.
                            if (device_size < 0) {
                                List<Integer> list = new ArrayList<>();
                                list.addAll(list_dev_selected);
                                if (list.retainAll(do_id)) {
                                    count = list.size();
                                    list.clear();
                                }
                            }
                            // With equal sizes each selected id is matched as text against the
                            // room's devices, counting each matching pair.
                            if (device_size == 0) {
                                for (Integer avdi : list_dev_selected) {
                                    for (V3_0DevInfo d : devSWithId) {
                                        if (String.valueOf(avdi).equals(String.valueOf(d.getDevID())))
                                            count++;
                                    }
                                }
                            }
                            t.dev_selected.set(count + "");
                            break;
                        }

                    }
                }
            }
        }
        return t;
    }

    /**
     * Opens the per-device popup for one room, seeded with flag, the trigger and its parsed
     * configuration; the listener writes the popup's choice back into the trigger,
     * list_dev_selected and the room item.
     */
    private void showPOPDev(TimerLightSceneRoomItemViewModel entity, int index, int row) {
        TimerScenePresenter p = new TimerScenePresenter();
        TimerConfigerationModel con = timer != null ? (TimerConfigerationModel) CommonUtils.parseJsonToObject(timer.getConfiguration(), TimerConfigerationModel.class) : null;
        p.init(flag, timer, entity.item.getName(), entity.devs, mBaseActivity, con, index, row, new TimerScenePresenter.TimerCheckListener() {
            @Override
            public void onCheckItem(TimerConfigerationModel timer_configeration, int size) {
                try {
                    // A non-null configuration creates the trigger if needed and ties it to the
                    // current snapshot, or to -1 without one; configuration and selection are
                    // replaced only when it has device ids.
                    if (timer_configeration != null) {
                        if (timer == null)
                            timer = new V3_0TriggerInfo();
                        if (v3_0SnapshotInfo != null)
                            timer.setSnapShortID(v3_0SnapshotInfo.getSnapShortID());
                        else
                            timer.setSnapShortID((long) -1);
                        if (!CommonUtils.isEmptyList(timer_configeration.getDevIDs())) {
                            timer.setConfiguration(JsonUtils.toJson(timer_configeration));
                            list_dev_selected = new ArrayList<>(timer_configeration.getDevIDs());
                        }
                    } else {
                        // A null configuration clears the room's check, the trigger's
                        // configuration and the whole device selection across rooms.
                        rooms.get(entity.index).setIs_checked(false);
                        if (timer != null)
                            timer.setConfiguration(null);
                        list_dev_selected = new ArrayList<>();
                    }
                    entity.dev_selected.set(size + "");
                    // size is the number of devices chosen in the popup; it sets the label, and
                    // zero or non-zero decides the room's check.
                    if (size == 0) {
                        rooms.get(entity.index).setIs_checked(false);
                    } else {
                        rooms.get(entity.index).setIs_checked(true);
                    }
                } catch (Exception e) {
                }
                // The whole list is handed to the adapter again so the changed item is redrawn.
                adapter.setNewData(rooms);
            }
        });
        PopupManager.showCenterNotice(mBaseActivity, mBaseView, p);
        // Kept so onstop can dismiss this popup.
        popDev = p.popup;
    }

    /**
     * Opens the scene popup for one room in share mode, seeded with the room's scenes and its
     * current picks from map; the callback stores the new picks under the room id and updates the
     * item and the title count.
     */
    private void onCheckItem(TimerLightSceneRoomItemViewModel entity, List<HttpShareContentModel.UserDefinedBean.ScenesBean> scenes, int index, int row) {
        SnapInfoViewModel viewModel = new SnapInfoViewModel();
        //目前数据已选的
        List<HttpShareContentModel.UserDefinedBean.ScenesBean> scenessss = new ArrayList<>();
        // Falls back to an empty list when the room has no stored picks.
        if (!CommonUtils.isEmptyMap(map) && map.containsKey(entity.room_id.get()) && !CommonUtils.isEmptyList(map.get(entity.room_id.get()))) {
            scenessss = map.get(entity.room_id.get());
        }
        viewModel.setData(entity.item.getName(), mBaseActivity, scenes, scenessss, index, row, new SnapInfoViewModel.MyRoomItemCallback() {
            @Override
            public void onCheckItem(List<HttpShareContentModel.UserDefinedBean.ScenesBean> scenesBeen) {
                int count = CacheQueryUtils.countUserSnapshots();
                // A non-empty choice replaces the room's entry in map; for example picking two
                // scenes sets its label to 2 and adds 2 to the title's selected count.
                if (!CommonUtils.isEmptyList(scenesBeen)) {
                    if (CommonUtils.isEmptyMap(map))
                        map = new LinkedHashMap<>();
                    map.put(entity.room_id.get(), scenesBeen);
                    entity.setIs_checked(true);
                    entity.scene_selected.set(scenesBeen.size()+"");
                    entity.showShare(scenesBeen);
                    int sertion = 0;
                    for (Map.Entry<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> entry : map.entrySet()) {
                        if (!CommonUtils.isEmptyList(entry.getValue())) {
                            sertion += entry.getValue().size();
                        }
                    }
                    ((ActivityChooseSituation) mBaseActivity).setTitle(mBaseActivity.getString(R.string.scene_selected_fraction, sertion + "", count + ""));
                } else {
                    // An empty choice removes the room's entry, so the title shows the sum of the
                    // remaining rooms, or 0 when map is empty.
                    if (!CommonUtils.isEmptyMap(map) && map.containsKey(entity.room_id.get())) {
                        map.remove(entity.room_id.get());
                    }
                    entity.setIs_checked(false);
                    entity.scene_selected.set("0");
                    entity.showShare(null);
                    if (!CommonUtils.isEmptyMap(map)) {
                        int sertion = 0;
                        for (Map.Entry<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> entry : map.entrySet()) {
                            if (!CommonUtils.isEmptyList(entry.getValue())) {
                                sertion += entry.getValue().size();
                            }
                        }
                        ((ActivityChooseSituation) mBaseActivity).setTitle(mBaseActivity.getString(R.string.scene_selected_fraction, sertion + "", count + ""));
                    } else {
                        ((ActivityChooseSituation) mBaseActivity).setTitle(mBaseActivity.getString(R.string.scene_selected_fraction, "0", count + ""));
                    }
                }
                if (Build.VERSION.SDK_INT >= 17) {
                    ((ActivityChooseSituation) mBaseActivity).setItemSpacing(15, 15);
                }
            }
        });
        PopupManager.showSnapInfo(mBaseActivity, mBaseView, viewModel);
        // Kept so onstop can dismiss this popup.
        popScene = viewModel.getPopWindow();
    }

    /**
     * Selects (check true) or clears (check false) every device of one room in the trigger's
     * configuration, creating the trigger when it is missing. The room's ids go into a
     * LinkedHashSet, which drops duplicates and keeps their order.
     */
    private void onCheckTimerItem(TimerLightSceneRoomItemViewModel t, boolean check) {

        if (timer == null)
            timer = new V3_0TriggerInfo();
        TimerConfigerationModel model = (TimerConfigerationModel) CommonUtils.parseJsonToObject(timer.getConfiguration(), TimerConfigerationModel.class);
        LinkedHashSet<Integer> devi = new LinkedHashSet<>();
        if (!CommonUtils.isEmptyList(t.devs)) {
            for (int j = 0; j < t.devs.size(); j++) {
                devi.add(t.devs.get(j).getDevID());
            }
            // Checking a room while the trigger belongs to another snapshot switches flag to the
            // current snapshot and discards the earlier selection and configuration;
            // v3_0SnapshotInfo must be set here.
            if (!String.valueOf(flag).equals(String.valueOf(timer.getSnapShortID())) && check) {
                flag = Integer.valueOf(String.valueOf(v3_0SnapshotInfo.getSnapShortID()));
                list_dev_selected = new ArrayList<>();
                model = null;
            }
        }
        // With a configuration that lists devices, check merges and uncheck removes; otherwise
        // only check has an effect, and it builds a new configuration.
        if (model != null && !CommonUtils.isEmptyList(t.devs) && !CommonUtils.isEmptyList(model.getDevIDs())) {
            if (!CommonUtils.isEmptySet(devi)) {
                if (check) {
                    t.dev_selected.set(devi.size() + "");
                    t.setIs_checked(true);
                    if (CommonUtils.isEmptyList(list_dev_selected))
                        list_dev_selected = new ArrayList<>();
                    // Merges the room's ids into the selection without duplicates, keeping the
                    // earlier order; for example [4,7] plus room [7,9] gives [4,7,9].
                    LinkedHashSet<Integer> asset = new LinkedHashSet<>(list_dev_selected);
                    asset.addAll(devi);
                    list_dev_selected = new ArrayList<>(asset);
                    model.setDevIDs(list_dev_selected);
                    // The type is flag when below 2, else 1; for example flag 0 gives 0 and flag 5
                    // gives 1.
                    if (flag < 2)
                        model.setType(flag);
                    else
                        model.setType(1);
                    if (v3_0SnapshotInfo != null) {
                        timer.setSnapShortID(v3_0SnapshotInfo.getSnapShortID());
                    } else
                        timer.setSnapShortID((long) -1);
                    model.setDevType("2");
                    timer.setConfiguration(model.toString());
                } else {
                    // Clears the room's set and label before its ids are subtracted from the
                    // selection below.
                    devi.removeAll(devi);
                    t.dev_selected.set("0");
                    t.setIs_checked(false);
                    if (!CommonUtils.isEmptyList(t.devs) && !CommonUtils.isEmptyList(list_dev_selected) && (model != null)) {
                        List<Integer> dev = new ArrayList<>();
                        for (int j = 0; j < t.devs.size(); j++) {
                            dev.add(t.devs.get(j).getDevID());
                        }
                        // Every selected device of the room is removed, and the list is then
                        // written back into the configuration.
                        list_dev_selected.removeAll(dev);
                        model.setDevIDs(list_dev_selected);
                        timer.setConfiguration(model.toString());
                    }
                }
            }
        } else {
            // Without a usable configuration only checking does anything; unchecking leaves
            // everything unchanged.
            if (!CommonUtils.isEmptyList(t.devs) && check) {
                t.dev_selected.set(devi.size() + "");
                t.setIs_checked(true);
                if (CommonUtils.isEmptyList(list_dev_selected))
                    list_dev_selected = new ArrayList<>();
                LinkedHashSet<Integer> asset = new LinkedHashSet<>(list_dev_selected);
                asset.addAll(devi);
                list_dev_selected = new ArrayList<>(asset);
                // model is null when there was no configuration to parse or it was discarded
                // above, so a new one is created.
                if (model == null) model = new TimerConfigerationModel();
                model.setDevIDs(list_dev_selected);
                if (flag < 2)
                    model.setType(flag);
                else
                    model.setType(1);
                model.setDevType("2");
                if (timer != null)
                    timer.setConfiguration(model.toString());
                if (v3_0SnapshotInfo != null) {
                    timer.setSnapShortID(v3_0SnapshotInfo.getSnapShortID());
                } else
                    timer.setSnapShortID((long) -1);
            }
        }
    }

    /**
     * Rebuilds the trigger's configuration as a new JSON object holding the old Type, if any, plus
     * DevIDs and DevType "2" when the list is non-empty, and returns whether it was non-empty.
     * Other keys of the old configuration are dropped, and timer must not be null. For example
     * type 1 and ids [3,4] give Type 1, DevIDs [3,4], DevType "2" and true.
     */
    private boolean settimer(List<Integer> list_dev_selected) {
        JSONObject object = new JSONObject();
        boolean working = false;
        try {
            if (timer.getConfiguration() != null) {
                TimerConfigerationModel t = (TimerConfigerationModel) CommonUtils.parseJsonToObject(timer.getConfiguration(), TimerConfigerationModel.class);
                if (t != null && t.getType() != null) {
                    object.put("Type", Integer.valueOf(t.getType()));
                }
            }
            if (!CommonUtils.isEmptyList(list_dev_selected)) {
                working = true;
                object.put("DevIDs", CommonUtils.toJsonArray(list_dev_selected));
                object.put("DevType", "2");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The configuration is overwritten even for an empty list, leaving at most the Type key.
        timer.setConfiguration(object.toString());
        return working;
    }

}
