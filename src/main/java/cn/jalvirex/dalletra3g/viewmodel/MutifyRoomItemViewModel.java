/*
 * Backs one selectable room tile in a list, where clicking a tile selects it, deselects the others
 * and counts repeat clicks. Selection works across tiles only if each item gets the same shared
 * list through setList.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import cn.jalvirex.dalletra3g.utils.DeviceResources;

import java.util.List;

public class MutifyRoomItemViewModel {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();
    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableInt num = new ObservableInt();
    public ObservableField<String> numStr = new ObservableField<>();
    public ObservableInt iconId = new ObservableInt();
    /**
     * List of sibling tiles; while it is null, clicks change no selection and only reach the
     * listener.
     */
    private List<MutifyRoomItemViewModel> itemViewModels;
    public onItemListner listner;

    /**
     * lock is not used here; url holds the icon from DeviceResources.getRoomIcon converted to a
     * string.
     */
    public void setData(int iconId, String name, int lock) {
        this.name.set(name);
        this.iconId.set(iconId);
        url.set(DeviceResources.getRoomIcon(iconId, 1) + "");
    }

    public void setList(List<MutifyRoomItemViewModel> list) {
        itemViewModels = list;
    }

    /**
     * Siblings are matched by name, so other items with the same name stay selected. A click on an
     * already selected tile adds one to num and updates numStr, so num 2 becomes 3 and numStr
     * becomes "X3"; a first click only selects. The listener runs whether or not the list is set.
     */
    public void onItemClick(View view) {
        if (itemViewModels != null) {
            for (MutifyRoomItemViewModel mutifyRoomItemViewModel : itemViewModels) {
                if (!mutifyRoomItemViewModel.name.get().equals(name.get())) {
                    mutifyRoomItemViewModel.isSelect.set(false);
                }
            }
            if (isSelect.get()) {
                num.set(num.get() + 1);
                numStr.set("X" + num.get());
            }
            isSelect.set(true);
        }
        if (listner != null) {
            listner.onClick(view);
        }
    }

    public void setListner(onItemListner listner) {

        this.listner = listner;
    }

    public interface onItemListner {
        void onClick(View v);
    }
}
