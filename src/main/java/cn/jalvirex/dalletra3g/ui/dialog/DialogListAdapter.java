/*
 * Shows each DialogItemViewModel in an item_dialog_list row by handing the view model to the row's
 * data binding, whose observables and click handler then drive the row.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraBaseQuickAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.DalletraViewHolder;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @类名: cn.jalvirex.dalletra3g.ui.dialog.DialogListAdapter.java
 * @描述: dialog列表的适配器
 */


public class DialogListAdapter extends DalletraBaseQuickAdapter<DialogItemViewModel> {

    @Override
    protected void convert(DalletraViewHolder helper, DialogItemViewModel item) {
        bindItem(helper, item);
    }

    /**
     * The raw List must hold DialogItemViewModel instances, because
     * DialogItemViewModel.onItemClick iterates getData() as that type.
     */
    public DialogListAdapter(List list) {
        super(R.layout.item_dialog_list, list);
    }

    protected void bindItem(DalletraViewHolder holder, DialogItemViewModel item) {
        // binds the item view model to the layout's data-binding variable
        holder.getDataBinding().setVariable(10, item);
    }
}
