/*
 * Binds fragment_personal to a FragmentPersonViewModel built once the activity exists, and
 * forwards the status model, stop and resume to it.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.FragmentPersonViewModel;
import cn.jalvirex.dalletra3g.viewmodel.StatusViewModel;

public class PersonalFragment extends DefaultFragment {
    /**
     * Public, so callers can read it directly; it stays null until onActivityCreated.
     */
    public FragmentPersonViewModel viewModel;

    public static PersonalFragment newInstance() {

        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_personal;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new FragmentPersonViewModel(getBinding());

    }

    public void setStatusViewModel(StatusViewModel statusModel) {
        // Only has effect after onActivityCreated; earlier calls are dropped, not queued.
        if (viewModel != null) {
            viewModel.setStatusWidgetViewModel(statusModel);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the view model exists, because onActivityCreated runs before
        // onResume.
        if (viewModel != null) {
            viewModel.onResum();
        }
    }
}
