/*
 * Turns the home button off in onCreate and puts an icon button with id 0 on the left instead, so
 * leaving always goes through the view model. Title bar clicks and the back key both reach
 * CreateRoomMutifyViewModel.onActionBarClick, and addActionBarItem lets the view model add its own
 * right-side button.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.CreateRoomMutifyViewModel;

/**
 * 引导第四步: 选择预设的房间和数量, 一次创建 (CreateRoomMutifyViewModel)。
 * 左上角的按钮 (id 0) 和返回键都先询问是否放弃配置。
 */
public class ActivityCreateRoomMutify extends DefaultActivity {

    private CreateRoomMutifyViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_create_room_mutify;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeButtonEnabled = false;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.create_room_mutify_title);
        addLeftImageButton(0, R.mipmap.icon_back_yellow_normal);
        viewModel = new CreateRoomMutifyViewModel(dataBinding);
    }

    /**
     * 标题栏右边的文字按钮 (下一步)。
     */
    public View addActionBarItem(int id, String text, int colorRes, int textSizeSp, boolean bold) {
        return addRightText(id, text, colorRes, textSizeSp, bold);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && viewModel != null) {
            // Maps the back key to the left button by building a throwaway View with id 0, so the
            // view model handles both the same way. Returning true stops the default back handling
            // from closing the screen.
            View back = new View(this);
            back.setId(0);
            viewModel.onActionBarClick(back);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
