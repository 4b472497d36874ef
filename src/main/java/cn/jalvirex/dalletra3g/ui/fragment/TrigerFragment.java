/*
 * Hosts the fragment_triger layout through a TrigerViewModel created from the binding in
 * onActivityCreated, forwarding action bar clicks, title resets and a StatusViewModel link to it.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.StatusViewModel;
import cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel;

public class TrigerFragment extends DefaultFragment {


    private TrigerViewModel viewModel;

    public static TrigerFragment newInstance() {
        Bundle args = new Bundle();
        TrigerFragment fragment = new TrigerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_triger;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new TrigerViewModel(getBinding());
    }

    /**
     * Forwarded only when the view model exists; a call made before onActivityCreated is dropped,
     * not replayed later, so the owner must call it again afterwards.
     */
    public void setStatusViewModel(StatusViewModel statusWidgetViewModel) {
        if (viewModel!=null)viewModel.setStatusWidgetViewModel(statusWidgetViewModel);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        // The base class handles the click first, then the view model receives the same view.
        if (viewModel!=null)viewModel.onActionBarClick(view);
    }

    public void resetTitle() {
        if (viewModel!=null)viewModel.resetTitle();
    }
}
