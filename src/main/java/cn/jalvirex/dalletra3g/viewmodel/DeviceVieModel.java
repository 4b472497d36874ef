/*
 * Shows the devices of one room as a grid. A background task loads the room's devices from
 * WGCacheManager and wraps each one in a DeviceItemViewModel. The result is then diffed into the
 * RecyclerView adapter on the handler. The observable devState sets the screen mode. Changing it
 * swaps action-bar icons, and in delete mode it shows a bottom widget that counts and collects the
 * selected items. Database change events from the request manager either trigger a fresh query or
 * patch the shown items in place. Action-bar clicks open a device menu, cancel back to the default
 * mode through reset(), or report back to the onDevicelistner.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.binding.FragmentDeviceBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeHomeBg;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateAndEditeRoom;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMoveDev;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.HomeDevAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DeviceItemDiffCallback;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.DevMenuController;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceVieModel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Current screen mode, holding one of ENTER_DEV, EDITE_DEV or DELETE_DEV; each item model
     * copies it when it is built.
     */
    public ObservableInt devState;
    /**
     * Values 0 to 3 are modes stored in devState. Values from 4 up name action-bar buttons, and
     * DEFAULT_LEFT, DEFAULT_RIGHT and CANCLE are matched against View.getId() in onActionBarClick.
     */
    public static final int ENTER_DEV = 0;
    public static final int MOVE_DEV = 1;

    public static final int EDITE_DEV = 2;
    public static final int DELETE_DEV = 3;

    public static final int DEFAULT_LEFT = 4;
    public static final int DEFAULT_CENTER = 5;
    public static final int DEFAULT_RIGHT = 6;
    public static final int CANCLE = 7;
    public static final int CONFIRM = 8;
    public static final int TITLEID = 9;
    /**
     * Raw device records from the last non-null cache query, written by the background task.
     */
    public List<V3_0DevInfo> devInfos;
    private HomeDevAdapter adapter;
    /**
     * Rebuilt by the bottom widget's delete action from the selected items, just before
     * onDeleteRoom is called.
     */
    private List<DbInfoModel> dbInfoModels;
    /**
     * Bottom delete widget, created the first time DELETE_DEV is entered and reused after that;
     * its size tracks how many items are selected.
     */
    private MainBottomWidegetViewModel viewModel;
    /**
     * Right action-bar button, assigned by reset()'s delayed runnable; it is null until then, so
     * every visibility update checks it first.
     */
    private BGABadgeImageView right;
    private CustomRecyclerView recyclerView;
    /**
     * Backing list given to the adapter in init(). It is changed in place (cleared, refilled,
     * items removed), so the adapter always sees the same list instance, and each list change is
     * paired with an adapter notify call.
     */
    private List<DeviceItemViewModel> itemViewModels;
    /**
     * Room whose devices are shown; set by findDev and read again by every later query, menu
     * action and event-driven refresh.
     */
    private ObservableInt roomId = new ObservableInt();
    private int page = 1;
    private View left;
    /**
     * Queries the cache for the current room's devices off the main thread and turns each record
     * into an item view model; onPostExecute merges the finished list into the adapter.
     */
    class TestTask extends AsyncTask<String, Integer, ArrayList<DeviceItemViewModel>> {

        @Override
        protected ArrayList<DeviceItemViewModel> doInBackground(String... params) {
            ArrayList<DeviceItemViewModel> models = new ArrayList<>();
            // A null result leaves models empty, so the merge in onPostExecute clears the grid.
            List<V3_0DevInfo> lists = WGCacheManager.getInstance().getDevices(roomId.get());
            if (lists != null) {
                devInfos = lists;
                for (V3_0DevInfo info : lists) {
                    DeviceItemViewModel model = new DeviceItemViewModel();
                    model.devName.set(info.getName());
                    model.devId.set(info.getDevID());
                    model.onAndOff.set(info.getOn_Off());
                    // Each item copies the screen mode at build time, so items built while in
                    // DELETE_DEV or EDITE_DEV render in that mode.
                    model.devState.set(devState.get());
                    model.defaultLumenace.set(info.getLuminance());
                    model.setBaseActivity(mBaseActivity);
                    model.mac.set(info.getMac());
                    // The running snapshot depends only on the room, so every item from one query
                    // gets the same snapshot id and name; a missing snapshot gives an empty name.
                    int snapshotId = WGCacheManager.getInstance().getRunSnapShortId(roomId.get());
                    V3_0SnapshotInfo snapshotInfo = WGCacheManager.getInstance().getSnapshortInfoById(snapshotId);
                    String snapshotName = "";
                    if (snapshotInfo != null) {
                        snapshotName = snapshotInfo.getName();
                    }
                    Logger.debug("场景名__" + snapshotName, new Object[0]);
                    // An off device shows luminance 0 with snapshot id 0. An on device keeps its
                    // stored luminance, and a snapshot id of 0 is passed on as 1. For example,
                    // luminance 80 with no running snapshot calls setLumenance(80, name, 1), and
                    // with snapshot 5 it calls setLumenance(80, name, 5).
                    if (model.onAndOff.get() == 0) {
                        model.setLumenance(0, snapshotName, 0);
                    } else {
                        model.setLumenance(info.getLuminance(), snapshotName, snapshotId == 0 ? 1 : snapshotId);
                    }
                    model.roomId.set(info.getRoomID());
                    model.setDevModel(DeviceVieModel.this);
                    model.setListner(new DeviceItemViewModel.devListner() {
                        @Override
                        public void onFlagClick(int position, int flag) {
                        }

                        @Override
                        public void onItemClick(View view, int position) {
                            // In delete mode a tap only adjusts the bottom widget's count. The
                            // item's isSelect is read after the tap, so true adds one and false
                            // takes one away; the widget stays null until DELETE_DEV has been
                            // entered once.
                            if (devState.get() == DELETE_DEV) {
                                if (itemViewModels.get(position).isSelect.get()) {
                                    if (viewModel != null) {
                                        viewModel.setSize(viewModel.size.get() + 1);
                                    }
                                } else {
                                    if (viewModel != null) {
                                        viewModel.setSize(viewModel.size.get() - 1);
                                    }
                                }

                            } else if (devState.get() == EDITE_DEV) {
                                // In rename mode a tap opens the create-and-edit screen with the
                                // tapped device's name and id, marked as an edit coming from the
                                // device screen.
                                Intent intent = new Intent();
                                intent.putExtra("isEdite", true);
                                intent.putExtra("name", itemViewModels.get(position).devName.get());
                                intent.putExtra("devId", itemViewModels.get(position).devId.get());
                                intent.putExtra("isFromDevice", true);
                                mBaseActivity.navigate(ActivityCreateAndEditeRoom.class, intent, false);
                            }
                        }

                        @Override
                        public void onOnAndOff(int position) {
                            // Passes the toggled item's position to the host listener, if one is
                            // set.
                            if (listner != null) {
                                listner.onAndOff(position);
                            }
                        }

                        @Override
                        public void onSelect(boolean isSelect, int position, View view) {

                        }
                    });
                    models.add(model);
                    // indexOf right after add gives the new model's place, so positions run 0, 1,
                    // 2 in query order.
                    model.position.set(models.indexOf(model));

                }
            }
            return models;
        }

        @Override
        protected void onPostExecute(final ArrayList<DeviceItemViewModel> models) {
            super.onPostExecute(models);
            // The diff and list swap are posted to mHandler, so they run on the handler's thread
            // after the task finishes.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // The diff is calculated while itemViewModels still holds the old items;
                        // only then is the list cleared and refilled in place. dispatchUpdatesTo
                        // then sends the adapter the matching insert, remove, move and change
                        // notifications.
                        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DeviceItemDiffCallback(itemViewModels, models));
                        itemViewModels.clear();
                        itemViewModels.addAll(models);
                        result.dispatchUpdatesTo(adapter);
                    }
                }
            });


        }
    }

    /**
     * The constructor registers a devState listener. EDITE_DEV and DELETE_DEV both turn the right
     * action button into a cancel button, and DELETE_DEV also shows the bottom delete widget.
     * ObservableInt only notifies when the value actually changes, so setting the same mode twice
     * has no effect here. ENTER_DEV has no case; its action bar is rebuilt by reset().
     */
    public DeviceVieModel(ViewDataBinding library) {
        super(library);
        devState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (devState.get()) {
                    case EDITE_DEV:
                        ((DalletraActivity) mBaseActivity).replaceActionImage(CANCLE, DEFAULT_RIGHT, R.mipmap.home_icon_cancel_normal);
                        break;
                    case DELETE_DEV:
                        ((DalletraActivity) mBaseActivity).replaceActionImage(CANCLE, DEFAULT_RIGHT, R.mipmap.home_icon_cancel_normal);
                        if (viewModel == null) {
                            // Created on first entry to delete mode with a count of 0; later
                            // entries reuse the same widget and listener.
                            viewModel = new MainBottomWidegetViewModel();
                            viewModel.setSize(0);
                            viewModel.isMove.set(true);
                            viewModel.setListner(new MainBottomWidegetViewModel.bottomListner() {
                                @Override
                                public void onDelete() {
                                    // Collects every selected item into a DbInfoModel carrying its
                                    // device id and room id 4097, then asks for confirmation
                                    // through onDeleteRoom. With nothing selected the list is
                                    // empty, and the dialog reports zero devices.
                                    dbInfoModels = new ArrayList<DbInfoModel>();
                                    for (DeviceItemViewModel model : itemViewModels) {
                                        if (model.isSelect.get()) {
                                            DbInfoModel infoModel = new DbInfoModel();
                                            infoModel.setDevID(model.devId.get());
                                            infoModel.setRoomID(4097);
                                            dbInfoModels.add(infoModel);
                                        }
                                    }
                                    onDeleteRoom(dbInfoModels);
                                }
                            });

                        }
                        ((DalletraActivity) mBaseActivity).showBottomWidget(viewModel);
                        break;
                }

            }
        });
    }

    /**
     * Binds this model to the fragment layout and builds a three-column grid with an adapter over
     * itemViewModels. It then subscribes to database events and calls reset() for the first
     * action-bar setup and query.
     */
    @Override
    public void init() {
        ((FragmentDeviceBinding) mBinding).setViewModel(this);
        recyclerView = ((FragmentDeviceBinding) mBinding).recyclerView;
        devState = new ObservableInt();
        // itemViewModels is created before the adapter because the adapter is given this exact
        // list and reads it from then on.
        itemViewModels = new ArrayList<>();
        adapter = new HomeDevAdapter(itemViewModels);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.openLoadAnimation(1);

        recyclerView.setListner(new CustomRecyclerView.ItemTouchListener() {

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLonclick(View view, int position) {
                Logger.debug("onItemLong---" + position, new Object[0]);
                // A long press reaches the listener only in ENTER_DEV mode. It passes the item
                // position, orderBy -1 and the item's device id.
                if (devState.get() == ENTER_DEV) {
                    if (listner != null) {
                        listner.isLongPress(true, position, -1, itemViewModels.get(position).devId.get());
                    }
                }

            }

            @Override
            public void onMove(MotionEvent ev, int position) {

            }

            @Override
            public void onHorizontal(int position) {

            }

            @Override
            public void release() {

            }

            @Override
            public void toSecond() {
            }
        });
        // Subscribes to database change events tied to this activity. Each event first posts a
        // refresh of the right button's visibility, then uses the event's operation and table name
        // to decide how to update the grid.
        AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(final DbStatusModel dbInfoModel) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (right != null) {
                            if (AppState.needsVertify()&&!AppState.isCloud()) {
                                right.setVisibility(View.GONE);
                            } else {
                                right.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // A QUERY_ALL or QUERY operation on any table reloads the whole room; other
                // operations only count for the V3_0DevInfo table.
                if (dbInfoModel != null) {
                    if (dbInfoModel.getOpt() == WGCacheManager.QUERY_ALL) {
                        findDev(roomId.get());
                    } else if (dbInfoModel.getOpt() == WGCacheManager.QUERY) {
                        findDev(roomId.get());
                    } else if (dbInfoModel.getTableName().equals("V3_0DevInfo")) {
                        switch (dbInfoModel.getOpt()) {
                            case WGCacheManager.QUERY:
                                findDev(roomId.get());
                                break;
                            case WGCacheManager.UPDATE:
                                // An update renames each item whose device id matches the event
                                // id, but only when the event carries a non-empty parameter, and
                                // then refreshes that row with the model as payload.
                                // setItemPosition then renumbers the items and clears every
                                // selection.
                                for (DeviceItemViewModel model : itemViewModels) {
                                    if (model.devId.get() == dbInfoModel.getId() && dbInfoModel.getParemeter() != null && !TextUtils.isEmpty(dbInfoModel.getParemeter())) {
                                        model.devName.set(dbInfoModel.getParemeter());
                                        adapter.notifyItemChanged(itemViewModels.indexOf(model), model);
                                    }
                                }
                                setItemPosition();
                                break;
                            case WGCacheManager.DELETE:
                                // Removal goes through the iterator so the list can shrink during
                                // the loop. The adapter is notified while the model is still in
                                // the list, so indexOf gives its current index. For example, with
                                // 5 items and a match at index 1, item 1 is reported removed and 3
                                // items from index 1 are reported changed, and only then is the
                                // model dropped.
                                for (Iterator<DeviceItemViewModel> it = itemViewModels.iterator(); it.hasNext(); ) {
                                    DeviceItemViewModel model = it.next();
                                    List<V3_0DevInfo> lists1 = dbInfoModel.getGetList();
                                    if (lists1 != null) {
                                        for (V3_0DevInfo info : lists1) {
                                            if (info.getDevID() == model.devId.get()) {
                                                adapter.notifyItemRemoved(itemViewModels.indexOf(model));
                                                adapter.notifyItemRangeChanged(itemViewModels.indexOf(model), itemViewModels.size() - itemViewModels.indexOf(model) - 1);
                                                it.remove();
                                            }
                                        }

                                    }
                                }
                                setItemPosition();
                                break;
                        }
                    }
                }
            }
        });
        // The first action-bar build and device query happen only after reset()'s delay.
        reset();

    }

    public CustomRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void reset() {

        // Posted to mHandler with a 200 ms delay, so left, right, the mode and the item list are
        // updated only when this runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ((DalletraActivity) mBaseActivity).clearActionBar();
                ((DalletraActivity) mBaseActivity).clearRightActions();
                // "en" gets the English leave-room image; any other language gets the Chinese one.
                if (AppState.getLanguage().equals("en")) {
                    left = ((DalletraActivity) mBaseActivity).addLeftImageButton(DEFAULT_LEFT, R.mipmap.icon_leaveroom_normal_en);
                } else {
                    left = ((DalletraActivity) mBaseActivity).addLeftImageButton(DEFAULT_LEFT, R.mipmap.icon_leaveroom_normal_zh);
                }
                right = (BGABadgeImageView) ((DalletraActivity) mBaseActivity).addRightImage(DEFAULT_RIGHT, R.mipmap.home_icon_more_normal);
                ((DalletraActivity) mBaseActivity).hideBottomWidget();
                ((DalletraActivity) mBaseActivity).updateTitle();
                if (right != null) {
                    // The right button is hidden only when needsVertify() is true and isCloud()
                    // is false. The same rule is applied in init and in showRight().
                    if (AppState.needsVertify()&&!AppState.isCloud()) {
                        right.setVisibility(View.GONE);
                    } else {
                        right.setVisibility(View.VISIBLE);
                    }
                }
                // Mode 0 is ENTER_DEV, and this also starts a fresh query. setItemPosition then
                // clears all selections, which matters when leaving delete mode.
                refreshDevState(0);
                setItemPosition();
            }
        }, 200);

    }

    /**
     * Sets each item's position to its index and deselects it. It is called after removals and
     * when a mode ends, so the positions stored in the items match the list indexes.
     */
    public void setItemPosition() {
        for (int i = 0; i < itemViewModels.size(); i++) {
            itemViewModels.get(i).position.set(i);
            itemViewModels.get(i).isSelect.set(false);
        }

    }

    /**
     * Sets the mode, reloads the room, then tells the listener. The mode change fires the devState
     * callback before the query starts, so the action bar changes first, and the new items pick up
     * the new mode when they are built.
     */
    public void refreshDevState(int lastTime) {
        devState.set(lastTime);
        findDev(roomId.get());
        if (listner != null) {
            listner.onStateChanged(lastTime);
        }

    }

    /**
     * Stores the room id, reports it through the listener's onAndOff, and starts a new TestTask.
     * Each call starts its own task, so when calls overlap, each finished task diffs its result
     * into the adapter.
     */
    public void findDev(int roomId) {
        this.roomId.set(roomId);
        if (listner != null) {
            listner.onAndOff(roomId);
        }
        page = 1;
        TestTask testTask = new TestTask();
        testTask.execute();
    }

    @Override
    public void onActionBarClick(View v) {
        // Switches on the clicked view's id, which matches the ids given when the action-bar
        // buttons were added.
        switch (v.getId()) {
            case DEFAULT_RIGHT:
                DevMenuController devMenuController = new DevMenuController();
                // The menu is marked busy when the room shows no items or the list is null.
                devMenuController.setBusy(itemViewModels == null || itemViewModels.size() == 0);
                devMenuController.setListener(new DevMenuController.DevMenuListener() {
                    @Override
                    public void onPhotoClick() {
                        Intent intent = new Intent();
                        intent.putExtra("isScond", true);
                        intent.putExtra("roomId", roomId.get());
                        mBaseActivity.navigate(ActivityChangeHomeBg.class, intent, false);
                    }

                    @Override
                    public void addDev() {
                        Intent intent = new Intent();
                        // Opens the move-device screen in discover mode, with roomId 4097 and the
                        // current room as curentRoomId.
                        intent.putExtra("roomId", 4097);
                        intent.putExtra("curentRoomId", roomId.get());
                        intent.putExtra("discover", true);
                        mBaseActivity.navigate(ActivityMoveDev.class, intent, false);
                    }

                    @Override
                    public void delete() {
                        // Delete and rename both go through refreshDevState, so the devState
                        // callback updates the action bar and the items are rebuilt in the new
                        // mode.
                        refreshDevState(DELETE_DEV);

                    }

                    @Override
                    public void rename() {
                        refreshDevState(EDITE_DEV);

                    }

                    @Override
                    public void save() {
                        // Sends ledMode for the current room. A success value of 1 shows the
                        // confirmation message; any other value, or an exception, shows a failure.
                        new DeviceCommanderImpl().ledMode(new int[]{roomId.get()}, new ResultCallback<Integer>() {
                            @Override
                            public void exception(Throwable e) {
                                SnackbarUtils.showFailure(v);
                            }

                            @Override
                            public void receiveDataSuccess(Integer value) {
                                super.receiveDataSuccess(value);
                                if (value == 1) {
                                    SnackbarUtils.showMessage(v, R.string.dev_default_set_sucess);
                                } else {
                                    SnackbarUtils.showFailure(v);
                                }
                            }
                        });
                    }
                });
                PopupManager.showDevMenu(mBaseActivity, devMenuController, ((DalletraActivity) mBaseActivity).contentFrame);
                break;
            case CANCLE:
                // Cancel leaves delete or rename mode by rebuilding the default action bar and
                // list after reset()'s delay.
                reset();
                break;
            case DEFAULT_LEFT:
                if (listner != null) {
                    listner.onBack();
                }
                break;

        }
    }

    /**
     * Passes the scroll flag straight to the recycler view.
     */
    public void setIsScroll(boolean isSc) {
        recyclerView.setIsScrool(isSc);
    }

    /**
     * Applies a brightness value to one item. A progress above 0 writes on/off flag 1 to the cache
     * for that device, and 0 writes flag 0; for example, 30 stores 1 and shows luminance 30, while
     * 0 stores 0. Positions at or past the list size are ignored. The item then gets an empty
     * snapshot name and snapshot id -1, and only that row is refreshed.
     */
    public void onColorChange(final int progress, final int position) {
        if (position < itemViewModels.size()) {
            if (progress > 0) {
                WGCacheManager.getInstance().resetLeboOnAndOff(null, new
                        int[]{itemViewModels.get(position).devId.get()}, 1, -1, "V3_0RoomInfo");
            } else {
                WGCacheManager.getInstance().resetLeboOnAndOff(null, new
                        int[]{itemViewModels.get(position).devId.get()}, 0, -1, "V3_0RoomInfo");
            }
            itemViewModels.get(position).defaultLumenace.set(progress);
            itemViewModels.get(position).setLumenance(progress, "", -1);
            adapter.notifyItemChanged(position, itemViewModels.get(position));

        }

    }

    public void setListner(onDevicelistner listner) {
        this.listner = listner;
    }

    private onDevicelistner listner;

    /**
     * Callbacks from this screen to its host; every call site checks first that a listener is set.
     */
    public interface onDevicelistner {
        void onAndOff(int position);

        void onMove(int start, int end);

        void onStateChanged(int devState);

        void isLongPress(boolean isLongPress, int position, int orderBy, int devId);

        void onBack();
    }

    /**
     * Shows a confirmation dialog stating how many devices will be removed; only the positive
     * button starts the deletion. The device ids are copied into an int array first, so both the
     * failure and success paths can send ledControl for them.
     */
    public void onDeleteRoom(final List<DbInfoModel> infoModels) {
        final int[] devIds = new int[infoModels.size()];
        for (int i = 0; i < infoModels.size(); i++) {
            devIds[i] = infoModels.get(i).getDevID();
        }
        NormalDialog dialog = new NormalDialog.
                NormalDialogBuilder(mContext).setPositiveText(AppState.getContext().getResources().getString(R.string.remove_dev_confirm)).
                setNegativeText(AppState.getContext().getResources().getString(R.string.remove_dev_cacle)).setTitleRes(R.string.remove_dev_notice).setMessage(String.format(getResorce(R.string.remove_dev_nums), infoModels.size()))
                .build();
        dialog.show();
        dialog.getModel().setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operation code 2 is applied to the V3_0DevInfo table. Error code 10012 shows a
                // permission notice; any other error runs ledControl on the devices and shows the
                // removal-failed message.
                new DatabaseServiceImpl().editDatabase(2, "V3_0DevInfo", infoModels, new ResultCallback<List<DbInfoModel>>() {
                    @Override
                    public void exception(Throwable e) {
                        if (e instanceof DalletraException && ((DalletraException) e).getErrorCode() == 10012) {
                            showSingleBtnDialog(R.string.first_no_permission_notice);
                        } else {
                            new DeviceCommanderImpl().ledControl(AppConstants.isDisconnected(), devIds, 0, 0, false, null);
                            SnackbarUtils.showError(mBaseView, R.string.remove_dev_faild);
                        }
                    }

                    @Override
                    public void receiveDataSuccess(List<DbInfoModel> modelList) {
                        super.receiveDataSuccess(modelList);
                        // ledControl runs on every success callback, before the result is checked;
                        // a null result list is then treated as a failure.
                        new DeviceCommanderImpl().ledControl(AppConstants.isDisconnected(), devIds, 0, 0, false, null);
                        if (modelList != null) {
                            if (viewModel != null) {
                                viewModel.setSize(0);
                            }
                            // This String array shadows the int devIds above. It holds the
                            // returned ids as strings (ids 12 and 15 become "12" and "15") and
                            // goes to the cache delete together with room id 4097.
                            String[] devIds = new String[modelList.size()];
                            for (DbInfoModel model : modelList) {
                                devIds[modelList.indexOf(model)] = model.getDevID() + "";
                            }
                            WGCacheManager.getInstance().updateDevInfo(WGCacheManager.DELETE, "DevID", null, 4097, "RoomID", devIds);

                        } else {
                            SnackbarUtils.showError(mBaseView, R.string.remove_dev_faild);
                        }

                    }
                });

            }

        });

    }

    /**
     * Lets the host reapply the right button's visibility rule; it does nothing before reset() has
     * created the button.
     */
    public void showRight() {
        if (right != null) {
            if (AppState.needsVertify()&&!AppState.isCloud()) {
                right.setVisibility(View.GONE);
            } else {
                right.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Left button created by reset(); it is null until that delayed runnable has run.
     */
    public View getLeft() {
        return left;
    }


}
