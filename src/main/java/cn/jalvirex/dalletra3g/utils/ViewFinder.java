package cn.jalvirex.dalletra3g.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Lookups are cached per view in a SparseArray kept as that view's tag, so the tag must not be
 * used for anything else.
 */
public class ViewFinder {

    /**
     * Look for a child view with the given id. If this view has the given id,
     * return this view.
     *
     * @param id The id to search for.
     * @return The view that has the given id in the hierarchy or null
     */
    public static <T extends View> T findViewCached(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);
        // A cached null counts as a miss, so ids that are not found are searched again on each
        // call.
        if (childView == null) {
            childView = view.findViewById(id);

            viewHolder.put(id, childView);
        }

        return (T) childView;
    }
}
