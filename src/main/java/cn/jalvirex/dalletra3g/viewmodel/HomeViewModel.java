/*
 * Drives the home screen's two-column room grid and its action bar, switching among four modes
 * held in roomState: normal use, drag reorder, rename and multi-select delete. queryRoomInfo
 * builds fresh item models from WGCacheManager on a background AsyncTask and orders them by the
 * saved room order, then diffData applies them to itemModels and the adapter on the main thread.
 * Database change events either reload the list or patch single rooms. Tapping a room toggles its
 * lights through DeviceCommander and then updates the cache. reset returns to normal mode, and
 * touch, drag and mode events go to the host through onHomeStateBack.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.HomeFragmentBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.device.control.DeviceCommander;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.model.SortModels;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.ui.listener.SaveScreenListener;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeHomeBg;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateAndEditeRoom;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.HomeRoomAdapter;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.utils.HomeRoomDiffCallback;
import cn.jalvirex.dalletra3g.utils.ScrollUtils;
import cn.jalvirex.dalletra3g.utils.ToastUtils;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;
import cn.jalvirex.dalletra3g.widget.node.RoomMenuController;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as both the action-bar click handler and the screen-save listener, so one object routes
 * button presses by id and forwards save results to the host.
 */
public class HomeViewModel extends BaseViewModel implements ActionBarClickListener,SaveScreenListener {
    /**
     * Mode values stored in roomState and copied into every item model; ENTER_ROOM is 0, which is
     * also the default of a new ObservableInt, so the screen starts in normal mode.
     */
    public static final int ENTER_ROOM=0;
    public static final int MOVE_ROOM=1;
    public static final int EDITE_ROOM=2;
    public static final int DELETE_ROOM=3;

    /**
     * Ids given to the action-bar buttons; onActionBarClick switches on v.getId() against these,
     * so they must stay distinct from CANCLE and CONFIRM.
     */
    public static final int DEFAULT_LEFT=4;
    public static final int DEFAULT_CENTER=5;
    public static final int DEFAULT_RIGHT=6;

    /**
     * Ids that replaceRightImage gives the right button in the editing modes: MOVE_ROOM shows
     * CONFIRM, while EDITE_ROOM and DELETE_ROOM show CANCLE.
     */
    public static final int CANCLE=7;
    public static final int CONFIRM=8;

    public static final int TITLEID=9;

    /**
     * Current mode; its change callback swaps the action-bar buttons, turns on dragging or shows
     * the delete bar for the new value.
     */
    public ObservableInt roomState=new ObservableInt();
    /**
     * Rows shown by the grid; diffData replaces its contents in place, and every click and event
     * handler indexes it by adapter position.
     */
    private ArrayList<HomeRoomItemModel> itemModels;
    private HomeRoomAdapter adapter;
    /**
     * Back button, recreated each time reset rebuilds the action bar.
     */
    private View left;
    /**
     * More-menu button, recreated by reset and hidden or shown by the verification rule in reset,
     * TestTask and showRight.
     */
    private BGABadgeImageView right;
    private CustomRecyclerView recyclerView;

    private BGABadgeTextView mTextTitle;

    /**
     * Host listener; it may be null, so every call site checks it first.
     */
    private onHomeStateBack onHomeStateBack;

    private DeviceCommander leboV1OnAndOff;

    /**
     * Bottom delete bar, built on the first entry into DELETE_ROOM and reused afterwards; its size
     * counts the selected rooms.
     */
    private MainBottomWidegetViewModel viewModel;

    /**
     * Rooms chosen for deletion, rebuilt from scratch on each press of the delete bar.
     */
    private ArrayList<DbInfoModel> dbInfoModels;

    /**
     * Scratch list that TestTask refills from the cache in the background and then swaps for the
     * sorted list when a saved order exists.
     */
    private ArrayList<V3_0RoomInfo> roomInfos;

    private int totalSize;

    /**
     * Drag helper currently attached to the grid, kept so enableDrag can detach it before
     * attaching a new one.
     */
    private ItemTouchHelper itemTouchHelper;

    public HomeViewModel(ViewDataBinding binding) {
        super(binding);

        // On each mode change the host is told first, then the buttons for that mode are set up
        // and the list reloads through notifyRoomState.
        roomState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(onHomeStateBack!=null){
                    onHomeStateBack.stateChange(roomState.get());
                }
                Logger.debug("roomState--"+roomState.get());
                switch (roomState.get()){
                    case ENTER_ROOM:
                        // notifyRoomState sets the same value again, which ObservableInt does not
                        // report, so this does not recurse and only starts a reload.
                        notifyRoomState(ENTER_ROOM);
                        break;
                    case MOVE_ROOM:
                        ((DalletraActivity)mBaseActivity).replaceRightImage(CONFIRM,DEFAULT_RIGHT, R.mipmap.home_icon_confirm_normal);
                        enableDrag();
                        recyclerView.setEdite(true);
                        notifyRoomState(MOVE_ROOM);
                        break;
                    case EDITE_ROOM:
                        ((DalletraActivity)mBaseActivity).replaceRightImage(CANCLE,DEFAULT_RIGHT, R.mipmap.home_icon_cancel_normal);
                        notifyRoomState(EDITE_ROOM);
                        break;
                    case DELETE_ROOM:
                        notifyRoomState(DELETE_ROOM);
                        ((DalletraActivity)mBaseActivity).replaceRightImage(CANCLE,DEFAULT_RIGHT, R.mipmap.home_icon_cancel_normal);
                        // The bar and its delete handler are built only once; because the handler
                        // reads itemModels when pressed, later delete sessions see the current
                        // selection.
                        if(viewModel==null){
                            viewModel=new MainBottomWidegetViewModel();
                            viewModel.setListner(new MainBottomWidegetViewModel.bottomListner() {
                                @Override
                                public void onDelete() {
                                    // Collects each selected room id and sums their device counts
                                    // for the dialog text; for example, selecting rooms with 3 and
                                    // 2 devices gives two entries and size 5.
                                    int size=0;
                                    dbInfoModels=new ArrayList<DbInfoModel>();
                                    for(HomeRoomItemModel model:itemModels){
                                        if(model.isSelect.get()){
                                            DbInfoModel infoModel=new DbInfoModel();
                                            infoModel.setRoomID(model.roomId.get());
                                            size+=model.devciseSize.get();
                                            dbInfoModels.add(infoModel);
                                        }
                                    }
                                    onDeleteRoom(dbInfoModels,size);
                                }
                            });
                        }
                        ((DalletraActivity)mBaseActivity).showBottomWidget(viewModel);
                        break;
                }

            }
        });
    }

    @Override
    public void onActionBarClick(View v) {
        RoomMenuController menu;
        switch (v.getId()){
            case DEFAULT_LEFT:
                mBaseActivity.unregister();
                break;
            case DEFAULT_RIGHT:
                // A new menu is built on each press; each edit choice calls reset first, so the
                // mode is back at ENTER_ROOM and the following set is a real change that fires the
                // mode callback.
                menu=new RoomMenuController();
                menu.setListener(new RoomMenuController.RoomMenuListener() {
                    @Override
                    public void CreateRoom() {
                        mBaseActivity.navigate(ActivityCreateAndEditeRoom.class,null,false);
                        reset();
                    }

                    @Override
                    public void DeleteRoom() {
                        reset();
                        roomState.set(DELETE_ROOM);
                    }

                    @Override
                    public void RenameRoom() {
                        reset();
                        roomState.set(EDITE_ROOM);
                    }

                    @Override
                    public void MoveRoom() {
                        reset();
                        roomState.set(MOVE_ROOM);
                    }

                    @Override
                    public void OnPhotoClick() {
                        Intent intent=new Intent();
                        intent.putExtra("isScond",false);
                        mBaseActivity.navigate(ActivityChangeHomeBg.class,intent,false);
                    }
                });
                PopupManager.showRoomMenu(mBaseActivity,menu,((DalletraActivity)mBaseActivity).contentFrame);
                break;
            case CANCLE:
                reset();
                break;
            case CONFIRM:
                //保存顺序
                List<SortModels> models=new ArrayList<SortModels>();
                SortModels model1;
                for(HomeRoomItemModel model:itemModels){
                    model1=new SortModels();
                    Logger.debug("moveEnd--"+model.roomId.get());
                    model1.setRoomId(model.roomId.get());
                    models.add(model1);
                }
                AppState.getKeyValueStore().put("sort_room_" + AppConstants.getMacAddress(), JsonUtils.toJson(models));
                reset();
                break;
        }
    }
    /**
     * Returns to normal mode and rebuilds the action bar from nothing: dragging is turned off,
     * ENTER_ROOM is set, the buttons are cleared and added again, the delete bar is hidden, the
     * title is refreshed and positions are renumbered.
     */
    public void reset(){
        Logger.debug("isRestTitle__home");
        adapter.disableDragItem();
        notifyRoomState(ENTER_ROOM);
        recyclerView.setEdite(false);
        ((DalletraActivity)mBaseActivity).clearRightActions();
        ((DalletraActivity)mBaseActivity).clearActionBar();
        right=(BGABadgeImageView) ((DalletraActivity)mBaseActivity).addRightImage(DEFAULT_RIGHT,R.mipmap.home_icon_more);
        //back button image follows the app language
        if(AppState.getLanguage().equals("en")){
            left=((DalletraActivity)mBaseActivity).addLeftImageButton(DEFAULT_LEFT,R.drawable.selector_home_back_en);

        }else{
            left=((DalletraActivity)mBaseActivity).addLeftImageButton(DEFAULT_LEFT,R.drawable.selector_home_back);
        }
        ((DalletraActivity)mBaseActivity).hideBottomWidget();
        ((DalletraActivity)mBaseActivity).updateTitle();
        setItemPosition();
        if(right!=null){
            Logger.debug("不为空");
            // The more button is hidden only when verification is needed and the app is not in
            // cloud mode; TestTask.onPostExecute and showRight apply the same test.
            if(AppState.needsVertify()&&!AppState.isCloud()){
                Logger.debug("无权限");
                right.setVisibility(View.GONE);
            }else{
                Logger.debug("有权限");
                right.setVisibility(View.VISIBLE);
            }
        }else{
            Logger.debug("为空");
        }
    }

    /**
     * Sets each item's position to its list index, which keeps positions valid after in-place
     * removals or updates; for example, after index 1 of five rooms is removed, the old 2, 3 and 4
     * become 1, 2 and 3.
     */
    public void setItemPosition(){
        for(int i=0;i<itemModels.size();i++){
            itemModels.get(i).position.set(i);
        }
    }


    @Override
    public void init() {
        roomState=new ObservableInt();
        ((HomeFragmentBinding)mBinding).setViewModel(this);
        leboV1OnAndOff=new DeviceCommanderImpl();
        itemModels=new ArrayList<HomeRoomItemModel>();
        recyclerView=((HomeFragmentBinding)mBinding).recyclerHome;
        // Two columns per row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mBaseActivity,2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter=new HomeRoomAdapter(itemModels);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.openLoadAnimation(adapter.ALPHAIN);
        recyclerView.setListner(new CustomRecyclerView.ItemTouchListener() {

            @Override
            public void onItemClick(View v, int id) {

            }

            @Override
            public void onItemLonclick(View v, int id) {
                // A long press is acted on only in normal mode and only for rooms that have
                // devices; the host gets the position and room id, with -1 as the last argument.
                if(roomState.get()==ENTER_ROOM){
                    if(itemModels.get(id).devciseSize.get()==0) {
                        ToastUtils.showResToast(mBaseActivity,R.string.first_no_device_notice);
                        return;
                    }
                    if(onHomeStateBack!=null){
                        onHomeStateBack.isLongPress(true,id,itemModels.get(id).roomId.get(),-1);
                    }
                }

            }


            @Override
            public void onMove(MotionEvent event,int id) {
                // Finger movement reaches the host as whole-pixel coordinates, and only in normal
                // mode.
                if(roomState.get()==ENTER_ROOM) {
                    float x = event.getX();
                    float y = event.getY();
                    if (onHomeStateBack != null) {
                        onHomeStateBack.onMove((int) x, (int) y);
                    }
                }
            }

            @Override
            public void release() {
                // Release always clears the host's long-press state and passes -1 for every id.
                if(onHomeStateBack!=null){
                    onHomeStateBack.isLongPress(false,-1,-1,-1);
                }
            }

            @Override
            public void toSecond() {

            }

            @Override
            public void onHorizontal(int i) {
                if (i==0){
                    Logger.debug("左滑动");
                }else{
                    Logger.debug("右滑动");
                }
            }
        });

        // Keeps the grid in step with database changes posted as DbStatusModel events; a null
        // event is ignored.
        AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(DbStatusModel data) {
                if(data==null){
                    return;
                }
                // A full query, or any device-table change whose opt is not -1, reloads
                // everything, because device counts and light state are read per room during the
                // reload.
                if(data.getOpt()==WGCacheManager.QUERY_ALL){
                    queryRoomInfo();
                }else{
                    if(data.getTableName().equals("V3_0DevInfo")){
                        if(data.getOpt()!=-1){
                            queryRoomInfo();
                        }
                    }
                    if(data.getTableName().equals("V3_0RoomInfo")){
                        switch (data.getOpt()){
                            case WGCacheManager.QUERY:
                                //插入房间数据服务器
                                queryRoomInfo();
                                break;
                            // Patches matching rooms in place instead of reloading: a non-empty
                            // parameter is taken as the new name, and an icon id other than -1
                            // also replaces the icon, redrawn with the room's current on/off
                            // state.
                            case WGCacheManager.UPDATE:
                                //修改数据服务器
                                for(HomeRoomItemModel model1:itemModels){
                                    if(model1.roomId.get()==data.getId()){
                                        if(data.getParemeter()!=null&&!TextUtils.isEmpty(data.getParemeter())){
                                            model1.txt.set(data.getParemeter());
                                            if(data.getIconId()!=-1){
                                                model1.setRoomId(Integer.parseInt(data.getId()+""),data.getIconId());
                                                model1.setIcon(model1.onAndOff.get());
                                            }
                                            adapter.notifyItemChanged(itemModels.indexOf(model1),model1);
                                        }
                                    }
                                }
                                setItemPosition();
                                break;
                            // Removes the listed rooms from the grid and from the saved order
                            // without a full reload.
                            case WGCacheManager.DELETE:
                                //删除房间数据服务器
                                String json=AppState.getKeyValueStore().get("sort_room_"+AppConstants.getMacAddress());
                                List<SortModels> models=null;
                                // The saved order is parsed whenever json is not null; otherwise
                                // models stays null and the stored order is not rewritten.
                                if(json==null&& TextUtils.isEmpty(json)){
                                }else{
                                    models=new ArrayList<SortModels>();
                                    models.addAll(JsonUtils.parseList(json,SortModels.class));
                                }
                                Iterator<HomeRoomItemModel> iterator=itemModels.iterator();
                                while (iterator.hasNext()){
                                    HomeRoomItemModel model1=iterator.next();
                                    List<V3_0RoomInfo> lists=data.getGetList();
                                    if(lists!=null){
                                            Iterator<V3_0RoomInfo> v3_0RoomInfoIterator=lists.iterator();
                                            while (v3_0RoomInfoIterator.hasNext()){
                                                V3_0RoomInfo info=v3_0RoomInfoIterator.next();
                                                // When a grid item matches a deleted room, its id is
                                                // dropped from the saved order and the shortened
                                                // order is written back.
                                                if(info.getRoomID()==model1.roomId.get()){
                                                    if(models!=null){
                                                        Iterator<SortModels> sortIterator=models.iterator();
                                                        while (sortIterator.hasNext()){
                                                            SortModels model=sortIterator.next();
                                                            Logger.debug("model__"+model.getRoomId()+"___"+info.getRoomID());
                                                            if(model.getRoomId().equals(info.getRoomID())){
                                                                sortIterator.remove();
                                                            }
                                                        }
                                                        AppState.getKeyValueStore().put("sort_room_"+AppConstants.getMacAddress(), JsonUtils.toJson(models));
                                                    }
                                                    // The index is read while the item is still in the
                                                    // list; the range count is the number of items after
                                                    // it, so removing index 1 of five rooms notifies
                                                    // three items starting at index 1.
                                                    adapter.notifyItemRemoved(itemModels.indexOf(model1));
                                                    adapter.notifyItemRangeChanged(itemModels.indexOf(model1),itemModels.size()-itemModels.indexOf(model1)-1);
                                                    iterator.remove();
                                                    // Once this item has matched, the rest of the
                                                    // deleted list is not scanned.
                                                    break;
                                                }
                                            }
                                    }
                                }
                                // Renumbers the remaining items so their positions match their
                                // indexes again.
                                setItemPosition();
                                break;
                        }
                    }
                }
            }
        });

        // Initial load, then the normal-mode action bar.
        queryRoomInfo();
        reset();
    }

    /**
     * Toggles a room's lights: an item whose onAndOff is 0 is turned on and any other value is
     * turned off, while a room with no devices only gets a toast.
     */
    public void onAndOff(final View view, final int id){
        if(itemModels.get(id).devciseSize.get()==0){
            ToastUtils.showResToast(mBaseActivity,R.string.first_no_device_notice);
            return;
        }
        if(itemModels.get(id).onAndOff.get()==0){
            // The room id is read from itemModels by position, both when sending and again when
            // the reply arrives.
            leboV1OnAndOff.turnOn(AppConstants.isDisconnected(),new int[]{itemModels.get(id).roomId.get()},null, AppConstants.getMacAddress(), new ResultCallback<Integer>() {

                @Override
                public void exception(Throwable e) {
                    // Error code 2 shows the re-login dialog instead of the generic error
                    // snackbar.
                    if (e instanceof DalletraException) {
                        if(((DalletraException)e).getErrorCode()==2){
                            showSingleBtnDialog(R.string.app_notice,R.string.app_re_login_msg,R.string.app_gotit);
                            return;
                        }
                    }
                    SnackbarUtils.showError(view);
                }

                @Override
                public void receiveDataSuccess(Integer integer) {
                    super.receiveDataSuccess(integer);
                    // Only a reply of 1 counts as success; the cache then records the lights as on
                    // and a room state update is issued, and the grid item itself is not touched
                    // here.
                    if(integer==1){
                        Logger.debug("开灯");
                        //开灯，更新数据库
                        WGCacheManager.getInstance().resetLeboOnAndOff(new int[] {itemModels.get(id).roomId.get()}, null, 1,-1,"");
                        WGCacheManager.getInstance().updateRoomState(WGCacheManager.QUERY,"RoomId",0,itemModels.get(id).roomId.get());
                    }else {
                        SnackbarUtils.showError(view);
                    }
                }
            });
        }else{
            leboV1OnAndOff.turnOff(AppConstants.isDisconnected(),new int[]{itemModels.get(id).roomId.get()},null, AppConstants.getMacAddress(), new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable e) {
                    if (e instanceof DalletraException) {
                        if(((DalletraException)e).getErrorCode()==2){
                            showSingleBtnDialog(R.string.app_notice,R.string.app_re_login_msg,R.string.app_gotit);
                            return;
                        }
                    }
                    SnackbarUtils.showError(view);
                }

                @Override
                public void receiveDataSuccess(Integer integer) {
                    super.receiveDataSuccess(integer);
                    // Same handling as turning on, with 0 written as the new light state.
                    if(integer==1){
                        Logger.debug("关灯");
                        //关灯，则更新数据库
                        WGCacheManager.getInstance().resetLeboOnAndOff(new int[] {itemModels.get(id).roomId.get()}, null, 0,-1,"");
                        WGCacheManager.getInstance().updateRoomState(WGCacheManager.QUERY,"RoomId",0,itemModels.get(id).roomId.get());
                    }else{
                        SnackbarUtils.showError(view);
                    }
                }
            });

        }
    }

    @Override
    public void onSaveScreen(boolean success,View v) {
        if(onHomeStateBack!=null){
            onHomeStateBack.onSaveScreen(success,v);
        }
    }

    public void setListner(onHomeStateBack onHomeStateBack) {
        this.onHomeStateBack=onHomeStateBack;
    }

    /**
     * Callbacks the host implements to receive touch, drag, mode and navigation events from this
     * model.
     */
    public interface onHomeStateBack{
        void onSaveScreen(boolean success,View v);
        void onBack();
        void onMove(int x,int y);
        void isLongPress(boolean isL,int id,int roomID,int position);
        void onEdite();
        void release();
        void onAndOff(boolean on);
        void stateChange(int what);
        void toSecondPage(int roomID);
    }

    /**
     * Sets the mode and always starts a reload, so the rebuilt items carry the mode even when the
     * value was unchanged and no callback fired.
     */
    public void notifyRoomState(int state){
        roomState.set(state);
        queryRoomInfo();
    }

    /**
     * Attaches a fresh drag helper to the grid and detaches any earlier one, so repeated entries
     * into reorder mode leave a single helper attached.
     */
    private void enableDrag() {
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        if(itemTouchHelper!=null){
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper=mItemTouchHelper;
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        final OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder pos,final int position) {
                ScrollUtils.vibrate(mBaseActivity,50);
                if(onHomeStateBack!=null){
                    onHomeStateBack.onEdite();
                }
            }

            @Override
            public void onItemDragMoving(final RecyclerView.ViewHolder source, int from, final RecyclerView.ViewHolder target, int to) {
            }


            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder pos,final int position) {
                if(onHomeStateBack!=null){
                    onHomeStateBack.release();
                }
            }
        };
        adapter.setOnItemDragListener(listener);
        // Hands the helper to the adapter with rl_home as the item view id and true for long-press
        // dragging.
        adapter.enableDragItem(mItemTouchHelper,R.id.rl_home,true);
    }

    /**
     * Each call starts a new TestTask; the cache is read in the background and the grid is updated
     * in onPostExecute on the main thread.
     */
    public void queryRoomInfo(){
        new TestTask().execute();
    }

    public CustomRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setIsScroll(boolean scrool) {
        recyclerView.setIsScrool(scrool);
    }

    /**
     * Applies a brightness change to the cached on/off state after 50 ms: values above 0 mark the
     * room on, and 0 or below mark it off; positions past the end and rooms without devices are
     * ignored.
     */
    public void onColorChange(final int values, final int id){
        if(id<itemModels.size()) {
            if(itemModels.get(id).devciseSize.get()==0){
                return;
            }
            // The runnable reads itemModels again when it runs, so id must still point at the same
            // room after the delay.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (values > 0) {
                        WGCacheManager.getInstance().resetLeboOnAndOff(new int[]{itemModels.get(id).roomId.get()}, null, 1, -1,"");
                        itemModels.get(id).setIcon(1);
                        adapter.notifyItemChanged(id, itemModels.get(id));
                    } else {
                        WGCacheManager.getInstance().resetLeboOnAndOff(new int[]{itemModels.get(id).roomId.get()}, null, 0, -1,"");
                        itemModels.get(id).setIcon(0);
                        adapter.notifyItemChanged(id, itemModels.get(id));
                    }
                }
            },50);

        }
    }

    /**
     * Reloads every room rather than only the one at id.
     */
    public void resetOnAndOf(int id){
        queryRoomInfo();
    }

    public void isShowTitleName(int position){

    }

    /**
     * Stamps the current mode onto each existing item in the background, then passes those same
     * items to diffData.
     */
    class restState extends AsyncTask<Integer,Integer,ArrayList<HomeRoomItemModel>>{

        @Override
        protected ArrayList<HomeRoomItemModel> doInBackground(Integer... integers) {
            ArrayList<HomeRoomItemModel> models=new ArrayList<HomeRoomItemModel>();
            for(HomeRoomItemModel model:itemModels){
                models.add(model);
            }
            Logger.debug("roomState__"+roomState.get());
            for(HomeRoomItemModel model:models){
                model.roomState.set(roomState.get());
            }
            return models;
        }

        @Override
        protected void onPostExecute(ArrayList<HomeRoomItemModel> models) {
            super.onPostExecute(models);
            diffData(models);

        }
    }

    /**
     * Rebuilds every item model from the cache with the current mode and no selection, so any
     * reload also clears the delete selections.
     */
    class TestTask extends AsyncTask<String,Integer,ArrayList<HomeRoomItemModel>> {

        @Override
        protected ArrayList<HomeRoomItemModel> doInBackground(String... strings) {
            //新建一次，修改所有的roomState
            ArrayList<HomeRoomItemModel> models = new ArrayList<HomeRoomItemModel>();
            HomeRoomItemModel model = null;
            if(roomInfos==null){
                roomInfos=new ArrayList<V3_0RoomInfo>();
            }
            // roomInfos is emptied and refilled on each run; if a saved order exists it is
            // replaced by the sorted list, otherwise the cache order stays.
            roomInfos.clear();
            roomInfos.addAll(WGCacheManager.getInstance().getRoomInfo());
            ArrayList<V3_0RoomInfo> ModelInfos = sortRoom(roomInfos);
            if (ModelInfos != null) {
                roomInfos = ModelInfos;
            }
            if (roomInfos != null) {
                for (int i = 0; i < roomInfos.size(); i++) {
                    V3_0RoomInfo info = roomInfos.get(i);
                    if (info != null) {
                        model = new HomeRoomItemModel(mContext);
                        model.txt.set(info.getName());
                        model.setRoomId(info.getRoomID(), info.getIconID());
                        model.roomState.set(roomState.get());
                        model.isSelect.set(false);
                        //添加position
                        model.position.set(i);

                        //给每一个model设置一个状态
                        model.roomState.set(roomState.get());
                        model.snapShortId.set(info.getRunSnapSID());
                        //房间有灯打开或正在运行场景时显示为开
                        if (WGCacheManager.getInstance().getRoomLightsOnAndOff(info.getRoomID())) {
                            model.setIcon(1);
                        } else {
                            // With no lights on, a running snapshot (snapShortId not 0) still
                            // shows the room as on.
                            if(model.snapShortId.get()!=0){
                                model.setIcon(1);
                            }else {
                                model.setIcon(0);
                            }
                        }
                        model.createTimt.set(info.getCreationTime());
                        model.creator.set(info.getCreator());
                        model.owner.set(info.getOwner());

                        model.devInfos=WGCacheManager.getInstance().getDevices(info.getRoomID());

                        //设置房间有多少device
                        model.devciseSize.set(WGCacheManager.getInstance().getDevices(info.getRoomID()).size());
                        model.deviceTxt.set(String.format(getResorce(R.string.first_device_nums),WGCacheManager.getInstance().getDevices(info.getRoomID()).size()));

                        // Both handlers ignore positions past the end of itemModels and act on the
                        // mode current at click time, not the mode when the item was built.
                        model.setListner(new HomeRoomItemModel.onItemStateClick() {
                            @Override
                            public void tosecond(View view, int id, String txt, int roomId) {
                                if(id<itemModels.size()){
                                    if(roomState.get()==EDITE_ROOM){
                                        //无必要条件
                                    }else if(roomState.get()==ENTER_ROOM){
                                        if(onHomeStateBack!=null){
                                            onHomeStateBack.toSecondPage(roomId);
                                        }
                                    }else if(roomState.get()==DELETE_ROOM){
                                        //直接点击也认为是挑选
                                        itemModels.get(id).isSelect.set(!itemModels.get(id).isSelect.get());
                                        // Each toggle moves the bottom bar's count up or down by
                                        // one, so the count tracks the number of selected rooms.
                                        if(itemModels.get(id).isSelect.get()){
                                            if(viewModel!=null){
                                                viewModel.setSize(viewModel.size.get()+1);
                                            }
                                        }else{
                                            if(viewModel!=null){
                                                viewModel.setSize(viewModel.size.get()-1);
                                            }
                                        }
                                        adapter.notifyItemChanged(id,itemModels.get(id));
                                    }
                                }
                            }

                            @Override
                            public void onItemClick(View view, int id, String txt, int roomId) {
                                if(id<itemModels.size()){
                                    if(roomState.get()==EDITE_ROOM){
                                        // Rename mode opens the room editor with isEdite set to
                                        // true plus the room's current name and id.
                                        Intent intent=new Intent();
                                        intent.putExtra("isEdite",true);
                                        intent.putExtra("roomName",txt);
                                        intent.putExtra("roomId",roomId);
                                        mBaseActivity.navigate(ActivityCreateAndEditeRoom.class,intent,false);
                                    }else if(roomState.get()==ENTER_ROOM){
                                        // Normal mode toggles the room's lights.
                                        onAndOff(view,id);
                                    }else if(roomState.get()==DELETE_ROOM){
                                        //数量进行统计
                                        itemModels.get(id).isSelect.set(!itemModels.get(id).isSelect.get());
                                        if(itemModels.get(id).isSelect.get()){
                                            if(viewModel!=null){
                                                viewModel.setSize(viewModel.size.get()+1);
                                            }
                                        }else{
                                            if(viewModel!=null){
                                                viewModel.setSize(viewModel.size.get()-1);
                                            }
                                        }
                                        adapter.notifyItemChanged(id,itemModels.get(id));
                                    }
                                }
                            }
                        });
                        models.add(model);
                    }
                }
            }
            return models;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<HomeRoomItemModel> models) {
            super.onPostExecute(models);
            // Applies the same menu visibility rule as reset before the new rows are shown.
            if(right!=null){
                if(AppState.needsVertify()&&!AppState.isCloud()){
                    right.setVisibility(View.GONE);
                }else{
                    right.setVisibility(View.VISIBLE);
                }
            }
            if(adapter!=null){
                diffData(models);
            }
        }
    }

    public void onReLocationScroll(View v){

    }

    /**
     * Asks for confirmation, showing the room count and total device count. It then deletes the
     * rooms through DatabaseServiceImpl and mirrors the result in the local cache.
     */
    public void onDeleteRoom(List<DbInfoModel> value,int valuesDevice){
        NormalDialog dialog=new NormalDialog.NormalDialogBuilder(mContext)
                .setPositiveText(AppState.getContext().getResources().getString(R.string.delete_room_confirm))
                .setNegativeText(AppState.getContext().getResources().getString(R.string.delete_room_cancle))
                .setTitleRes(R.string.delete_room_delete_notice)
                .setMessage(String.format(getResorce(R.string.delete_room_delete_content),value.size(),valuesDevice))
                .build();
        dialog.show();
        dialog.getModel().setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // A loading dialog covers the request and is dismissed on both success and
                // failure.
                new DatabaseServiceImpl().editDatabase(0,"V3_0RoomInfo", value, new ResultCallback<List<DbInfoModel>>() {
                    @Override
                    public void exception(Throwable e) {
                        dismissLoadingDialog();
                        if (e instanceof DalletraException) {
                            if(((DalletraException)e).getErrorCode()==2){
                                showSingleBtnDialog(R.string.app_notice,R.string.app_re_login_msg,R.string.app_gotit);
                                return;
                            }
                        }
                        SnackbarUtils.showError(v);

                    }

                    @Override
                    public void receiveDataSuccess(List<DbInfoModel> dbInfoModels1) {
                        super.receiveDataSuccess(dbInfoModels1);
                        dismissLoadingDialog();
                        // On success the selection count is set to zero, and the returned ids are
                        // gathered as ints for deleteData and again as strings for updateDevInfo.
                        if(dbInfoModels1!=null) {
                            if (viewModel != null) {
                                viewModel.setSize(0);
                            }
                            int[] roomID = new int[dbInfoModels1.size()];
                            for (DbInfoModel model : dbInfoModels1) {
                                // Each id is stored at the index that indexOf returns for its
                                // model.
                                roomID[dbInfoModels1.indexOf(model)] = model.getRoomID();
                            }
                            String[] strings=new String[roomID.length];
                            for(int i=0;i<roomID.length;i++){
                                strings[i]=roomID[i]+"";
                            }
                            //删除房间数据，则devInfo的Room_id也相对应改变
                            WGCacheManager.getInstance().updateDevInfo(-1,"RoomID",null,4097,"RoomID",strings);
                            //更新本地缓存
                            WGCacheManager.getInstance().deleteData(V3_0RoomInfo.class, "RoomId", roomID);
                            //显示删除房间成功
                            SnackbarUtils.showMessage(recyclerView,R.string.delete_room_sucess);
                        }
                    }
                });
            }
        });

    }

    /**
     * Puts the saved ids first in their saved order, then appends the rooms missing from that list
     * in cache order; for example, saved [3,1] with cache [1,2,3] gives [3,1,2]. Returns null when
     * nothing is saved or roomInfo is null, and TestTask then keeps the cache order.
     */
    public ArrayList<V3_0RoomInfo> sortRoom(List<V3_0RoomInfo> roomInfo){
        ArrayList<V3_0RoomInfo> infos=null;
        String json=AppState.getKeyValueStore().get("sort_room_"+AppConstants.getMacAddress());
        if(json==null || TextUtils.isEmpty(json)) {
            return null;
        }
        if(roomInfo!=null) {
            List<SortModels> models = new ArrayList<SortModels>();
            models.addAll(JsonUtils.parseList(json, SortModels.class));
            if (models != null) {
                infos = new ArrayList<V3_0RoomInfo>();
                for (SortModels model : models) {
                    for (V3_0RoomInfo info : roomInfo) {
                        // Ids are compared by their string form; a saved id with no matching room
                        // adds nothing.
                        if (("" + info.getRoomID()).equals("" + model.getRoomId())) {
                            infos.add(info);
                        }
                    }
                }
            }
            if(infos!=null){
                //将新的未排序的房间添加道底部之中
                roomInfo.removeAll(infos);
                if(roomInfo.size()>0){
                    infos.addAll(roomInfo);
                }
             }
        }
        return infos;
    }

    public void onResum(){
    }

    /**
     * Stops any animation running on the menu button before returning it.
     */
    public BGABadgeImageView getRight() {
        if(right!=null){
            right.clearAnimation();
        }
        return right;
    }

    public View getLeft() {
        return left;
    }


    /**
     * The diff must be computed while itemModels still holds the old rows; the list is then
     * refilled in place and the changes are dispatched to the adapter.
     */
    public void diffData(ArrayList<HomeRoomItemModel> models){
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new HomeRoomDiffCallback(itemModels,models));
        itemModels.clear();
        itemModels.addAll(models);
        result.dispatchUpdatesTo(adapter);
    }

    /**
     * Applies the menu visibility rule again 500 ms later on mHandler.
     */
    public void showRight(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(right!=null){
                    if(AppState.needsVertify()&&!AppState.isCloud()){
                        right.setVisibility(View.GONE);
                    }else {
                        right.setVisibility(View.VISIBLE);
                    }
                }
            }
        },500);

    }

}
