/*
 * Shows the scenes for one room through a SceneViewModel. newInstance stores the room id in the
 * arguments. onActivityCreated builds the view model from the binding, notifies the optional
 * CreateListener, then loads that room's snapshot. loadSnapshot can also be called later to switch
 * rooms, and the setters forward to the view model only once it exists.
 */
package cn.jalvirex.dalletra3g.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollAbleFragment;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollHelper;
import cn.jalvirex.dalletra3g.viewmodel.SceneViewModel;

public class SceneFragment extends ScrollAbleFragment implements ScrollHelper.ScrollableView{
    private SceneViewModel viewModel;
    private CreateListener listener;
    public interface CreateListener{
        void oncreate();
    }

    @Override
    public View getScrollableView() {
        return viewModel.getRecyclerView();
    }
    public static SceneFragment newInstance(int roomId) {
        Bundle args = new Bundle();
        args.putInt("roomId",roomId);
        SceneFragment fragment = new SceneFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel!=null)viewModel.onActionBarClick(view);

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_scene;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new SceneViewModel(getBinding());
        if (listener!=null)listener.oncreate();
        // A fragment built without newInstance has no roomId entry and falls back to -1, which is
        // still passed on to querySnapshotInfo.
        int roomId = getArguments().getInt("roomId", -1);
        //加载相应的场景
        loadSnapshot(roomId);
    }

    public void loadSnapshot(int roomId) {
        if (viewModel!=null){
            // isChange is raised before each query, whether the query comes from onActivityCreated
            // or a later call; before onActivityCreated the whole request is ignored.
            viewModel.isChange =true;
            viewModel.querySnapshotInfo(roomId);
        }

    }

    public void setResetTitle(boolean resetTitle) {
        if (viewModel!=null){
            viewModel.setIsResetTitle(resetTitle);
        }
    }

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }

    public void setScreenListener(SceneViewModel.onScreenListner listener) {
        // Both a null listener and a call made before the view model exists are ignored, leaving
        // any earlier listener in place.
        if (listener!=null && viewModel!=null){
            viewModel.setListner(listener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel!=null){
            viewModel.onResum();
        }
    }

    public SceneViewModel getViewModel() {
        return viewModel;
    }
}
