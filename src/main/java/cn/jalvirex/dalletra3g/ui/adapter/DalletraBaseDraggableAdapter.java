/*
 * Base for the draggable adapters. It makes every holder a DalletraViewHolder, and for ordinary
 * rows it attaches a data binding to the inflated view so that subclasses can bind models in
 * convert. Loading, header, empty and footer rows are built from their existing views without a
 * binding. It also adds a tap-to-retry loading row and deleteItem helpers that remove a row from
 * the data and send the matching change notifications.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.List;

@SuppressWarnings("unused")
public abstract class DalletraBaseDraggableAdapter<T> extends BaseItemDraggableAdapter<T,DalletraViewHolder> {
    /**
     * The loading row's layout and its retry check both read this instance.
     */
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();

    public DalletraBaseDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public DalletraBaseDraggableAdapter(List<T> data) {
        this(0,data);
    }

    @Override
    public DalletraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater are refreshed from the parent each time, so inflation always
        // uses the RecyclerView's current context.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        DalletraViewHolder baseViewHolder;
        switch (viewType){
            case LOADING_VIEW:
                baseViewHolder = getLoadingView(parent);
                break;
            case HEADER_VIEW:
                baseViewHolder = createBaseViewHolder(getHeaderLayout());
                break;
            case EMPTY_VIEW:
                baseViewHolder = createBaseViewHolder(getEmptyView());
                break;
            case FOOTER_VIEW:
                baseViewHolder = createBaseViewHolder(getFooterLayout());
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                // Only ordinary rows get a binding here, so their layouts must be data-binding
                // layouts: every subclass calls getDataBinding() on these holders in bindItem.
                baseViewHolder.setDataBinding(DataBindingUtil.bind(baseViewHolder.getConvertView()));
                break;
        }
        baseViewHolder.setAdapter(this);
        return baseViewHolder;
    }

    private DalletraViewHolder getLoadingView(ViewGroup parent) {
        View view = getItemView(loadMoreView.getLayoutId(), parent);
        DalletraViewHolder holder = createBaseViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does something only after a failed load; it resets the status to default
                // and redraws the loading row so it can try again.
                if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    // The loading row sits after the headers, the data and the footers; with 1
                    // header, 10 items and no footer it is position 11.
                    notifyItemChanged(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
                }
            }
        });
        return holder;
    }

    /**
     * After the removal, every row from the given position to the old end is redrawn so that
     * position-based content stays current.
     */
    public void deleteItem(int position){
        getData().remove(position);
        notifyItemRemoved(position);
        // The count is the new size plus 1 minus the position: removing index 2 from 5 items
        // leaves 4, so 3 rows starting at 2 are refreshed.
        notifyItemRangeChanged(position,getData().size()+1-position);
    }

    public void deleteItem(T item){
        // The item must be in the data; otherwise indexOf gives -1 and the removal throws
        // IndexOutOfBoundsException.
        deleteItem(getData().indexOf(item));
    }
}
