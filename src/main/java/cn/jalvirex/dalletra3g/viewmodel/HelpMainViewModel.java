/*
 * Backs the help menu screen with three click handlers bound through the layout: two open in-app
 * pages, and the help-center item opens the Zendesk support screen when a network is available or
 * shows an error snackbar when none is found. isEn exposes whether the app uses a non-China server
 * so the layout can bind to it.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.HelpMainBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityAbout;
import cn.jalvirex.dalletra3g.ui.activity.ActivityHelp;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.NetworkUtils;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import com.zendesk.sdk.support.SupportActivity;

/**
 * @ViewModule Setting - HelpMainViewModel.java
 */
public class HelpMainViewModel extends BaseViewModel {

    public ObservableBoolean isEn;

    public HelpMainViewModel(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void init() {
        ((HelpMainBinding) mBinding).setViewModel(this);
        isEn = new ObservableBoolean();
        isEn.set(DalletraUtils.CommonUtils.isNotChinaServer());
    }

    /**
     * Lebo Introduction
     */
    public void onHelp1Click(View v) {
        mBaseActivity.navigate(ActivityHelp.class, null, false);
    }

    /**
     * Help Center
     */
    public void onHelp2Click(View v) {
        // A network type of -1 from NetworkUtils is treated as no connection, so the support
        // screen is not opened offline.
        if (NetworkUtils.getNetworkType(mBaseActivity) == -1) {
            SnackbarUtils.showError(v, R.string.network_unavailable);
        } else {
            new SupportActivity.Builder().show(mBaseActivity);
        }
    }

    /**
     * About Lebo
     */
    public void onHelp3Click(View v) {
        mBaseActivity.navigate(ActivityAbout.class, null, false);
    }
}
