/*
 * Drives the device list for one room. It reads the room id and name from the launching intent,
 * loads that room's devices from WGCacheManager into DeviceManagerItem rows in a three-column
 * grid, and rebuilds or patches those rows when a DbStatusModel event for the V3_0DevInfo table
 * arrives. A status value copied into every row switches between browse mode (0), where a tap
 * opens the device detail screen, and selection mode, where taps send breass commands for that
 * device and adjust the count in the bottom widget. The action-bar menu enters selection mode
 * through DeleteRoom. CLOSE and finish send breass with cmd 0 and param 0 to every loaded device.
 * Confirmed deletion goes through a dialog, then a delayed editDatabase call, then a cache update.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.binding.DeviceManagerBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDevFixDetailInfo;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDeviceManager;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMoveDev;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySerchDevice;
import cn.jalvirex.dalletra3g.ui.adapter.DeviceManagerAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomBottomWidget;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.DevManagerViewModel;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceManagerViewModel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Raw cache records for the room, refilled by querData; their order gives the indices used
     * when building id arrays for breass.
     */
    private List<V3_0DevInfo> devInfos;
    private CustomRecyclerView recyclerView;
    private DeviceManagerAdapter adapter;
    /**
     * One row model per entry of devInfos, in the same order; the adapter holds this same list, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<DeviceManagerItem> items;
    /**
     * View ids for the action-bar buttons, matched in onActionBarClick: MORE for the menu image,
     * CLOSE for the text button shown in selection mode.
     */
    private static final int MORE = 1;
    private static final int CLOSE = 2;
    /**
     * Read once in init from the intent extras; compared against 4097 to choose between the two
     * menu, dialog and delete variants.
     */
    private int roomId ;
    private String roomName;
    /**
     * Screen mode pushed into every row by notifyRoomState; 0 means taps open details, any other
     * value (DeleteRoom uses 3) means taps select.
     */
    private ObservableInt status;
    private CustomBottomWidget bottomWidget;
    /**
     * Created on the first DeleteRoom and reused afterwards; row handlers null-check it because
     * rows can be tapped before it exists.
     */
    private MainBottomWidegetViewModel viewModel;
    /**
     * Rebuilt on each bottom-widget delete from the rows selected at that moment.
     */
    private List<DbInfoModel> dbInfoModels;
    public DeviceManagerViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((DeviceManagerBinding)mBinding).setViewModel(this);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle; a missing roomId reads as 0.
        roomId = ((ActivityDeviceManager) mBaseActivity).getIntent().getExtras().getInt("roomId");
        roomName = ((ActivityDeviceManager) mBaseActivity).getIntent().getExtras().getString("roomName");
        ((ActivityDeviceManager) mBaseActivity).addRightImage(MORE, R.mipmap.wifi_icon_more);
        ((ActivityDeviceManager) mBaseActivity).setTitle(roomName);
        devInfos = new ArrayList<>();
        status = new ObservableInt();
        this.recyclerView = ((DeviceManagerBinding)mBinding).recyclerView;
        this.bottomWidget = ((DeviceManagerBinding)mBinding).bottomWidget;
        // Three columns per grid row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        items = new ArrayList<>();
        adapter = new DeviceManagerAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        TextView emptyView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.empty_text_view,null);
        if(AppState.isCloud()){
            emptyView.setText(getResorce(R.string.dev_manager_no_dev_center_cloud));
        }else {
            emptyView.setText(getResorce(R.string.dev_manager_no_dev_center));
        }
        // The empty view text depends on AppState.isCloud().
        adapter.setEmptyView(emptyView);
        // The subscription is tied to mBaseActivity; a null model or an event for any table other
        // than V3_0DevInfo is ignored.
        AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(DbStatusModel model) {
                if(model != null && model.getTableName().equals("V3_0DevInfo")){
                    switch (model.getOpt()){
                        case WGCacheManager.QUERY:
                            // QUERY and DELETE both rebuild the whole list through MyAsyncTask,
                            // whose onPostExecute runs querData.
                            new MyAsyncTask().execute();
                            break;
                        case WGCacheManager.UPDATE:
                            // UPDATE patches in place: each row whose devId equals the event id,
                            // when the parameter is non-empty, takes the parameter as its name in
                            // both the observable and the cached V3_0DevInfo, and only that row is
                            // redrawn with the item as payload.
                            for(DeviceManagerItem item : items)
                            if(item.devId.get() == model.getId() && model.getParemeter() != null && !TextUtils.isEmpty(model.getParemeter())){
                                item.devName.set(model.getParemeter());
                                item.devInfo.setName(model.getParemeter());
                                adapter.notifyItemChanged(items.indexOf(item),item);
                            }
                            setItemPosition();
                            break;
                        case WGCacheManager.DELETE:
                            new MyAsyncTask().execute();
                            break;
                    }
                    // Positions are renumbered after every handled event; for QUERY and DELETE
                    // this runs before the queued rebuild, which then sets positions itself.
                    setItemPosition();
                }
            }
        });
        querData();
    }

    /**
     * Rebuilds both lists from the cache for roomId. Each row gets its index, the total count, its
     * device id and room, a listener that reads status at tap time, and its MAC and on/off state.
     * After notifyRoomState applies the current mode, the adapter is refreshed as a whole.
     */
    public void querData(){
        devInfos.clear();
        items.clear();
        devInfos.addAll(WGCacheManager.getInstance().getDevices(roomId));
        if (devInfos != null){
            for(final V3_0DevInfo info : devInfos){
                DeviceManagerItem item  = new DeviceManagerItem();
                item.position = devInfos.indexOf(info);
                item.maxSize = devInfos.size();
                item.devId.set(info.getDevID());
                item.roomId.set(roomId);
                item.devInfo = info;
                item.setListner(new DeviceManagerItem.onDevManagerListner() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap whose position is at or past the current end of items is dropped.
                        if(position < items.size()){
                            if(status.get() == 0){
                                Intent intent = new Intent();
                                intent.putExtra("data",items.get(position).devInfo);
                                mBaseActivity.navigate(ActivityDevFixDetailInfo.class,intent,false);
                            }else {
                                Logger.log("roomId__"+roomId+"___"+items.get(position).devInfo.getMac()+"___"+AppConstants.getMacAddress());
                                // In selection mode, room 4097 ignores the row whose MAC equals
                                // AppConstants.getMacAddress(); in any other room every row
                                // reacts.
                                if (roomId != 4097  || !items.get(position).devInfo.getMac().equals(AppConstants.getMacAddress())) {
                                    // The command targets only this device; the array is final so
                                    // the delayed Runnable can capture it.
                                    final int[] controlId = new int[]{items.get(position).devInfo.getDevID()};
                                    // Reads isSelect as the row holds it when the listener fires:
                                    // unselected sends cmd 0 param 0, selected sends cmd 3 param
                                    // 1, each posted 500 ms later on mHandler.
                                    if(!items.get(position).isSelect.get()){
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                breass(controlId, 0, 0, false);
                                            }
                                        },500);
                                    }else {
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                breass(controlId, 3, 1, false);
                                            }
                                        },500);
                                    }
                                    // The bottom widget count follows the selection: +1 when
                                    // selected, -1 otherwise; selecting two rows and then
                                    // deselecting one leaves 1.
                                    if(items.get(position).isSelect.get()){
                                        if(viewModel != null)
                                            viewModel.setSize(viewModel.size.get()+1);
                                    }else {
                                        if(viewModel != null)
                                            viewModel.setSize(viewModel.size.get() - 1);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFlagClick(int Flag, int position) {
                        if(position < items.size()){
                            if(status.get() == 0){
                                Intent intent = new Intent();
                                intent.putExtra("data",items.get(position).devInfo);
                                mBaseActivity.navigate(ActivityDevFixDetailInfo.class,intent,false);
                            }else {
                                if (roomId != 4097  || !items.get(position).devInfo.getMac().equals(AppConstants.getMacAddress())){
                                    if(items.get(position).isSelect.get()){
                                        if(viewModel != null)
                                            viewModel.setSize(viewModel.size.get()+1);
                                    }else {
                                        if(viewModel != null)
                                            viewModel.setSize(viewModel.size.get() - 1);
                                    }
                                }
                            }
                        }
                    }
                });
                item.setMac(info.getMac(),info.getOn_Off());
                item.devName.set(info.getName());
                items.add(item);
            }
        }
        // Applies the current mode to the fresh rows and clears their selection, so a rebuild
        // during selection mode leaves nothing selected.
        notifyRoomState(status.get());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()){
            case MORE:
                // createVisible is true only in room 4097, roomSelected is true when at least one
                // row exists, and onlineVisible is the inverse of AppConstants.isDisconnected().
                DevManagerViewModel menuModel = new DevManagerViewModel();
                if(roomId == 4097)
                    menuModel.createVisible.set(true);
                else {
                    menuModel.createVisible.set(false);
                }
                menuModel.roomSelected.set(items.size()!= 0);
                menuModel.onlineVisible.set(!AppConstants.isDisconnected());
                menuModel.setListener(new DevManagerViewModel.RoomActionListener() {
                    @Override
                    public void CreateRoom() {
                    }

                    @Override
                    public void RenameRoom() {
                            // Opens ActivityMoveDev with this room as roomId, curentRoomId -1 and
                            // the move title.
                            Intent intent = new Intent();
                            intent.putExtra("roomId",roomId);
                            intent.putExtra("curentRoomId",-1);
                            intent.putExtra("title",getResorce(R.string.pop_dev_manager_move));
                            mBaseActivity.navigate(ActivityMoveDev.class,intent,false);
                    }

                    @Override
                    public void MoveRoom() {
                        // Room 4097 opens the device search screen; any other room opens
                        // ActivityMoveDev with roomId 4097, curentRoomId set to this room, and
                        // discover true.
                        if(roomId == 4097){
                            mBaseActivity.navigate(ActivitySerchDevice.class, null,false);
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("roomId",4097);
                            intent.putExtra("curentRoomId",roomId);
                            intent.putExtra("discover",true);
                            intent.putExtra("title",getResorce(R.string.pop_dev_manager_add));
                            mBaseActivity.navigate(ActivityMoveDev.class,intent,false);
                        }
                    }

                    @Override
                    public void DeleteRoom() {
                        // Enters selection mode with status 3, which clears every selection, then
                        // shows the bottom widget and swaps the menu image for a CLOSE text
                        // button.
                        notifyRoomState(3);
                        if(viewModel == null){
                            viewModel = new MainBottomWidegetViewModel();
                        }
                        // isMove is true outside room 4097, where onDelete's models carry RoomID
                        // 4097 and a successful delete changes RoomID in the cache instead of
                        // deleting rows.
                        viewModel.isMove.set(roomId != 4097);
                        viewModel.setListner(new MainBottomWidegetViewModel.bottomListner() {
                            @Override
                            public void onDelete() {
                                // Collects one DbInfoModel per selected row. An empty selection
                                // still reaches onDeleteRoom and shows a count of 0 in the dialog.
                                dbInfoModels = new ArrayList<>();
                                for(DeviceManagerItem item : items){
                                        if (item.isSelect.get()){
                                            DbInfoModel model = new DbInfoModel();
                                            model.setDevID(item.devId.get());
                                            if(roomId != 4097)
                                                model.setRoomID(4097);
                                            dbInfoModels.add(model);
                                        }
                                }
                                onDeleteRoom(dbInfoModels);
                            }
                        });
                        // Binds only if the widget is currently hidden; see showBottom.
                        showBottom(viewModel);
                        ((ActivityDeviceManager) mBaseActivity).clearRightActions();
                        ((ActivityDeviceManager) mBaseActivity).addRightText(CLOSE,getResorce(R.string.delete_dev_cacle), R.color.color_theme_normal,16,true);
                    }
                });
                PopupManager.showBottomPopup(mBaseActivity,menuModel);
                break;
            case CLOSE:
                // Sends cmd 0 param 0 to every loaded device: devices with ids 5 and 9 give
                // ControlId [5, 9]. Then it returns to browse mode, hides the bottom widget and
                // restores the image button with id 1, the value of MORE.
                if(devInfos != null){
                    int[] ControlId = new int[devInfos.size()];
                    for (V3_0DevInfo info: devInfos
                         ) {
                        ControlId[devInfos.indexOf(info)] = info.getDevID();
                    }
                    breass(ControlId, 0, 0, false);
                }
                notifyRoomState(0);
                hideBottom();
                ((ActivityDeviceManager) mBaseActivity).clearRightActions();
                ((ActivityDeviceManager) mBaseActivity).addRightImage(1, R.mipmap.wifi_icon_more);
                break;
        }
    }

    /**
     * Sends the same all-device breass call with cmd 0 and param 0 as CLOSE, but leaves the mode,
     * the bottom widget and the action bar unchanged.
     */
    public void finish(){
        if(devInfos != null){
            int[] ControlId = new int[devInfos.size()];
            for (V3_0DevInfo info: devInfos
            ) {
                ControlId[devInfos.indexOf(info)] = info.getDevID();
            }
            breass(ControlId, 0, 0, false);
        }
    }
    /**
     * Sets the mode and pushes it into every row, always clearing isSelect; the bottom widget
     * count is not reset here.
     */
    public void notifyRoomState(int state){
        status.set(state);
        if(items != null){
            for(DeviceManagerItem item :items){
                item.isSelect.set(false);
                item.devState.set(state);
            }
        }
    }

    /**
     * Acts only when the widget is GONE, so a repeated DeleteRoom does not rebind it; size and
     * state are reset to 0 before binding.
     */
    public void showBottom(MainBottomWidegetViewModel model){
        if(bottomWidget!= null && bottomWidget.getVisibility() == View.GONE){
            model.setSize(0);
            model.refreshState(0);
            bottomWidget.bindViewModel(mBaseActivity,model);
            bottomWidget.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottom(){
        if(bottomWidget!= null && bottomWidget.getVisibility() == View.VISIBLE){
            bottomWidget.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a confirm dialog with delete wording in room 4097 and remove wording elsewhere, with
     * the number of models formatted into the message. Only the positive button is wired here; it
     * passes the same list to delete.
     */
    public void onDeleteRoom(final List<DbInfoModel> dbInfoModels) {
        NormalDialog dialog = null;
        if(roomId == 4097){
             dialog = new NormalDialog.NormalDialogBuilder(mContext)
                    .setPositiveText(AppState.getContext().getResources().getString(R.string.delete_dev_confirm))
                    .setNegativeText(AppState.getContext().getResources().getString(R.string.delete_dev_cacle))
                    .setTitleRes(R.string.delete_dev_notice)
                    .setMessage(String.format(getResorce(R.string.delete_dev_nums), dbInfoModels.size()))
                    .build();
            dialog.show();
            // The positive listener is attached to the dialog's model after show().
            dialog.getModel().setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete(dbInfoModels);
                }
            });
        }else {
             dialog = new NormalDialog.NormalDialogBuilder(mContext)
                     .setPositiveText(AppState.getContext().getResources().getString(R.string.remove_dev_confirm_remove))
                     .setNegativeText(AppState.getContext().getResources().getString(R.string.remove_dev_cacle))
                     .setTitleRes(R.string.remove_dev_notice)
                     .setMessage(String.format(getResorce(R.string.remove_dev_nums_devCenter), dbInfoModels.size()))
                     .build();
            dialog.show();
            dialog.getModel().setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete(dbInfoModels);
                }
            });
        }
    }

    /**
     * Shows a loading indicator, then 500 ms later sends the models to editDatabase with mode 0 in
     * room 4097 and mode 2 elsewhere.
     */
    public void delete(final List<DbInfoModel> dbInfoModels){

        showLoading();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new DatabaseServiceImpl().editDatabase(roomId == 4097 ? 0 : 2, "V3_0DevInfo", dbInfoModels, new ResultCallback<List<DbInfoModel>>() {
                    @Override
                    public void exception(Throwable e) {
                        dismissLoadingDialog();
                        // A DalletraException with error code 10012 shows the permission dialog;
                        // any other failure shows the generic failure snackbar.
                        if (e instanceof DalletraException && ((DalletraException) e).getErrorCode() == 10012) {
                            showSingleBtnDialog(R.string.first_no_permission_notice);
                        }else {
                            SnackbarUtils.showFailure(mBaseView, R.string.delete_dev_faild);
                        }
                    }
                    @Override
                    public void receiveDataSuccess(List<DbInfoModel> resultModels) {
                        super.receiveDataSuccess(resultModels);
                        dismissLoadingDialog();
                        // The returned devIDs drive the local cache change: for returned ids 5 and
                        // 9, data is [5, 9] and strData is ["5", "9"]. Room 4097 deletes those
                        // V3_0DevInfo rows by DevID; other rooms call updateDevInfo with DELETE,
                        // RoomID and 4097.
                        if (resultModels != null ) {
                            int[] data = new int[resultModels.size()];
                            for (DbInfoModel model : resultModels) {
                                data[resultModels.indexOf(model)] = model.getDevID();
                            }
                            String [] strData = new String[data.length];
                            for (int i = 0; i < strData.length; i++) {
                                strData[i] = data[i]+"";
                            }
                            if(roomId == 4097){
                                WGCacheManager.getInstance().deleteData(V3_0DevInfo.class, "DevID", data);
                                SnackbarUtils.showSuccess(recyclerView, getResorce(R.string.delete_dev_sucess));
                            }else {
                                WGCacheManager.getInstance().updateDevInfo(WGCacheManager.DELETE, "DevID", null, 4097, "RoomID", strData);
                                SnackbarUtils.showSuccess(recyclerView, getResorce(R.string.remove_dev_sucess));
                            }
                        } else {
                            SnackbarUtils.showFailure(mBaseView, R.string.delete_dev_faild);
                        }
                        // On either result branch the selection count is zeroed, and every
                        // requested device, not only the returned ones, gets breass with cmd 0 and
                        // param 0.
                        if(viewModel != null)
                            viewModel.setSize(0);
                        if(dbInfoModels!= null){
                            int[] adapter = new int[dbInfoModels.size()];
                            for (DbInfoModel model: dbInfoModels) {
                                adapter[dbInfoModels.indexOf(model)] = model.getDevID();
                            }
                            breass(adapter, 0, 0, false);
                        }
                    }
                });
            }
        },500);

    }
    /**
     * Passes AppConstants.isDisconnected() and the given ids, cmd, param and isEffect to
     * DeviceCommanderImpl.ledControl; its result and any error are discarded.
     */
    public void breass(int[] data, int cmd, int param, boolean isEffect){
        Logger.log("ControlId___" + Arrays.toString(data));
        new DeviceCommanderImpl().ledControl(AppConstants.isDisconnected(),data, cmd, param, isEffect, new ResultCallback<Integer>() {
            @Override
            public void exception(Throwable e) {
            }

            @Override
            public void receiveDataSuccess(Integer integer) {
                super.receiveDataSuccess(integer);
            }
        });
    }

    /**
     * Renumbers each row to its list index, so positions run from 0 to size minus 1.
     */
    public void setItemPosition(){
        for(int i = 0; i < items.size(); i++){
            items.get(i).position = i;
        }
    }
    /**
     * doInBackground does no work and returns null, so the task only makes onPostExecute run
     * querData later on the UI thread.
     */
    class MyAsyncTask extends AsyncTask<String,Integer,String>{

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            querData();
        }
    }
}
