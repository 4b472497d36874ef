/*
 * Runs the registration screen with a page-coloured title bar and status bar. A RegistViewmodelNew
 * built on the data binding gets action-bar clicks, and the home button and Back both call its
 * onGoBack instead of the default handling. A touch-down anywhere hides the input when the view
 * model reports it shown. Each resume stores and shows a server area in a right-hand text with id
 * 1, which a successful request 115 can later replace.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.viewmodel.RegistViewmodelNew;

/**
 * 注册
 */

public class ActivityRegistNew extends DefaultActivity {

    /**
     * Package-private and created in onPageInit; each use checks it for null.
     */
    RegistViewmodelNew registViewModelNew ;


    /**
     * Created by the first updateServerView call with action-bar id 1 and afterwards only
     * retitled.
     */
    private BGABadgeTextView serverBadgeView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_regist_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBgColor = R.color.color_page_bg_main;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
         setStatusBarColor2(true, getResources().getColor(R.color.color_page_bg_main));
        // the name the area chooser shows to come back here
        setTitle(getString(R.string.register_formate, "").trim());

        registViewModelNew = new RegistViewmodelNew(dataBinding);
    }



    @Override
    protected void onHomeButtonClick(View v) {
        if(registViewModelNew != null){
            registViewModelNew.onGoBack();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Checked on ACTION_DOWN only, so each gesture tries to hide the input once; the event is
        // passed on to super in every case, so the touch still reaches its target.
        if(ev.getAction() == MotionEvent.ACTION_DOWN && registViewModelNew != null){
           if(registViewModelNew.is_input_show.get()){
               registViewModelNew.hideInput();
           }
        }

        return super.dispatchTouchEvent(ev);
    }



    //按键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to onGoBack, matching the home button.
        if(keyCode == KeyEvent.KEYCODE_BACK && registViewModelNew != null){
            registViewModelNew.onGoBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful request 115 replaces right text id 1 with the "intent_choose_area" string, in
        // the colour it was added with (the bar is light).
        if(requestCode == 115 && resultCode == RESULT_OK){
            // Any exception from reading the extra or replacing the text is caught and ignored.
            try {
                String str = data.getStringExtra("intent_choose_area");
                replaceRightTextByString(1, 1, str, R.color.color_txt_btn_normal, 15);

            }catch (Exception e){

            }


        }
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);

        if(registViewModelNew != null){
            registViewModelNew.onActionBarClick(v);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //更新服务器选项
        if (DalletraUtils.CommonUtils.hasServerArea()){
            updateServerView(true,DalletraUtils.CommonUtils.getServerAreaName(this));
        }else {
            DalletraUtils.CommonUtils.saveServerArea(getString(R.string.china_server_name),"1");
            updateServerView(true,getString(R.string.china_server_name));
        }

    }


    /**
     * 更新服务器选择区域
     */
    public View updateServerView(boolean visible, String checkedtext) {

        // Unlike the login version, no padding is set, and the text uses color_txt_btn_normal with
        // id 1.
        if (visible) {
            if (serverBadgeView  != null) {
                serverBadgeView.setText(checkedtext);
            }else {
                serverBadgeView = (BGABadgeTextView) addRightText(1, checkedtext, R.color.color_txt_btn_normal,15,true);
            }
        } else {
            if (serverBadgeView != null) {
                serverBadgeView.setText(R.string.choose_area);
            } else {
                serverBadgeView = (BGABadgeTextView) addRightText(1, getString(R.string.choose_area), R.color.color_txt_btn_normal,15,true);
            }
        }


        return serverBadgeView;
    }
}
