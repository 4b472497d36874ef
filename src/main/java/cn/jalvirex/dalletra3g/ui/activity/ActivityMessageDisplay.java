/*
 * Shows a message screen whose layout is bound to a MessageDisplayViewModel created in onPageInit;
 * unlike its siblings, it sets no title itself.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MessageDisplayViewModel;

public class ActivityMessageDisplay extends DefaultActivity {

    private MessageDisplayViewModel messageDisplayViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_message_display;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        messageDisplayViewModel = new MessageDisplayViewModel(dataBinding);
    }
}
