/*
 * Binds fragment_forget_pwd_3 and builds its view model once the activity exists. It passes the
 * model to the listener given to newInstance so the host can reach it. hideInput() runs on both
 * stop and destroy.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel;

public class ForgetPwd3Fragment extends DefaultFragment {
    private ViewModelListener modelListener;

    public interface ViewModelListener {
        void onMyModel(ForgetPwdFragmeng3Viewmodel viewModel);
    }

    /**
     * Acts as the factory. The listener goes into the new instance only.
     */
    public static ForgetPwd3Fragment newInstance(ViewModelListener listener) {
        Bundle args = new Bundle();
        ForgetPwd3Fragment fragment = new ForgetPwd3Fragment();
        fragment.setArguments(args);
        fragment.modelListener = listener;

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ForgetPwdFragmeng3Viewmodel(getBinding());
        if (modelListener != null) {
            // A fragment recreated by the system through the no-argument constructor has no
            // listener, so this call is skipped for it.
            modelListener.onMyModel(viewModel);
        }
    }


    public ForgetPwdFragmeng3Viewmodel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_forget_pwd_3;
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
        if (viewModel != null) {
            // Stop comes before destroy, so hideInput() runs as soon as the fragment stops.
            viewModel.hideInput();
        }
    }
}
