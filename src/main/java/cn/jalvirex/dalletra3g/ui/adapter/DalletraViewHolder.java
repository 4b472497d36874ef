/*
 * Quick-adapter holder that carries up to two data bindings: one for ordinary rows and one that
 * the section adapter attaches to header rows. Either can be null when that kind of binding was
 * never set.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DalletraViewHolder extends BaseViewHolder {
    private ViewDataBinding dataBinding;
    private ViewDataBinding headerBinding;

    public DalletraViewHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public void setDataBinding(ViewDataBinding dataBinding) {
        this.dataBinding = dataBinding;
    }

    public ViewDataBinding getHeaderBinding() {
        return headerBinding;
    }

    public void setHeaderBinding(ViewDataBinding headerBinding) {
        this.headerBinding = headerBinding;
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        // Delegates unchanged to the base holder.
        return super.setAdapter(adapter);
    }
}
