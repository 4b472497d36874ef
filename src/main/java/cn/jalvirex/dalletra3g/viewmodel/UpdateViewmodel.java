/*
 * Drives an update screen that lists the app, the gateway router and end devices with their server
 * and installed versions, and runs their upgrades. init binds the view and sets up the
 * RecyclerView over models, then asks the account service for the gateway's device types and, from
 * those, for the server's update package list. showData turns that list into rows, while
 * showUpdateError builds version-only rows from the gateway data when the list is empty, fails or
 * has not arrived after 5 seconds. Row taps go through setItemViews' callback: app and router
 * packages are downloaded via showDialog and download, router files are then uploaded by
 * updateDevice, and end devices are upgraded by updateDalletra and onUpdateDalletra. Progress
 * during these steps is simulated by countdowns in timer and timerList, and rows are found again
 * through their index field, which must equal their position in models.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0GWInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.account.UserService.Callback2;
import cn.jalvirex.dalletra3g.binding.UpdateActivityBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.constant.DevType;
import cn.jalvirex.dalletra3g.model.DevForUpdateModel;
import cn.jalvirex.dalletra3g.model.GateWayFeedbackModel;
import cn.jalvirex.dalletra3g.model.HttpFeedbackUpdateListModel;
import cn.jalvirex.dalletra3g.ui.adapter.UpdateItemAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NotificationDialog;
import cn.jalvirex.dalletra3g.ui.dialog.NotificationDialog.NotificationDialogBuilder;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.dialog.UpdateDialogViewModel;
import cn.jalvirex.dalletra3g.utils.ApkDownloadTask;
import cn.jalvirex.dalletra3g.utils.ApkDownloadTask.DownloadListener;
import cn.jalvirex.dalletra3g.utils.AutoLinearLayoutManager;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils.TimerListener;
import cn.jalvirex.dalletra3g.utils.photopicker.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;

public class UpdateViewmodel extends BaseViewModel {

    /**
     * Row codes compared with UpdateItemViewModel.code: CODE_APP and CODE_ROUTER rows download a
     * package through a dialog, any other nonzero code takes the end-device path, and a code of 0
     * makes onUpdate do nothing.
     */
    public static final int CODE_APP = 1;
    public static final int CODE_ROUTER = 2;
    public static final int CODE_END = 3;

    public UpdateViewmodel(ViewDataBinding observeables) {
        super(observeables);
    }

    /**
     * Starts false in initData and is set true once showData or showUpdateError has handed a
     * nonempty row list to the adapter.
     */
    public ObservableBoolean is_data_exist;
    MyRecyclerView rcv;
    UpdateItemAdapter adapter;
    /**
     * Backing list for the adapter; rows are appended by showData or showUpdateError and looked up
     * later by their index field, so index and position must stay equal.
     */
    List<UpdateItemViewModel> models;
    private LoadingDialog wait;
    /**
     * Taken from UpdateDialogViewModel.upgradeCallback when the update dialog reports its status
     * or its confirm; onStop, onCancel and the download error path check or dismiss it.
     */
    public NotificationDialog dialog_notify;

    /**
     * Version of the info behind the last app or router row tapped in onUpdate; updateDevice
     * uploads the router file with it, so onUpdate must set it before a download can finish.
     */
    private String version;
    /**
     * Simulated download progress in percent. Each download starts it from 0 and its timer adds
     * to it.
     */
    float second;
    /**
     * Single shared timer: the download's simulated progress, the single-device countdown in
     * updateDalletra and getTimer's retry progress all store into it, and each cancel path stops
     * whichever is running.
     */
    CountDownTimer timer;

    /**
     * Parsed update package response; its getObj together with the gateway map yields result.
     */
    HttpFeedbackUpdateListModel model_gw;
    /**
     * Rows grouped under the keys this class reads: "type_app", "type_coordinator_router" and
     * "type_end". onCancel, onUpdate and onUpdateAll read it after getHttpData has filled it.
     */
    Map<String, DevForUpdateModel> result;
    /**
     * Countdowns of one batch upgrade, one per row with a nonzero total; onUpdateDalletra cancels
     * them all on success or error.
     */
    List<CountDownTimer> timerList;

    /**
     * Handle reported by the download task through onTask, kept so onStop and onCancel can stop
     * the transfer.
     */
    private Callback.Cancelable cancelable;
    /**
     * Running package download; onCancel sets suppressInstall, cancels it and clears the field.
     */
    private ApkDownloadTask manager;

    /**
     * End-device rows whose server version is newer than the gateway's, keyed by dev_type_ten and
     * filled in showData; whether it is empty gates update-all and the re-enabling of rows after a
     * router upgrade.
     */
    Map<String, UpdateItemViewModel> map_need_to_update; // 升级设备
    /**
     * Row whose app or router update was last started in onUpdate; showDialog receives it.
     */
    UpdateItemViewModel item_model;

    /**
     * initData must run first: setData's callbacks append to models and use adapter and
     * is_data_exist, which initData creates.
     */
    @Override
    public void init() {

        ((UpdateActivityBinding) mBinding).setViewModel(this);

        initData();

        setData();

    }

    /**
     * Cancels a pending download handle, closes the update dialog and runs onCancel's full
     * teardown, then sets the shared TcpConnection's enabled flag back to true.
     */
    public void onStop() {
        if (cancelable != null && !cancelable.isCancelled()) cancelable.cancel();

        CommonUtils.dismissDialog(dialog_notify);
        onCancel();
        TcpConnection.getInstance().enabled = true;
    }

    /**
     * Before stopping work, recomputes from result whether anything can still be updated and
     * publishes it to FragmentPersonViewModel.instance when that exists. The app counts when its
     * first entry's status is "1"; router and end entries count when version, read as a long,
     * exceeds version_gw. For example "21" against "20" sets true and the labeled break leaves
     * both loops; with no such entry or an empty result it sets false.
     */
    public void onCancel() {
        boolean is_update_exist = false;
        if (!DalletraUtils.CommonUtils.isEmptyMap(result)) {
            // 如果最新版本更大，则当前有可升级版本
            search:
            for (Map.Entry<String, DevForUpdateModel> entry : result.entrySet()) {
                switch (entry.getKey()) {
                    case "type_app":
                        // Only the first app entry is checked; a status other than "1" moves on to
                        // the next map entry with continue.
                        if (entry.getValue().getList().get(0).getStatus().equals("1")) {
                            // 如果app可更新
                            is_update_exist = true;
                            if (FragmentPersonViewModel.instance != null)
                                FragmentPersonViewModel.instance.isUpdateExist.set(is_update_exist);
                            break search;
                        } else continue;
                    case "type_coordinator_router":
                    case "type_end":
                        for (DevForUpdateModel.info item : entry.getValue().getList()) {
                            // Versions are compared as numbers, so each must parse as a long; "9"
                            // against "10" counts as older, unlike a string comparison.
                            if (Long.valueOf(item.getVersion())
                                    > Long.valueOf(item.getVersion_gw())) {
                                is_update_exist = true;
                                if (FragmentPersonViewModel.instance != null)
                                    FragmentPersonViewModel.instance.isUpdateExist.set(is_update_exist);
                                break search;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        if (!is_update_exist && FragmentPersonViewModel.instance != null)
            FragmentPersonViewModel.instance.isUpdateExist.set(false);

        // Stops whichever countdown currently holds the shared field; batch countdowns in
        // timerList are not touched here.
        if (timer != null) timer.cancel();

        if (cancelable != null) {
            cancelable.cancel();
            cancelable = null;
        }

        if (manager != null && !manager.isCancelled()) {
            // The flag is set before cancel(true) is called.
            manager.suppressInstall = true;
            manager.cancel(true);
            // Clearing the field lets a later download start a fresh task and keeps a second
            // onCancel from cancelling the same task again.
            manager = null;
        }

        TcpConnection.getInstance().setPacketType(101);

        CommonUtils.dismissDialog(dialog_notify);
    }

    /**
     * Creates the empty row list and binds it to the recycler view; later steps fill models and
     * pass it back with setNewData.
     */
    private void initData() {
        is_data_exist = new ObservableBoolean(false);
        rcv = ((UpdateActivityBinding) mBinding).recyclerView;
        models = new ArrayList<>();
        adapter = new UpdateItemAdapter(models);
        rcv.setLayoutManager(new AutoLinearLayoutManager(mBaseActivity));
        rcv.setHasFixedSize(false);
        rcv.setAdapter(adapter);
    }

    /**
     * Shows the loading dialog, then asks checkVersionState for the gateway's device records; on
     * success the "DevType"-keyed parse yields a map of GateWayFeedbackModel that getHttpData uses
     * both for the server request and for the fallback rows. The local manager here is a
     * UserService and shadows the download-task field of the same name.
     */
    private void setData() {
        wait = CommonUtils.showLoadingDialog(mBaseActivity);
        final UserService manager = new DalletraServiceImpl();
        manager.checkVersionState(new Callback2() {
            @Override
            public void onError(final String msg) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        // The lost-control error gets a localized reconnect message; any other
                        // text is shown as received.
                        switch (msg) {
                            case "error_lose_dalletra_control":
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.disconnected_wait_for_reconnection));
                                break;
                            default:
                                CommonUtils.showSnackbarAlt(mBaseView, msg);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onSuc(Object data) {
                DalletraUtils.CommonUtils.parseJsonListWithKey("DevType", GateWayFeedbackModel.class, data, new DalletraUtils.DataCallback() {
                    @Override
                    public void onGetData(Object data) {
                        // A null parse result stops the flow here without a server request.
                        if (data != null) {
                            Map<String, GateWayFeedbackModel> map = ((Map<String, GateWayFeedbackModel>) data);
                            getHttpData(map, manager);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts a 5-second fallback (10000 / 2 ms) on a Handler, then requests the update package list
     * for the language in R.string.laguage_type. If no rows exist when the delay ends, the
     * fallback closes the loading dialog and builds rows from the gateway map; a server answer
     * that has already produced rows leaves models nonempty, so the fallback then does nothing.
     */
    private void getHttpData(final Map<String, GateWayFeedbackModel> map, UserService manager) {
        final Handler handler = new Handler();
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        if (DalletraUtils.CommonUtils.isEmptyList(models)) {
                            // 错误
                            try {
                                // showUpdateError removes the router entry from this same map, so
                                // a server response handled afterwards passes onGetTotalList the
                                // map without it.
                                showUpdateError(map);
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }, 10000 / 2);
            }
        });
        manager.getDeviceUpdatePackageInfo(mBaseActivity.getString(R.string.laguage_type), new Callback2() {
            @Override
            public void onSuc(Object data) {
                handler.getLooper().getThread().interrupt();
                // The raw response is parsed from its string form; a null model or null obj leaves
                // the dialog and rows as they are, and the 5-second fallback can still fill the
                // list.
                model_gw = (HttpFeedbackUpdateListModel) DalletraUtils.CommonUtils.parseJsonToObject(data.toString(), HttpFeedbackUpdateListModel.class);
                if (model_gw != null && model_gw.getObj() != null) {
                    // onGetTotalList merges the gateway records with the server list into result,
                    // using the localized app name for the app entry.
                    result = model_gw.onGetTotalList(map, model_gw.getObj(), mBaseActivity.getString(R.string.update_name_app));
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.dismissDialog(wait);
                            // An empty merge falls back to the version-only rows built from the
                            // gateway map.
                            if (!DalletraUtils.CommonUtils.isEmptyMap(result)) {
                                showData(result);
                            } else {
                                // 错误
                                try {
                                    showUpdateError(map);
                                } catch (Exception ignored) {

                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onError(final String msg) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        // The literal text "null" means no data came back and leads to the
                        // fallback rows if the list is still empty; any other message is shown as
                        // a network error.
                        if (msg.equals("null")) {
                            // 错误
                            if (DalletraUtils.CommonUtils.isEmptyList(models)) {
                                try {
                                    showUpdateError(map);
                                } catch (Exception ignored) {

                                }
                            }
                        } else {
                            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.refresh_error_net_error));
                        }
                    }
                });
            }
        });
    }

    // 错误
    private void showUpdateError(Map<String, GateWayFeedbackModel> map) {
        // Builds rows from the gateway's own device records: each record whose type is in
        // DevType's code map becomes an info with version equal to version_gw and status "0", so
        // version comparisons never see a newer version. A record whose type matches the cached
        // gateway devVersion becomes a router row named after the gateway, all others go under
        // "type_end", and the first row of each group draws the group line. A missing or empty map
        // adds nothing, and any exception ends the method quietly.
        boolean is_empty = DalletraUtils.CommonUtils.isEmptyMap(map);
        try {
            if ((!is_empty)) {
                Map<String, DevForUpdateModel> map_error = new LinkedHashMap<>();
                if (!DalletraUtils.CommonUtils.isEmptyMap(map)) {
                    if (map.containsKey(DevType.DEVICE_ROUTER.getCode())) {
                        // This removes the entry from the caller's map itself, not from a copy.
                        map.remove(DevType.DEVICE_ROUTER.getCode());
                    }
                    V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
                    Map<String, DevType> typeMap = DevType.getCodeMap();
                    // index counts the rows appended in this call from 0 and is passed as each
                    // row's index.
                    int index = 0;
                    for (Map.Entry<String, GateWayFeedbackModel> entity : map.entrySet()) {
                        GateWayFeedbackModel model = entity.getValue();
                        if (typeMap.containsKey(model.getDevType())) {
                            // only exist in "type"
                            List<DevForUpdateModel.info> temp = new ArrayList<>();
                            DevForUpdateModel.info item = new DevForUpdateModel.info();
                            item.setVersion(model.getVersion());
                            item.setVersion_gw(model.getVersion());
                            item.setRelversion_gw("3.0");
                            item.setDev_type_ten(model.getDevType());
                            item.setOn("0");
                            item.setAll("0");
                            item.setStatus("0");
                            item.setState_gw(model.getState() + "");
                            item.setType(typeMap.get(model.getDevType()).getIndex());
                            // dev_type_hex is the decimal devType rewritten in hex, so "26"
                            // becomes "1a"; devType must parse as a long.
                            item.setDev_type_hex(Long.toHexString(Long.valueOf(model.getDevType())));
                            item.setTime(model.getUpdateTime());
                            item.setName(typeMap.get(model.getDevType()).getName());
                            item.setRes(typeMap.get(model.getDevType()).getIconRes());
                            item.setUpdate_des("");
                            item.setStatus("0");
                            item.setFile_path(null);
                            item.setUpdate_url(null);
                            item.setRes(typeMap.get(model.getDevType()).getIconRes());
                            DevForUpdateModel model_item = new DevForUpdateModel();
                            // map_error is still empty for the first matching record, which takes
                            // the else branch below; later records come here and may join an
                            // existing "type_end" group.
                            if (!DalletraUtils.CommonUtils.isEmptyMap(map_error)) {
                                // The gateway row is recognized by devType equal to the cached
                                // gateway info's devVersion in string form.
                                if (model.getDevType().equals(gwInfo.getDevVersion() + "")) {
                                    // add type_coordinator_router
                                    item.setName(AppConstants.getGatewayName());
                                    temp.add(item);
                                    // The type is changed after the item was added to temp, which
                                    // still takes effect because temp holds the same object.
                                    item.setType(DevType.DEVICE_ROUTER.getIndex()); // 自定义路由器type  router
                                    model_item.setList(temp);
                                    UpdateItemViewModel model_sub = setItemViews(item, model_item.getList(), index);
                                    if (!map_error.containsKey("type_coordinator_router"))
                                        model_sub.isLineFirst.set(true);
                                    map_error.put("type_coordinator_router", model_item);
                                    models.add(model_sub);
                                    index++;
                                } else {
                                    // add type_end
                                    if (map_error.containsKey("type_end")) {
                                        model_item = map_error.get("type_end");
                                        // A LinkedHashSet keeps insertion order while the new item
                                        // is merged into the existing group list.
                                        Set<DevForUpdateModel.info> set = new LinkedHashSet<>(model_item.getList());

                                        for (DevForUpdateModel.info item_sub : model_item.getList()) {
                                            // A same-type entry already in the group ends the
                                            // whole method, so rows appended so far in this call
                                            // are not handed to the adapter.
                                            if (item_sub.getType().equals(item.getType())) {
                                                return;
                                            }
                                        }

                                        set.add(item);
                                        List<DevForUpdateModel.info> list_final = new ArrayList<>(set);
                                        model_item.setList(list_final);
                                        map_error.put("type_end", model_item);
                                        // This row receives the merged group list built above, and
                                        // its own info as the row item.
                                        UpdateItemViewModel model_sub = setItemViews(item, model_item.getList(), index);
                                        models.add(model_sub);
                                        index++;
                                    } else {
                                        temp.add(item);
                                        model_item.setList(temp);
                                        UpdateItemViewModel model_sub = setItemViews(item, model_item.getList(), index);
                                        if (!map_error.containsKey("type_end"))
                                            model_sub.isLineFirst.set(true);
                                        map_error.put("type_end", model_item);
                                        models.add(model_sub);
                                        index++;
                                    }
                                }
                            } else {
                                // add type_coordinator_router
                                if (model.getDevType().equals(gwInfo.getDevVersion() + "")) {
                                    item.setName(AppConstants.getGatewayName());
                                    item.setType(DevType.DEVICE_ROUTER.getIndex()); // 自定义路由器type  router
                                    temp.add(item);
                                    model_item.setList(temp);
                                    UpdateItemViewModel model_sub = setItemViews(item, model_item.getList(), index);
                                    if (!map_error.containsKey("type_coordinator_router"))
                                        model_sub.isLineFirst.set(true);
                                    map_error.put("type_coordinator_router", model_item);
                                    models.add(model_sub);
                                    index++;
                                } else {
                                    // add type_end
                                    temp.add(item);
                                    model_item.setList(temp);
                                    UpdateItemViewModel model_sub = setItemViews(item, model_item.getList(), index);
                                    if (!map_error.containsKey("type_end"))
                                        model_sub.isLineFirst.set(true);
                                    map_error.put("type_end", model_item);
                                    models.add(model_sub);
                                    index++;
                                }
                            }
                        }
                    }

                    // Only a nonempty row list reaches the adapter and closes the loading dialog;
                    // otherwise is_data_exist stays false.
                    if (!DalletraUtils.CommonUtils.isEmptyList(models)) {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setNewData(models);
                                CommonUtils.dismissDialog(wait);
                                is_data_exist.set(true);
                            }
                        });
                    }
                }

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Turns result into rows: one per end device, one per router-list entry whose type is
     * DEVICE_ROUTER's index, and one for the first app entry, then sorts them, renumbers index and
     * decides which end rows can be updated now. End rows with a newer server version go into
     * map_need_to_update; if any entry in the router list has a newer version and that map is
     * nonempty, every CODE_END row is disabled so the gateway is upgraded first.
     */
    private void showData(Map<String, DevForUpdateModel> map) {
        if (!DalletraUtils.CommonUtils.isEmptyMap(map)) {
            map_need_to_update = new LinkedHashMap<>();
            List<Map.Entry<String, DevForUpdateModel>> list = new ArrayList<>(map.entrySet());
            int index = 0;
            boolean is_router_can_update = false;
            for (Map.Entry<String, DevForUpdateModel> item : list) {
                HttpFeedbackUpdateListModel.ObjBean.DataBean.DevArryBean.ItemsBean item_sub = new HttpFeedbackUpdateListModel.ObjBean.DataBean.DevArryBean.ItemsBean();
                switch (item.getKey()) {
                    case "type_end":
                        if (!DalletraUtils.CommonUtils.isEmptyList(item.getValue().getList())) {
                            for (Object sub_item : item.getValue().getList()) {
                                DevForUpdateModel.info info = (DevForUpdateModel.info) sub_item;

                                // The provisional index is the entry's place in its group plus the
                                // number of rows before the group; the renumbering after sorting
                                // replaces it.
                                UpdateItemViewModel model_sub = setItemViews(info, map.get("type_end").getList(), item.getValue().getList().indexOf(sub_item) + index);
                                // Equal versions count as current; only a strictly newer server
                                // version marks the device, so version "5" against version_gw "5"
                                // stays out of map_need_to_update.
                                if (Long.valueOf(info.getVersion()) <= Long.valueOf(info.getVersion_gw()))
                                    item_sub.setStatus(0);
                                else {
                                    map_need_to_update.put(info.getDev_type_ten(), model_sub);
                                    item_sub.setStatus(1);
                                }
                                // indexOf returns the first equal entry, so equal entries share a
                                // position and only the first of them draws the group line.
                                if (item.getValue().getList().indexOf(sub_item) == 0)
                                    model_sub.isLineFirst.set(true);
                                models.add(model_sub);
                                index = models.size();

                            }
                        }
                        break;
                    default:
                        // Any key other than "type_end" and "type_app" lands here, yet the loop
                        // always reads the "type_coordinator_router" list, so that key must be
                        // present in result whenever this case runs.
                        if (!DalletraUtils.CommonUtils.isEmptyList(item.getValue().getList())) {
                            for (Object item_router : map.get("type_coordinator_router").getList()) {
                                DevForUpdateModel.info info_router = (DevForUpdateModel.info) item_router;
                                // Any entry in the router list with a newer version, router type
                                // or not, sets is_router_can_update.
                                if (Long.valueOf(info_router.getVersion()) > Long.valueOf(info_router.getVersion_gw()))
                                    is_router_can_update = true; // 有路由器可更新

                                if (info_router.getType() != null && info_router.getType().equals(DevType.DEVICE_ROUTER.getIndex())) {
                                    // Router rows use the map entry's position as provisional
                                    // index; the renumbering fixes it.
                                    UpdateItemViewModel model_sub = setItemViews(info_router, map.get("type_coordinator_router").getList(), list.indexOf(item));
                                    model_sub.isLineFirst.set(true);
                                    models.add(model_sub);
                                    index = models.size();
                                }
                            }
                        }
                        break;
                    case "type_app":
                        // Only the first app entry becomes a row.
                        UpdateItemViewModel item_model = setItemViews(item.getValue().getList().get(0), map.get("type_app").getList(), list.indexOf(item));
                        item_model.isLineFirst.set(true);
                        models.add(item_model);
                        index = models.size();
                        break;
                }
            }
            // Sorting reorders rows, so index is reassigned right after. updateDalletra and
            // onUpdateDalletra look rows up with models.get(item.index) and depend on index matching
            // the position.
            if (!DalletraUtils.CommonUtils.isEmptyList(models))
                Collections.sort(models);

            for (int i = 0; i < models.size(); i++) {
                models.get(i).index = i;
                // Example: the router list has version 7 against gateway 6, so
                // is_router_can_update is true and every CODE_END row has both flags cleared; with
                // no newer router entry, only end rows whose version exceeds version_gw are
                // enabled and the rest keep the flags their row set up.
                if (!DalletraUtils.CommonUtils.isEmptyMap(map_need_to_update) && models.get(i).code.get() == UpdateViewmodel.CODE_END) {
                    if (!is_router_can_update) {
                        if (Long.valueOf(models.get(i).item.getVersion()) > Long.valueOf(models.get(i).item.getVersion_gw())) {
                            models.get(i).is_update_all_enable.set(true);
                            models.get(i).isNeedToUpdate.set(true);
                        }
                    } else {
                        models.get(i).is_update_all_enable.set(false);
                        models.get(i).isNeedToUpdate.set(false);
                    }
                }
            }

            // The adapter gets the sorted rows on the UI thread, and is_data_exist turns true
            // after it.
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setNewData(models);
                    is_data_exist.set(true);
                }
            });
        }
    }

    /**
     * Creates one row and attaches its tap callbacks. info is captured per row: onUpdate uses it
     * for the app's file path and the end device's update URL, while onUpdateAll works from result
     * and map_need_to_update for all end devices.
     */
    private UpdateItemViewModel setItemViews(final DevForUpdateModel.info info, List<DevForUpdateModel.info> list, int index) {
        UpdateItemViewModel model = new UpdateItemViewModel();
        model.setData(index, info, list, mBaseActivity);
        model.setCallback(new UpdateItemViewModel.MyItemCallback() {
            @Override
            public void onUpdate(final int index, final UpdateItemViewModel model) {
                if (model != null && model.code != null && model.code.get() != 0)
                    if (model.code.get() == CODE_APP || model.code.get() == UpdateViewmodel.CODE_ROUTER) {
                        // item_model and version are stored first so the dialog and updateDevice
                        // work with this row and this info's version.
                        item_model = model;
                        version = info.getVersion();
                        switch (model.code.get()) {
                            case UpdateViewmodel.CODE_APP:
                                // An app entry without a file path opens no dialog.
                                if (item_model != null && info.getFile_path() != null)
                                    showDialog(model.code.get(), item_model, info.getFile_path());
                                break;
                            case UpdateViewmodel.CODE_ROUTER:
                                // Walks the router row's items in order: the first router-type
                                // entry with a newer version and a file path opens the download
                                // dialog and stops; non-router entries are remembered, the last
                                // one winning. If no router entry qualifies, that last non-router
                                // device is upgraded alone with is_single true. Every item must
                                // have a non-null type here.
                                if (!DalletraUtils.CommonUtils.isEmptyList(model.items)) {
                                    // 最后一个非路由器设备
                                    DevForUpdateModel.info info_last = null;
                                    for (DevForUpdateModel.info item : model.items) {
                                        if (!item.getType().equals(DevType.DEVICE_ROUTER.getIndex())) {
                                            info_last = item;
                                            continue;
                                        }
                                        if (Long.valueOf(item.getVersion()) > Long.valueOf(item.getVersion_gw())
                                                && item_model != null && item.getFile_path() != null) {
                                            showDialog(model.code.get(), item_model, item.getFile_path());
                                            return;
                                        }
                                    }
                                    if (info_last == null) break;
                                    // dev_type_ten must be a decimal integer string.
                                    Integer[] pramas = {Integer.valueOf(info_last.getDev_type_ten())};
                                    updateDalletra(null, pramas, model, info_last.getUpdate_url(), true);
                                }
                                break;
                        }
                    } else {
                        // End-device tap: every entry of the "type_end" group is sent, not just
                        // this row's device; entries with a devarry contribute all its types,
                        // others their own dev_type_ten, and the URL comes from this row's info.
                        // For one entry with devarry {"3","4"} and one with type "9", pramas
                        // becomes [3, 4, 9].
                        DevForUpdateModel info_end = result.get("type_end");
                        List<String> list = new ArrayList<>();
                        for (DevForUpdateModel.info item : info_end.getList()) {
                            if (item.getDevarry() != null && item.getDevarry().length > 0) {
                                list.addAll(Arrays.asList(item.getDevarry()));
                            } else {
                                list.add(item.getDev_type_ten());
                            }
                        }

                        Integer[] pramas = new Integer[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            // Each type is placed at its own position, so parsing keeps list
                            // order. Every value must be a decimal integer.
                            pramas[i] = Integer.valueOf(list.get(i));
                        }
                        updateDalletra(null, pramas, model, info.getUpdate_url(), false);
                    }
            }

            // Collects only entries whose version is newer than version_gw, expanding devarry as
            // onUpdate does, and starts one batch upgrade over map_need_to_update. url is
            // overwritten on every entry, so the last entry's update URL is used whether or not
            // that entry is outdated. The index argument is not read.
            @Override
            public void onUpdateAll(int index) {
                if (!DalletraUtils.CommonUtils.isEmptyMap(result)) {
                    DevForUpdateModel info_end = result.get("type_end");
                    List<String> list = new ArrayList<>();
                    String url = null;
                    for (DevForUpdateModel.info item : info_end.getList()) {
                        if (Long.valueOf(item.getVersion()) > Long.valueOf(item.getVersion_gw())) {
                            if (item.getDevarry() != null && item.getDevarry().length > 0) {
                                list.addAll(Arrays.asList(item.getDevarry()));
                            } else
                                list.add(item.getDev_type_ten());
                        }
                        url = item.getUpdate_url();
                    }

                    Integer[] pramas = new Integer[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        pramas[i] = Integer.valueOf(list.get(i));
                    }
                    // Nothing is sent when there are no rows or no end device needs an update.
                    if (!DalletraUtils.CommonUtils.isEmptyList(models) && !DalletraUtils.CommonUtils.isEmptyMap(map_need_to_update))
                        updateDalletra(map_need_to_update, pramas, null, url, false);
                }
            }
        });
        return model;
    }

    /**
     * Shows the confirm dialog for an app or router package. Confirming switches the dialog to its
     * updating state and starts download with the given file path; dismissing it runs this view
     * model's onCancel, which stops the transfer and all timers.
     */
    private void showDialog(final int code, final UpdateItemViewModel model, final String filepath) {
        final NotificationDialogBuilder builder = new NotificationDialogBuilder(mBaseActivity);
        String btn_string = mBaseActivity.getString(R.string.update_content);

        String content_hint = mBaseActivity.getString(R.string.attention);
        String content = mBaseActivity.getString(R.string.got_it);
        // App updates show the launcher icon; router updates choose between two images depending
        // on whether MacUtils.isBox accepts the stored MAC address.
        builder.setTitleResId(code == CODE_APP ? CommonUtils.getLauncherIcon() : (MacUtils.isBox(AppConstants.getMacAddress()) ? R.mipmap.upgrade_icon_box : R.mipmap.upgrade_icon_lebobig)).setIconResId(R.mipmap.icon_tips).setStatusListener(new NotificationDialogBuilder.StatusListener() {
            @Override
            public void onStatus(final UpdateDialogViewModel model_dialog, boolean is_show_top_a, boolean is_show_top_b) {
                // dialog_notify is taken from UpdateDialogViewModel's static upgradeCallback, not
                // from the builder.
                dialog_notify = UpdateDialogViewModel.upgradeCallback;
                model_dialog.progressLayout.setVisibility(View.VISIBLE);
                model_dialog.showRetry.set(true);
                model_dialog.showCancel.set(false);
                // Cancel stays hidden for 3 s with a tick every 500 ms; each tick shows the got-it
                // text with the current count, and the end hides the progress area and shows
                // cancel.
                TimeUtils.startCountDown(3 * 1000, 500, new TimerListener() {
                    @Override
                    public void onStart(final int second) {
                        model_dialog.speedText.setTextColor(mBaseActivity.getResources().getColor(R.color.color_dialog_text_disable));
                        model_dialog.percentText.set(mBaseActivity.getString(R.string.got_it) + "（" + second + "s）");
                    }

                    @Override
                    public void onFinish() {
                        model_dialog.showCancel.set(true);
                        model_dialog.progressLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog runs the full teardown, cancelling the download and the
                // timers.
                UpdateViewmodel.this.onCancel();
            }
        }).setConfirmListener(new NotificationDialogBuilder.ConfirmListener() {
            @Override
            public void onSure(final UpdateDialogViewModel model_dialog) {
                dialog_notify = UpdateDialogViewModel.upgradeCallback;
                setDialogUpdating(builder, model_dialog, code);
                model_dialog.percentText.set("0%");
                switch (code) {
                    case CODE_APP:
                        if (model.isNeedToUpdate.get()) {
                            // Both paths get a leading slash, so "app/x.apk" becomes "/app/x.apk"
                            // for the download and for the full path under external storage; any
                            // old file there is deleted before downloading.
                            String file_sub = (filepath != null ? filepath : "").startsWith("/") ? filepath : "/" + filepath;
                            String file_full = Environment.getExternalStorageDirectory() + ((filepath != null ? filepath : "").startsWith("/") ? filepath : "/" + filepath);
                            if (new File(file_full).exists())
                                new File(file_full).delete();
                            download(code, model_dialog, model, file_sub);
                        }
                        break;
                    case CODE_ROUTER:
                        if (model.isNeedToUpdate.get()) {
                            model_dialog.titleText.set(mBaseActivity.getString(R.string.gateway_update));
                            String file_path = "";
                            try {
                                file_path = (filepath != null ? filepath : "").startsWith("/") ? filepath : ("/" + filepath);
                            } catch (Exception ignored) {
                            }
                            // Unlike the app path, an old router file is deleted only when it is
                            // nonempty; an exception in the check or delete still leads to one
                            // download through the catch.
                            File f_file = new File(Environment.getExternalStorageDirectory() + (file_path.startsWith("/") ? file_path : "/" + file_path));
                            try {
                                if (f_file.exists() && f_file.length() != 0)
                                    f_file.delete();
                                download(code, model_dialog, model, file_path);
                            } catch (Exception e) {
                                download(code, model_dialog, model, file_path);
                            }
                        } else {
                            // A router row that no longer needs an update just closes the dialog.
                            CommonUtils.dismissDialog(dialog_notify);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }).setTitle(content_hint).setMessage(content).setSureText(btn_string).build().show();
    }

    /**
     * Fetches the package from the HTTP client's server URL plus savepath and reports through
     * DownloadListener. The URL drops one trailing slash from the server URL and adds one leading
     * slash to savepath: server "S/" and savepath "pkg/a.bin" give "S/pkg/a.bin".
     */
    private void download(final int code, final UpdateDialogViewModel model_dialog, final UpdateItemViewModel model, String savepath) {
        String url = model.item.getFile_path();
        boolean is_app = false;
        String path = DalletraHttpClient.getInstance().getServerUrl() + (!(url != null ? url : "").startsWith("/") ? "/" + url : url);
        switch (code) {
            case CODE_APP:
                is_app = true;
                model_dialog.titleText.set(mBaseActivity.getString(R.string.update_name_app));
                break;
            case CODE_ROUTER:
                is_app = false;
                model_dialog.titleText.set(mBaseActivity.getString(R.string.gateway_update));
                break;
        }

        final String url_not_null = DalletraHttpClient.getInstance().getServerUrl();
        String url_sub = url_not_null.endsWith("/") ? url_not_null.substring(0, url_not_null.length() - 1) : url_not_null;
        String path_sub = savepath != null ? savepath : "";
        String path_temp = path_sub.startsWith("/") ? savepath : ("/" + savepath);
        // Progress is simulated: the 60-second timer adds 1.8 per 1-second tick and the bar stops
        // at 90 until the real result arrives. After 10 ticks it shows 18%, and the 50th tick
        // reaches 90, before the timer ends.
        this.second = 0;
        timer = TimeUtils.startCountDown(60 * 1000, 1000, new TimerListener() {
            @Override
            public void onStart(int second) {

                UpdateViewmodel.this.second += 1.8;
                if (UpdateViewmodel.this.second < 90) {
                    model_dialog.progressBar.setProgress((int) UpdateViewmodel.this.second);
                    model_dialog.percentText.set((int) UpdateViewmodel.this.second + "%");
                } else {
                    model_dialog.progressBar.setProgress(90);
                    model_dialog.percentText.set("90%");
                }

            }

            @Override
            public void onFinish() {
                model_dialog.progressBar.setProgress(90);
                model_dialog.percentText.set("90%");
            }
        });

        // is_app is copied to a final local so the error callback can pass it to setDialogError.
        final boolean finalIs_app = is_app;
        manager = new ApkDownloadTask(mBaseActivity, url_sub + path_temp, savepath, null,
                new DownloadListener() {
                    @Override
                    public void onSuc(final File file, final Long filesize) {
                        // Stopping the simulated progress first keeps it from overwriting the
                        // dialog once the real outcome is shown.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        switch (code) {
                            // An app download only closes the dialog here, while a router package
                            // goes on to updateDevice for upload through uploadWithMeta.
                            case CODE_APP:
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.dismissDialog(UpdateDialogViewModel.upgradeCallback);
                                    }
                                });
                                break;
                            case CODE_ROUTER:
                                updateDevice(model, file, filesize, model_dialog);
                                break;
                        }
                    }

                    @Override
                    public void onError(final int errorCode) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 2 is ignored once the dialog has been dismissed; any
                                // other code, or a code-2 error with the dialog still open, shows
                                // the error state.
                                if (errorCode != 2 || !CommonUtils.isDialogDismissed(dialog_notify))
                                    setDialogError(model_dialog, finalIs_app);
                            }
                        });
                    }

                    @Override
                    public void onTask(Callback.Cancelable callback) {
                        cancelable = callback;
                    }
                });
        // Only app downloads leave suppressInstall false; router packages go to updateDevice
        // instead.
        if (code == CODE_ROUTER)
            manager.suppressInstall = true;
        manager.execute();

    }

    /**
     * Uploads the downloaded router file with the version saved by onUpdate; the boolean response
     * decides success. On success it shows the success dialog and recomputes the row's flag: the
     * row still needs an update if any non-router item has a newer version. When none does and end
     * devices are waiting, every row is re-enabled for update-all and CODE_END rows with status
     * "1" are marked again, lifting the block showData set while the router was outdated. A false
     * response starts getTimer's 10-second progress instead.
     */
    private void updateDevice(final UpdateItemViewModel model, File file, Long filesize, final UpdateDialogViewModel model_dialog) {
        DalletraServiceImpl dalletraServiceImpl = new DalletraServiceImpl();
        dalletraServiceImpl.uploadWithMeta(file, null, filesize, version, null, new Callback2() {
            @Override
            public void onSuc(Object response) {
                // The response must be a non-null Boolean; anything else throws in this callback.
                final boolean is_sucess = (boolean) response;
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (is_sucess) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            setDialogSuccess(model_dialog);
                            boolean is_need_update = false;
                            if (!DalletraUtils.CommonUtils.isEmptyList(model.items))
                                for (DevForUpdateModel.info item : model.items) {
                                    if (!item.getType().equals(DevType.DEVICE_ROUTER.getIndex())) {
                                        if (Long.valueOf(item.getVersion()) > Long.valueOf(item.getVersion_gw())) {
                                            is_need_update = true;
                                            break;
                                        }
                                    }
                                }
                            model.isNeedToUpdate.set(is_need_update);
                            // 重新设置它们是否可更新
                            if (!is_need_update && !DalletraUtils.CommonUtils.isEmptyMap(map_need_to_update)) {
                                for (UpdateItemViewModel item : models) {
                                    item.is_update_all_enable.set(true);
                                    if (item.code.get() == CODE_END && (item.item.getStatus().equals("1"))) {
                                        // The row is looked up by its index, which must equal its
                                        // position after showData's renumbering.
                                        models.get(item.index).isNeedToUpdate.set(true);
                                    }
                                }
                            }
                        } else {
                            timer = getTimer(model_dialog);
                        }
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDialogError(model_dialog, false);
                        try {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // dialog_notify's focused view anchors the snackbar; exceptions from
                            // this step and the timer stop are ignored.
                            CommonUtils.showSnackbarAlt(dialog_notify.getCurrentFocus(), msg);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts simulated progress for one or many end-device rows, then sends one upgradeGateway
     * request with pramas. A nonempty map_items means batch mode: each row whose total ("all") is
     * not "0" gets its own countdown in timerList. Otherwise single mode drives model through the
     * shared timer, so model must be non-null; every caller that passes a null or empty map here
     * passes its row.
     */
    private void updateDalletra(Map<String, UpdateItemViewModel> map_items, Integer[] pramas, final UpdateItemViewModel model, final String url, final boolean is_single) {
        DalletraServiceImpl manager = new DalletraServiceImpl();
        if (!DalletraUtils.CommonUtils.isEmptyMap(map_items)) {
            timerList = new ArrayList<>();
            for (final Map.Entry<String, UpdateItemViewModel> entity : map_items.entrySet()) {
                int item_index = entity.getValue().index;
                final UpdateItemViewModel model_sub = models.get(item_index);
                if (!model_sub.item.getAll().equals("0")) {
                    entity.getValue().num.set("0");
                    entity.getValue().setIsUpdating(true);
                    entity.getValue().progress.set(0f);

                    // The total is read as seconds, with 1 replaced by 10: "1" runs 10 s and "25"
                    // runs 25 s; it must be a decimal integer.
                    int time = Integer.valueOf(model_sub.item.getAll());
                    time = time == 1 ? 10 : time;
                    final int finalTime = time;
                    CountDownTimer timer = TimeUtils.startCountDown(time * 1000, 1000, new TimerListener() {
                        @Override
                        public void onStart(int second) {
                            // Progress is the elapsed share of the run: for finalTime 10 and a
                            // tick value of 7, time_sub is 3 and progress 30. The counter shows
                            // the raw total while the total is below the tick value, so total "1"
                            // at a tick of 7 shows "1".
                            int time_sub = (finalTime - second);
                            float progress = 100 * (Float.valueOf(time_sub) / (float) finalTime);
                            if (Integer.valueOf(entity.getValue().item.getAll()) < second)
                                entity.getValue().num.set(entity.getValue().item.getAll());
                            else
                                entity.getValue().num.set(time_sub + "");
                            entity.getValue().progress.set(progress);
                        }

                        @Override
                        public void onFinish() {
                            // Batch rows reach 100 when their own countdown ends, while single
                            // mode stops at 90.
                            entity.getValue().progress.set(100f);
                        }
                    });
                    timerList.add(timer);
                }
            }
            onUpdateDalletra(null, manager, url, pramas, is_single);
        } else {
            if (!model.item.getAll().equals("0")) {
                models.get(model.index).num.set("0");
                models.get(model.index).setIsUpdating(true);
                models.get(model.index).progress.set(0f);

                int time = Integer.valueOf(models.get(model.index).item.getAll());
                time = time == 1 ? 10 : time;

                final int finalTime = time;
                // Stored in the shared field so onUpdateDalletra and onCancel can stop it.
                this.timer = TimeUtils.startCountDown(time * 1000, 1000, new TimerListener() {
                    @Override
                    public void onStart(int second) {
                        int time_sub = (finalTime - second);
                        float progress = 100 * (Float.valueOf(time_sub) / (float) finalTime);
                        if (Integer.valueOf(models.get(model.index).item.getAll()) < second)
                            models.get(model.index).num.set(models.get(model.index).item.getAll() + "");
                        else
                            models.get(model.index).num.set(time_sub + "");
                        models.get(model.index).progress.set(progress);
                    }

                    @Override
                    public void onFinish() {
                        // Single mode stops at 90 when its countdown runs out; the final counter
                        // value comes from onUpdateDalletra.
                        models.get(model.index).progress.set(90f);
                    }
                });

            }
            onUpdateDalletra(model, manager, url, pramas, is_single);
        }
    }

    /**
     * Sends the upgrade request with the server URL, the package URL and the device types, then
     * finishes the rows 3 seconds after success: model_now alone in single mode, or every row of
     * map_need_to_update in batch mode, set to 90 with the counter at its total. On error the
     * affected rows go back to not updating, progress 0 and needing an update, so they can be
     * tapped again.
     */
    private void onUpdateDalletra(final UpdateItemViewModel model_now, UserService manager, final String url, Integer[] pramas, final boolean is_single) {
        manager.upgradeGateway(DalletraHttpClient.getInstance().getServerUrl(), url, pramas, new Callback2() {
            @Override
            public void onSuc(Object response) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (model_now != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After a single device upgraded from the router row, waiting
                                    // end devices are unblocked the same way updateDevice does it.
                                    if (is_single && !DalletraUtils.CommonUtils.isEmptyMap(map_need_to_update)) {
                                        // 单体更新的时候
                                        for (UpdateItemViewModel item : models) {
                                            item.is_update_all_enable.set(true);
                                            if (item.code.get() == CODE_END && (item.item.getStatus().equals("1"))) {
                                                models.get(item.index).isNeedToUpdate.set(true);
                                            }
                                        }
                                    }
                                    model_now.progress.set(90f);
                                    model_now.num.set(model_now.numTotal.get());
                                }
                            }, 3000);
                        } else if (!DalletraUtils.CommonUtils.isEmptyList(timerList)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (CountDownTimer timer : timerList) {
                                        if (timer != null)
                                            timer.cancel();
                                    }
                                    // Batch rows are taken from map_need_to_update, the same map
                                    // onUpdateAll passes as map_items.
                                    for (Map.Entry<String, UpdateItemViewModel> entry : map_need_to_update.entrySet()) {
                                        entry.getValue().progress.set(90f);
                                        entry.getValue().num.set(entry.getValue().numTotal.get());
                                    }
                                }
                            }, 3000);
                        }
                    }
                });
            }

            @Override
            public void onError(String msg) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (model_now != null) {
                            model_now.setIsUpdating(false);
                            model_now.isNeedToUpdate.set(true);
                            model_now.progress.set(0.0f);
                        } else {
                            if (timerList != null)
                                for (CountDownTimer t : timerList)
                                    if (t != null) t.cancel();
                            if (!DalletraUtils.CommonUtils.isEmptyMap(map_need_to_update)) {
                                for (Map.Entry<String, UpdateItemViewModel> entry : map_need_to_update.entrySet()) {
                                    int item_index = entry.getValue().index;
                                    // Rows are fetched through their index, so models must not
                                    // have been reordered since showData.
                                    UpdateItemViewModel model_sub = models.get(item_index);
                                    model_sub.setIsUpdating(false);
                                    model_sub.progress.set(0.0f);
                                    model_sub.isNeedToUpdate.set(true);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 10-second countdown ticking each second; progress is (10 - tick) * 10, so a tick of 3 shows
     * 70%, and values of 100 or more are never drawn. A null dialog skips drawing.
     */
    private CountDownTimer getTimer(final UpdateDialogViewModel model_dialog) {
        return TimeUtils.startCountDown(10 * 1000, 1000, new TimerListener() {
            @Override
            public void onStart(int second) {
                second = 10 - second;
                int progress = second * 10;
                if (progress < 100) {
                    if (model_dialog != null) {
                        model_dialog.progressBar.setProgress(progress);
                        model_dialog.percentText.set(progress + "%");
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*****************************************
     * dialog
     *****************************************/
    private void setDialogError(final UpdateDialogViewModel model_dialog, final boolean is_app) {
        // Each of the three dialog helpers posts its change through runOnUiThread, so the download
        // and upload callbacks can call them from their own threads.
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                model_dialog.showError(is_app);
            }
        });
    }

    private void setDialogSuccess(final UpdateDialogViewModel model_dialog) {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                model_dialog.showSuccess();
            }
        });
    }

    private void setDialogUpdating(final NotificationDialogBuilder builder, final UpdateDialogViewModel model_dialog, final int code) {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The builder's icon is set to 0 once updating starts; showUpdating gets true only
                // for CODE_APP, whose value is 1.
                builder.setIconResId(0);
                model_dialog.showUpdating(code == 1);
            }
        });
    }
}
