/*
 * Lists ChooseDevInRoomItem rows from choose_dev_in_room_item through the base quick adapter.
 * Binding a row only stores its model in the holder's data binding as variable 27, so the layout's
 * expressions do all the display work.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseDevInRoomItem;

import java.util.List;

public class ChooseDevInRoomAdapter extends DalletraBaseQuickAdapter<ChooseDevInRoomItem>{
    public ChooseDevInRoomAdapter(List data) {
        super(R.layout.choose_dev_in_room_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, ChooseDevInRoomItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, ChooseDevInRoomItem item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
