package cn.jalvirex.dalletra3g.ui.adapter;

import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RoomViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RoomDragAdapter extends DalletraBaseQuickAdapter {
    /**
     * A holder is appended on every bind and is not removed in this class, so a rebound holder
     * appears again. Indexes follow bind order, not adapter position.
     */
    private ArrayList<DalletraViewHolder> boundHolders = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRoomItem((DalletraViewHolder) helper, (RoomViewModel) item);
    }

    public RoomDragAdapter(List data) {
        super(R.layout.room_drag_item, data);
    }

    protected void bindRoomItem(DalletraViewHolder holder,RoomViewModel viewModel) {
        holder.getDataBinding().setVariable(27, viewModel);
        holder.addOnLongClickListener(R.id.ll_room_drag);
        holder.addOnClickListener(R.id.ll_room_drag);
        boundHolders.add(holder);
    }

    /**
     * Returns null once position reaches the list size. A negative position on a non-empty list
     * throws.
     */
    public View getConvertViewAt(int position){
        return (position < boundHolders.size() && boundHolders != null && boundHolders.size() > 0) ?
                boundHolders.get(position).getConvertView() : null;
    }
}
