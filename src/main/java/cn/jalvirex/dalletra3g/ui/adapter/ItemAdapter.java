package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ItemViewModel;

import java.util.List;

/**
 * Lists ItemViewModel rows from item_view through the base quick adapter. Binding a row only
 * stores its model in the holder's data binding as variable 27.
 */
public class ItemAdapter extends DalletraBaseQuickAdapter<ItemViewModel> {
    public ItemAdapter(List data) {
        super(R.layout.item_view, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, ItemViewModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, ItemViewModel item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
