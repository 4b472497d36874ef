/*
 * Binds fragment_forget_pwd_1 and builds its view model once the activity exists. It then passes
 * the model to the listener given to newInstance, so the host can reach it. hideInput() runs on
 * both stop and destroy.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng1Viewmodel;

public class ForgetPwd1Fragment extends DefaultFragment {
    public interface ViewModelListener {
        void onMyModel(ForgetPwdFragmeng1Viewmodel viewModel1);
    }

    /**
     * Acts as the factory. The listener goes into the new instance only.
     */
    public static ForgetPwd1Fragment newInstance(ViewModelListener listener) {
        Bundle args = new Bundle();
        ForgetPwd1Fragment fragment = new ForgetPwd1Fragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    private ViewModelListener listener;

    public ForgetPwdFragmeng1Viewmodel viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ForgetPwdFragmeng1Viewmodel(getBinding());
        // A fragment the system recreates through the no-argument constructor has no listener, so
        // this call is skipped for it.
        if (listener != null) {
            listener.onMyModel(viewModel);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_forget_pwd_1;
    }


    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Runs again after the onStop call; only the null check guards it.
            viewModel.hideInput();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop comes before destroy, so hideInput() runs as soon as the fragment stops, not only
        // when it is destroyed.
        if (viewModel != null) {
            viewModel.hideInput();
        }
    }
}
