/*
 * Lists ChooseSceneItemModel rows from item_choose_scene and binds each model as variable 7. Every
 * position reports its own view type and every holder is marked non-recyclable, so no row's view
 * is reused for another row.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;

import java.util.List;

public class ChooseSituationAdapter extends DalletraBaseQuickAdapter<ChooseSceneItemModel> {

    public ChooseSituationAdapter(List data) {
        super(R.layout.item_choose_scene, data);
    }

    @Override
    protected void convert(DalletraViewHolder helper, ChooseSceneItemModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(DalletraViewHolder helper, ChooseSceneItemModel item) {
        helper.setIsRecyclable(false);
        helper.getDataBinding().setVariable(7,item);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
