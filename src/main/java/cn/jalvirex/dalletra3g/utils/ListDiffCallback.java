/*
 * DiffUtil calls these methods to compare an old and a new list of scene tile models. It asks for
 * the two sizes first, then matches items by scene id. For each matched pair it then compares
 * name, opt, scene state, selection and image, and only pairs that differ in one of these are
 * rebound.
 */
package cn.jalvirex.dalletra3g.utils;

import android.support.v7.util.DiffUtil;

import cn.jalvirex.dalletra3g.viewmodel.ScenItemModel;

import java.util.List;

/**
 * Lets DiffUtil update only the scene tiles that changed between two lists.
 */
public class ListDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are held as passed in, and DiffUtil expects neither to change while it is
     * comparing them.
     */
    private final List<ScenItemModel> oldList;
    private final List<ScenItemModel> newList;

    public ListDiffCallback(List<ScenItemModel> oldList, List<ScenItemModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Scenes are matched by their scene id, so a tile keeps its place when other fields change.
        return oldList.get(oldItemPosition).screenId.get() == newList.get(newItemPosition).screenId.get();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ScenItemModel oldItem = oldList.get(oldItemPosition);
        ScenItemModel newItem = newList.get(newItemPosition);
        String oldName = oldItem.name.get();
        String newName = newItem.name.get();
        // Names are compared null-safely: two null names count as equal, while a null and a
        // non-null name differ. The other four fields are compared with == on what their get()
        // returns.
        return (oldName == null ? newName == null : oldName.equals(newName))
                && oldItem.opt.get() == newItem.opt.get()
                && oldItem.sceneState.get() == newItem.sceneState.get()
                && oldItem.isSelect.get() == newItem.isSelect.get()
                && oldItem.imgUrl.get() == newItem.imgUrl.get();
    }
}
