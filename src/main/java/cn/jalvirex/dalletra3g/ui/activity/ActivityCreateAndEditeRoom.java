package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel;

/**
 * 新建房间, 或重命名房间、设备、情景 (CreateRoomViewModel 按 intent 的 extras 决定)。
 */
public class ActivityCreateAndEditeRoom extends DefaultActivity {

    private CreateRoomViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new CreateRoomViewModel(dataBinding);
    }

    /**
     * 把右边 id 为 oldId 的文字按钮换成 newId、文字 textRes 和颜色 colorRes。
     */
    public View replaceRightText(int oldId, int newId, int textRes, int colorRes, int textSizeSp) {
        return replaceRightTextByString(oldId, newId, getString(textRes), colorRes, textSizeSp);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
