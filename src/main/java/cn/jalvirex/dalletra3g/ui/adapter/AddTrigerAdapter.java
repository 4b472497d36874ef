/*
 * Shows a list of AddTrigerItemModel rows inflated from layout_add_triger_item, and binds each one
 * by handing its model to the holder's data binding as variable 27. The base quick adapter creates
 * the holders and attaches their bindings.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.AddTrigerItemModel;

import java.util.List;

public class AddTrigerAdapter extends DalletraBaseQuickAdapter<AddTrigerItemModel> {

    public AddTrigerAdapter(List data) {
        super(R.layout.layout_add_triger_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, AddTrigerItemModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, AddTrigerItemModel item) {
        holder.getDataBinding().setVariable(27, item);
    }
}
