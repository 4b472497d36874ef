/*
 * Shows a vertical list of header rows and scene rows built from MapChooseScenModel entries. init
 * must run first, because it creates the item list, the adapter and the RecyclerView wiring.
 * initViewModelData turns each model into one MapSceneItem that records the model's index.
 * getModels writes the items' selection, names and devices back into those models. onResult
 * attaches a chosen device list to the item at a position and shows its count.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSceneBymapBinding;
import cn.jalvirex.dalletra3g.model.MapChooseScenModel;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseSceneByMapAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseSceneByMap extends BaseViewModel {
    private List<MapChooseScenModel> models;
    private List<MapSceneItem> items;
    private RecyclerView recyclerView;
    private ChooseSceneByMapAdapter adapter;

    public ChooseSceneByMap(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityChooseSceneBymapBinding) mBinding).setViewModel(this);
        recyclerView = ((ActivityChooseSceneBymapBinding) mBinding).recyclerView;
        items = new ArrayList<>();
        models = new ArrayList<>();
        adapter = new ChooseSceneByMapAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

    }

    /**
     * The input is copied, and every model adds exactly one item, so item positions line up with
     * model indexes.
     */
    public void initViewModelData(List<MapChooseScenModel> mapChooseScenModels) {
        models = new ArrayList<> ();
        models.addAll(mapChooseScenModels);
        // Empty input returns before items.clear(), so rows from an earlier call stay on screen.
        if (models == null || models.size() == 0) {
            return;
        }
        items.clear();
        for (MapChooseScenModel model : models) {
            if (model.isHead()) {
                MapSceneItem item = new MapSceneItem(true, model.getHeadStr());
                // A header whose text is null or empty is marked isHeadNull.
                if (model.getHeadStr() == null || TextUtils.isEmpty(model.getHeadStr()))
                    item.isHeadNull.set(true);
                items.add(item);
                continue;
            }
            // Entries without a snapshot show the model's own name and are marked isHeadNull.
            if (model.getV3_0SnapshotInfo() == null) {
                MapSceneItem item = new MapSceneItem(items, null, models.indexOf(model));
                item.isHeadNull.set(true);
                item.itemName.set(model.getName());
                item.isSelect.set(model.isSelect());
                item.type = model.getType();
                item.setBaseActivity(mBaseActivity);
                // Each selected row scrolls the list again, so with several selected rows the last
                // one decides the final position.
                if (model.isSelect()) {
                    recyclerView.scrollToPosition(models.indexOf(model));
                }
                items.add(item);
                continue;
            }
            MapSceneItem item = new MapSceneItem(items, model.getV3_0SnapshotInfo(), models.indexOf(model));
            item.isSelect.set(model.isSelect());
            item.itemName.set(model.getV3_0SnapshotInfo().getName());
            item.type = model.getType();
            item.setBaseActivity(mBaseActivity);
            if (model.isSelect()) {
                recyclerView.scrollToPosition(models.indexOf(model));
            }
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every model's flag first, then sets it again from the items. A selected item copies
     * its name onto its model and appends its devices to the model's device list.
     */
    public List<MapChooseScenModel> getModels() {
        for (MapChooseScenModel model : models) {
            model.setSelect(false);
        }
        for (MapSceneItem item : items) {
            if (item.isSelect.get()) {
                models.get(item.position.get()).setSelect(true);
                models.get(item.position.get()).setName(item.itemName.get());
                models.get(item.position.get()).getDevInfos().addAll(item.devInfos);
            } else {
                models.get(item.position.get()).setSelect(false);
            }
        }
        return models;
    }

    /**
     * position indexes items. A null list is ignored. Otherwise the item's device list is replaced
     * and its right-hand text shows the count. Every row is redrawn afterwards.
     */
    public void onResult(List<V3_0DevInfo> devInfos, int position) {
        if (devInfos != null) {
            items.get(position).rightStr.set(String.format(getResorce(R.string.first_device_nums), devInfos.size()));
            items.get(position).devInfos.clear();
            items.get(position).devInfos.addAll(devInfos);
            adapter.notifyItemRangeChanged(0, items.size());

        }
    }

}
