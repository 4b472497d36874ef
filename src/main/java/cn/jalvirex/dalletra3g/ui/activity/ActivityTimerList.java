/*
 * Lists timers through a TimerListViewModel and keeps one right action bar button in step with the
 * page state. On each resume it clears the right actions and shows either the confirm button (data
 * exists and edit mode is on) or the add button (any other case). The buttons and the edit flag
 * are static, and onDestroy resets them and unregisters the page from the app's request manager.
 * Action bar clicks and OK results for request 119 go to the view model.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel;

public class ActivityTimerList extends DefaultActivity {

    TimerListViewModel viewModel;

    /**
     * These are the action ids given to addRightImage for the right-side buttons, so the view
     * model's click handling can tell them apart.
     */
    public static final int MENU_ADD = 121;
    public static final int MENU_EDIT = 122;
    public static final int MENU_CONFIRM = 123;
    /**
     * This static flag is read on every resume to pick the right button and is reset to false in
     * onDestroy.
     */
    public static boolean isEditMode=false;
    /**
     * These static references hold the current right buttons and are set to null in onDestroy.
     */
    public static View addButton, editButton, confirmButton;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    public void onPageInit(Bundle navArguments) {
        viewModel=new TimerListViewModel(dataBinding);
        setTitle(R.string.timer);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(viewModel!=null){
            // Each branch calls clearRightActions first, so exactly one right button is present
            // after resume.
            if(viewModel.is_data_exit.get()){
                if(isEditMode){ //编辑状态
                    clearRightActions();
                    updateButtonBackgrounds().setVisibility(View.VISIBLE);
                }else{
                    clearRightActions();
                    initFragment().setVisibility(View.VISIBLE);
                }
            }else{
                clearRightActions();
                initFragment().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * initFragment adds the add button with 30 px of right padding and returns it.
     */
    public View initFragment() {
        addButton = addRightImage(MENU_ADD, R.drawable.selector_toolbar_btn_add);
        addButton.setPadding(0,0,30,0);
        return addButton;
    }

    public View initViews() {
        editButton = addRightImage(MENU_EDIT, R.drawable.selector_toolbar_btn_edit);
        return editButton;
    }

    public View updateButtonBackgrounds() {
        confirmButton = addRightImage(MENU_CONFIRM, R.drawable.selector_toolbar_btn_confirm);
        return confirmButton;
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
        isEditMode=false;
        addButton = null;
        confirmButton = null;
        editButton = null;
        // onDestroy also unregisters this activity from the request manager.
        AppState.getRequestManager().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 119 is handed to onErrorresult; all other results are
        // ignored.
        if(viewModel!=null&&resultCode== Activity.RESULT_OK&&requestCode== 119){
            viewModel.onErrorresult(data);
        }
    }
}
