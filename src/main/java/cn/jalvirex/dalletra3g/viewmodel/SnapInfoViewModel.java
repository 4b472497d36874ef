/*
 * Drives a popup that lists a room's scenes in a three-column grid of checkable items, titled with
 * the selected count over the total. setData must come first: it copies the scene and selection
 * lists, stores the anchor point and callback, and builds the title. setPopupWindow stores the
 * popup and root view and scales the root in from the anchor point, and setBinding then builds the
 * grid, pre-checking scenes whose ID is already selected. Each check change rebuilds the
 * selection, updates the title and passes the new list to the callback. cancelPop scales the root
 * back out and then dismisses the popup.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.SnapInfoBinding;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseSituationAdapter;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.widget.node.SnapInfoPopup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SnapInfoViewModel {

    /**
     * The point that the scale-in and scale-out animations grow from and shrink back to.
     */
    int x,y;
    MyRoomItemCallback callback;
    public ObservableField<String> room_name;
    BaseActivity activity;
    RecyclerView crv;
    ChooseSituationAdapter adapter_situation;
    List<ChooseSceneItemModel> models;
    List<HttpShareContentModel.UserDefinedBean.ScenesBean> list_selected;
    List<HttpShareContentModel.UserDefinedBean.ScenesBean> list_scene_with_id;
    private String name;
    int num_selected;
    public SnapInfoPopup popWindow;
    private View root;

    public void setData(String s, BaseActivity activity, List<HttpShareContentModel.UserDefinedBean.ScenesBean> list_scene_with_id, List<HttpShareContentModel.UserDefinedBean.ScenesBean> list_selected, int x, int y, MyRoomItemCallback callback) {
        this.name = s;
        this.x = x;
        this.y = y;
        this.callback = callback;
        this.activity = activity;

        // The inputs are copied into new lists, so later edits here leave the caller's lists
        // unchanged. Input that isEmptyList reports as empty becomes a fresh empty list.
        if (!DalletraUtils.CommonUtils.isEmptyList(list_scene_with_id))
            this.list_scene_with_id = new ArrayList<>(list_scene_with_id);
        else
            this.list_scene_with_id = new ArrayList<>();

        room_name = new ObservableField<>();

        if (!DalletraUtils.CommonUtils.isEmptyList(list_selected))
            this.list_selected = new ArrayList<>(list_selected);
        else
            this.list_selected = new ArrayList<>();

        // The title is the name followed by selected/total; for example, "Living" with 2 of 5
        // scenes selected gives "Living (2/5)".
        room_name.set(s + " (" + String.valueOf(this.list_selected.size()) + "/" +
                String.valueOf(this.list_scene_with_id.size()) + ")");
    }

    public void setPopupWindow(SnapInfoPopup popWindow, View root){
        this.popWindow = popWindow;
        this.root = root;

        // Uses the x and y values from setData; the end listener does nothing.
        CommonUtils.AnimationHelper.scaleIn(x, y, root, new CommonUtils.AnimationHelper.AnimEndListener() {
            @Override
            public void onAnimEnd() {
            }
        });
    }

    public SnapInfoPopup getPopWindow() {
        return popWindow;
    }

    public void setBinding(SnapInfoBinding binding) {

        // initData must run before showData, because showData fills the models list and adapter
        // created there.
        initData(binding);

        showData();
    }

    private void initData(SnapInfoBinding binding) {

        crv = binding.recyclerView;
        crv.setLayoutManager(new FullyGridLayoutManager(activity, 3));

        models = new ArrayList<>();
        adapter_situation = new ChooseSituationAdapter(models);
        crv.setAdapter(adapter_situation);
        adapter_situation.openLoadAnimation(1);
    }

    private void showData() {
        if (DalletraUtils.CommonUtils.isEmptyList(list_scene_with_id))
            return;

        // Builds one item per scene with its index, and stops checking at the first selected entry
        // whose scene ID is equal, marking the item checked.
        for (int i = 0; i < list_scene_with_id.size(); i++){
            ChooseSceneItemModel model = new ChooseSceneItemModel();
            model.setData(list_scene_with_id.get(i), i, null, activity, new ChooseSceneItemModel.MyCallBack() {
                @Override
                public void onCheck(boolean isChecked, ChooseSceneItemModel item) {
                    checkItem(isChecked, item);
                }
            });

            if (!DalletraUtils.CommonUtils.isEmptyList(list_selected)) {
                for (int j = 0; j < list_selected.size(); j++){
                    if (model.item.getSceneId().equals(list_selected.get(j).getSceneId())){
                        model.setIs_checked(true);
                        break;
                    }
                }
            }

            models.add(model);
        }

        adapter_situation.setNewData(models);
    }

    /**
     * Builds a LinkedHashSet from the current selection. The set keeps insertion order, so
     * checking an item does not add a second entry equal to one already present.
     */
    private void checkItem(boolean isChecked, ChooseSceneItemModel item) {
        if (DalletraUtils.CommonUtils.isEmptyList(list_selected))
            list_selected = new ArrayList<>();

        LinkedHashSet<HttpShareContentModel.UserDefinedBean.ScenesBean> linkedHashSet = new LinkedHashSet<>(list_selected);
        if (isChecked) {
            num_selected++;

            linkedHashSet.add(item.item);
        } else {
            num_selected--;
            try {

                // Unchecking removes the first selected entry whose scene ID matches as a string,
                // which also compares null IDs as "null" without throwing. The set is then rebuilt
                // from the shortened list, and with no match the selection stays as it was.
                for (int k = 0; k < list_selected.size(); k++) {
                    if (String.valueOf(list_selected.get(k).getSceneId()).equals(String.valueOf(item.item.getSceneId()))) {
                        list_selected.remove(k);
                        linkedHashSet = new LinkedHashSet<>(list_selected);
                        break;
                    }
                }
            } catch (Exception e) {
            }

        }

        if (!DalletraUtils.CommonUtils.isEmptyValue(linkedHashSet))
            list_selected = new ArrayList<>(linkedHashSet);
        else
            list_selected = new ArrayList<>();

        // Refreshes the title with the new count; for example, unchecking one of 3 selected out of
        // 5 gives "(2/5)". The newly built list is then handed to the callback.
        room_name.set(name + " (" + String.valueOf(list_selected.size()) + "/" +
                String.valueOf(list_scene_with_id.size()) + ")");

        callback.onCheckItem(list_selected);
    }

    public void onCancel(View view){
        cancelPop();
    }

    public void cancelPop() {
        // Needs the root from setPopupWindow; dismissal waits until the scale-out animation ends.
        CommonUtils.AnimationHelper.scaleOut(x, y, root, new CommonUtils.AnimationHelper.AnimEndListener() {
            @Override
            public void onAnimEnd() {
                CommonUtils.dismissPopup(popWindow);
            }
        });
    }

    /**
     * Receives the whole current selection after every check change.
     */
    public interface MyRoomItemCallback{
        void onCheckItem(List<HttpShareContentModel.UserDefinedBean.ScenesBean> list_selected);
    }
}
