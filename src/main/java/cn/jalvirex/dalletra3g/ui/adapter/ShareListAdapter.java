/*
 * Binds share-list rows from item_share_list to ShareListItemViewModel elements. Each model is set
 * as binding variable 56 and is handed the row's typed binding plus the owning activity.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ShareListItemBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareListAdapter extends DalletraBaseQuickAdapter {
    private final BaseActivity activity;

    public ShareListAdapter(List<ShareListItemViewModel> data, BaseActivity activity) {
        super(R.layout.item_share_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindShareItem((DalletraViewHolder) helper, (ShareListItemViewModel) item);
    }

    protected void bindShareItem(DalletraViewHolder holder,ShareListItemViewModel viewModel) {
        holder.getDataBinding().setVariable(56, viewModel);
        // Runs on every bind, so a view model receives the binding of whichever holder is
        // currently showing it.
        viewModel.setBinding((ShareListItemBinding) holder.getDataBinding(),activity);
    }

}
