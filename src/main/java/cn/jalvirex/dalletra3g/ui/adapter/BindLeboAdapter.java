/*
 * Backs a draggable list of BindLeboItem rows inflated from bind_lebo_item. Each bind passes the
 * row model to the holder's data binding as variable 27, and the draggable base class supplies
 * holder creation and row deletion.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.BindLeboItem;

import java.util.List;

public class BindLeboAdapter extends DalletraBaseDraggableAdapter<BindLeboItem> {
    public BindLeboAdapter(List data) {
        super(R.layout.bind_lebo_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, BindLeboItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, BindLeboItem item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
