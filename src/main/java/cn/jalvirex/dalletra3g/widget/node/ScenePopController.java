/*
 * Drives the scene selection grid. Callers fill snapshots and selectedIds before the popup is
 * built; bind turns each snapshot into an item model, pre-selected when its id is in selectedIds,
 * and on any dismissal splits every item's id into selected and unselected lists for the
 * ScenePopCallback. The constructor's x and y are the pivot for the scale-in started in bind and
 * the scale-out in dismissWithAnim. The callback is read only at dismissal time, so it may be set
 * before or after bind.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.PopupWindow;

import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.jalvirex.dalletra3g.binding.ScenPopBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseScenPopAdapter;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenPopItemModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScenePopController {
    private ScenePopup popup;
    private ScenPopBinding binding;

    private CustomRecyclerView recyclerView;
    private BaseActivity activity;
    private ChooseScenPopAdapter adapter;
    private List<ChooseScenPopItemModel> models;

    /**
     * Read only during bind; later changes do not change which items start selected.
     */
    public List<Long> selectedIds = new ArrayList<>();
    /**
     * The same instance is handed to every item as totalSize, so all items share one counter.
     */
    public ObservableInt selectedCount = new ObservableInt();
    public List<V3_0SnapshotInfo> snapshots = new ArrayList<>();

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    /**
     * Pivot for the scale-in and scale-out animations, fixed at construction.
     */
    int animX;
    int animY;

    public ScenePopController(int x, int y) {
        this.animX = x;
        this.animY = y;

    }

    public void bind(ScenePopup popup, ScenPopBinding binding, BaseActivity activity) {
        this.popup = popup;
        this.binding = binding;

        recyclerView = binding.recyclerView;
        // A three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        models = new ArrayList<>();
        // snapshots starts non-null but is public; if it is set to null, the grid is simply empty.
        if (snapshots != null) {
            for (int i = 0; i < snapshots.size(); i++) {
                ChooseScenPopItemModel snapshotModel = new ChooseScenPopItemModel();
                snapshotModel.name.set(snapshots.get(i).getName());
                snapshotModel.setData(snapshots.get(i).getType(), snapshots.get(i).getSnapShortID(), snapshots.get(i).getIconID());
                if (selectedIds != null) {
                    for (Long id : selectedIds) {
                        if (id == snapshotModel.id.get()) {
                            snapshotModel.isSelect.set(true);
                        }
                    }

                    // Runs on every iteration and sets the count to the number of preselected ids,
                    // not to how many matched; with no snapshots it is never set.
                    selectedCount.set(selectedIds.size());
                    snapshotModel.totalSize = selectedCount;
                }
                snapshotModel.setListner(new ChooseScenPopItemModel.widgetMoodChooseListner() {
                    @Override
                    public void onSizeChange(int size, String id) {
                        // The title becomes the subtitle followed by the count out of 11; for
                        // example subtitle "Scenes" and size 3 give "Scenes(3/11)". The id
                        // argument is not used, and a null subtitle yields "null(3/11)".
                        title.set(subtitle.get() + "(" + size + "/11)");
                    }
                });
                snapshotModel.setBaseActivity(activity);
                models.add(snapshotModel);
            }
        }
        adapter = new ChooseScenPopAdapter(models);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // Replaces any dismiss listener on the popup, so the result is reported however the popup
        // is closed.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fresh lists each time, covering every item model exactly once.
                List<Long> select = new ArrayList<>();
                List<Long> unselect = new ArrayList<>();
                for (ChooseScenPopItemModel chooseScenPopItemModel : models) {
                    if (chooseScenPopItemModel.isSelect.get()) {
                        select.add(chooseScenPopItemModel.id.get());
                    } else {
                        unselect.add(chooseScenPopItemModel.id.get());
                    }
                }
                if (callback != null) {
                    callback.onChooseBack(select, unselect);
                }
            }
        });
        // The scale-in starts as soon as bind runs from the popup constructor, before the popup is
        // shown; its end listener does nothing.
        CommonUtils.AnimationHelper.scaleIn(animX, animY, recyclerView, new CommonUtils.AnimationHelper.AnimEndListener() {
            @Override
            public void onAnimEnd() {

            }
        });

    }

    public void onCloseClick(View v) {
        dismissWithAnim();
    }

    /**
     * If bind never ran, recyclerView is null and the popup closes at once; otherwise dismiss
     * waits for the scale-out to finish.
     */
    public void dismissWithAnim() {
        if (recyclerView != null) {
            CommonUtils.AnimationHelper.scaleOut(animX, animY, recyclerView, new CommonUtils.AnimationHelper.AnimEndListener() {
                @Override
                public void onAnimEnd() {
                    popup.dismiss();
                }
            });
        } else {
            popup.dismiss();
        }
    }

    private ScenePopCallback callback;

    public void setCallback(ScenePopCallback callback) {
        this.callback = callback;
    }

    public interface ScenePopCallback {
        void onChooseBack(List<Long> listAdded, List<Long> listNotAdd);
    }
}
