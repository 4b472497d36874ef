/*
 * Binds rows of item_scale_scene to ChooseSceneItemModel elements as binding variable 7, with no
 * holder shared between rows.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScaleSceneAdapter extends DalletraBaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindScaleItem((DalletraViewHolder) helper, (ChooseSceneItemModel) item);
    }

    public ScaleSceneAdapter(List data) {
        super(R.layout.item_scale_scene, data);
    }

    protected void bindScaleItem(DalletraViewHolder holder, ChooseSceneItemModel viewModel) {
        // Together with the per-position view type below, this keeps each row on its own holder.
        holder.setIsRecyclable(false);
        holder.getDataBinding().setVariable(7, viewModel);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so positions 0 and 1 never swap holders.
        return position;
    }

}
