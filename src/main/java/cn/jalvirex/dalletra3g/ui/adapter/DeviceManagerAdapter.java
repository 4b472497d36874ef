/*
 * Draggable list of DeviceManagerItem rows from device_manager_item. Each bind sets the model as
 * binding variable 27, then gives the binding to the model's converDataBinding so it can do
 * further setup.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceManagerItem;

import java.util.List;

public class DeviceManagerAdapter extends DalletraBaseDraggableAdapter<DeviceManagerItem> {
    public DeviceManagerAdapter(List data) {
        super(R.layout.device_manager_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, DeviceManagerItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, DeviceManagerItem item) {
        holder.getDataBinding().setVariable(27,item);
        // Called after the variable is set, so whatever the model does to the binding is not
        // overwritten by the generic bind.
        item.converDataBinding(holder.getDataBinding());
    }
}
