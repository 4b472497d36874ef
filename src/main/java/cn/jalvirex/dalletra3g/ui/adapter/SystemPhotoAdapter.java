/*
 * Binds image rows from item_system_img_layout, setting each SystemImageViewModel as binding
 * variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SystemImageViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemPhotoAdapter extends DalletraBaseQuickAdapter {

    public SystemPhotoAdapter(List data) {
        super(R.layout.item_system_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element must be a SystemImageViewModel, or this cast fails when its row binds.
        bindSystemItem((DalletraViewHolder) helper, (SystemImageViewModel) item);
    }

    protected void bindSystemItem(DalletraViewHolder holder,SystemImageViewModel viewModel) {
        holder.getDataBinding().setVariable(27, viewModel);
    }

}
