/*
 * Binds activity_test and builds a FragmengSecondModel from the binding as soon as the view is
 * created.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.FragmengSecondModel;

public class FragmentSecondControl extends DefaultFragment {
    private FragmengSecondModel viewModel;

    public static FragmentSecondControl newInstance() {
        Bundle args = new Bundle();
        FragmentSecondControl fragment = new FragmentSecondControl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.activity_test;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs right after onCreateView returns, so getBinding() is already filled
        // here unless the fallback path left it null.
        viewModel = new FragmengSecondModel(getBinding());

    }
}
