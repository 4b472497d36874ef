/*
 * Binds drag-list rows from the dalletra_drag_item layout. Each view model goes into binding
 * variable 27, and each row's ll_room_drag child is wired for clicks.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows bind DalletraViewModel items. Any other element type fails the cast in convert.
 */
public class DalletraDragAdapter extends DalletraBaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDragItem((DalletraViewHolder) helper, (DalletraViewModel) item);
    }


    public DalletraDragAdapter(List data) {
        super(R.layout.dalletra_drag_item, data);
    }

    protected void bindDragItem(DalletraViewHolder holder,DalletraViewModel viewModel) {
        holder.getDataBinding().setVariable(27, viewModel);
        // Both long presses and taps on ll_room_drag are reported through the adapter's item-child
        // click listeners.
        holder.addOnLongClickListener(R.id.ll_room_drag);
        holder.addOnClickListener(R.id.ll_room_drag);
    }
}
