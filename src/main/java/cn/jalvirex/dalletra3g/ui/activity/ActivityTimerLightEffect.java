/*
 * Edits a timer's light effect through a TimerLightEffectViewModel. onCreate turns off the home
 * button, and onPageInit adds a left back image in its place. The trigger passed under
 * "intene_light_selected" goes to the view model. Action bar clicks and successful activity
 * results are forwarded to it.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectViewModel;

public class ActivityTimerLightEffect extends DefaultActivity {

    TimerLightEffectViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_timer_light_effect;
    }


    @Override
    public void onPageInit(Bundle navArguments) {
        viewModel=new TimerLightEffectViewModel(dataBinding);
        setTitle(getString(R.string.lighteffect_timer));
        // This back image replaces the home button turned off in onCreate; its clicks reach the
        // view model through onActionBarClick.
        addLeftImageButton(R.id.actionbar_left,R.mipmap.icon_back_yellow_normal);
        V3_0TriggerInfo entity = (V3_0TriggerInfo) getIntent().getSerializableExtra("intene_light_selected");
        // The entity is passed straight through, so a missing extra reaches setData as null.
        viewModel.setData(entity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeButtonEnabled=false;

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        viewModel.onActionBarClick(view);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and only once the view model exists.
        if(viewModel!=null&&resultCode== Activity.RESULT_OK){
            viewModel.onActivityResult(requestCode,data);
        }
    }
}
