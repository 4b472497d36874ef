/*
 * Tells DiffUtil how two snapshots of device rows differ, so a RecyclerView adapter updates only
 * the changed rows. Rows are the same item when their devId values compare equal with ==. A
 * matched row counts as unchanged only when devName, lumenance, lumenanTxt, img, onAndOff and
 * devState all match.
 */
package cn.jalvirex.dalletra3g.utils;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import cn.jalvirex.dalletra3g.viewmodel.DeviceItemViewModel;

import java.util.List;

/***
 * desc   : 提高recyclerview效率
 */
public class DeviceItemDiffCallback extends DiffUtil.Callback {

    private final List<DeviceItemViewModel> oldList;
    private final List<DeviceItemViewModel> newList;

    public DeviceItemDiffCallback(List<DeviceItemViewModel> oldList, List<DeviceItemViewModel> newList) {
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
        return oldList.get(oldItemPosition).devId.get() == newList.get(newItemPosition).devId.get();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DeviceItemViewModel oldProduct = oldList.get(oldItemPosition);
        DeviceItemViewModel newProduct = newList.get(newItemPosition);
        boolean samelumenance = oldProduct.lumenance.get() == newProduct.lumenance.get();
        boolean imgId =oldProduct.img.get()== newProduct.img.get();
        boolean isOn = oldProduct.onAndOff.get()==newProduct.onAndOff.get();
        boolean devState = oldProduct.devState.get()==newProduct.devState.get();
        // devName and lumenanTxt are compared with equals, and the other observables with ==.
        boolean lumenanTxt = oldProduct.lumenanTxt.get().equals(newProduct.lumenanTxt.get());
        return oldProduct.devName.get().equals(newProduct.devName.get()) && samelumenance &&imgId&&isOn&&devState&&lumenanTxt;
    }

    /**
     * Returns the default null payload, so a changed row is rebound in full rather than partially.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
