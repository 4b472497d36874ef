/*
 * Drives a two-pane screen that moves devices between rooms: the left list shows rooms, the right
 * grid shows the devices of the room given by the "roomId" intent extra. init wires the binding,
 * list sizes and adapter listeners; initData fills both lists from WGCacheManager. Tapping a
 * device toggles its selection and queues an LED command through breass. A long press starts a
 * drag handled by CustomDragDev through onMove and onRelease: hovering over a room springs its
 * icon, and releasing over one calls saveOpt to write the new room for every selected, dragging
 * device and then removes those devices from the grid. Commands go through UIHandler on the main
 * looper, each delayed by 500 ms.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.binding.MoveDevBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMoveDev;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySerchDevice;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraDragAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.RoomDragAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.ActivityRouter;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomDragDev;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * View model for the move-device screen; it is also the action-bar listener and the drag listener
 * of the CustomDragDev layout, so the drag callbacks below are driven by that widget.
 */
public class MoveDevViewModel extends BaseViewModel implements ActionBarClickListener,
        CustomDragDev.DragListener {
    /**
     * The public Observable fields are created in init (optStr first), so they are null until init
     * has run; layout bindings read them through setViewModel.
     */
    public ObservableField<String> roomInfoTxt;
    public ObservableField<String> devInfoTxt;
    public ObservableBoolean isLongPress;
    public ObservableField<String> curentName;
    public ObservableField<String> curentUrl;
    public ObservableBoolean isHaveData;
    public ObservableBoolean isShowTips;
    public ObservableField<String> selectNum;
    public ObservableField<String> optStr;
    private CustomRecyclerView recyclerRoom;
    private RecyclerView recyclerDalletra;
    private RoomDragAdapter roomDragAdapter;
    private DalletraDragAdapter dalletraAdapter;
    private ArrayList<RoomViewModel> roomViewModels;
    private ArrayList<DalletraViewModel> dalletraViewModels;
    private List<V3_0RoomInfo> roomInfos;
    private List<V3_0DevInfo> devInfos;
    private CustomDragDev dragDev;
    private LinearLayout llDrag;
    private FullyGridLayoutManager manager;
    /**
     * roomId is the room whose devices fill the grid and whose name heads devInfoTxt; curentRoomId
     * picks the rooms shown on the left, where -1 selects a fixed pair in initData.
     */
    private int roomId;
    private int curentRoomId;
    private TextView txtNum;
    private TextView textDevInfo;
    /**
     * Measured size of the floating count text, taken once in init and used by onMove to centre it
     * above the drag layout.
     */
    private int numberHeight;
    private int numberWidth;
    /**
     * Size given to the drag layout at long-press time; onMove subtracts half of it to centre the
     * layout on the finger.
     */
    private int curentWidth;
    private int curentHeight;
    /**
     * Room row under the finger during a drag, or null; onRelease saves only when it is non-null,
     * and saveOpt's failure paths null it before calling onRelease.
     */
    private View currentView;
    /**
     * Adapter position found under the finger by the latest onMove; onRelease reads it to pick the
     * target room.
     */
    private int curentRommPosition;
    /**
     * Set while a spring animation on the hovered room is running, so showAnim does not start a
     * second one over it.
     */
    private boolean isAnim = false;
    private int curentPosition = -1;
    private int clickTimes = 0;
    /**
     * Cleared at the start of a long press and set again 200 ms after release, so item taps that
     * arrive while dragging or just after it are ignored.
     */
    public boolean canClick = true;
    private boolean isFromGuide;
    private UIHandler uiHandler;
    /**
     * The pending 100 ms task that turns a long press into a drag; onRelease cancels it if the
     * finger lifts first.
     */
    private Runnable longPressTask;

    public MoveDevViewModel(ViewDataBinding holder) {
        super(holder);
    }

    /**
     * Creates the handler lazily on first use, bound to the main looper, so every queued command
     * runs on the UI thread.
     */
    protected UIHandler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
        return uiHandler;
    }

    /**
     * Must run before initData: it creates the Observable fields and both view-model lists that
     * initData clears and fills, and it installs the adapters whose notify calls initData makes.
     */
    @Override
    public void init() {
        ((MoveDevBinding) mBinding).setViewModel(this);
        recyclerRoom = ((MoveDevBinding) mBinding).roomRecycler;
        recyclerDalletra = ((MoveDevBinding) mBinding).dalletraRecycler;
        txtNum = ((MoveDevBinding) mBinding).selectNumText;
        textDevInfo = ((MoveDevBinding) mBinding).devInfoText;
        dragDev = ((MoveDevBinding) mBinding).dragLayout;
        llDrag = ((MoveDevBinding) mBinding).longPressLayout;
        optStr = new ObservableField<>(getResorce(R.string.add_dev_teach_fingure));
        recyclerRoom.setLayoutManager(new LinearLayoutManager(mContext));
        manager = new FullyGridLayoutManager(mContext, 2);
        recyclerDalletra.setLayoutManager(manager);
        roomInfoTxt = new ObservableField<>();
        devInfoTxt = new ObservableField<>();
        isLongPress = new ObservableBoolean();
        curentName = new ObservableField<>();
        curentUrl = new ObservableField<>();
        isHaveData = new ObservableBoolean();
        selectNum = new ObservableField<>();
        isShowTips = new ObservableBoolean();
        // Measures the count text with the screen size as measure specs so its size is known
        // before it is laid out.
        txtNum.measure(DensityUtils.getScreenWidth(mContext), DensityUtils.getScreenHeight(mContext));
        numberHeight = txtNum.getMeasuredHeight();
        numberWidth = txtNum.getMeasuredWidth();

        // getExtras() is dereferenced directly, so the starting Intent must carry extras with
        // "roomId" and "curentRoomId"; a missing int key reads as 0.
        roomId = mBaseActivity.getIntent().getExtras().getInt("roomId");
        curentRoomId = mBaseActivity.getIntent().getExtras().getInt("curentRoomId");
        isFromGuide = mBaseActivity.getIntent().getBooleanExtra("isFromGuide", false);

        LinearLayout.LayoutParams paramsRoom = (LinearLayout.LayoutParams) recyclerRoom.getLayoutParams();
        // Integer division splits the screen 2:3; on a 1080 px screen the room list gets 1080/5*2
        // = 432 px less 20 dp, while the grid and its header text each get 648 px less 20 dp.
        paramsRoom.width = DensityUtils.getScreenWidth(mContext) / 5 * 2 - DensityUtils.dip2px(mContext,
                20);
        paramsRoom.gravity = Gravity.LEFT;

        LinearLayout.LayoutParams paramsDalletra = (LinearLayout.LayoutParams) recyclerDalletra.getLayoutParams();
        paramsDalletra.width = DensityUtils.getScreenWidth(mContext) / 5 * 3 - DensityUtils.dip2px(mContext,
                20);
        paramsDalletra.gravity = Gravity.RIGHT;
        LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) textDevInfo.getLayoutParams();
        paramsText.width = DensityUtils.getScreenWidth(mContext) / 5 * 3 - DensityUtils.dip2px(mContext,
                20);
        paramsText.gravity = Gravity.RIGHT;
        recyclerRoom.setLayoutParams(paramsRoom);
        recyclerDalletra.setLayoutParams(paramsDalletra);
        textDevInfo.setLayoutParams(paramsText);

        Logger.debug("txtDalletraWidth__" + paramsText.width);
        roomViewModels = new ArrayList<>();
        dalletraViewModels = new ArrayList<>();

        // The right action-bar item, with view id 1, reads "done" when opened from the guide and
        // "search" for relay devices; otherwise none is added and case 1 of onActionBarClick
        // cannot fire.
        if (isFromGuide) {
            ((ActivityMoveDev) mBaseActivity).addRightText(1, getResorce(R.string.move_device_done), R.color.color_theme_normal, 15, true);
        } else if (AppConstants.isRelayDevice()) {
            ((ActivityMoveDev) mBaseActivity).addRightText(1, getResorce(R.string.add_dev_serch), R.color.color_theme_normal, 15, true);
        }

        // Each adapter wraps the same list object that initData later fills, so later changes only
        // need notify calls, not new adapters.
        roomDragAdapter = new RoomDragAdapter(roomViewModels);
        dalletraAdapter = new DalletraDragAdapter(dalletraViewModels);
        recyclerRoom.setAdapter(roomDragAdapter);
        roomDragAdapter.bindToRecyclerView(recyclerRoom);
        recyclerDalletra.setAdapter(dalletraAdapter);
        dalletraAdapter.bindToRecyclerView(recyclerDalletra);
        dalletraAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.debug("onClick___" + position + "___" + dalletraViewModels.size());
                if(!canClick)return;
                // Guards against a click position past the end of the list, which returns without
                // changing anything.
                if (position >= dalletraViewModels.size()) {
                    return;
                }
                DalletraViewModel model = dalletraViewModels.get(position);
                // devices of type "23" cannot be selected here
                if (MacUtils.getDevType(model.devInfo.getMac()).equals("23"))return;
                // Toggles selection, then queues LED type 3 value 1 for a newly selected device or
                // 0/0 for a deselected one, so the physical device reflects the choice.
                model.isSelect.set(!model.isSelect.get());
                dalletraAdapter.notifyItemChanged(position, model);
                int[] ids = {model.devInfo.getDevID()};
                if (!model.isSelect.get()) {
                    breass(ids, 0, 0, false);
                } else {
                    breass(ids, 3, 1, false);
                }
                // Recounts selected devices over the whole list instead of adjusting a running
                // total; with 2 of 5 selected the counter shows "2X", the header reads "<room
                // name> (2/5)" and the hint switches to the plural teaching text.
                int i = 0;
                for (DalletraViewModel devModel : dalletraViewModels) {
                    if (devModel.isSelect.get()) {
                        i++;
                    }
                }
                selectNum.set(i + "X");
                Logger.debug("itemClick");
                if (i > 0) {
                    optStr.set(getResorce(R.string.add_dev_teach_fingure_more));
                } else {
                    optStr.set(getResorce(R.string.add_dev_teach_fingure));
                }
                if (model.isSelect.get()) {
                    clickTimes++;
                } else {
                    clickTimes--;
                }
                Logger.debug("clickTimes__" + clickTimes + "__" + i);
                devInfoTxt.set(WGCacheManager.getInstance().getRoomInfo(roomId).getName() + " " + "(" + i + "/" + dalletraViewModels.size() + ")");
            }
        });

        // A long press marks the pressed device selected and sizes the floating drag layout to
        // half the grid width less 30 dp and to the item's measured height; it shows that item's
        // image and name.
        dalletraAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                canClick = false;
                curentPosition = position;
                view.measure(DensityUtils.getScreenWidth(mContext), DensityUtils.getScreenHeight(mContext));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llDrag.getLayoutParams();
                params.width = (DensityUtils.getScreenWidth(mContext) / 5 * 3) / 2 - DensityUtils.dip2px(mContext, 30);
                params.height = view.getMeasuredHeight();
                curentWidth = params.width;
                curentHeight = params.height;
                llDrag.setLayoutParams(params);
                curentUrl.set("" + dalletraViewModels.get(position).img.get());
                curentName.set(dalletraViewModels.get(position).devName.get());
                dalletraViewModels.get(position).isSelect.set(true);
                // After 100 ms every selected device, including ones chosen earlier by tapping, is
                // flagged as dragging and counted, and the drag overlay is shown; two or more
                // dragged devices also show the tips.
                mHandler.postDelayed(longPressTask = new Runnable() {
                    @Override
                    public void run() {
                        int j = 0;
                        for (DalletraViewModel devModel : dalletraViewModels) {
                            if (devModel.isSelect.get()) {
                                devModel.draging.set(true);
                                j++;
                            }
                        }
                        selectNum.set(j + "X");
                        devInfoTxt.set(WGCacheManager.getInstance().getRoomInfo(roomId).getName() + " " + "(" + j + "/" + dalletraViewModels.size() + ")");
                        isLongPress.set(true);
                        if (j >= 2) {
                            isShowTips.set(true);
                        } else {
                            isShowTips.set(false);
                        }
                    }
                }, 100);
                return false;
            }
        });
        // Registers this object with CustomDragDev, which then calls onMove and onRelease.
        dragDev.setListner(this);
    }

    /**
     * Ends a drag or a plain press. With a room under the finger it saves the dragging devices to
     * that room; otherwise it clears every dragging flag and resets the hint text, using the
     * empty-list text when no devices remain.
     */
    @Override
    public void onRelease() {
        Logger.debug("onRelease___" + (currentView == null));
        // Cancels the pending drag start, so a press released within 100 ms never flags devices as
        // dragging.
        if (longPressTask != null) {
            mHandler.removeCallbacks(longPressTask);
        }
        if (currentView != null) {
            List<Integer> ids = new ArrayList<>();
            for (DalletraViewModel model : dalletraViewModels) {
                // Only devices that are both selected and flagged by the long-press task are
                // moved; a device selected after the drag started is left out.
                if (model.isSelect.get()&&model.draging.get()) {
                    ids.add(model.devInfo.getDevID());
                }
            }
            if(curentRommPosition>=roomViewModels.size()){
                return;
            }
            RoomViewModel model=roomViewModels.get(curentRommPosition);
            if(model!=null){
                saveOpt(model.roomId.get(), ids);
            }
        } else {
            optStr.set(getResorce(R.string.add_dev_teach_fingure));
            for (DalletraViewModel model : dalletraViewModels) {
                model.draging.set(false);
            }
            if (dalletraViewModels.size() <= 0) {
                if (AppConstants.isRelayDevice()) {
                    if(isFromGuide){
                        optStr.set(getResorce(R.string.add_dev_local_empty_tips_guide));
                    }else {
                        optStr.set(getResorce(R.string.add_dev_local_empty_tips));
                    }
                } else {
                    optStr.set(getResorce(R.string.add_dev_cloud_empty_tips));
                }
            }
        }
        // Common reset for both branches: re-enables grid scrolling, hides the overlay and tips,
        // and allows the spring animation to start again on the next hover.
        manager.setScrollEnabled(true);
        isLongPress.set(false);
        isShowTips.set(false);
        isAnim = false;
        currentView = null;
        // Clicks are re-enabled 200 ms later rather than at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                canClick = true;
            }
        }, 200);
    }

    /**
     * Called as the finger moves: the drag layout is centred on the touch point, and the count
     * text sits above it by its own height plus 10 dp.
     */
    @Override
    public void onMove(int x, int y) {
        llDrag.setX(x - curentWidth / 2);
        llDrag.setY(y - curentHeight / 2);
        txtNum.setX(x - numberWidth / 2);
        txtNum.setY(y - curentHeight / 2 - numberHeight - DensityUtils.dip2px(mContext, 10));
        // Hit-testing and scroll locking happen only once the long-press task has set isLongPress;
        // before that the overlay just follows the finger.
        if (isLongPress.get()) {
            if (manager.isScrollEnabled()) {
                manager.setScrollEnabled(false);
            }
            optStr.set(getResorce(R.string.add_dev_teach_release));
            // The hit test uses a point a third of the drag size up and left of the finger, so the
            // upper part of the dragged card selects the room row.
            int locX = x - curentWidth / 3;
            int locY = y - curentHeight / 3;
            View view = recyclerRoom.findViewAt(locX, locY);
            curentRommPosition = recyclerRoom.findPositionAt(locX, locY);
            if (view != null) {
                currentView = view;
                showAnim(currentView);
            } else {
                currentView = null;
            }
        }
    }

    /**
     * Plays a 1.2x spring scale on the hovered room for 200 ms; when the callback reports 1 it
     * clears isAnim and calls itself again, so the room keeps pulsing until the drag ends or no
     * room is under the finger.
     */
    public void showAnim(final View view) {
        if (!isAnim) {
            if (isLongPress.get() && (currentView != null)) {
                isAnim = true;
                AnimationHelper.springScaleWithCallback(currentView, new ResultCallback<Integer>() {
                    @Override
                    public void exception(Throwable throwable) {

                    }

                    @Override
                    public void receiveDataSuccess(Integer overver) {
                        super.receiveDataSuccess(overver);
                        if (overver == 1) {
                            isAnim = false;
                            showAnim(view);
                        }
                    }
                }, 1.2f, 1.2f, 1.f, 0.5f, 200);

            }
        }
    }

    /**
     * 重置房间icon
     *
     * @param roomId
     */
    public void resetRoomIcon(int roomId) {
        for (RoomViewModel model : roomViewModels) {
            Logger.debug("notifyRoomChange___" + roomId + "___" + model.roomId.get() + "————" + model.icon.get());
            // Switches the matching room's icon to variant 1 of DeviceResources.getRoomIcon, where
            // initData uses variant 0, and redraws only that row.
            if (model.roomId.get() == roomId) {
                model.icon.set(DeviceResources.getRoomIcon(model.iconId.get(), 1));
                roomDragAdapter.notifyItemChanged(roomViewModels.indexOf(model));
            }
        }
    }

    /**
     * Builds one DbInfoModel per device id with the target room and submits them in a single
     * editDatabase call, showing a loading dialog until a callback arrives.
     */
    public void saveOpt(int roomId, List<Integer> devIds) {
        showLoading();
        List<DbInfoModel> devs = new ArrayList<>();
        for (int devId : devIds) {
            DbInfoModel model = new DbInfoModel();
            model.setDevID(devId);
            model.setRoomID(roomId);
            devs.add(model);
        }
        DatabaseServiceImpl databaseService = new DatabaseServiceImpl();
        databaseService.editDatabase(2, "V3_0DevInfo"
                , devs, new ResultCallback<List<DbInfoModel>>() {
                    @Override
                    public void exception(Throwable throwable) {

                        optStr.set(getResorce(R.string.add_dev_teach_fingure));
                        dismissLoadingDialog();
                        // currentView is cleared before onRelease so that onRelease takes its
                        // reset branch and does not call saveOpt again for the same drop.
                        currentView = null;
                        onRelease();
                        if (throwable instanceof DalletraException) {
                            Logger.debug("__ERROR_" + ((DalletraException) throwable).getErrorCode());
                            // Error code 10012 shows the permission dialog and code 4 shows the
                            // offline snackbar; other errors are only logged.
                            if (((DalletraException) throwable).getErrorCode() == 10012) {
                                showSingleBtnDialog(R.string.first_no_permission_notice);
                            } else if (((DalletraException) throwable).getErrorCode() == 4) {
                                SnackbarUtils.showError(mBaseView, R.string.lebo_off_line);
                            }

                        }
                    }

                    @Override
                    public void receiveDataSuccess(List<DbInfoModel> devInfos) {
                        super.receiveDataSuccess(devInfos);
                        dismissLoadingDialog();
                        optStr.set(getResorce(R.string.add_dev_teach_fingure));
                        if (devInfos != null) {
                            // The success text depends on whether the activity title equals the
                            // move-device title string.
                            if (mBaseActivity.title.equals(getResorce(R.string.move_device_title))) {
                                SnackbarUtils.showSuccess(mBaseView, R.string.move_device_success);
                            } else {
                                SnackbarUtils.showSuccess(mBaseView, R.string.add_dev_sucess);
                            }
                            Logger.debug("title___" + mBaseActivity.title);
                            // Walks with an Iterator so matching items can be removed in place;
                            // each index is looked up before removal, so the adapter is notified
                            // with the position the item had at that moment.
                            Iterator<DalletraViewModel> iterator = dalletraViewModels.iterator();
                            while (iterator.hasNext()) {
                                DalletraViewModel devModel = iterator.next();
                                if (devModel.isSelect.get()&&devModel.draging.get()) {
                                    dalletraAdapter.notifyItemRemoved(dalletraViewModels.indexOf(devModel));
                                    dalletraAdapter.notifyItemRangeChanged(dalletraViewModels.indexOf(devModel), dalletraViewModels
                                            .size() - 1);
                                    iterator.remove();
                                }
                            }
                            if (dalletraViewModels.size() <= 0) {
                                if (AppConstants.isRelayDevice()) {
                                    if(isFromGuide){
                                        optStr.set(getResorce(R.string.add_dev_local_empty_tips_guide));
                                    }else {
                                        optStr.set(getResorce(R.string.add_dev_local_empty_tips));
                                    }
                                } else {
                                    optStr.set(getResorce(R.string.add_dev_cloud_empty_tips));
                                }
                            }
                            // After the move no device is selected, so the header shows 0 of the
                            // remaining count, for example "(0/3)".
                            devInfoTxt.set(WGCacheManager.getInstance().getRoomInfo(MoveDevViewModel.this.roomId).getName() + "(0/" + dalletraViewModels
                                    .size
                                            () + ")");
                            // Copies the moved ids into a String array for the cache update and an
                            // int array for the LED reset, each at the index of the id in devIds.
                            String[] regIds = new String[devIds.size()];
                            int[] trusDevIds = new int[devIds.size()];
                            for (int i : devIds) {
                                regIds[devIds.indexOf(i)] = "" + i;
                                trusDevIds[devIds.indexOf(i)] = i;
                            }
                            // Moved devices get LED 0/0, clearing the light set when they were
                            // selected.
                            breass(trusDevIds, 0, 0, false);
                            // Here roomId is the saveOpt parameter, the target room, not the
                            // field.
                            resetRoomIcon(roomId);
                            // Passes the moved ids as strings and the target room to the cache
                            // manager's updateDevInfo, keyed by DevID and RoomID.
                            WGCacheManager.getInstance().updateDevInfo(WGCacheManager.QUERY,
                                    "DevID", null, roomId, "RoomID", regIds);
                        } else {
                            // A null list counts as failure: the drag is reset through onRelease
                            // without removing any device.
                            currentView = null;
                            onRelease();
                        }
                    }
                });
    }


    /**
     * Rebuilds both lists from WGCacheManager and refreshes both adapters; it depends on init
     * having created the lists and adapters.
     */
    public void initData() {
        roomViewModels.clear();
        dalletraViewModels.clear();
        int[] ints;
        // With curentRoomId -1 the left list holds the rooms for 4097 and roomId; otherwise only
        // curentRoomId's room is shown.
        if (curentRoomId == -1) {
            ints = new int[]{4097, roomId};
            roomInfos = WGCacheManager.getInstance().getRoomInfoById(ints);
        } else {
            roomInfos = WGCacheManager.getInstance().getRoomInfoById(curentRoomId);
        }


        // The device list is kept in devInfos and is not changed by later moves; onFinish still
        // reads it.
        devInfos = WGCacheManager.getInstance().getDevices(roomId);
        if (roomInfos != null) {
            // roomInfoTxt gets the room count through the add_dev_roomnum format string.
            roomInfoTxt.set(String.format(getResorce(R.string.add_dev_roomnum), roomInfos.size()));
            for (V3_0RoomInfo v3_0Device : roomInfos) {
                RoomViewModel model = new RoomViewModel();
                model.roomName.set(v3_0Device.getName());
                model.roomId.set(v3_0Device.getRoomID());
                model.iconId.set(v3_0Device.getIconID());
                model.icon.set(DeviceResources.getRoomIcon(v3_0Device.getIconID(), 0));
                model.name.set("room" + "---");
                roomViewModels.add(model);
            }
        }

        if (devInfos != null) {
            // 是否有设备
            for (V3_0DevInfo v3_0Device : devInfos) {
                DalletraViewModel model = new DalletraViewModel();
                model.txt.set("dalletra");
                model.devName.set(v3_0Device.getName());
                model.setMac(v3_0Device);
                dalletraViewModels.add(model);
            }
            // The header is set only when the room is found in the cache; otherwise devInfoTxt
            // keeps its previous value.
            if (WGCacheManager.getInstance().getRoomInfo(roomId) != null) {
                devInfoTxt.set(WGCacheManager.getInstance().getRoomInfo(roomId).getName() + " " + "(0/" + devInfos.size() +
                        ")");
            }
        }

        // An empty grid shows one of three hints: local-guide, local or cloud, chosen by relay
        // mode and isFromGuide.
        if (dalletraViewModels.size() <= 0) {
            if (AppConstants.isRelayDevice()) {
                if(isFromGuide){
                    optStr.set(getResorce(R.string.add_dev_local_empty_tips_guide));
                }else{
                    optStr.set(getResorce(R.string.add_dev_local_empty_tips));
                }
            } else {
                optStr.set(getResorce(R.string.add_dev_cloud_empty_tips));
            }
        }

        roomDragAdapter.notifyDataSetChanged();
        dalletraAdapter.notifyDataSetChanged();
    }

    /**
     * Sends (0, 0) to every device loaded by initData, including ones already moved away. This
     * happens only for relay devices or with the session loaded.
     */
    public void onFinish() {
        if ((AppConstants.isRelayDevice() || AppState.isSessionLoaded()) && devInfos != null) {
            // The device ids are copied into an int array in list order for one breass call.
            int[] devIds = new int[devInfos.size()];
            for (int i = 0; i < devIds.length; i++) {
                devIds[i] = devInfos.get(i).getDevID();
            }
            breass(devIds, 0, 0, false);
        }
    }

    /**
     * 动作栏回调
     *
     * @param view
     */
    @Override
    public void onActionBarClick(View view) {
        // Action-bar items are matched by view id: 0 leaves the screen through unregister, asking
        // for confirmation first in guide mode; 1 is the right-hand item added in init.
        switch (view.getId()) {
            case 0:
                if (isFromGuide) {
                    NormalDialog dialog = new NormalDialog.NormalDialogBuilder(mContext)
                            .setPositiveTextRes(R.string.dialog_button_terminate).setNegativeTextRes(R.string.dialog_button_cancle).
                                    setTitleRes(R.string.dialog_title_Notice).setMessageRes(R.string.dialog_cancle_configration).build();
                    dialog.show();
                    dialog.getModel().setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBaseActivity.unregister();
                        }
                    });
                } else {
                    mBaseActivity.unregister();
                }
                break;
            case 1:
                if (isFromGuide) {
                    // The item is disabled while fetchCount is pending so it cannot be pressed
                    // twice, and is enabled again on every failure path.
                    view.setClickable(false);
                    view.setEnabled(false);
                    showLoading();
                    DatabaseServiceImpl databaseService = new DatabaseServiceImpl();
                    databaseService.fetchCount(new ResultCallback<Integer>() {
                        @Override
                        public void exception(Throwable throwable) {
                            dismissLoadingDialog();
                            SnackbarUtils.showFailure(view);
                            view.setClickable(true);
                            view.setEnabled(true);
                        }

                        @Override
                        public void receiveDataSuccess(Integer result) {
                            super.receiveDataSuccess(result);
                            // Only a result of 1 continues. It closes the search screen and
                            // navigates to DalletraActivity; the loading dialog is dismissed 500 ms
                            // later.
                            if (result == 1) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoadingDialog();
                                    }
                                }, 500);
                                ActivityRouter.getInstance().finishActivity(ActivitySerchDevice.class);
                                mBaseActivity.navigate(DalletraActivity.class, null, true);
                                mBaseActivity.overridePendingTransition(R.anim.slide_out_from_right_set, R.anim.slide_out_from_left_set);
                            } else {
                                dismissLoadingDialog();
                                SnackbarUtils.showFailure(view);
                                view.setClickable(true);
                                view.setEnabled(true);
                            }
                        }
                    });
                } else {
                    // Outside guide mode item 1 opens the device search screen without closing
                    // this one.
                    mBaseActivity.navigate(ActivitySerchDevice.class, null, false);
                }
                break;
        }
    }

    /**
     * arg1 and arg2 are passed to ledControl as type and value. Each call is queued 500 ms
     * ahead, and calls are never merged.
     */
    public void breass(int[] obj, int arg1, int arg2, boolean isBress) {
        // Packs the ids and both arguments into a Message for UIHandler; commands for separate
        // calls are sent separately, in the order they were queued.
        Logger.debug("ControlId___" + Arrays.toString(obj));
        Message message = new Message();
        message.obj = obj;
        message.arg1 = arg1;
        message.arg2 = arg2;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBress", isBress);
        // Each message is delivered 500 ms after this call, on the main thread.
        getUiHandler().sendMessageDelayed(message, 500);
    }


    /**
     * 命令发送
     */
    private static class UIHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the view model alive after the screen
         * closes.
         */
        private WeakReference<MoveDevViewModel> referenceSocketClient;

        public UIHandler(@NonNull MoveDevViewModel activity) {
            super(Looper.getMainLooper());
            referenceSocketClient = new WeakReference(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message fields are read back in the same roles breass set: obj as the int[] of
            // device ids, arg1 as type and arg2 as value.
            int[] controlId = (int[]) msg.obj;
            int type = msg.arg1;
            int value = msg.arg2;
            boolean isBress = msg.getData().getBoolean("isBress");
            DeviceCommanderImpl commandService = new DeviceCommanderImpl();
            // Each message creates a new DeviceCommanderImpl and sends one ledControl call in
            // relay or cloud mode as reported by AppConstants; both result callbacks ignore the
            // outcome.
            commandService.ledControl(AppConstants.isRelayDevice(), controlId, type, value, isBress, new
                    ResultCallback<Integer>() {
                        @Override
                        public void exception(Throwable throwable) {

                        }

                        @Override
                        public void receiveDataSuccess(Integer integer) {
                            super.receiveDataSuccess(integer);
                        }
                    });
        }

    }
}
