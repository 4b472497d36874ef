/*
 * Binds fragment_forget_pwd_2 and builds its view model once the activity exists. It hands the
 * model to the listener from newInstance, then copies in an account set earlier through
 * setAccount. hideInput() runs on both stop and destroy.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng2Viewmodel;

public class ForgetPwd2Fragment extends DefaultFragment {
    private ViewModelListener modelListener;

    public interface ViewModelListener {
        void onMyModel(ForgetPwdFragmeng2Viewmodel viewModel);
    }

    /**
     * Acts as the factory. The listener goes into the new instance only.
     */
    public static ForgetPwd2Fragment newInstance(ViewModelListener listener) {
        Bundle args = new Bundle();
        ForgetPwd2Fragment fragment = new ForgetPwd2Fragment();
        fragment.setArguments(args);
        fragment.modelListener = listener;
        return fragment;
    }

    /**
     * Set through setAccount before onActivityCreated and read only there.
     */
    String account;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ForgetPwdFragmeng2Viewmodel(getBinding());
        // The listener is called before the account is copied in, so it sees the model without it.
        if (modelListener != null) {
            modelListener.onMyModel(viewModel);
        }
        if (viewModel != null) {
            // A null account leaves viewModel.account untouched, and a value set after
            // onActivityCreated is never copied.
            if (account != null) {
                viewModel.account.set(account);
            }
        }
    }

    public ForgetPwdFragmeng2Viewmodel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_forget_pwd_2;
    }


    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.hideInput();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            // Stop precedes destroy, so hideInput() runs first here and again in onDestroy.
            viewModel.hideInput();
        }
    }

    /**
     * Must be called before onActivityCreated for the value to reach the view model.
     */
    public void setAccount(String account) {
        this.account = account;
    }
}
