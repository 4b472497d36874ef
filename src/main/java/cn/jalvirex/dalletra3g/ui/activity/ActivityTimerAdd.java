/*
 * Adds or edits a timer with a TimerEditViewModel. The static isEdit flag picks the mode, and it
 * is copied into TimerEditViewModel.is_edit before the view model is built. Both modes get a Save
 * text button; edit mode also replaces the title and loads the V3_0TriggerInfo passed under
 * EXTRA_ITEM_TO_EDIT. Action bar clicks and successful activity results go to the view model.
 * onDestroy resets isEdit to false and calls viewModel.onStop().
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerEditViewModel;

public class ActivityTimerAdd extends DefaultActivity {

    TimerEditViewModel viewModel;
    public static final int REQUEST_CODE = 1;
    public static final String EXTRA_ITEM_TO_EDIT ="itent_item_need_to_edit";
    /**
     * This static flag is shared by all instances and is not read from the intent; it is cleared
     * in onDestroy, so a page opened without setting it starts in add mode.
     */
    public static boolean isEdit=false;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_timer_edit;
    }


    @Override
    public void onPageInit(Bundle navArguments) {
        // The static edit flag is set before the view model is constructed.
        TimerEditViewModel.is_edit=isEdit;
        viewModel=new TimerEditViewModel(dataBinding);
        setTitle(getString(R.string.timer_add_title));
        BGABadgeTextView textEditText = (BGABadgeTextView) addRightText(1, getString(R.string.save),R.color.color_txt_btn_normal,15, true);
        textEditText.setPadding(0,0,30,0);
        if(isEdit){ //编辑
            setTitle(getString(R.string.timer_edit_title));
            V3_0TriggerInfo entity = (V3_0TriggerInfo) getIntent().getSerializableExtra(EXTRA_ITEM_TO_EDIT);
            // The entity from the intent goes to the view model only in edit mode; add mode starts
            // with no entity.
            viewModel.hasData(entity);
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
    protected void onDestroy() {
        super.onDestroy();
        isEdit=false;
        viewModel.onStop();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, with their request code, and the result code is
        // dropped.
        if(resultCode== Activity.RESULT_OK){
            if(viewModel!=null)
            viewModel.onActivityResult(requestCode,data);
        }
    }
}
