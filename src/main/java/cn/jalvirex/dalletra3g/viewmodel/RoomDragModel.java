/*
 * Drives a screen for moving devices from one room to another by dragging. The left list shows the
 * target rooms and the right two-column grid shows the source room's devices. Tapping a device
 * adds a drag mode to the VDHLayout and marks the device selected. Long-pressing a selected device
 * starts a drag, and the layout's drag callbacks hit-test the room list to track the room under
 * the tile, which pulses. On release, onReleaseDrag passes the selected device IDs to saveOpt,
 * which writes them to that room, removes them from the grid, refreshes the count label and
 * updates the device cache. init must run first, since it creates every list, adapter and listener
 * the other methods use.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.RoomDragActivityBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.model.RoomMode;
import cn.jalvirex.dalletra3g.model.RoomViewMode;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySerchDevice;
import cn.jalvirex.dalletra3g.ui.activity.RoomDragActivity;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraDragAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.RoomDragAdapter;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.VDHLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoomDragModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Overlay that draws the dragged device tiles. Each tap adds a mode to it, and its selected
     * modes supply both the selected count and the device IDs saved on drop.
     */
    private VDHLayout vdhLayout;
    private ArrayList<RoomViewModel> roomViewModels;
    private ArrayList<DalletraViewModel> dalletraViewModels;
    private RoomDragAdapter roomDragAdapter;
    private DalletraDragAdapter dalletraAdapter;
    private CustomRecyclerView recyclerRoom;
    private CustomRecyclerView recyclerDalletra;
    /**
     * Set by a long press on a selected device and cleared on release. showAnim only starts a
     * pulse while it is true.
     */
    private boolean isLongPress;
    /**
     * Room row under the dragged tile, or null when the probe point is outside the room list. On
     * release it decides whether to save or to cancel.
     */
    private View currentView;
    /**
     * Only updated when a row is hit, so it can hold an old value while currentView is null.
     * onReleaseDrag only reads it when currentView is set.
     */
    private int curentRommPosition;
    /**
     * Stops a second pulse from starting while one runs. onReleaseDrag sets it true, so no pulse
     * starts until the next long press resets it to false.
     */
    private boolean isAnim = false;
    private List<V3_0DevInfo> devInfos;
    /**
     * Source room whose devices fill the grid. It is 0 if the extra is missing, as Bundle.getInt
     * returns.
     */
    private int roomId;
    private List<V3_0RoomInfo> roomInfos;
    public ObservableField<String> roomInfoTxt;
    public ObservableField<String> devInfoTxt;
    private int[] location;
    private ArrayList<Integer> oldIndex;
    private List<RoomMode> roomModes;
    /**
     * When -1, the room list shows a fixed room plus the source room. Otherwise it shows only the
     * room with this ID.
     */
    private int curentRoomId;

    public RoomDragModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        oldIndex = new ArrayList<>();
        roomModes = new ArrayList<>();
        roomInfoTxt = new ObservableField<>();
        devInfoTxt = new ObservableField<>();
        ((RoomDragActivityBinding) mBinding).setModel(this);
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        roomId = ((RoomDragActivity) mBaseActivity).getIntent().getExtras().getInt("roomId");
        curentRoomId = ((RoomDragActivity) mBaseActivity).getIntent().getExtras().getInt("curentRoomId");
        recyclerRoom = ((RoomDragActivityBinding) mBinding).guideRecyclerRoom;
        recyclerDalletra = ((RoomDragActivityBinding) mBinding).guideRecyclerDalletra;
        recyclerRoom.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerDalletra.setLayoutManager(new GridLayoutManager(mContext, 2));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerRoom.getLayoutParams();
        // Integer division runs first. On a 1080 px screen 1080 / 5 = 216, giving 432 px for rooms
        // and 648 px for devices; on 1082 px the same split leaves 2 px unassigned.
        params.width = DensityUtils.getScreenWidth(mContext) / 5 * 2;
        params.gravity = Gravity.LEFT;

        LinearLayout.LayoutParams dalletraParam = (LinearLayout.LayoutParams) recyclerDalletra.getLayoutParams();
        dalletraParam.width = DensityUtils.getScreenWidth(mContext) / 5 * 3;
        dalletraParam.gravity = Gravity.RIGHT;
        recyclerRoom.setLayoutParams(params);
        recyclerDalletra.setLayoutParams(dalletraParam);
        vdhLayout = ((RoomDragActivityBinding) mBinding).dragLayout;
        roomViewModels = new ArrayList<>();
        dalletraViewModels = new ArrayList<>();
        if (curentRoomId == -1) {
            int[] rooms = new int[]{0x00001001, roomId};
            roomInfos = WGCacheManager.getInstance().getRoomInfoById(rooms);
        } else {
            roomInfos = WGCacheManager.getInstance().getRoomInfoById(curentRoomId);
        }
        devInfos = WGCacheManager.getInstance().getDevices(roomId);
        if (roomInfos != null) {
            // The room label shows the number of rooms loaded, in parentheses.
            roomInfoTxt.set("房间（" + roomInfos.size() + "）");
            for (V3_0RoomInfo info : roomInfos) {
                RoomViewModel model = new RoomViewModel();
                model.roomName.set(info.getName());
                model.roomId.set(info.getRoomID());
                model.name.set("room---");
                roomViewModels.add(model);
            }
        }

        if (devInfos != null) {
            for (V3_0DevInfo info : devInfos) {
                DalletraViewModel dalletraViewModel = new DalletraViewModel();
                dalletraViewModel.txt.set("dalletra");
                dalletraViewModel.devName.set(info.getName());
                dalletraViewModel.setMac(info);
                dalletraViewModels.add(dalletraViewModel);
            }
            // The first label is the source room name, a selected count of 0 and the device total.
            // For example, a room with 5 devices shows its name followed by 0（5）.
            if (WGCacheManager.getInstance().getRoomInfo(roomId) != null) {
                devInfoTxt.set(WGCacheManager.getInstance().getRoomInfo(roomId).getName() + "0" + "（" + devInfos.size() + "）");
            }

        }

        roomDragAdapter = new RoomDragAdapter(roomViewModels);
        dalletraAdapter = new DalletraDragAdapter(dalletraViewModels);
        dalletraAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile size is half the device grid width minus 30 px. With a 1080 px screen,
                // 648 / 2 - 30 = 294, used as both the width and the height of the mode.
                int viewWidth = (DensityUtils.getScreenWidth(mContext) / 5 * 3) / 2 - 30;
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // The mode takes the tile's window x but its y within its parent. Its selected
                // flag is the inverse of the item's state before this tap, and the item is then
                // marked selected regardless.
                RoomMode mode = new RoomMode(location[0], (int) view.getY(), viewWidth, viewWidth, position, !dalletraViewModels.get(position).isSelect.get(), dalletraViewModels.get(position).txt.get(), dalletraViewModels.get(position).devInfo,dalletraViewModels.get(position));
                vdhLayout.addRoomMode(mode, false);
                roomModes.add(mode);
                dalletraViewModels.get(position).isSelect.set(true);
                dalletraAdapter.notifyItemChanged(position);
                if (WGCacheManager.getInstance().getRoomInfo(roomId) != null) {
                    int selectCount = 0;
                    // The count is taken from the layout's selected modes, not from
                    // dalletraViewModels.
                    for (RoomViewMode viewMode1 : vdhLayout.getRoomViewModes()) {
                        selectCount += viewMode1.isSelected() ? 1 : 0;
                    }
                    // With 2 selected modes out of 6 devices, the label reads the room name
                    // followed by 2（6）.
                    devInfoTxt.set(WGCacheManager.getInstance().getRoomInfo(roomId).getName() + selectCount + "（" + dalletraViewModels.size() + "）");
                }
            }
        });
        dalletraAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A drag only starts from an already selected tile, and then every selected tile
                // switches to its dragging look. Returning true consumes the long press either
                // way.
                if (dalletraViewModels.get(position).isSelect.get()) {
                    for (int i = 0; i < dalletraViewModels.size(); i++) {
                        if (dalletraViewModels.get(i).isSelect.get()) {
                            dalletraViewModels.get(i).draging.set(true);
                            dalletraAdapter.notifyItemChanged(i);
                        }
                    }
                    vdhLayout.showDalletraAt(position);
                    isLongPress = true;
                    // Clearing isAnim lets showAnim pulse again after the previous release set it
                    // true.
                    isAnim = false;
                }
                return true;
            }
        });
        recyclerRoom.setAdapter(roomDragAdapter);
        roomDragAdapter.bindToRecyclerView(recyclerRoom);
        recyclerDalletra.setAdapter(dalletraAdapter);
        dalletraAdapter.bindToRecyclerView(recyclerDalletra);
        vdhLayout.setListner(new VDHLayout.DragListener() {
            @Override
            public void onDrag(View view, int x, int y) {
                location = new int[2];
                view.getLocationInWindow(location);
                // The probe point is a quarter of the tile width to the right of, and two thirds
                // of its height above, the tile's window position. A 200 by 300 px tile at (100,
                // 500) probes (150, 300).
                View v = recyclerRoom.findViewAt(location[0] + view.getWidth() / 4, location[1] - view.getHeight() / 3 * 2);
                if (v != null) {
                    curentRommPosition = recyclerRoom.findPositionAt(location[0] + view.getWidth() / 4, location[1] - view.getHeight() / 3 * 2);
                    currentView = v;
                    showAnim(currentView);
                } else {
                    // Leaving the room list clears the target, so a release here cancels instead
                    // of saving.
                    currentView = null;
                }
            }

            @Override
            public void onRelese() {
                Logger.log("isNull????:::"+(currentView==null));
                onReleaseDrag();
            }
        });

    }


    /**
     * Pulses currentView, not the passed view, and only during a long-press drag with no pulse
     * already running. When the animation reports 1, it clears isAnim and calls itself, so the
     * pulse repeats until release stops it.
     */
    public void showAnim(View view) {
        if (!isAnim && isLongPress && currentView != null) {
            isAnim = true;
            AnimationHelper.springScaleWithCallback(currentView, new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable throwable) {

                }

                @Override
                public void receiveDataSuccess(Integer integer) {
                    super.receiveDataSuccess(integer);
                    if (integer == 1) {
                        isAnim = false;
                        showAnim(view);
                    }
                }
            }, 1.2f, 1.2f, 1f, 0.5f, 200f);
        }
    }


    /**
     * Builds one DbInfoModel per device ID, each pointing at the target room, and submits them all
     * in a single editDatabase call. The outcome arrives through the callback.
     */
    public void saveOpt(int roomId, final List<Integer> devAdd) {

        List<DbInfoModel> dbInfoModels = new ArrayList<>();
        for (Integer id : devAdd) {
            DbInfoModel dbInfoModel = new DbInfoModel();
            dbInfoModel.setDevID(id);
            dbInfoModel.setRoomID(roomId);
            dbInfoModels.add(dbInfoModel);
        }
        new DatabaseServiceImpl().editDatabase(2, "V3_0DevInfo", dbInfoModels, new ResultCallback<List<DbInfoModel>>() {
            @Override
            public void exception(Throwable throwable) {
                if (throwable instanceof DalletraException) {
                    // Error code 10012 shows the permission notice dialog. Every other failure,
                    // including non-DalletraException ones, shows a generic snackbar.
                    if (((DalletraException) throwable).getErrorCode() == 10012) {
                       showSingleBtnDialog(R.string.first_no_permission_notice);
                    } else {
                        SnackbarUtils.showError(recyclerDalletra);
                    }
                } else {
                    SnackbarUtils.showError(recyclerDalletra);
                }
            }

            @Override
            public void receiveDataSuccess(List<DbInfoModel> data) {
                super.receiveDataSuccess(data);
                // A null result counts as a failure and only shows the error snackbar.
                if (data != null) {
                    SnackbarUtils.showMessage(mBaseView, getResorce(R.string.move_device_success));
                    // Removes each selected item, notifying the adapter with its index before
                    // removal and refreshing the items after it. For example, index 1 in a list of
                    // 5 refreshes 3 items starting at index 1.
                    for (Iterator<DalletraViewModel> iter = dalletraViewModels.iterator(); iter.hasNext(); ) {
                        DalletraViewModel item = iter.next();
                        if (item.isSelect.get()) {
                            dalletraAdapter.notifyItemRemoved(dalletraViewModels.indexOf(item));
                            dalletraAdapter.notifyItemRangeChanged(dalletraViewModels.indexOf(item), dalletraViewModels.size() - dalletraViewModels.indexOf(item) - 1);
                            iter.remove();
                        }
                    }
                    // The label uses the field, which is the source room. The plain roomId further
                    // down is the method parameter, which is the target room.
                    if (WGCacheManager.getInstance().getRoomInfo(RoomDragModel.this.roomId) != null) {
                        int selectDev = 0;
                        for (RoomViewMode viewMode : vdhLayout.getRoomViewModes()) {
                            selectDev = viewMode.isSelected() ? selectDev + 1 : selectDev;
                        }
                        devInfoTxt.set(WGCacheManager.getInstance().getRoomInfo(RoomDragModel.this.roomId).getName() + selectDev + "（" + dalletraViewModels.size() + "）");
                    }
                    // The moved IDs are turned into decimal strings for the cache update.
                    String[] devAddr = new String[devAdd.size()];
                    for (Integer id : devAdd) {
                        devAddr[devAdd.indexOf(id)] = id + "";
                    }
                    // Passes the target room and the ID strings to the cache's device update.
                    WGCacheManager.getInstance().updateDevInfo(WGCacheManager.QUERY, "DevID", null, roomId, "RoomID", devAddr);
                } else {
                    SnackbarUtils.showError(recyclerDalletra);
                }
            }
        });
    }


    /**
     * With a room under the tile and a position other than -1, it collects the ID of every
     * selected mode that carries a device and saves them to that room. With no room, it only
     * clears the dragging look of selected tiles. In both cases the layout is reset and the drag
     * flags are cleared.
     */
    public void onReleaseDrag() {
        if (currentView != null) {
            if (curentRommPosition != -1) {
                List<RoomViewMode> viewMdes = vdhLayout.getRoomViewModes();
                List<Integer> devId = new ArrayList<>();
                for (RoomViewMode viewMode: viewMdes) {
                    V3_0DevInfo v3_0DevInfo = viewMode.getRoomMode().devInfo;
                    if(v3_0DevInfo != null){
                        if(viewMode.isSelected()){
                            devId.add(v3_0DevInfo.getDevID());
                        }
                    }
                }
                // roomViewModels is the list the room adapter was built with, so the adapter
                // position indexes it directly.
                RoomViewModel item = roomViewModels.get(curentRommPosition);
                if (item != null) {
                    saveOpt(item.roomId.get(), devId);
                }
            }
        } else {
            for (DalletraViewModel dalletraViewModel : dalletraViewModels) {
                if (dalletraViewModel.isSelect.get()) {
                    dalletraViewModel.draging.set(false);
                    dalletraAdapter.notifyItemChanged(dalletraViewModels.indexOf(dalletraViewModel), dalletraViewModel);
                }
            }
        }
        // Tells the layout whether the drop landed on a room. This must come before currentView is
        // cleared on the next lines.
        vdhLayout.resetRooms(currentView != null);
        isLongPress = false;
        isAnim = true;
        currentView = null;

    }

    @Override
    public void onActionBarClick(View v) {
        // Only view ID 1 is handled, and it opens the device search screen; other IDs are ignored.
        switch (v.getId()) {
            case 1:
                mBaseActivity.navigate(ActivitySerchDevice.class,false);
                break;
        }
    }
}
