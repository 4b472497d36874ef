package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.viewmodel.WifiConnectViewModel;

/**
 * The gateway's network page: how the gateway reaches the router and the internet. Each time the
 * page shows, the view model reads the gateway's tables again; the title bar shows a turning
 * loading icon meanwhile. The menu (id 1) opens the gateway Wi-Fi popup.
 */
public class ActivityWifiConnect extends DefaultActivity {

    private static final int REFRESH_ICON_ID = 2;

    private WifiConnectViewModel viewModel;
    private View refreshIcon;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_wifi_connect;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.network);
        addRightImage(1, R.mipmap.wifi_icon_more);
        viewModel = new WifiConnectViewModel(dataBinding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResum();
        }
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.onFinish();
        }
        super.onDestroy();
    }

    public void startRefreshAnim() {
        if (refreshIcon == null) {
            refreshIcon = addRightImage(REFRESH_ICON_ID, R.mipmap.icon_loading_bottom);
        }
        refreshIcon.startAnimation(AnimationHelper.createRotation(true, Animation.INFINITE, 0, 360, 1000));
    }

    public void stopRefreshAnim() {
        if (refreshIcon != null) {
            refreshIcon.clearAnimation();
            ((ViewGroup) refreshIcon.getParent()).removeView(refreshIcon);
            refreshIcon = null;
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
