package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WebViewModel;

/**
 * 网页
 * <p>
 * Shows the page of the "url" extra, titled by the "title" extra. Back and home step back through
 * the page history before leaving.
 */
public class ActivityWebView extends DefaultActivity {

    private WebViewModel webViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        webViewModel = new WebViewModel(dataBinding);
    }

    @Override
    protected void onHomeButtonClick(View v) {
        if (webViewModel != null) {
            webViewModel.onBackPress();
        } else {
            super.onHomeButtonClick(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewModel != null) {
            webViewModel.onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webViewModel != null) {
            webViewModel.onDestroy();
        }
        super.onDestroy();
    }
}
