/*
 * One room card in a scene chooser. `setSnapshotInfos` stores the room's scenes and sets the
 * header to the room name with a 0-of-n count. `converDataBinding` makes the card's grid and
 * bottom layout a square a third of the screen wide, then fills the grid. `refreshData` rebuilds
 * the grid from the saved bound scenes that belong to this room, capped at 9 icons. `setSelectNum`
 * updates the header count and the default flag, then refreshes.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.ChooseSceneItemBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseScenGridAdapter;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseScenItem {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> roomName = new ObservableField<>();
    public ObservableInt roomIcon = new ObservableInt();
    public ObservableBoolean isShowDefault = new ObservableBoolean();

    // 已绑定的场景
    private List<V3_0SnapshotInfo> bindSnapShort;

    public List<V3_0SnapshotInfo> snapshotInfos;
    public CustomRecyclerView recyclerView;
    private ChooseScenGridAdapter adapter;
    private List<ChooseScenGridItemModel> itemModels;
    private BaseActivity baseActivity;
    private LinearLayout llBottom;
    private ChooseSceneItemBinding mBinding;

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setSnapshotInfos(String roomName, List<V3_0SnapshotInfo> snapshotInfos, int iconID) {

        this.roomName.set(roomName);
        this.snapshotInfos = snapshotInfos;
        this.roomIcon.set(iconID);
        // A null scene list counts as zero, so the header reads `name（0/0）` with full-width
        // brackets.
        int maxSize = this.snapshotInfos != null ? this.snapshotInfos.size() : 0;

        isShowDefault.set(true);
        name.set(roomName + "（" + 0 + "/" + maxSize + "）");
    }

    public void setSelectNum(int sleectSize) {
        int maxSize = snapshotInfos != null ? snapshotInfos.size() : 0;
        // `isShowDefault` is true only when nothing is selected: 0 gives true and 2 gives false.
        if (sleectSize > 0) {
            isShowDefault.set(false);
        } else {
            isShowDefault.set(true);
        }

        name.set(roomName.get() + "（" + sleectSize + "/" + maxSize + "）");
        refreshData();
    }

    /**
     * 更改房间图标
     */
    @BindingAdapter({"widgetSceneChooseRoomIcon"})
    public static void loadWidgetSceneChooseRoomIcon(ImageView imageView, int url) {
        imageView.setImageResource(DeviceResources.getRoomIcon(url, 1));
    }

    /**
     * 初始化
     */
    public void converDataBinding(ViewDataBinding binding) {
        mBinding = (ChooseSceneItemBinding) binding;
        // With no binding or activity it returns before building the grid; a later `refreshData`
        // then creates its own list and adapter, attached to no view.
        if (mBinding == null || baseActivity == null) {
            return;
        }
        recyclerView = mBinding.sceneList;
        llBottom = mBinding.content;
        recyclerView.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        itemModels = new ArrayList<>();
        adapter = new ChooseScenGridAdapter(itemModels);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView
                .getLayoutParams();
        // Example on a 1080 px screen with 3 px per dp: 360 − 45 = 315 px square.
        int WIDTH = DensityUtils.getScreenWidth(baseActivity) / 3;
        WIDTH -= DensityUtils.dp2px(baseActivity, 15);

        lp.width = WIDTH;
        lp.height = WIDTH;
        recyclerView.setLayoutParams(lp);
        // The same params object goes to both views, so the grid and the bottom layout get
        // identical sizes.
        llBottom.setLayoutParams(lp);
        refreshData();
    }

    // 刷新绑定的数据
    public void refreshData() {
        // 清楚数据
        if (itemModels == null) {
            itemModels = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new ChooseScenGridAdapter(itemModels);
        }
        // Clearing and notifying first removes old icons even when no saved scene matches.
        itemModels.clear();
        adapter.notifyDataSetChanged();

        // The key follows the pattern of the room chooser's key but with a scene suffix, so each
        // user on each device has a separate list.
        String key = AppConstants.getMacAddress() + "_"
                + AppState.getLoginUser().getUserID() + "_air_control_scene";
        String temp = AppState.getKeyValueStore().getString(key);
        if (temp != null && !TextUtils.isEmpty(temp)) {
            bindSnapShort = JsonUtils.parseList(temp, V3_0SnapshotInfo.class);
        }
        if (bindSnapShort == null) {
            bindSnapShort = new ArrayList<>();
        }

        ChooseScenGridItemModel model = null;
        // The outer loop runs over the saved list, so icons appear in saved order. IDs are
        // compared as strings.
        for (V3_0SnapshotInfo info : bindSnapShort) {
            // A room without scenes has no icons to match.
            if (snapshotInfos == null) {
                break;
            }
            for (V3_0SnapshotInfo info1 : snapshotInfos) {
                if (("" + info.getSnapShortID()).equals("" + info1.getSnapShortID())) {
                    model = new ChooseScenGridItemModel();
                    model.setBaseActivity(baseActivity);
                    // The scene ID is parsed as an int, so a non-numeric ID throws
                    // `NumberFormatException`.
                    model.setData(info1.getType(), Integer.parseInt(info1.getSnapShortID() + ""));
                    // Matches beyond the ninth are created but dropped, which keeps three rows in
                    // the three-column grid.
                    if (itemModels.size() < 9) {
                        itemModels.add(model);
                    }
                }
            }

        }
        if (adapter != null) {
            // Tells the adapter that every current item may have changed, covering the rebuilt
            // list.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }
}
