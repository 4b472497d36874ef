/*
 * Displays LeboChooseItemViewModel rows from choose_lebo_top_item, binding each model as variable
 * 70 rather than the 27 used by the other adapters here.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.support.v4.view.ViewCompat;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel;

import java.util.List;

public class ChooseLeboTopAdapter extends DalletraBaseQuickAdapter<LeboChooseItemViewModel> {
    public ChooseLeboTopAdapter(List data) {
        super(R.layout.choose_lebo_top_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, LeboChooseItemViewModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, LeboChooseItemViewModel item) {
        // Elevation is read from a dimension resource and applied again on every bind, so a
        // recycled view always ends up with the same lift.
        ViewCompat.setElevation(holder.getConvertView(),holder.getConvertView().getResources().getDimension(R.dimen.home_center_group_elevation));
        holder.getDataBinding().setVariable(70,item);
    }
}
