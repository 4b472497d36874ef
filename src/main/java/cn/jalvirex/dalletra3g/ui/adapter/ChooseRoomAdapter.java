/*
 * Backs a draggable list of ChooseRoomItem rows inflated from choose_room_item. Each bind only
 * passes the row model to the holder's data binding as variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseRoomItem;

import java.util.List;

public class ChooseRoomAdapter extends DalletraBaseDraggableAdapter<ChooseRoomItem> {
    public ChooseRoomAdapter(List data) {
        super(R.layout.choose_room_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, ChooseRoomItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, ChooseRoomItem item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
