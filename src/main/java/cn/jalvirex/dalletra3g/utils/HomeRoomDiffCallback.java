/*
 * Tells DiffUtil how two snapshots of room rows differ, so a RecyclerView adapter updates only the
 * changed rows. Rows are the same item by roomId. A matched row is unchanged only when txt,
 * onAndOff, snapShortId, IconId, roomState and devciseSize all match.
 */
package cn.jalvirex.dalletra3g.utils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel;

import java.util.List;

public class HomeRoomDiffCallback extends DiffUtil.Callback{
    private final List<HomeRoomItemModel> oldList;
    private final List<HomeRoomItemModel> newList;

    public HomeRoomDiffCallback(List<HomeRoomItemModel> oldList, List<HomeRoomItemModel> newList) {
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
        return oldList.get(oldItemPosition).roomId.get() == newList.get(newItemPosition).roomId.get();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HomeRoomItemModel oldProduct = oldList.get(oldItemPosition);
        HomeRoomItemModel newProduct = newList.get(newItemPosition);
        // The local names don't follow the fields they check: imgId holds onAndOff, isOn holds
        // snapShortId, devState holds IconId and lumenanTxt holds roomState.
        boolean imgId =oldProduct.onAndOff.get()== newProduct.onAndOff.get();
        boolean isOn = oldProduct.snapShortId.get()==newProduct.snapShortId.get();
        boolean devState = oldProduct.IconId.get()==newProduct.IconId.get();
        boolean lumenanTxt = oldProduct.roomState.get() == newProduct.roomState.get();
        boolean size = oldProduct.devciseSize.get() == newProduct.devciseSize.get();

        // txt is compared with equals, and every other field with ==.
        return oldProduct.txt.get().equals(newProduct.txt.get()) && imgId&&isOn&&devState&&lumenanTxt&&size;
    }

    /**
     * Returns the default null payload, so a changed room row is rebound in full.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
