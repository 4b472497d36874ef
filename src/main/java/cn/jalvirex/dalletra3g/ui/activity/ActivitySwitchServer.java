/*
 * Serves the server or time area page in two modes, chosen by the "isNotFromGuide" extra. From
 * settings it shows a title and a Save button. In the guide flow it shows the main page
 * background, a Next button, a language-specific location icon, and no home button. onCreate
 * stores the mode, onPageInit builds the action bar to match and tells SwitchServerViewmodel the
 * mode. A "flag" int returned for request 1 is passed to the view model.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SwitchServerViewmodel;

public class ActivitySwitchServer extends DefaultActivity {

    private SwitchServerViewmodel viewModel;
    /**
     * This is false unless the extra says otherwise, and false means the guide layout.
     */
    private boolean isNotFromGuide;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_switch_server;
    }

    @Override
    public void onPageInit(Bundle navArguments) {

        viewModel = new SwitchServerViewmodel(dataBinding);
        // Both modes put their right text button under id 1, so the view model's click handling
        // sees the same id for Save and for Next.
        if(isNotFromGuide){
            setTitle(this.getResources().getString(R.string.my_dalletra_time_area));
            addRightText(1, this.getResources().getString(R.string.save),R.color.color_theme_normal,15, true);
        }else{
            setBackgroundColor(true, getResources().getColor(R.color.color_page_bg_main));
            addRightText(1, this.getResources().getString(R.string.dalletra_next),R.color.color_theme_normal,15, true);
            String lang = AppState.getLanguage();
            if(lang.equals( "en")){
                addLeftImageButton(0,R.mipmap.icon_location_yellow_normal_en );
            }else {
                addLeftImageButton(0,R.mipmap.icon_location_yellow_normal);
            }
        }
        // The mode is handed over only after the action bar for that mode has been built.
        viewModel.setIsNotFromGuide(isNotFromGuide);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no intent or no extras, isNotFromGuide stays false and the page opens in guide
        // mode.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            isNotFromGuide = getIntent().getExtras().getBoolean("isNotFromGuide",false);
        }
        if(!isNotFromGuide){
            homeButtonEnabled=false;
            titleBgColor=R.color.color_page_bg_main;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==1){
                // Bundle.getInt yields 0 when the result has no "flag" key.
                int flag = data.getExtras().getInt("flag");
                viewModel.setFlag(flag);
            }
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if(viewModel!=null){
            viewModel.onActionBarClick(view);
        }
    }
}
