/*
 * Reads which value to edit from the intent, titles the page and adds the save action before
 * building the view model, then forwards every title-bar click to that model. A missing extra
 * falls back to the nickname case.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ModifyNickNameViewmodel;

/**
 * Edits the user's nickname ("intent_modify_name" = 1) or the gateway's address name (2), with a
 * "save" action in the title bar. The new value comes back with RESULT_OK.
 */
public class ActivitymodifyNickName extends DefaultActivity {

    private ModifyNickNameViewmodel modifyNickNameViewmodel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        int code = getIntent().getIntExtra(ModifyNickNameViewmodel.INTENT_MODIFY_CODE, ModifyNickNameViewmodel.CODE_MODIFY_NAME);
        // Any code other than CODE_MODIFY_ADD gets the nickname title, while setData receives the
        // code unchanged.
        setTitle(code == ModifyNickNameViewmodel.CODE_MODIFY_ADD ? R.string.modify_address : R.string.modify_nickname);
        // The save action's view id is ACTION_BAR_SAVE, so the view model can tell it apart in
        // onActionBarClick.
        addRightText(ModifyNickNameViewmodel.ACTION_BAR_SAVE, getString(R.string.save), R.color.color_txt_btn_normal, 15, true);
        modifyNickNameViewmodel = new ModifyNickNameViewmodel(dataBinding);
        modifyNickNameViewmodel.setData(code);
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if (modifyNickNameViewmodel != null) {
            modifyNickNameViewmodel.onActionBarClick(v);
        }
    }
}
