/*
 * Draggable list of scenes, built on DalletraBaseDraggableAdapter. Each scen_item row binds a
 * ScenItemModel as binding variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ScenItemModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScenAdapter extends DalletraBaseDraggableAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Other element types fail this cast.
        bindScenItem((DalletraViewHolder) helper, (ScenItemModel) item);
    }

    public ScenAdapter(List data) {
        super(R.layout.scen_item, data);
    }
    protected void bindScenItem(DalletraViewHolder holder,ScenItemModel viewModel) {
        holder.getDataBinding().setVariable(27, viewModel);
    }
}
