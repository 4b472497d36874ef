/*
 * Hosts the change-password screen around a ModifyPwdViewmodel built on the data binding. The view
 * model receives the Save text view from the action bar and every action-bar click, and is asked
 * to hide the input whenever the home button is pressed or the activity stops.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.viewmodel.ModifyPwdViewmodel;

public class ActivityModifyPwd extends DefaultActivity implements  ActionBarClickListener{


     ModifyPwdViewmodel modifyPwdViewModel;
    @Override
    public int getFragmentLayoutId() {
        return R.layout.actiivty_modify_pwd;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        modifyPwdViewModel = new ModifyPwdViewmodel(dataBinding);

        setTitle(getString(R.string.modify_pwd));
        // Save text with action-bar id 133; the view itself is passed to the view model through
        // setActionbar.
        BGABadgeTextView saveTv = (BGABadgeTextView) addRightText(133, getString(R.string.save), R.color.color_txt_btn_normal, 15,true);
        modifyPwdViewModel.setActionbar(saveTv);
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);

        if(modifyPwdViewModel != null){
            modifyPwdViewModel.onActionBarClick(v);
        }
    }

    @Override
    protected void onHomeButtonClick(View v) {
        super.onHomeButtonClick(v);
        if(modifyPwdViewModel != null){
            modifyPwdViewModel.hideInput();
        }
    }

    @Override
    protected void onStop() {
        // Hiding the input in onStop also covers leaving the screen by routes other than the home
        // button.
        super.onStop();
        if(modifyPwdViewModel != null){
            modifyPwdViewModel.hideInput();
        }
    }
}
