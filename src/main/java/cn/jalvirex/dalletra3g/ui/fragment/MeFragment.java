/*
 * Binds fragment_me and, once the host activity is created, builds a FragmentPersonViewModel from
 * the binding; it keeps no other state or callbacks.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.FragmentPersonViewModel;

/**
 * 我
 */

public class MeFragment extends DefaultFragment {
    private FragmentPersonViewModel viewModel;

    public static MeFragment newInstance() {
        Bundle args = new Bundle();

        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_me;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after super.onActivityCreated, so an ActivityCreatedListener set on this fragment
        // fires before this model exists.
        viewModel = new FragmentPersonViewModel(getBinding());
    }
}
