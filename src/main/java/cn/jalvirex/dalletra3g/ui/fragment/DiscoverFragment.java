/*
 * Hosts the fragment_discovery screen. It builds a DiscoveryViewModel once the activity is created
 * and forwards resume, action-bar clicks, the status model, title reset and map opening to it.
 * Each forwarder does nothing while the view model is still null.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DiscoveryViewModel;
import cn.jalvirex.dalletra3g.viewmodel.StatusViewModel;

public class DiscoverFragment extends DefaultFragment {
    private DiscoveryViewModel viewModel;

    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_discovery;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new DiscoveryViewModel(getBinding());
    }

    /**
     * Dropped before onActivityCreated has built the view model; the status model is not kept for
     * later.
     */
    public void setStatusViewModel(StatusViewModel statusModel) {
        if (viewModel != null) {
            viewModel.setStatusWidgetViewModel(statusModel);
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the view model already exists, because onActivityCreated runs before
        // onResume.
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    public void resetTitle() {
        if (viewModel != null) {
            viewModel.resetTitle();
        }
    }

    public void openMap() {
        if (viewModel != null) {
            viewModel.openMap();
        }
    }
}
