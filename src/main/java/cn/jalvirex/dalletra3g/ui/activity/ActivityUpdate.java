package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.UpdateViewmodel;

/**
 * Updates of the app, the gateway and the lamps. Leaving the page (home or back) lets the view
 * model stop its downloads and timers and refresh the "update" badge of the Me tab first.
 */
public class ActivityUpdate extends DefaultActivity {

    private UpdateViewmodel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.update_title);
        viewModel = new UpdateViewmodel(dataBinding);
    }

    @Override
    protected void onHomeButtonClick(View v) {
        if (viewModel != null) {
            viewModel.onStop();
        }
        super.onHomeButtonClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && viewModel != null) {
            viewModel.onStop();
        }
        return super.onKeyDown(keyCode, event);
    }
}
