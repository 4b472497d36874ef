/*
 * Adds section headers to the quick adapter. Each SectionEntity in mData with isHeader set gets
 * its own view type, a holder inflated from the header layout with a header binding attached, and
 * a full-span bind through convertSectionItem. Every other row takes the inherited creation and
 * binding path. Both onBindViewHolder overloads funnel into bindSectionItem, which picks the route
 * from the holder's view type.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class DalletraBaseSectionQuickAdapter<T extends SectionEntity> extends DalletraBaseQuickAdapter {
    protected static final int SECTION_HEADER_TYPE = 0x444;
    protected int headerLayoutId;

    public DalletraBaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeaderResId, List<T> data) {
        super(layoutResId, data);
        this.headerLayoutId = sectionHeaderResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every element of mData must be a SectionEntity, or this cast fails.
        SectionEntity sectionEntity = (SectionEntity) mData.get(position);
        return sectionEntity.isHeader ? SECTION_HEADER_TYPE : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createSectionViewHolder(parent, viewType);
    }

    protected DalletraViewHolder createSectionViewHolder(ViewGroup parent, int viewType) {
        DalletraViewHolder dalletraViewHolder;
        switch (viewType) {
            case SECTION_HEADER_TYPE:
                // Header holders get the header binding, bound to their inflated view. The cast
                // requires createBaseViewHolder to return DalletraViewHolder instances.
                dalletraViewHolder = (DalletraViewHolder) createBaseViewHolder(getItemView(headerLayoutId, parent));
                dalletraViewHolder.setHeaderBinding(DataBindingUtil.bind(dalletraViewHolder.getConvertView()));
                break;
            default:
                // Non-header types use the inherited holder, and the cast needs that holder to be
                // a DalletraViewHolder as well.
                dalletraViewHolder = (DalletraViewHolder) super.onCreateDefViewHolder(parent, viewType);
        }
        return dalletraViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSectionItem((DalletraViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        bindSectionItem((DalletraViewHolder) viewHolder, position);
    }

    /**
     * Uses 0 as both the row and the header layout id.
     */
    public DalletraBaseSectionQuickAdapter(List data) {
        this(0, 0, data);
    }

    public void bindSectionItem(DalletraViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case SECTION_HEADER_TYPE:
                // Lets the header stretch across every column in grid or staggered layouts.
                setFullSpan(viewHolder);
                // mData excludes the adapter's own header views, so their count is subtracted.
                // With one header view, layout position 3 reads mData index 2.
                T item = (T) mData.get(viewHolder.getLayoutPosition() - getHeaderLayoutCount());
                convertSectionItem(viewHolder, item);
                break;
            default:
                // Ordinary rows go through the inherited binding.
                super.onBindViewHolder(viewHolder, position);
                break;
        }
    }

    protected abstract void convertSectionItem(DalletraViewHolder viewHolder, T item);
}
