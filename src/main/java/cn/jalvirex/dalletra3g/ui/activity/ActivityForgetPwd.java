package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ForgetPwdViewmodelNew;

/**
 * Forgotten password, in three steps (account, code, new password) that ForgetPwdViewmodelNew
 * shows one after the other. Home and back go one step back.
 */
public class ActivityForgetPwd extends DefaultActivity {

    private ForgetPwdViewmodelNew forgetPwdViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.forget_pwd);
        forgetPwdViewModel = new ForgetPwdViewmodelNew(dataBinding);
    }

    @Override
    protected void onHomeButtonClick(View v) {
        if (forgetPwdViewModel != null) {
            forgetPwdViewModel.onGoBack();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch while the keyboard is up hides it first.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && forgetPwdViewModel != null
                && forgetPwdViewModel.is_input_show.get()) {
            forgetPwdViewModel.hideInput();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && forgetPwdViewModel != null) {
            forgetPwdViewModel.onGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
