/*
 * Supplies one ImageView row per LightItem, showing the pressed bitmap when the item is enabled
 * and the normal bitmap otherwise. Rows are inflated once and then reused through a ViewHolder
 * kept in the view's tag.
 */
package cn.jalvirex.dalletra3g.widget.rgb.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.rgb.LightItem;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LightItem> items;
    private Context context;

    @Override
    public Object getItem(int itemIndex) {
        return getItemAt(itemIndex);
    }

    public ImageListAdapter(final Context context, List<LightItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public LightItem getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int itemIndex) {
        // The id is just the position, so an item's id changes if the list is reordered.
        return itemIndex;
    }

    @Override
    public View getView(int itemIndex, View convertView, ViewGroup parent) {
        LightItem item = items.get(itemIndex);
        ViewHolder holder;
        // A null convertView means no row is free for reuse. A new one is inflated without a
        // parent, and its ImageView is cached in the tag so reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.horizontal_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row, recycled or new, gets a bitmap set here, so no image from an earlier item
        // remains.
        if (item.isEnabled()) {
            holder.imageView.setImageBitmap(item.getPressedBitmap());
        } else {
            holder.imageView.setImageBitmap(item.getNormalBitmap());
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
    }
}
