/*
 * Shows the layout for renaming a group; onPageInit is empty, so no view model or title is set up
 * here.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;

/*
* 群组修改名称
* */
public class ActivityRoomRename extends DefaultActivity {


    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_room_rename;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
    }
}
