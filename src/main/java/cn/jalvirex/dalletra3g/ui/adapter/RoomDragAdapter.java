package cn.jalvirex.dalletra3g.ui.adapter;

import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RoomViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RoomDragAdapter extends DalletraBaseQuickAdapter {
    /**
     * A holder is kept once, however often it is rebound. Lookups match a holder's current
     * adapter position, not its index here.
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
        boundHolders.remove(holder);
        boundHolders.add(holder);
    }

    /**
     * Returns null when no bound holder is currently at the given adapter position.
     */
    public View getConvertViewAt(int position){
        for (DalletraViewHolder holder : boundHolders) {
            if (holder.getAdapterPosition() == position) {
                return holder.getConvertView();
            }
        }
        return null;
    }
}
