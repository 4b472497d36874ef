/*
 * Shows GalleryItemViewmodl rows from item_gallery through the base quick adapter. Each bind sets
 * the model as variable 27 and also passes it to the generated ItemGalleryBinding's setItem.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ItemGalleryBinding;
import cn.jalvirex.dalletra3g.viewmodel.GalleryItemViewmodl;

import java.util.List;

public class GalleryItemAdapter extends DalletraBaseQuickAdapter<GalleryItemViewmodl> {
    public GalleryItemAdapter(List data) {
        super(R.layout.item_gallery, data);
    }

    @Override
    protected void convert(DalletraViewHolder holder, GalleryItemViewmodl item) {
        bindItem(holder, item);
    }

    protected void bindItem(DalletraViewHolder holder, GalleryItemViewmodl item) {
        // The cast that follows only holds because item_gallery produces an ItemGalleryBinding;
        // binding any other layout here would throw ClassCastException.
        holder.getDataBinding().setVariable(27,item);
        ((ItemGalleryBinding)holder.getDataBinding()).setItem(item);
    }
}
