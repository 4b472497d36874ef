/*
 * Hosts the device search screen: it builds a SerchDeviceViewmodel over the page's data binding
 * and passes resume and action bar clicks on to it. When the launching intent has isFromGuide set
 * to true, onCreate turns off the home button and onPageInit adds a left location icon. Back and
 * the home button do not simply close the page: outside the guide flow, both end in
 * viewModel.onDestroy(false, true).
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SerchDeviceViewmodel;

public class ActivitySerchDevice extends DefaultActivity {

    private SerchDeviceViewmodel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_serch_device;
    }

    @Override
    public void onPageInit(Bundle navArguments) {
        viewModel = new SerchDeviceViewmodel(dataBinding);
        setTitle(R.string.serch_dev_title);
        if(getIntent()!=null && getIntent().getBooleanExtra("isFromGuide",false)){
            String lang = AppState.getLanguage();
            // English gets the "_en" variant of the location icon, and every other language gets
            // the default icon.
            if(lang.equals( "en")){
                addLeftImageButton(0,R.mipmap.icon_location_yellow_normal_en );
            }else {
                addLeftImageButton(0,R.mipmap.icon_location_yellow_normal);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null && getIntent().getBooleanExtra("isFromGuide",false)){
            // This is set only for the guide flow; otherwise homeButtonEnabled keeps the value
            // DefaultActivity gives it.
            homeButtonEnabled=false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(viewModel!=null){
            viewModel.onResum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onHomeButtonClick(View v) {
        // In the guide flow the default home handling runs; otherwise the view model decides how
        // the page is left.
        if(getIntent().getBooleanExtra("isFromGuide",false)){
            super.onHomeButtonClick(v);
        }else if(viewModel!=null){
            viewModel.onDestroy(false,true);
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if(viewModel!=null){
            viewModel.onActionBarClick(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.log( "keyCode__"+keyCode+"___4");
        // Back is consumed here even when viewModel is null, so the default back navigation never
        // runs for this key; other keys fall through to super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(viewModel!=null){
                viewModel.onDestroy(false,true);
            }
            Logger.log( "进来了");
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }
}
