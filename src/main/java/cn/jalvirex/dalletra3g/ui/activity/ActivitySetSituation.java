/*
 * Creates or edits a share situation, chosen by the boolean extra "intent_is_edit". onPageInit
 * sets the title for the mode, constructs ShareUtils with this activity and builds a
 * SetSituationModel. In edit mode it also reads the entity being edited and adds a Save text
 * button. Resume, activity results and action bar clicks are passed on to the view model. Back and
 * home both end in viewModel.onStop() instead of the default navigation, and releaseBinding runs
 * from both onStop and onDestroy.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.ShareListModel;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.utils.ShareUtils;
import cn.jalvirex.dalletra3g.viewmodel.SetSituationModel;

public class ActivitySetSituation extends DefaultActivity {

    SetSituationModel viewModel;
    PermissionUtil helper;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_set_situation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar colour is set to the same main page background colour that onPageInit
        // gives the page.
        titleBgColor=R.color.color_page_bg_main;

    }

    @Override
    public void onPageInit(Bundle navArguments) {
        setBackgroundColor(true, getResources().getColor(R.color.color_page_bg_main));
        helper=new PermissionUtil();
        BGABadgeTextView textEditText;
        // In create mode this stays null, so setData receives (false, null).
        ShareListModel.ObjBean entity = null;
        boolean isEdit= getIntent().getBooleanExtra("intent_is_edit",false);
        if(isEdit){
            setTitle(getString(R.string.share_edit));
        }else{
            setTitle(getString(R.string.share_create));
        }
        // the share platforms' keys and the share result callback, for the sends of this screen
        new ShareUtils(this);
        viewModel=new SetSituationModel(dataBinding);
        if (isEdit) {
            entity= (ShareListModel.ObjBean) getIntent().getSerializableExtra("intent_share_edit_entity");
            // The Save text uses id tv_action_bar_rright; its clicks reach the view model through
            // onActionBarClick below.
            textEditText = (BGABadgeTextView) addRightText(R.id.tv_action_bar_rright, getString(R.string.save),R.color.color_txt_btn_normal,15, true);
            textEditText.setPadding(0,0,25,0);
        }

        // This runs in both modes and only after the view model exists, passing the flag and the
        // entity (null when creating).
        viewModel.setData(isEdit,entity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(viewModel!=null){
            viewModel.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // releaseBinding also runs in onStop, so a normal finish calls it twice: once when stopped
        // and once when destroyed.
        releaseBinding();

    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseBinding();
    }

    @Override
    protected void onHomeButtonClick(View v) {
        // super is not called, so the default home handling never runs; leaving the page depends
        // on the view model.
        if(viewModel!=null){
            viewModel.onStop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Back is always consumed, even with no view model, and the leave handling goes through
         // viewModel.onStop().
         if(keyCode==KeyEvent.KEYCODE_BACK){
            if(viewModel!=null){
                viewModel.onStop();
            }
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(viewModel!=null){
            // Every result is forwarded, whatever its request or result code; filtering is left to
            // the view model.
            viewModel.onActivityResult(requestCode,resultCode,data);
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
