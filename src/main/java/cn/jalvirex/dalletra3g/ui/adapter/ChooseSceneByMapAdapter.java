package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MapSceneItem;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Sectioned list of MapSceneItem entries that uses map_scene_item for rows and map_scene_item_head
 * for section headers. Headers are bound as variable 37 on the holder's header binding, and rows
 * as variable 27 on its data binding.
 */
public class ChooseSceneByMapAdapter extends DalletraBaseSectionQuickAdapter<MapSceneItem> {

    public ChooseSceneByMapAdapter(List data) {
        super(R.layout.map_scene_item,R.layout.map_scene_item_head,data);
    }

    @Override
    protected void convertSectionItem(DalletraViewHolder holder, MapSceneItem item) {
        holder.getHeaderBinding().setVariable(37, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem((DalletraViewHolder) holder, (MapSceneItem) item);
    }

    protected void bindItem(DalletraViewHolder holder, MapSceneItem item) {
        holder.getDataBinding().setVariable(27, item);
    }
}
