/*
 * Models one selectable room or scene tile in a list where one tile at a time is meant to be
 * selected. Each tile is given the list of sibling models through setItemViewModels, and a click
 * clears every sibling before toggling its own flag. url holds the drawable id the layout shows:
 * room tiles use the room icon in its on state, and scene tiles switch between normal and
 * highlighted scene icons.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.utils.DeviceResources;

import java.util.List;

public class ItemViewModel {

    public ObservableInt RoomID;
    public ObservableField<String> Name;
    public ObservableBoolean isSelect;
    public ObservableInt iconId;
    public ObservableInt url;
    public ObservableBoolean isRoom;
    private List<ItemViewModel> itemViewModels;
    /**
     * The scene type used for icon lookups. onItemClick also applies this tile's value when it
     * resets every sibling's icon.
     */
    private int screntType;

    {
        RoomID = new ObservableInt();
        Name = new ObservableField<>();
        isSelect = new ObservableBoolean(false);
        iconId = new ObservableInt();
        url = new ObservableInt();
        isRoom = new ObservableBoolean();
    }

    public void setItemViewModels(List<ItemViewModel> itemViewModels) {
        this.itemViewModels = itemViewModels;
    }

    /**
     * Room tiles always get the room icon for state 1, and scene tiles start with the
     * unhighlighted scene icon.
     */
    public void setIcon(int iconId, boolean isRoom, int screntType) {
        this.iconId.set(iconId);
        this.isRoom.set(isRoom);
        this.screntType = screntType;

        if (isRoom) {
            url.set(DeviceResources.getRoomIcon(iconId, 1));
        } else {
            url.set(DeviceResources.getSceneIconForType(screntType, iconId, false));
        }
    }

    public void onItemClick(View view) {
        if (itemViewModels == null) return;
        for (ItemViewModel model : itemViewModels) {
            model.isSelect.set(false);
            if (!isRoom.get()) {//拿到未点击item图片url，更改为false对应路径
                model.url.set(DeviceResources.getSceneIconForType(screntType, model.iconId.get(), false));
            }
        }
        // If this tile is in the list, the loop has just cleared it, so the toggle always ends
        // with the tile selected; clicking a tile that is already selected keeps it selected.
        isSelect.set(!isSelect.get());

        if (!isRoom.get()) {
            url.set(DeviceResources.getSceneIconForType(screntType, iconId.get(), true));
        }
    }

    @BindingAdapter("CreateIconImg")
    public static void loadCreateHomeImg(ImageView view, int id) {
        view.setImageResource(id);
    }
}
