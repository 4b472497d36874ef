/*
 * Hosts the third registration step: newInstance keeps an optional ModelListener, onCreate picks
 * the step-three layout, and onActivityCreated creates a RegistFragment3Viewmodel from the binding
 * and passes it to the listener. onStop and onDestroy both ask the view model to hide input,
 * guarded because it is only set once onActivityCreated has run.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel;

public class RegistStep3Fragment extends DefaultFragment {
    private ModelListener modelListener;
    public RegistFragment3Viewmodel viewModel;
    public interface ModelListener{
        void onMyModel(RegistFragment3Viewmodel vm);
    }
    public static RegistStep3Fragment newInstance(ModelListener listener) {
        Bundle args = new Bundle();
        RegistStep3Fragment fragment = new RegistStep3Fragment();
        fragment.setArguments(args);
        // The listener is held in a field rather than in the arguments Bundle, which stays empty;
        // a null listener just means no view model callback.
        fragment.modelListener = listener;
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel =new RegistFragment3Viewmodel(getBinding());
        if (modelListener!=null){
            modelListener.onMyModel(viewModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_regist_3;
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
