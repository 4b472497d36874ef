/*
 * Shows the home room list and forwards host events to a HomeViewModel. The view model is created
 * in onActivityCreated from the binding, and then the optional CreateListener's oncreate fires.
 * From that point owners can use the forwarding methods, since each of them drops its call while
 * the view model is still null. Action bar clicks, screen saves, resume, colour changes, scroll
 * switching, title display and reset are all passed through. getScrollableView exposes the view
 * model's RecyclerView to the scroll helper.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollAbleFragment;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollHelper;
import cn.jalvirex.dalletra3g.viewmodel.HomeViewModel;

public class RoomFragment extends ScrollAbleFragment implements ScrollHelper.ScrollableView{



    private HomeViewModel viewModel;
    public interface CreateListener{
        void oncreate();
    }
    /**
     * Unlike the other methods this reads viewModel without a null check, so it must only be
     * called after onActivityCreated has run.
     */
    @Override
    public View getScrollableView() {
        return viewModel.getRecyclerView();
    }
    public static RoomFragment newInstance() {
        Bundle args = new Bundle();
        RoomFragment fragment = new RoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CreateListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_home;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new HomeViewModel(getBinding());
        if (listener!=null)listener.oncreate();
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel!=null)viewModel.onActionBarClick(view);
    }

    @Override
    public void onSaveScreen(boolean isAdd, View v) {
        super.onSaveScreen(isAdd, v);
        if (viewModel!=null)viewModel.onSaveScreen(isAdd,v);
    }

    /**
     * 设置首页状态回调
     */
    public void setHomeStateListener(HomeViewModel.onHomeStateBack listner){
        // A listener set before onActivityCreated is discarded, not stored for later, so register
        // it from the CreateListener callback or afterwards.
        if (viewModel!=null)viewModel.setListner(listner);
    }

    public void setScrollEnabled(boolean isEnable){
        if (viewModel!=null){
            viewModel.setIsScroll(isEnable);
        }
    }

    public void changeColors(int newColor, int oldColor) {
        if (viewModel!=null){
            viewModel.onColorChange(newColor,oldColor);
        }
    }

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }

    public void showTitleName(int flag) {
        if (viewModel!=null){
            viewModel.isShowTitleName(flag);
        }
    }

    public void reset() {
        if (viewModel!=null){
            viewModel.reset();
        }
    }

    public HomeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel!=null){
            viewModel.onResum();
        }
    }
}
