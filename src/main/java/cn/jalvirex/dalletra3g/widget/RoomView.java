/*
 * Lays out one room tile inside the drag layout and shows the room's DalletraViewModel through its
 * data binding.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.jalvirex.dalletra3g.binding.ItemDalletraTouchviewBinding;
import cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel;

/**
 * 一个房间 (或被拖动的灯) 在拖动布局里的方块; 位置和大小由 RoomViewMode / RoomMode 决定,
 * 内容是 item_dalletra_touchview (灯的图片和名字)。
 */
public class RoomView extends FrameLayout {

    private ItemDalletraTouchviewBinding binding;

    public RoomView(Context context) {
        this(context, null);
    }

    public RoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(DalletraViewModel viewModel) {
        // Inflated on first use only; setting another view model rebinds the same views.
        if (binding == null) {
            binding = ItemDalletraTouchviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
        binding.setViewModel(viewModel);
        // Applies the binding now so the tile is filled before its next layout.
        binding.executePendingBindings();
    }
}
