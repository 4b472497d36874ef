/*
 * Backs a draggable list of DeviceInRoomItem rows inflated from device_in_room_item. Each bind
 * passes the row model to the holder's data binding as variable 27, and the base class supplies
 * holders and deletion.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceInRoomItem;

import java.util.List;

public class DeviceInRoomAdapter extends DalletraBaseDraggableAdapter<DeviceInRoomItem> {
    public DeviceInRoomAdapter(List data) {
        super(R.layout.device_in_room_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, DeviceInRoomItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, DeviceInRoomItem item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
