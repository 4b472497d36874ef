/*
 * Runs a scene screen with two three-column grids: user scenes and system scenes (snapshots whose
 * type is 0). A background AsyncTask reads snapshot records for the current room from
 * WGCacheManager and builds item models. It applies any order saved per user in the key-value
 * store, and diffData applies the result to both adapters on the main thread. The scenState value
 * (enter, move, edit, delete) drives the action bar buttons, item appearance, drag support and the
 * bottom delete widget. Database events received after init either trigger a new query or patch
 * the user list in place. init must run before any query or refresh, because it creates the lists,
 * adapters and views.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.FragmentSceneBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.model.SortModels;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateAndEditeRoom;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.ScenAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.utils.ListDiffCallback;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;
import cn.jalvirex.dalletra3g.widget.node.RoomMenu;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SceneViewModel extends BaseViewModel  implements ActionBarClickListener{
    /**
     * Current screen mode, one of ENTER_SCENE, MOVE_SCENE, EDITE_SCENE or DELETE_SCENE; the
     * constructor registers its change callback on the instance created here.
     */
    public ObservableInt scenState=new ObservableInt();
    private RecyclerView recyclerView,recyclerSystem;
    private NestedScrollView scrollView;
    private ScenAdapter adapter,adapterSystem;
    /**
     * Last raw query result; TestTask reuses and refills it on each run.
     */
    private List<V3_0SnapshotInfo> v3_0SnapshotInfos;
    /**
     * Backing lists of the two adapters. They are cleared and refilled in place rather than
     * replaced, so the adapters keep seeing the same list objects.
     */
    private ArrayList<ScenItemModel> scenItemModels,systemItemModels;
    /**
     * Items picked in delete mode, keyed by screen id. Entries are added or removed as items are
     * toggled, and the map is emptied after a successful delete.
     */
    private Map<Integer,ScenItemModel> deletMap;
    /**
     * Mode values; each item model receives the current one through sceneState so it can draw
     * itself for that mode.
     */
    public static final int ENTER_SCENE=0;
    public static final int MOVE_SCENE=1;
    public static final int EDITE_SCENE=2;
    public static final int DELETE_SCENE=3;
    /**
     * Room whose scenes are shown; -1 means no room is selected, and the query then loads room 0.
     */
    private ObservableInt roomId=new ObservableInt();
    /**
     * Ids given to the action bar buttons; onActionBarClick switches on view.getId() against them.
     */
    public  final int DEFAULT_LEFT=4;
    public  final int DEFAULT_CENTER=5;
    public  final int DEFAULT_RIGHT=6;
    public  final int CANCLE=7;
    public  final int CONFIRM=8;
    public  final int TITLEID=9;
    /**
     * When true, resetTtitle rebuilds the action bar; when false it only scrolls the list back to
     * the top.
     */
    private boolean isRestTitle=false;
    private onScreenListner listner;
    private BGABadgeImageView right;
    private View left;
    private BGABadgeTextView mTextTitle;
    /**
     * While true, initData marks every item's opt as 0. The first finished TestTask sets it to
     * false, so later loads can mark the running snapshot.
     */
    public boolean isChange=true;

    /**
     * Bottom widget model, created anew each time delete mode is entered; its size counts the
     * selected items.
     */
    private MainBottomWidegetViewModel viewModel;

    /**
     * Kept so that enabling drag again first detaches the previous helper from its RecyclerView.
     */
    private ItemTouchHelper itemTouchHelper,systemTouchHelper;

    private List<DbInfoModel> dbInfoModels;

    /**
     * The state callback reacts to every scenState change. It first tells the external listener,
     * then updates items, buttons and drag for the new mode.
     */
    public SceneViewModel(ViewDataBinding bindingComponent) {
        super(bindingComponent);
        scenState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable  sender, int  propertyId) {
                if (listner!=null){
                    listner.onStateChange(  scenState.get());
                }
                switch ( scenState.get()){
                    // Entering normal mode passes 0 as the visibility, which is View.VISIBLE, so
                    // type-0 items are shown again.
                    case ENTER_SCENE:
                        notifyRoomState(ENTER_SCENE,0);
                        break;
                    case MOVE_SCENE:
                        ((DalletraActivity) mBaseActivity).replaceActionButton(CONFIRM,DEFAULT_RIGHT, R.mipmap.home_icon_confirm_normal);
                        enableDrag();
                        enableSystemDrag();
                        notifyRoomState(MOVE_SCENE,0);
                        break;
                    // Edit mode hides items whose type is 0 and shows a cancel button.
                    case EDITE_SCENE:
                        ((DalletraActivity) mBaseActivity).replaceActionButton(CANCLE,DEFAULT_RIGHT,R.mipmap.home_icon_cancel_normal);
                        notifyRoomState(EDITE_SCENE,View.GONE);
                        break;
                    // Delete mode hides type-0 items, shows cancel, and opens a fresh bottom
                    // widget whose delete action works on the selected items.
                    case DELETE_SCENE:
                        notifyRoomState(DELETE_SCENE,View.GONE);
                        ((DalletraActivity) mBaseActivity).replaceActionButton(CANCLE,DEFAULT_RIGHT,R.mipmap.home_icon_cancel_normal);
                        viewModel=new MainBottomWidegetViewModel();
                        viewModel.setListner(new MainBottomWidegetViewModel.bottomListner() {
                            @Override
                            public void onDelete() {
                                // The request is built from the isSelect flags of the user list,
                                // not from deletMap; deletMap's size is only logged here.
                                dbInfoModels=new ArrayList<DbInfoModel>();
                                Logger.log("SIZE__" +deletMap.size());
                               for (ScenItemModel model:scenItemModels){
                                   if (model.isSelect.get()){
                                       DbInfoModel model1=new DbInfoModel();
                                       model1.setSnapShortID((long) model.screenId.get());
                                       dbInfoModels.add(model1);
                                   }
                               }
                               // Nothing is deleted yet; onDeleteRoom first asks the user to
                               // confirm.
                               onDeleteRoom(dbInfoModels);
                            }
                        });
                         ((DalletraActivity)mBaseActivity).showBottomWidget(viewModel);
                        break;
                }
            }
        });
    }

    @Override
    public void onActionBarClick(View view) {
        // Dispatches on the button id that was set when the action was added, matching the
        // DEFAULT_ and CANCLE/CONFIRM constants.
        switch (view.getId()){
            case DEFAULT_LEFT:
                // Inside a room (roomId not -1) the left button tells the listener and leaves the
                // room by setting roomId to -1; with no room selected it calls the activity's
                // unregister instead.
                if (roomId.get()!=-1){
                    if (listner!=null){
                        listner.onBack();
                    }
                    roomId.set(-1);
                }else {
                    mBaseActivity.unregister();
                }
                break;
            case DEFAULT_RIGHT:
                // The right button opens a sheet anchored to the title bar. Each menu choice only
                // sets scenState, and the constructor's callback does the rest.
                RoomMenu roomMenu=new RoomMenu();
                roomMenu.setActionListener(new RoomMenu.RoomActionListener() {
                    @Override
                    public void CreateRoom() {
                        // reset already returns the state to ENTER_SCENE; ObservableInt notifies
                        // only when the value actually changes, so this set normally fires nothing
                        // more.
                        reset();
                        scenState.set(ENTER_SCENE);
                    }

                    @Override
                    public void DeleteRoom() {
                        scenState.set(DELETE_SCENE);
                    }

                    @Override
                    public void RenameRoom() {
                        scenState.set(EDITE_SCENE);
                    }

                    @Override
                    public void MoveRoom() {
                        scenState.set(MOVE_SCENE);
                    }
                });


                PopupManager.showSheet(mBaseActivity,roomMenu,((DalletraActivity) mBaseActivity).titleBar );
                break;
            case CANCLE:
                // Cancel leaves edit or delete mode and hides the bottom delete widget.
                reset();
                ((DalletraActivity) mBaseActivity).setBottomWidgetVisible(false);
                break;
            case CONFIRM:
                // Confirm records the ids of both lists in their current order. reset then turns
                // drag off, and the order is saved as JSON under per-user keys that sortRoom and
                // sortSystemScene read on the next query.
                List<SortModels> data=new ArrayList<SortModels>();
                for(ScenItemModel model:scenItemModels){
                    SortModels sortMode=new SortModels();
                    sortMode.setSnapShortId(model.screenId.get());
                    data.add(sortMode);
                }
                List<SortModels> systemData=new ArrayList<SortModels>();
                for(ScenItemModel model:systemItemModels){
                    SortModels sortMode=new SortModels();
                    sortMode.setSnapShortId(model.screenId.get());
                    systemData.add(sortMode);
                }
                reset();
                AppState.getKeyValueStore().putString("sort_snap_"+ AppConstants.getUserId(), JsonUtils.toJson(data));
                AppState.getKeyValueStore().putString("sort_snap_system_"+ AppConstants.getUserId(), JsonUtils.toJson(systemData));
                break;

        }
    }


    /**
     * With isRestTitle true, clears both sides of the action bar and adds the buttons again. The
     * left icon depends on whether a room is open (roomId) and on whether the language is "en".
     * The right "more" button is hidden when AppState.needsVertify() is true and isCloud() is
     * false.
     */
    public void resetTtitle(){
        Logger.log("isRestTitle__" +isRestTitle);
        if (isRestTitle){
            this.isRestTitle=true;
            ((DalletraActivity) mBaseActivity).clearLeftActions();
            ((DalletraActivity) mBaseActivity).clearRightActions();
            right= (BGABadgeImageView) ((DalletraActivity) mBaseActivity).addRightAction(DEFAULT_RIGHT,R.mipmap.home_icon_more);
            if (roomId.get()==-1){
                if (AppState.getLanguage().equals("en")){
                    left=((DalletraActivity) mBaseActivity).addLeftAction( DEFAULT_LEFT,R.drawable.selector_home_back_en);
                }else {
                    left=((DalletraActivity) mBaseActivity).addLeftAction( DEFAULT_LEFT,R.drawable.selector_home_back);
                }
            }else {
                if (AppState.getLanguage().equals("en")){
                    left=((DalletraActivity) mBaseActivity).addLeftAction( DEFAULT_LEFT,R.mipmap.icon_leaveroom_normal_en);
                }else {
                    left=((DalletraActivity) mBaseActivity).addLeftAction( DEFAULT_LEFT,R.mipmap.icon_leaveroom_normal_zh);
                }
            }
            if (null!=right){
                if (AppState.needsVertify()&&!AppState.isCloud()){
                    right.setVisibility(View.GONE);
                }else {
                    right.setVisibility(View.VISIBLE);
                }
            }
            ((DalletraActivity) mBaseActivity).refreshTitle();
            ((DalletraActivity) mBaseActivity).showActionBar();
        }else {
            // Without a title reset, only the scroll position is restored; scrollView is set by
            // init.
            scrollView.scrollTo(0,0);
        }
        // The right button turns one way when the title is rebuilt and the other way otherwise;
        // the two calls pass the 0f and 180f angles in opposite order.
        if (null!=right){
            if (isRestTitle){
                right.startAnimation(AnimationHelper.createRotation(true, 0, 180f, 0f, 300));
            }else {
                right.startAnimation(AnimationHelper.createRotation(true, 0, 0f, 180f, 300));
            }
        }
    }
    /**
     * Data must be reset before the title, because resetData also puts the state back to
     * ENTER_SCENE.
     */
    public void reset(){
        resetData();
        resetTtitle();
    }

    /**
     * Turns drag off on both grids and returns every item to normal mode and visible. It then
     * renumbers positions, even though notifyRoomState has already done so.
     */
    public void resetData(){
        adapter.disableDragItem();
        adapterSystem.disableDragItem();
        scenState.set(ENTER_SCENE);
        notifyRoomState(ENTER_SCENE,View.VISIBLE);
        setItemPosition();
    }

    /**
     * For every item in both lists, sets the mode and clears isSelect; the visibility is applied
     * only to models whose type is 0. Each non-empty list then has all rows rebound, and positions
     * are renumbered last.
     */
    public void notifyRoomState(int state,int visible){
        if (scenItemModels!=null){
            for(ScenItemModel model:scenItemModels){
                if (model.type.get()==0){
                    model.visible.set(visible);
                }
                model.sceneState.set(state);
                model.isSelect.set(false);
            }
            if (scenItemModels.size()>0){
                adapter.notifyItemRangeChanged(0,scenItemModels.size());
            }
        }
        if (systemItemModels!=null){
            for(ScenItemModel model:systemItemModels){
                if (model.type.get()==0){
                    model.visible.set(visible);
                }
                model.sceneState.set(state);
                model.isSelect.set(false);
            }
            if (systemItemModels.size()>0){
                adapterSystem.notifyItemRangeChanged(0,systemItemModels.size());
            }
        }

        setItemPosition();
    }

    @Override
    public void init(){
        ((FragmentSceneBinding)mBinding).setViewModel(this);
        scrollView=((FragmentSceneBinding)mBinding).scrollviewScene;
        recyclerView=((FragmentSceneBinding)mBinding).recyclerScene;
        recyclerSystem=((FragmentSceneBinding)mBinding).recyclerSystem;
        // Nested scrolling is off on both grids, so the surrounding NestedScrollView scrolls them
        // as one page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerSystem.setNestedScrollingEnabled(false);
        deletMap=new HashMap<>();
        scenItemModels=new ArrayList<ScenItemModel>();
        systemItemModels=new ArrayList<ScenItemModel>();
        scenState=new ObservableInt();
        adapter=new ScenAdapter(scenItemModels);
        adapterSystem=new ScenAdapter(systemItemModels);
        roomId=new ObservableInt();
        // Each grid uses three columns; bindToRecyclerView ties the adapter to its view, so
        // adapter calls that need the RecyclerView can find it.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext,3));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        recyclerSystem.setLayoutManager(new FullyGridLayoutManager(mContext,3));
        recyclerSystem.setAdapter(adapterSystem);
        adapterSystem.bindToRecyclerView(recyclerSystem);
        // Each DbStatusModel event for this activity goes to refresh.
        AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(DbStatusModel o) {
                refresh(o);
            }
        });
    }

    /**
     * Ignores null events. The right-button visibility is posted to mHandler; QUERY and QUERY_ALL
     * reload everything, and other operations on the V3_0SnapshotInfo table are applied to the
     * user list directly.
     */
    public void refresh(final DbStatusModel model){
        if (model!=null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null!=right){
                        if (AppState.needsVertify()&&!AppState.isCloud()){
                            right.setVisibility(View.GONE);
                        }else {
                            right.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Both query codes lead to a full reload of the current room.
            if (model.getOpt()==WGCacheManager.QUERY){
                querySnapshotInfo();
            }else if (model.getOpt()==WGCacheManager.QUERY_ALL){
                querySnapshotInfo();
            }else {
                if (model.getTableName().equals("V3_0SnapshotInfo")){
                    switch (model.getOpt()){
                        // UPDATE renames each item with a matching id, but only when the event
                        // carries a non-empty name. An icon id of -1 keeps the item's current
                        // icon, and the changed row is rebound with the model as its payload.
                        case WGCacheManager.UPDATE:
                            for (ScenItemModel model1:scenItemModels){
                                if (model1.screenId.get()==model.getId()){
                                  if (null!=model.getParemeter()&&!TextUtils.isEmpty(model.getParemeter())) {
                                      model1.name.set(model.getParemeter());
                                      if (model.getIconId()!=-1){
                                          model1.setData(adapterSystem,adapter,scenItemModels,model1.type.get(),model1.screenId.get(),model.getIconId());
                                      }
                                      adapter.notifyItemChanged(scenItemModels.indexOf(model1),model1);
                                  }
                                }
                            }
                            setItemPosition();
                            break;
                        // DELETE removes every user item whose id appears in the event's list. The
                        // adapter is told before it.remove(), so indexOf still finds the item.
                        // Example: with 5 items and index 1 removed, this calls
                        // notifyItemRemoved(1) and notifyItemRangeChanged(1, 3).
                        case WGCacheManager.DELETE:
                             for (Iterator<ScenItemModel> it = scenItemModels.iterator(); it.hasNext();){
                                 ScenItemModel model1  = it.next();
                                 List<V3_0SnapshotInfo> data=model.getGetList();
                                  if (data!=null)
                                      for (V3_0SnapshotInfo info:data){
                                            if (info.getSnapShortID().longValue()==model1.screenId.get()){
                                                adapter.notifyItemRemoved(scenItemModels.indexOf(model1));
                                                adapter.notifyItemRangeChanged(scenItemModels.indexOf(model1),scenItemModels.size()-scenItemModels.indexOf(model1)-1);
                                                it.remove();
                                            }
                                       }
                             }
                            setItemPosition();
                             break;
                        // ADD inserts each new snapshot at index 0 in the current mode, so the
                        // list ends up in reverse of the event's order: [A, B] becomes B, A, then
                        // the old items. It then announces data.size() inserts at 0 and scrolls to
                        // the top.
                        case WGCacheManager.ADD:
                            if (model.getGetList()!=null){
                                List<V3_0SnapshotInfo>data=model.getGetList();
                                for (V3_0SnapshotInfo info:data){
                                    ScenItemModel model1=initData(info,scenState.get(),0);
                                    scenItemModels.add(0,model1);
                                }
                                adapter.notifyItemRangeInserted(0,data.size());
                                scrollView.scrollTo(0,0);
                            }
                            setItemPosition();
                            break;
                          // Any other operation on this table reloads the whole list.
                          default:
                              querySnapshotInfo();
                              break;
                       }
                 }
            }
        }
    }

    /**
     * Returns the outer NestedScrollView, not one of the RecyclerViews.
     */
    public NestedScrollView getRecyclerView() {
        return scrollView;
    }

    public void querySnapshotInfo() {
        querySnapshotInfo(roomId.get());
    }

    /**
     * Stores the room first, because TestTask and initData both read roomId.
     */
    public void querySnapshotInfo(int id) {
        roomId.set(id);
        new TestTask().execute();
    }

    /**
     * Sets each item's position to its index in its own list. It runs after every list change, so
     * the positions passed to click callbacks index scenItemModels correctly.
     */
    public void setItemPosition(){
        for (int i=0;i<scenItemModels.size();i++){
            ScenItemModel model=scenItemModels.get(i);
            model.position.set(i);
        }
        for (int i=0;i<systemItemModels.size();i++){
            ScenItemModel model=systemItemModels.get(i);
            model.position.set(i);
        }
    }

    /**
     * Builds one item model for the current room. opt is 1 only when isChange is false and the
     * snapshot id equals the id WGCacheManager reports as running in this room; otherwise it is 0.
     * Both setData branches are identical, so viewType only ends up in model.viewType. The id is
     * parsed from its decimal text, so an id outside the int range throws NumberFormatException.
     */
    public ScenItemModel initData(V3_0SnapshotInfo info, int state,int viewType){
        ScenItemModel model=new ScenItemModel();
        model.name.set(info.getName());
        model.roomId=roomId.get();
        model.viewType.set(viewType);
        model.sceneState.set(state);
        model.setViewModel(this);
        int currentRun= WGCacheManager.getInstance().getRunSnapShortId(roomId.get());
        if (isChange){
            model.opt.set(0);
        }else {
            if (currentRun==info.getSnapShortID()){
                model.opt.set(1);
            }else {
                model.opt.set(0);
            }
        }
        if (viewType==0){
            model.setData(adapterSystem,adapter,scenItemModels,info.getType(),Integer.parseInt(""+info.getSnapShortID()), info.getIconID());
        }else {
            model.setData(adapterSystem,adapter,scenItemModels,info.getType(),Integer.parseInt(""+info.getSnapShortID()), info.getIconID());
        }
        model.setListner(new ScenItemModel.onSceneListner() {
            @Override
            public void onFlagClick(View view, int positon,int viewType) {
                // The position is checked against the user list before it is used. In delete mode
                // the flag deletes just this item, after confirmation. In edit mode it opens the
                // editor with the item's name, id and type as extras.
                if (positon<scenItemModels.size()){
                      if (scenState.get()==DELETE_SCENE){
                          dbInfoModels=new ArrayList<DbInfoModel>();
                          DbInfoModel model=new DbInfoModel();
                          model.setSnapShortID((long) scenItemModels.get(positon).screenId.get());
                          dbInfoModels.add(model);
                          onDeleteRoom(dbInfoModels);
                      }else if (scenState.get()==EDITE_SCENE){
                          Intent intent=new Intent();
                          intent.putExtra("isFromScreen",true);
                          intent.putExtra("screnName",scenItemModels.get(positon).name.get());
                          intent.putExtra("screenId",scenItemModels.get(positon).screenId.get());
                          intent.putExtra("srenType",scenItemModels.get(positon).type.get());
                          mBaseActivity.navigate(ActivityCreateAndEditeRoom.class,intent,false);
                      }
                }
            }

            @Override
            public void onItemClick(final View view, final int positon,int viewType) {
                // Responds only when the callback reports viewType 0. In delete mode each tap
                // flips the item's selection and keeps deletMap and the bottom counter in step:
                // select, then select another, then deselect one, leaves a count of 1.
                if (positon<scenItemModels.size()&&viewType==0){
                    if (scenState.get()==DELETE_SCENE){
                        if (scenItemModels.get(positon).isSelect.get()){
                            if (null!=viewModel){
                                viewModel.setSize(viewModel.size.get()-1);
                            }
                            deletMap.remove(scenItemModels.get(positon).screenId.get());
                        }else {
                            deletMap.put(scenItemModels.get(positon).screenId.get(),scenItemModels.get(positon));
                            if (null!=viewModel){
                                viewModel.setSize(viewModel.size.get()+1);
                            }
                        }
                        scenItemModels.get(positon).isSelect.set(! scenItemModels.get(positon).isSelect.get());
                        adapter.notifyItemChanged(positon,scenItemModels.get(positon));

                    }else if (scenState.get()==EDITE_SCENE){
                        Intent intent=new Intent();
                        intent.putExtra("isFromScreen",true);
                        intent.putExtra("screnName",scenItemModels.get(positon).name.get());
                        intent.putExtra("screenId",scenItemModels.get(positon).screenId.get());
                        intent.putExtra("srenType",scenItemModels.get(positon).type.get());
                        mBaseActivity.navigate(ActivityCreateAndEditeRoom.class,intent,false);
                    }
                }
            }
        });
        return model;
    }

    /**
     * attachToRecyclerView(null) detaches any earlier helper before a new one is attached, so
     * repeated entries into move mode never leave two helpers on the grid. Drag starts from the
     * rl_screen view and is reported to the listener as onEdite and onRelease.
     */
    private void enableDrag() {
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder , int position) {
                if (listner!=null){
                    listner.onEdite();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                if (listner!=null){
                    listner.onRelease();
                }
            }
        };
        ItemDragAndSwipeCallback
                itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        if (itemTouchHelper!=null){
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemDragListener(listener);
        adapter.enableDragItem(itemTouchHelper, R.id.rl_screen, true);
        // Rebinds all rows so they can show their drag state.
        if (scenItemModels.size()>0){
            adapter.notifyItemRangeChanged(0,scenItemModels.size());
        }
    }


    /**
     * Same as enableDrag, but for the system grid with its own helper.
     */
    private void enableSystemDrag() {
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder , int position) {
                if (listner!=null){
                    listner.onEdite();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                if (listner!=null){
                    listner.onRelease();
                }
            }
        };
        ItemDragAndSwipeCallback
                itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapterSystem);
        if (systemTouchHelper!=null){
            systemTouchHelper.attachToRecyclerView(null);
        }
        systemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        systemTouchHelper.attachToRecyclerView(recyclerSystem);
        adapterSystem.setOnItemDragListener(listener);
        adapterSystem.enableDragItem(systemTouchHelper, R.id.rl_screen, true);
        if (systemItemModels.size()>0){
            adapterSystem.notifyItemRangeChanged(0,systemItemModels.size());
        }


    }


    /**
     * Shows a confirm dialog with the number of scenes to delete. On confirm it shows a loading
     * dialog and sends the ids to DatabaseServiceImpl.editDatabase with operation 0 on the
     * V3_0SnapshotInfo table.
     */
    public void onDeleteRoom(final List<DbInfoModel> snapShortIds){
        NormalDialog dialog=new NormalDialog.NormalDialogBuilder(mContext)
                .setPositiveText(AppState.getContext().getResources().getString(R.string.confirm))
                .setNegativeText(AppState.getContext().getResources().getString(R.string.cancler))
                .setTitleRes(R.string.delete_mood_notice)
                .setMessage(String.format(getResorce(R.string.delete_mood_nums),snapShortIds.size()))
                .build();
        dialog.show();
        dialog.getModel().setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                DatabaseServiceImpl db = new DatabaseServiceImpl();
                db.editDatabase(0, "V3_0SnapshotInfo",snapShortIds, new ResultCallback<List<DbInfoModel>>() {
               @Override
               public void exception(Throwable t) {
                   dismissLoadingDialog();
                   if (t instanceof DalletraException){
                       // Error code 2 on a DalletraException shows a re-login notice; every other
                       // failure shows a generic failure snackbar.
                       if (((DalletraException) t).getErrorCode()==2){
                           showSingleBtnDialog(R.string.app_notice,R.string.app_re_login_msg,R.string.app_gotit);
                       }else {
                           SnackbarUtils.showFailure(recyclerView);
                       }
                   }else {
                       SnackbarUtils.showFailure(recyclerView);
                   }
               }

               @Override
               public void receiveDataSuccess(List<DbInfoModel> o) {
                   super.receiveDataSuccess(o);
                   dismissLoadingDialog();
                   // On success the selection map and the bottom counter are cleared.
                   deletMap.clear();
                   if (null!=viewModel){
                       viewModel.setSize(0);
                   }
                   if (o!=null){
                       // The returned ids are copied into an int array, and matching rows are then
                       // deleted from the local cache by SnapShortID.
                       int arry[]=new int[o.size()];
                       for (DbInfoModel model:o){
                           arry[o.indexOf(model)]=Integer.parseInt(""+model.getSnapShortID());
                       }
                       SnackbarUtils.showSnackbar(recyclerView,R.string.delete_mood_sucess);
                       WGCacheManager.getInstance().deleteData(V3_0SnapshotInfo.class,"SnapShortID",arry);
                   }
               }
           });
            }
        });

    }

    public void onResum(){

    }


    public void setListner(onScreenListner listner) {
        this.listner = listner;
    }

    /**
     * onEdite and onRelease mark the start and end of a drag. onStateChange reports each scenState
     * change, and onBack is called when the left button leaves a room.
     */
    public interface onScreenListner{

        void onEdite();

        void onRelease();

        void onStateChange(int state);

        void onBack();

    }

    /**
     * Returns null when no order is saved or the input is null, and the caller then keeps its own
     * order. Otherwise saved ids come first in saved order, followed by unsaved items in input
     * order: saved [3, 1] with input [1, 2, 3] gives [3, 1, 2]. Ids are compared as text, so the
     * Long and int ids can match. The input list is changed by removeAll.
     */
    public List<V3_0SnapshotInfo> sortRoom(List<V3_0SnapshotInfo> snapshortInfos){
        List<V3_0SnapshotInfo> list=null;
        String strJson=AppState.getKeyValueStore().getString("sort_snap_"+AppConstants.getUserId());
        if (strJson!=null&&!TextUtils.isEmpty(strJson)){
            if (snapshortInfos!=null){
                List<SortModels> sortModelsList = new ArrayList<>();
                sortModelsList.addAll(JsonUtils.parseArray(strJson, SortModels.class));
                if(sortModelsList != null){
                    list=new ArrayList<V3_0SnapshotInfo>();
                    for (SortModels sortMode:sortModelsList){
                        for (V3_0SnapshotInfo v3_0SnapshotInfo:snapshortInfos){
                            if ((""+v3_0SnapshotInfo.getSnapShortID()).equals(""+sortMode.getSnapShortId())){
                                list.add(v3_0SnapshotInfo);
                            }
                        }
                    }
                }
                if (list!=null){
                    snapshortInfos.removeAll(list);
                    if (snapshortInfos.size()>0){
                         list.addAll(snapshortInfos);
                    }
                }

            }
        }
        return list;
    }

    /**
     * Same merge as sortRoom, but it uses the order saved for system scenes.
     */
    public List<V3_0SnapshotInfo> sortSystemScene(List<V3_0SnapshotInfo> snapshortInfos){
        List<V3_0SnapshotInfo> list=null;
        String strJson=AppState.getKeyValueStore().getString("sort_snap_system_"+AppConstants.getUserId());
        if (strJson!=null&&!TextUtils.isEmpty(strJson)){
            if (snapshortInfos!=null){
                List<SortModels> sortModelsList = new ArrayList<>();
                sortModelsList.addAll(JsonUtils.parseArray(strJson, SortModels.class));
                if(sortModelsList != null){
                    list=new ArrayList<V3_0SnapshotInfo>();
                    for (SortModels sortMode:sortModelsList){
                        for (V3_0SnapshotInfo v3_0SnapshotInfo:snapshortInfos){
                            if ((""+v3_0SnapshotInfo.getSnapShortID()).equals(""+sortMode.getSnapShortId())){
                                list.add(v3_0SnapshotInfo);
                            }
                        }
                    }
                }
                if (list!=null){
                    snapshortInfos.removeAll(list);
                    if (snapshortInfos.size()>0){
                        list.addAll(snapshortInfos);
                    }
                }
            }
        }
        return list;
    }
     /**
      * Prepends one item by rebuilding the list in place; no adapter notification is sent here.
      */
     public void addItem(ScenItemModel itemModel){
         List<ScenItemModel> list=new ArrayList<ScenItemModel>();
         list.add(itemModel);
         list.addAll(scenItemModels);
         scenItemModels.clear();
         scenItemModels.addAll(list);
     }



    /**
     * Loads both lists off the main thread; onPostExecute then applies them on the main thread.
     */
    class TestTask extends AsyncTask<String, Integer,TempMoodData>{

        @Override
        protected TempMoodData doInBackground(String... countries) {
            ArrayList<ScenItemModel> mCommonMoods = new ArrayList<>();
            ArrayList<ScenItemModel> mSystemMoods = new ArrayList<>();
            if(v3_0SnapshotInfos == null) {
                v3_0SnapshotInfos = new ArrayList<>();
            }
            v3_0SnapshotInfos.clear();

            // With no room selected (-1), the records for room 0 are loaded.
            if (roomId.get() == -1) {
                v3_0SnapshotInfos.addAll(WGCacheManager.getInstance().getSnapshortInfo(0,false));
            } else {
                v3_0SnapshotInfos.addAll(WGCacheManager.getInstance().getSnapshortInfo(roomId.get(),false));
            }

            //翻转
            if (v3_0SnapshotInfos.size() > 0){
                // For example [A, B, C] becomes [C, B, A]; unsaved items keep this reversed order
                // after sortRoom.
                List<V3_0SnapshotInfo> dst = new ArrayList<>();
                for (int i=v3_0SnapshotInfos.size()-1;i>=0;i--){
                    dst.add(v3_0SnapshotInfos.get(i));
                }
                v3_0SnapshotInfos.clear();
                v3_0SnapshotInfos.addAll(dst);
            }

            // A null result means no saved order, so the reversed list stays.
            List<V3_0SnapshotInfo> date= sortRoom(v3_0SnapshotInfos);

            if (date!=null){
                v3_0SnapshotInfos =date;
            }


            // Snapshots with id 0 or 1 are removed from the user list.
            Iterator<V3_0SnapshotInfo> iterator = v3_0SnapshotInfos.iterator();
            while (iterator.hasNext()){
                V3_0SnapshotInfo v3_0SnapshotInfo = iterator.next();
                if (v3_0SnapshotInfo.getSnapShortID() == 0 || v3_0SnapshotInfo.getSnapShortID() == 1){
                    iterator.remove();
                }
            }

            // Only snapshots whose type is not 0 become user items, built with viewType 0.
            if (v3_0SnapshotInfos != null){
                for (V3_0SnapshotInfo info : v3_0SnapshotInfos) {
                    if(info.getType() != 0){
                        mCommonMoods.add(initData(info,scenState.get(),0));
                    }
                }
            }
            // System scenes are read by type 0 alone; roomId is not passed to this query.
            List<V3_0SnapshotInfo> systemSnapshots=  new ArrayList<V3_0SnapshotInfo>();
            systemSnapshots.addAll(WGCacheManager.getInstance().getSnapshortInfoByType(0));

            // Falls back to the cache order when no system order is saved.
            List<V3_0SnapshotInfo> res= sortSystemScene(systemSnapshots);
            if(res == null){
                res= systemSnapshots;
            }
            if (res!=null){
                for (V3_0SnapshotInfo info : res) {
                    if(info.getType() == 0){
                        // Ids 0 and 1 are left out here as well; system items get viewType 1.
                        if (info.getSnapShortID()!=0&&info.getSnapShortID()!=1){
                            mSystemMoods.add(initData(info, scenState.get(),1));
                        }
                    }
                }
            }

            TempMoodData moodData = new TempMoodData();
            moodData.setCommonMoods(mCommonMoods);
            moodData.setSystemMoods(mSystemMoods);

            return moodData;
        }

        @Override
        protected void onPostExecute(TempMoodData moodData) {
            // isChange is cleared only after the first load has been applied, so only that load
            // marks every item's opt as 0.
            diffData(moodData);
            isChange=false;
            super.onPostExecute(moodData);
        }
    }

    /**
     * Stores the flag, redraws the title, then sets opt to 0 on every current item in the
     * background.
     */
    public void setIsResetTitle(boolean isResetTitle){
        this.isRestTitle=isResetTitle;
        resetTtitle();
        new resetOptTask().execute();
    }

    /**
     * Copies both lists, but the copies hold the same model objects, so setting opt also changes
     * the items the adapters already show; diffData then applies the lists.
     */
    class resetOptTask extends AsyncTask<String, Integer,TempMoodData>{

        @Override
        protected TempMoodData doInBackground(String... countries) {
            ArrayList<ScenItemModel> mCommonMoods = new ArrayList<>();
            ArrayList<ScenItemModel> mSystemMoods = new ArrayList<>();
            mCommonMoods.addAll(scenItemModels);
            mSystemMoods.addAll(systemItemModels);
             for (ScenItemModel model:mCommonMoods){
                 model.opt.set(0);
             }
            for (ScenItemModel model:mSystemMoods){
                model.opt.set(0);
            }
            TempMoodData moodData = new TempMoodData();
            moodData.setCommonMoods(mCommonMoods);
            moodData.setSystemMoods(mSystemMoods);
            return moodData;
        }

        @Override
        protected void onPostExecute(TempMoodData moodData) {
            diffData(moodData);
            super.onPostExecute(moodData);
        }
    }

    public View getLeft() {
        return left;
    }

    /**
     * Stops any running rotation before handing the button out.
     */
    public BGABadgeImageView getRight() {
        if (null!=right){
            right.clearAnimation();
        }
        return right;
    }

    public MainBottomWidegetViewModel getBottomViewModel() {
        return viewModel;
    }

    /**
     * Each diff is computed from the old contents before the list is cleared and refilled in
     * place, then dispatched to that list's adapter. Positions are renumbered at the end so click
     * indices match the new order.
     */
    public void diffData(TempMoodData moodData) {

        DiffUtil.DiffResult result1 = DiffUtil.calculateDiff(new ListDiffCallback( scenItemModels, moodData.getCommonMoods()));
        scenItemModels.clear();
        scenItemModels.addAll(moodData.getCommonMoods());
        result1.dispatchUpdatesTo(adapter);

        DiffUtil.DiffResult result2 = DiffUtil.calculateDiff(new ListDiffCallback( systemItemModels, moodData.getSystemMoods()));
        systemItemModels.clear();
        systemItemModels.addAll(moodData.getSystemMoods());
        result2.dispatchUpdatesTo(adapterSystem);
        setItemPosition();

    }

    /**
     * Same visibility rule for the right button as in refresh and resetTtitle.
     */
    public void showRight(){
        if (null!=right){
            if (AppState.needsVertify()&&!AppState.isCloud()){
                right.setVisibility(View.GONE);
            }else {
                right.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Carries the two built lists from doInBackground to onPostExecute.
     */
    private class TempMoodData{
        ArrayList<ScenItemModel> commonMoods;
        ArrayList<ScenItemModel> systemMoods;

        public ArrayList<ScenItemModel> getCommonMoods() {
            return commonMoods;
        }

        public void setCommonMoods(ArrayList<ScenItemModel> commonMoods) {
            this.commonMoods = commonMoods;
        }

        public ArrayList<ScenItemModel> getSystemMoods() {
            return systemMoods;
        }

        public void setSystemMoods(ArrayList<ScenItemModel> systemMoods) {
            this.systemMoods = systemMoods;
        }
    }
}
