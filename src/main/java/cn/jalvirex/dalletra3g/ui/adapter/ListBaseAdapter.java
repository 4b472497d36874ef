/*
 * Base for ListView-style adapters over a mutable list. getView inflates the subclass's layout
 * once per recycled view, stores a ListViewHolder in that view's tag, and hands both to bindView
 * for filling. The holder caches findViewById results by id. The mutators change the very list
 * passed to the constructor and then call notifyDataSetChanged.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;

    public ListBaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null rather than throwing.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (null == convertView) {
            // With a null root, the layout root's own layout params are not applied.
            convertView = View.inflate(context, getLayoutResId(), null);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Reused views carry the holder that was set when they were inflated above.
            holder = (ListViewHolder)convertView.getTag();
        }
        return bindView(position, convertView, holder);
    }

    public class ListViewHolder {

        private View itemView;
        private SparseArray<View> views;

        public ListViewHolder(View itemView) {
            views = new SparseArray<>();
            this.itemView = itemView;
        }

        public <T extends View> T findView(int viewId) {
            View view = views.get(viewId);
            if (null == view) {
                view = itemView.findViewById(viewId);
                // A miss is stored too, but as null, so an id absent from the layout is looked up
                // again on each call.
                views.put(viewId, view);
            }
            return (T) view;
        }
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void removeItemAt(int pos) {
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> items) {
        // Because clear runs first, passing this adapter's own list leaves it empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public abstract int getLayoutResId();

    public abstract View bindView(int position, View convertView, ListBaseAdapter<T>.ListViewHolder holder);

}
