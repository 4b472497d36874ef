/*
 * Hosts the first registration step: newInstance stores an optional ModelListener, onCreate
 * selects the step-one layout, and onActivityCreated builds a RegistFragment1Viewmodel from the
 * binding and hands it to the listener so the owner can drive it. Stopping or destroying the
 * fragment asks the view model to hide input.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RegistFragment1Viewmodel;

public class RegistStep1Fragment extends DefaultFragment {
    private ModelListener modelListener;
    public RegistFragment1Viewmodel viewModel;
    /**
     * Callback through which the owner receives the view model; it fires each time
     * onActivityCreated builds a new one.
     */
    public interface ModelListener{
        void onMyModel(RegistFragment1Viewmodel vm);
    }
    public static RegistStep1Fragment newInstance(ModelListener listener) {
        Bundle args = new Bundle();
        RegistStep1Fragment fragment = new RegistStep1Fragment();
        fragment.setArguments(args);
        fragment.modelListener = listener;
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model exists only from here on, which is why onStop and onDestroy check it for
        // null before hiding input.
        viewModel =new RegistFragment1Viewmodel(getBinding());
        if (modelListener!=null){
            modelListener.onMyModel(viewModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_regist_1;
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
