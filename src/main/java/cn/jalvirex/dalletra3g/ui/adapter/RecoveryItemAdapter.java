/*
 * Binds rows of item_recovery_list to RecoveryItemViewModel elements.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.RecoveryItemBinding;
import cn.jalvirex.dalletra3g.viewmodel.RecoveryItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecoveryItemAdapter extends DalletraBaseQuickAdapter {

    public RecoveryItemAdapter(List data) {
        super(R.layout.item_recovery_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecoveryItem((DalletraViewHolder) helper, (RecoveryItemViewModel) item);
    }

    protected void bindRecoveryItem(DalletraViewHolder holder, RecoveryItemViewModel viewModel) {
        // The model goes in by variable id 27 and then through the typed RecoveryItemBinding
        // setter. The holder's binding must be of that generated class, or the cast fails.
        holder.getDataBinding().setVariable(27, viewModel);
        ((RecoveryItemBinding) holder.getDataBinding()).setViewModel(viewModel);
    }

}
