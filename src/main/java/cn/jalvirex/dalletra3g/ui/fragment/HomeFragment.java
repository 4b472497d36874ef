/*
 * Binds activity_test and builds a FragmentHomeViewModel once the activity exists. It gives the
 * model an empty toSecond handler and this fragment. It forwards save-screen, action-bar,
 * background-refresh, status-model and resume calls to the model, each skipped while the model is
 * null.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel;
import cn.jalvirex.dalletra3g.viewmodel.StatusViewModel;

public class HomeFragment extends DefaultFragment {


    private FragmentHomeViewModel viewModel;


    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.activity_test;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new FragmentHomeViewModel(getBinding());
        // The handler body is empty, so toSecond events from the view model have no effect here.
        viewModel.setListner(new FragmentHomeViewModel.onHomeClick() {
            @Override
            public void toSecond() {

            }
        });
        viewModel.setSupportFragment(this);
    }

    public FragmentHomeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onSaveScreen(boolean isSave, View target) {
        // The superclass hook is empty, so the view model does all the work.
        super.onSaveScreen(isSave, target);
        if (viewModel != null) {
            viewModel.onSaveScreen(isSave, target);
        }

    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }

    }

    public void refreshBackground() {
        if (viewModel != null) {
            viewModel.refreshBg();
        }
    }


    public void setStatusViewModel(StatusViewModel statusModel) {
        // Before onActivityCreated the view model is null and the status model is dropped, not
        // stored.
        if (viewModel != null) {
            viewModel.setStatusWidgetViewModel(statusModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the view model exists, because onActivityCreated precedes onResume.
        if (viewModel != null) {
            viewModel.onResum();
        }
    }
}
