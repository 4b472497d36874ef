/*
 * Lists GuideRoomModel rows from guide_room_item through the base quick adapter. Each bind only
 * passes the row model to the holder's data binding as variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideRoomModel;

import java.util.List;

public class GuideRoomAdapter extends DalletraBaseQuickAdapter<GuideRoomModel> {
    public GuideRoomAdapter(List data) {
        super(R.layout.guide_room_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, GuideRoomModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, GuideRoomModel item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
