/*
 * Hosts the backup-and-recovery screen around a RecoveryViewModel built on the data binding. It
 * adds a right-hand backup text with action-bar id 121 and forwards resume events and action-bar
 * clicks to the view model. Both the home button and the Back key go to the view model's onStop
 * instead of the default handling.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RecoveryViewModel;

public class ActivityRecovery extends DefaultActivity {

    RecoveryViewModel recoveryViewModel;
    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_recovery;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        recoveryViewModel = new RecoveryViewModel(dataBinding);
        setTitle(getString(R.string.recovery_backup));
        // backup_formate is filled with an empty string as its argument.
        addRightText(121,getString(R.string.backup_formate,""),R.color.color_txt_btn_normal, 15, true);

    }

    @Override
    protected void onHomeButtonClick(View v) {
        if(recoveryViewModel != null){
            recoveryViewModel.onStop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here only once the view model exists.
        if(keyCode == KeyEvent.KEYCODE_BACK && recoveryViewModel != null){
            recoveryViewModel.onStop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(recoveryViewModel != null){
            recoveryViewModel.onResume();
        }
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);

        if(recoveryViewModel != null){
            recoveryViewModel.onActionBarClick(v);
        }
    }

}
