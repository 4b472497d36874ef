/*
 * Feeds a RecyclerView from a list of items. Every row is inflated from one data-binding layout
 * and tagged by where it sits in the list. getItemViewType sorts a position into first, middle or
 * last, and createBindingViewHolder turns that type into the matching holder subclass. Each holder
 * keeps the binding its view came from. onBindViewHolder is left to subclasses, and a holder's
 * bindData puts an item into binding variable 27.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.utils.DalletraUtils;

import java.util.List;

public abstract class BindingListAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    int layoutId;

    List<T> items;
    /**
     * View types returned by getItemViewType. All three inflate the same layout, so they differ
     * only in holder class.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_LAST = 2;
    public static final int TYPE_MIDDLE = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public BindingListAdapter(Context context, List<T> items, int layoutId) {
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
    }

    public BindingViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        BindingViewHolder holder
                = viewType == TYPE_FIRST ? new FirstViewHolder(binding) :
                viewType == TYPE_MIDDLE ? new MiddleViewHolder(binding) :
                        viewType == TYPE_LAST ? new LastViewHolder(binding) :
                                null;
        return holder;
    }

    @Override
    public int getItemCount() {
        // The constructor keeps the caller's list by reference, so later changes to it are counted
        // here once the adapter is notified.
        return DalletraUtils.CommonUtils.isEmptyList(items) ? 0 : items.size();
    }

    public abstract class BindingViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding v) {
            super(v.getRoot());
            this.binding = v;
        }

        public void bindData(T t) {
            binding.setVariable(27, t);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    public class FirstViewHolder extends BindingViewHolder {
        public FirstViewHolder(ViewDataBinding v) {
            super(v);
        }
    }

    public class LastViewHolder extends BindingViewHolder {
        public LastViewHolder(ViewDataBinding v) {
            super(v);
        }
    }

    public class MiddleViewHolder extends BindingViewHolder {
        public MiddleViewHolder(ViewDataBinding v) {
            super(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked before last. With three items the types are first, middle, last;
        // with one item the single row is first.
        return position == 0 ? TYPE_FIRST : position + 1 == getItemCount() ? TYPE_LAST : TYPE_MIDDLE;
    }
}
