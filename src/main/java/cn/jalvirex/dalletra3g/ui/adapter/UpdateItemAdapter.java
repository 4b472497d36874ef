/*
 * Binds update rows of item_update to UpdateItemViewModel elements and gives each model its row's
 * UpdateItemBinding.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.UpdateItemBinding;
import cn.jalvirex.dalletra3g.viewmodel.UpdateItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UpdateItemAdapter extends DalletraBaseQuickAdapter {

    public UpdateItemAdapter(List data) {
        super(R.layout.item_update, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUpdateItem((DalletraViewHolder) helper, (UpdateItemViewModel) item);
    }

    protected void bindUpdateItem(DalletraViewHolder holder, UpdateItemViewModel viewModel) {
        // A null element skips binding, so a reused holder keeps whatever it last showed.
        if (viewModel != null) {
            holder.getDataBinding().setVariable(27, viewModel);
            ((UpdateItemBinding) holder.getDataBinding()).setViewModel(viewModel);
            // Lets the view model reach its row's views. A recycled holder's binding is handed to
            // each new model it shows.
            viewModel.setDataBinding((UpdateItemBinding) holder.getDataBinding());
        }
    }


}
