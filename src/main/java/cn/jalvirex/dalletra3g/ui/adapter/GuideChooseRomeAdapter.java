/*
 * Grid of GuideChooseRoomeModel cells from guide_grid_item, built on the base quick adapter.
 * Binding a cell only stores its model in the holder's data binding as variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel;

import java.util.List;

public class GuideChooseRomeAdapter extends DalletraBaseQuickAdapter<GuideChooseRoomeModel> {
    public GuideChooseRomeAdapter(List data) {
        super(R.layout.guide_grid_item, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, GuideChooseRoomeModel item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, GuideChooseRoomeModel item) {
        holder.getDataBinding().setVariable(27,item);
    }
}
