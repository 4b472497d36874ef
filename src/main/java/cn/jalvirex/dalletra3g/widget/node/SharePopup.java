/*
 * Shows the share buttons in a full-screen popup whose background is the caller's bitmap drawable.
 * The constructor inflates pop_share and calls the controller's init with itself, the activity,
 * anchor, title and description before binding the controller as the layout's view model. The
 * controller's click handlers therefore find the popup and activity already set.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.PopShareBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;

public class SharePopup extends PopupWindow {

    private View contentView;
    private PopShareBinding binding;

    public SharePopup(BaseActivity context, BitmapDrawable bitmapDrawable, View anchorView, ShareController viewModel, String shareTitle, String shareDescription) {
        super(context);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.pop_share, null, false);
        viewModel.init(this, context, anchorView, shareTitle, shareDescription);
        binding.setViewModel(viewModel);
        contentView = binding.getRoot();
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches are allowed to reach the window while it takes no focus.
        this.setOutsideTouchable(true);
        this.setFocusable(false);
        // The whole-window background is the caller's bitmap drawable rather than a color.
        this.setBackgroundDrawable(bitmapDrawable);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }
}
