package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel;

import java.util.List;

/**
 * Backs a draggable list of HomeRoomItemModel rows from home_room_item. Each bind only passes the
 * row model to the holder's data binding as variable 27, and the base class handles holder
 * creation and deletion.
 */
public class HomeRoomAdapter extends DalletraBaseDraggableAdapter<HomeRoomItemModel>{

    public HomeRoomAdapter(List data) {
        super(R.layout.home_room_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, HomeRoomItemModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, HomeRoomItemModel item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
