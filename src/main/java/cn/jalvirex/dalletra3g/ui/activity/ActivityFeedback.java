/*
 * Adds the send text under FeedBackViewModel.ACTION_BAR_FEEDBACK, so the id the view model checks
 * in onActionBarClick matches the button. Title bar clicks are forwarded to the view model after
 * the superclass.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.FeedBackViewModel;

/**
 * Send feedback: a text field and a "send" action in the title bar. A sent feedback closes the
 * screen with RESULT_OK.
 */
public class ActivityFeedback extends DefaultActivity {

    private FeedBackViewModel feedBackViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.feedback);
        addRightText(FeedBackViewModel.ACTION_BAR_FEEDBACK, getString(R.string.send), R.color.color_txt_btn_normal, 15, true);
        feedBackViewModel = new FeedBackViewModel(dataBinding);
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if (feedBackViewModel != null) {
            feedBackViewModel.onActionBarClick(v);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (feedBackViewModel != null) {
            feedBackViewModel.hideInput();
        }
    }
}
