/*
 * Shows the share screen through a ShareViewModel built from the binding in onActivityCreated.
 * Resume, action bar clicks and title resets are forwarded to it, and setStatusViewModel links a
 * StatusViewModel into it.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ShareViewModel;
import cn.jalvirex.dalletra3g.viewmodel.StatusViewModel;

public class ShareFragment extends DefaultFragment {
    public ShareViewModel viewModel;
    public static ShareFragment newInstance() {
        Bundle args = new Bundle();
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned here, so onResume, which follows onActivityCreated in the lifecycle, finds it
        // set on first display.
        viewModel = new ShareViewModel(getBinding());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_share;
    }


    /**
     * The parameter shadows the field, so this.viewModel is the share view model; the link is made
     * only if that already exists, so call this after onActivityCreated.
     */
    public void setStatusViewModel(StatusViewModel viewModel) {
        if (this.viewModel!=null)this.viewModel.setStatusWidgetViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(viewModel!=null){
            viewModel.onResume();
        }
    }

    public void resetTitle() {
        if (viewModel != null) {
            viewModel.resetTitle();
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if(viewModel!=null){
            viewModel.onActionBarClick(view);
        }

    }
}
