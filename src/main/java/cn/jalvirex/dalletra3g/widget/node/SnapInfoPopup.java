/*
 * Hosts the snap info layout in a full-screen popup, using the caller's bitmap as its background.
 * The constructor inflates activity_snap_info and hands the view model the binding, then this
 * popup together with the layout's recyclerView. Only after that does it bind the model to the
 * layout and keep the model for getViewModel.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.SnapInfoBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.viewmodel.SnapInfoViewModel;

public class SnapInfoPopup extends PopupWindow{

    private View contentView;
    private SnapInfoBinding binding;
    private SnapInfoViewModel viewModel;

    public SnapInfoPopup(BaseActivity context, BitmapDrawable bitmapDrawable,SnapInfoViewModel viewModel) {
        super(context);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.activity_snap_info, null, false);
        // Binding and popup reach the model before setViewModel, so both are in place before the
        // layout is bound to it.
        viewModel.setBinding(binding);
        viewModel.setPopupWindow(this,binding.recyclerView);
        this.viewModel=viewModel;
        binding.setViewModel(viewModel);
        contentView = binding.getRoot();
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches do not dismiss the window, and it takes no focus.
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(bitmapDrawable);
        this.setFocusable(false);

    }

    /**
     * Returns the model passed to the constructor, for callers that keep only the popup.
     */
    public SnapInfoViewModel getViewModel() {
        return viewModel;
    }
}
