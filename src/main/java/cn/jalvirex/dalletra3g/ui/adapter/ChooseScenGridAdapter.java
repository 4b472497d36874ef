package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenGridItemModel;

import java.util.List;

/**
 * Draggable grid of ChooseScenGridItemModel cells from choose_scene_grid_item. Each bind sets the
 * model as binding variable 27 and then calls the model's converDataBinding with both the binding
 * and the item itself.
 */
public class ChooseScenGridAdapter extends DalletraBaseDraggableAdapter<ChooseScenGridItemModel> {
    public ChooseScenGridAdapter(List data) {
        super(R.layout.choose_scene_grid_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, ChooseScenGridItemModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, ChooseScenGridItemModel item) {
        holder.getDataBinding().setVariable(27, item);
        item.converDataBinding(holder.getDataBinding(),item);
    }
}
