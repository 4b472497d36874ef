/*
 * Shows the message center screen by handing the data binding to a MessageCenterViewModel in
 * onPageInit and setting the title from the message_center_title string.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MessageCenterViewModel;

public class ActivityMessageCenter extends DefaultActivity {


    private MessageCenterViewModel messageCenterViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        messageCenterViewModel = new MessageCenterViewModel(dataBinding);

        setTitle(getResources().getString(R.string.message_center_title));
    }

}
