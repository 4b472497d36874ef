/*
 * Binds rows of layout_mutify_room_item, casting each element to MutifyRoomItemViewModel and
 * setting it as binding variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MutifyRoomAdapter extends DalletraBaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Elements of any other type fail this cast when their row is bound.
        bindMutifyRoomItem((DalletraViewHolder) helper, (MutifyRoomItemViewModel) item);
    }

    public MutifyRoomAdapter(List data) {
        super(R.layout.layout_mutify_room_item, data);
    }
    protected void bindMutifyRoomItem(DalletraViewHolder holder,MutifyRoomItemViewModel viewModel) {
        holder.getDataBinding().setVariable(27, viewModel);
    }
}
