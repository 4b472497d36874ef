package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel;

import java.util.List;

/**
 * Lists LeboChooseItemViewModel rows from lebo_choose_item. Each bind stores the model as variable
 * 27, unlike the top-row adapter, which binds the same model type as variable 70 and adds
 * elevation.
 */
public class LeboChooseAdapter extends DalletraBaseQuickAdapter<LeboChooseItemViewModel> {
    public LeboChooseAdapter(List data) {
        super(R.layout.lebo_choose_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, LeboChooseItemViewModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, LeboChooseItemViewModel item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
