/*
 * Runs the login screen: it styles a transparent title bar over a background image, gives the data
 * binding to a LoginViewModelNew, and forwards action-bar clicks, area-chooser results and resume
 * events to it. Each resume makes sure a server area is stored, falling back to the China server
 * name with value "1", and shows that name in a right-hand badge. It then sets the view model's
 * is_server_china flag from the stored value. Apart from onKeyDown, the key and touch overrides
 * only return the superclass result.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.viewmodel.LoginViewModelNew;

/**
 * 登录
 */

public class ActivityLogin extends DefaultActivity {


    /**
     * Created in onPageInit; the other methods check it for null before calling into it.
     */
    private LoginViewModelNew loginViewModel;
    /**
     * Made once by updateServerView with action-bar id 102 and reused, so repeated resumes only
     * change its text.
     */
    private BGABadgeTextView serverBadgeView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        homeButtonEnabled = false;
        titleTextColor = R.color.color_white;
        titleVisible = true;//可见
        titleBgColor = R.color.color_white_translate_0;//透明
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        postBackgroundResource(R.mipmap.login_bg);

        // Back icon with action-bar id 101, padded 44 pixels from the left.
        addLeftImageButton(101, R.mipmap.icon_back_white_normal).setPadding(44, 0, 0, 0);

        setStatusBarColor2(true, getResources().getColor(R.color.color_white_translate_0));

        //viewmodel 初始化
        loginViewModel = new LoginViewModelNew(dataBinding);

        titleSwitcher.setVisibility(View.GONE);


        setTitle(R.string.login_account);


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first asks the view model to hide the input, passing null, then still falls through
        // to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && loginViewModel != null) {
            loginViewModel.hideInput(null);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }


    @Override
    public void takeKeyEvents(boolean get) {
        super.takeKeyEvents(get);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //更新服务器选项
        if (DalletraUtils.CommonUtils.hasServerArea()) {
            updateServerView(true, DalletraUtils.CommonUtils.getServerAreaName(this));
        } else {
            DalletraUtils.CommonUtils.saveServerArea(getString(R.string.china_server_name), "1");
            updateServerView(true, getString(R.string.china_server_name));
        }

        // is_server_china is true only when the stored area value is "1", as with the default
        // saved above; any other value sets it false.
        if (loginViewModel != null) {
            loginViewModel.onResume();

            if (DalletraUtils.CommonUtils.getServerAreaValue().equals("1"))
                loginViewModel.is_server_china.set(true);
            else
                loginViewModel.is_server_china.set(false);

        }
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);

        if (loginViewModel != null) {
            loginViewModel.onActionBarClick(v);
        }
    }

    //切换activity回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request code 105 reaches notifyChooseArea; cancelled results are
        // dropped.
        if (loginViewModel != null && requestCode == 105 && resultCode == Activity.RESULT_OK) {
            loginViewModel.notifyChooseArea(data);
        }
    }

    /**
     * 更新服务器选择区域
     */
    public View updateServerView(boolean visible, String checkedtext) {

        // With visible false the badge shows choose_area instead of checkedtext; in both branches
        // the first call creates it through addRightText and later calls only set its text.
        if (visible) {
            if (serverBadgeView != null) {
                serverBadgeView.setText(checkedtext);
            } else {
                serverBadgeView = (BGABadgeTextView) addRightText(102, checkedtext, R.color.color_txt_main, 15, true);
            }
        } else {
            if (serverBadgeView != null) {
                serverBadgeView.setText(R.string.choose_area);
            } else {
                serverBadgeView = (BGABadgeTextView) addRightText(102, getString(R.string.choose_area), R.color.color_txt_main, 15, true);
            }
        }

        // Right padding of 44 pixels is set again on every call before the badge is returned.
        serverBadgeView.setPadding(0, 0, 44, 0);
        return serverBadgeView;
    }
}
