/*
 * Lists DevPopItem rows from dev_pop_item through the base quick adapter. Binding a row only
 * stores its model as variable 27 in the holder's data binding.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DevPopItem;

import java.util.List;

public class DevPopAdapter extends DalletraBaseQuickAdapter<DevPopItem>{
    public DevPopAdapter(List data) {
        super(R.layout.dev_pop_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, DevPopItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, DevPopItem item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
