/*
 * Section list of photos. Header entries bind through the header binding as variable 51, and
 * ordinary entries through the data binding as variable 52. Both kinds are RGBPhotoItemViewModel.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class RGBPhotoAdapter extends DalletraBaseSectionQuickAdapter {

    public RGBPhotoAdapter(List data) {
        super(R.layout.item_rgb_photo, R.layout.item_rgb_photo_head, data);
    }

    @Override
    protected void convertSectionItem(DalletraViewHolder viewHolder, SectionEntity resourceItemViewModel) {
        // Reached only for header rows, whose holders carry the header binding.
        bindPhotoItem(viewHolder, (RGBPhotoItemViewModel) resourceItemViewModel);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Reached for non-header rows through the inherited binding path. Every element must be an
        // RGBPhotoItemViewModel.
        bindPhotoHeader((DalletraViewHolder) helper, (RGBPhotoItemViewModel) item);
    }

    protected void bindPhotoItem(DalletraViewHolder holder, RGBPhotoItemViewModel viewModel) {
        holder.getHeaderBinding().setVariable(51, viewModel);
    }

    protected void bindPhotoHeader(DalletraViewHolder headHolder, RGBPhotoItemViewModel headViewMode) {
        headHolder.getDataBinding().setVariable(52, headViewMode);
    }

}
