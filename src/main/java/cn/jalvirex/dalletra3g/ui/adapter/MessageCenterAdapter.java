/*
 * Binds message rows from layout_message, putting each MessageItemViewModel into binding variable
 * 27. Any other element type fails the cast in convert.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MessageItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageCenterAdapter extends DalletraBaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessageItem((DalletraViewHolder) helper, (MessageItemViewModel) item);
    }
    public MessageCenterAdapter(List data) {
        super(R.layout.layout_message, data);
    }

    protected void bindMessageItem(DalletraViewHolder holder,MessageItemViewModel viewModel) {
        // Relies on the holder already having a data binding.
        holder.getDataBinding().setVariable(27, viewModel);
    }
}
