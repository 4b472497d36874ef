/*
 * One selectable room tile in a room chooser. A click plays a press animation, then flips
 * `isSelect`, counts the selected tiles in the shared `roomItems` list and passes that count to
 * the listener. Past 12 selections the tile deselects itself again, but the reported count still
 * includes it. `setRoomItems` must be called before a click, because the count loops over that
 * list.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;

import java.util.List;

public class ChooseRoomItem {

    //点击了之后的回调
    private onChooseRoomListner listner;
    public ObservableField<String> name = new ObservableField<>();

    public V3_0RoomInfo v3_0RoomInfo = new V3_0RoomInfo();

    public ObservableBoolean isSelect = new ObservableBoolean();

    public ObservableField<String> devStr = new ObservableField<>();

    public ObservableInt totalSize = new ObservableInt();

    //房间icon
    public ObservableInt url = new ObservableInt();

    /**
     * A list of all tiles, this one included, so each tile can count its siblings' selections.
     */
    public List<ChooseRoomItem> roomItems;//关联的所有信息
    private BaseActivity baseActivity;

    public void onItemClick(View view) {

        AnimationHelper.animatePress(view, new ResultCallback<Integer>() {
            @Override
            public void exception(Throwable throwable) {
            }

            @Override
            public void receiveDataSuccess(Integer integer) {
                super.receiveDataSuccess(integer);
                // The flip happens before counting, so the count includes this tile's new state.
                isSelect.set(!isSelect.get());
                int selectNum = 0;
                for (ChooseRoomItem roomItem : roomItems) {
                    if (!roomItem.isSelect.get()) {
                        continue;
                    }
                    selectNum++;
                }
                // Example: with 12 tiles selected, tapping a 13th gives `selectNum` 13, so the
                // tile goes back to unselected and the listener still gets 13.
                if (selectNum > 12) {
                    isSelect.set(false);
                }
                if (listner != null) {
                    listner.onSizeChange(selectNum);
                }
            }
        });


    }


    public void setListner(onChooseRoomListner listner) {
        this.listner = listner;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setRoomItems(List<ChooseRoomItem> roomItems) {
        this.roomItems = roomItems;
    }

    /**
     * 更改房间图标
     */
    @BindingAdapter({"bindRoomImage"})
    public static void loadingBindChooseRoomItemImage(ImageView imageView, int url) {
        // The bound int is used directly as a drawable resource ID.
        imageView.setImageResource(url);
    }

    public interface onChooseRoomListner {
        public void onSizeChange(int size);
    }

}
