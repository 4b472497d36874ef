package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenPopItemModel;

import java.util.List;

/**
 * Draggable list of ChooseScenPopItemModel rows from choose_scen_pop_item. Each bind first sets
 * the model as variable 27, then calls the model's converDataBinding so it can finish preparing
 * the row's binding.
 */
public class ChooseScenPopAdapter extends DalletraBaseDraggableAdapter<ChooseScenPopItemModel> {
    public ChooseScenPopAdapter(List data) {
        super(R.layout.choose_scen_pop_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, ChooseScenPopItemModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, ChooseScenPopItemModel item) {
        holder.getDataBinding().setVariable(27,item);
        item.converDataBinding(holder.getDataBinding());
    }
}
