/*
 * Lists the gateway's scenes and each room's scenes as grid rows, and lets the user pick up to 11
 * scenes in total. init reads the saved selection as JSON from the key-value store and counts how
 * many saved scenes fall in each row. It also gathers every selected id into mSnapShortIds.
 * Tapping a row opens a ScenePopup whose controller shares that same id list. The popup callback
 * merges additions and removals, enforces the limit, saves the result through setSnapShortInfos
 * and refreshes the titles. onstop either dismisses an open popup or unregisters the activity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.DalletraNotificationInterface;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseScenBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseScenAdapter;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;
import cn.jalvirex.dalletra3g.widget.node.ScenePopController;
import cn.jalvirex.dalletra3g.widget.node.ScenePopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseScenViewModel extends BaseViewModel {

    private CustomRecyclerView recyclerView;
    private List<ChooseScenItem> chooseScenItems;
    private List<V3_0RoomInfo> roomInfos;
    private ChooseScenAdapter adapter;

    /**
     * Selected snapshot ids across all rows, kept free of duplicates by contains checks. Every
     * popup controller gets this same list instance, so edits made in the callback are seen by
     * later popups.
     */
    private List<Long> mSnapShortIds;

    public ChooseScenViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityChooseScenBinding) mBinding).setViewModel(this);
        recyclerView = ((ActivityChooseScenBinding) mBinding).recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        chooseScenItems = new ArrayList<>();
        mSnapShortIds = new ArrayList<>();
        // The key is mac address, "_", user id, then "_air_control_scene". setSnapShortInfos
        // writes under the same key, so both must stay identical.
        String json = AppState.getKeyValueStore().getString(AppConstants.getMacAddress() + "_" +
                getUser().getUserID() + "_air_control_scene");
        List<V3_0SnapshotInfo> snapshortInfos = JsonUtils.parseArray(json, V3_0SnapshotInfo.class);
        // A null parse result becomes an empty list, so the size() checks below can run without a
        // null test.
        if (snapshortInfos == null) {
            snapshortInfos = new ArrayList<>();
        }
        List<V3_0SnapshotInfo> snapshotInfos = WGCacheManager.getInstance().getSnapshortInfo(0);
        // Copies the cache list so that the removals below leave the cached list untouched.
        // Snapshots with id 0 or 1 are left out of the gateway row.
        List<V3_0SnapshotInfo> infos = new ArrayList<>();
        infos.addAll(snapshotInfos);
        Iterator<V3_0SnapshotInfo> it = infos.iterator();
        while (it.hasNext()) {
            V3_0SnapshotInfo info = it.next();
            if (info.getSnapShortID() == 0l || info.getSnapShortID() == 1l) {
                it.remove();
            }
        }
        if (infos != null) {
            ChooseScenItem item = new ChooseScenItem();
            item.setSnapshotInfos(AppConstants.getGatewayName(), infos, 0);
            // Counts this row's snapshots that also appear in the saved list. IDs are compared as
            // strings. Example: a row with 5 scenes, 2 of which were saved, gets selectNum 2.
            int chooseSize = 0;
            if (snapshortInfos.size() > 0) {
                for (V3_0SnapshotInfo info3 : infos) {
                    for (V3_0SnapshotInfo info2 : snapshortInfos) {
                        if ((info2.getSnapShortID() + "").equals(info3.getSnapShortID() + "")) {
                            chooseSize++;
                            if (!mSnapShortIds.contains(info2.getSnapShortID())) {
                                mSnapShortIds.add(info2.getSnapShortID());
                            }
                        }
                    }
                }
            }
            item.setSelectNum(chooseSize);
            item.setBaseActivity(mBaseActivity);
            chooseScenItems.add(item);
        }

        // Each room adds one row after the gateway row.
        roomInfos = WGCacheManager.getInstance().getRoomInfo();
        if (roomInfos != null) {
            for (int i = 0; i < roomInfos.size(); i++) {
                ChooseScenItem item = new ChooseScenItem();
                snapshotInfos = WGCacheManager.getInstance().getUserSnapshortInfo(roomInfos.get(i).getRoomID());
                // Rooms with no user snapshots get no row, so positions in chooseScenItems need
                // not match indexes in roomInfos.
                if (snapshotInfos == null || snapshotInfos.size() == 0) {
                    continue;
                }
                item.setSnapshotInfos(roomInfos.get(i).getName(), snapshotInfos, roomInfos.get(i).getIconID());
                int chooseSize = 0;
                if (snapshortInfos.size() > 0) {
                    for (V3_0SnapshotInfo info3 : snapshotInfos) {
                        for (V3_0SnapshotInfo info2 : snapshortInfos) {
                            if ((info2.getSnapShortID() + "").equals(info3.getSnapShortID() + "")) {
                                chooseSize++;
                                if (!mSnapShortIds.contains(info2.getSnapShortID())) {
                                    mSnapShortIds.add(info2.getSnapShortID());
                                }
                            }
                        }
                    }
                }
                item.setSelectNum(chooseSize);
                item.setBaseActivity(mBaseActivity);
                chooseScenItems.add(item);
            }
        }
        adapter = new ChooseScenAdapter(chooseScenItems);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setListner(new CustomRecyclerView.ItemTouchListener() {
            @Override
            public void onItemClick(View v, int position) {
                int[] location = new int[2];
                // The popup is placed at the row's on-screen x and 88 above its top edge.
                chooseScenItems.get(position).recyclerView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1] - 88;
                ScenePopController c = new ScenePopController(x, y);
                c.snapshots = chooseScenItems.get(position).snapshotInfos;
                c.selectedIds = mSnapShortIds;
                c.subtitle.set(chooseScenItems.get(position).roomName.get());
                // Shows the total across all rows, not just this one; for example, a room named
                // Hall with 4 scenes picked overall reads "Hall(4/11)".
                c.title.set(chooseScenItems.get(position).roomName.get() + "(" + mSnapShortIds.size() + "/11)");
                c.setCallback(new ScenePopController.ScenePopCallback() {
                    @Override
                    public void onChooseBack(List<Long> chooseIds, List<Long> reduceIds) {
                        // reduceIds are removed first, then new ids are appended. Past 11, the
                        // selection goes back to what it was before this call. Example: 10
                        // picked, 1 removed, 3 added gives 12, which falls back to 10. The return
                        // skips saving and the title update.
                        List<Long> newSelectedItem = new ArrayList<Long>();
                        List<Long> previousIds = new ArrayList<Long>(mSnapShortIds);
                        mSnapShortIds.removeAll(reduceIds);
                        if (chooseIds != null) {
                            for (Long id : chooseIds) {
                                if (!mSnapShortIds.contains(id)) {
                                    mSnapShortIds.add(id);
                                    newSelectedItem.add(id);
                                }
                            }
                            if (mSnapShortIds.size() > 11) {
                                if (newSelectedItem != null) {
                                    mSnapShortIds.clear();
                                    mSnapShortIds.addAll(previousIds);
                                }
                                SnackbarUtils.showSnackbar(v, R.string.widget_scene_select_maxed);
                                return;
                            }
                            // Saves the full info objects for every selected id from all rows, not
                            // just this row.
                            setSnapShortInfos(getSnapShortInfos());
                            // The row's count comes from the ids the popup returned for this row.
                            chooseScenItems.get(position).setSelectNum(chooseIds.size());
                        }
                        // Refreshes both the activity title and the popup title with the new
                        // total.
                        mBaseActivity.setTitle(String.format(getResorce(R.string.widget_scene_chose_title), mSnapShortIds.size(), 11));
                        c.title.set(chooseScenItems.get(position).roomName.get() + "(" + mSnapShortIds.size() + "/11)");
                    }
                });
                pop = PopupManager.showScenePopup(mBaseActivity, mBaseView, c);
            }

            @Override
            public void onItemLonclick(View v, int position) {

            }

            @Override
            public void onMove(MotionEvent event, int position) {

            }

            @Override
            public void onHorizontal(int position) {

            }

            @Override
            public void toSecond() {

            }

            @Override
            public void release() {

            }
        });
        // Shows the initial total, taken from the saved selection, against the limit of 11.
        mBaseActivity.setTitle(String.format(getResorce(R.string.widget_scene_chose_title), mSnapShortIds.size(), 11));
    }

    /**
     * The popup shown last; onstop uses it to decide between dismissing the popup and
     * unregistering.
     */
    private ScenePopup pop;

    /**
     * Looks up each selected id in the full snapshot cache. The results follow the cache's order,
     * not the order of selection, and ids missing from the cache are dropped. Returns an empty
     * list when the cache or the id list is null.
     */
    public List<V3_0SnapshotInfo> getSnapShortInfos() {
        List<V3_0SnapshotInfo> cacheInfos = WGCacheManager.getInstance().getSnapshortInfo();
        List<V3_0SnapshotInfo> selectSnapshotInfos = new ArrayList<>();
        if (cacheInfos != null && mSnapShortIds != null) {
            for (V3_0SnapshotInfo info2 : cacheInfos) {
                for (Long id : mSnapShortIds) {
                    if ((info2.getSnapShortID() + "").equals(id + ""))
                        selectSnapshotInfos.add(info2);
                }
            }
        }
        return selectSnapshotInfos;
    }

    /**
     * While a popup is showing, only its dismiss animation runs; the activity is unregistered only
     * when no popup is open.
     */
    public void onstop() {
        if (pop != null && pop.isShowing()) {
            pop.getController().dismissWithAnim();
        }else{
            mBaseActivity.unregister();
        }
    }

    /**
     * Writes the list as JSON under the same key that init reads. If a notification service
     * exists, stopTracking is called next. An exception from stopTracking is swallowed, so it
     * cannot undo or interrupt the save.
     */
    public void setSnapShortInfos(List<V3_0SnapshotInfo> infos) {
        String json = JsonUtils.toJson(infos);
        AppState.getKeyValueStore().putString(AppConstants.getMacAddress() + "_" +
                getUser().getUserID() + "_air_control_scene", json);
       DalletraNotificationInterface notificationService = DalletraApp.getInstance().getNotificationService();
        if( notificationService != null ) {
            try {
                notificationService.stopTracking();
            } catch(Exception e){}
        }
    }
}
