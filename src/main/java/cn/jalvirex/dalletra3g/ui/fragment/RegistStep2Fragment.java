/*
 * Hosts the second registration step in the same way as the first, and can also prefill the
 * account field. setAccountName stores a name, and onActivityCreated copies it into the view
 * model's account after the listener has received the view model. Input is hidden when the
 * fragment stops or is destroyed.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel;

public class RegistStep2Fragment extends DefaultFragment {
    private ModelListener modelListener;
    public RegistFragment2Viewmodel viewModel;
    private String accountName;
    public interface ModelListener{
        void onMyModel(RegistFragment2Viewmodel vm);
    }
    public static RegistStep2Fragment newInstance(ModelListener listener) {
        Bundle args = new Bundle();
        RegistStep2Fragment fragment = new RegistStep2Fragment();
        fragment.setArguments(args);
        fragment.modelListener = listener;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel =new RegistFragment2Viewmodel(getBinding());
        if (modelListener!=null){
            modelListener.onMyModel(viewModel);
        }
        // The name is applied only when setAccountName ran before this callback. Calling it right
        // after newInstance fills the field on first display. A call made afterwards only updates
        // accountName and leaves the shown field unchanged.
        if (viewModel!=null){
            if (accountName!=null){
                viewModel.account.set(accountName);
            }
        }
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_regist_2;
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel!=null)viewModel.hideInput();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel!=null)viewModel.hideInput();
    }
}
