/*
 * Binds timer rows of item_timer_list to ItemTimerViewModel elements.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ItemTimerListBinding;
import cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimerListAdapter extends DalletraBaseQuickAdapter {


    public TimerListAdapter(List data) {
        super(R.layout.item_timer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTimerItem((DalletraViewHolder) helper, (ItemTimerViewModel) item);
    }

    protected void bindTimerItem(DalletraViewHolder holder, ItemTimerViewModel viewModel) {
        // The model goes in by variable id 27 and then through ItemTimerListBinding's typed
        // setter, so the holder's binding must be of that class.
        holder.getDataBinding().setVariable(27, viewModel);
        ((ItemTimerListBinding) holder.getDataBinding()).setViewModel(viewModel);
    }
}
