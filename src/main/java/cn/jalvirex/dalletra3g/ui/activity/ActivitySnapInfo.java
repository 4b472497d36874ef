/*
 * Shows a snapshot info page with a transparent title bar and no home button. onPageInit reads the
 * scene list, the chosen scenes and the room id from the intent. Back is swallowed only while
 * viewModel is non-null; otherwise Android's default back handling runs.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SnapInfoViewModel;

import java.util.List;

public class ActivitySnapInfo extends DefaultActivity {

    SnapInfoViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title background and the page background share the transparent colour, so the title
        // bar blends into the page.
        titleBgColor=R.color.color_white_translate_0;
        setBackgroundColor(true, getResources().getColor(R.color.color_white_translate_0));
        titleVisible=true;
        homeButtonEnabled=false;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_snap_info;
    }

    @Override
    public void onPageInit(Bundle navArguments) {
        //读取intent传来的场景列表、已选场景和房间Id，目前未使用
        List subScenes= (List) getIntent().getSerializableExtra("intent_list");
        List subScenesSelect= (List) getIntent().getSerializableExtra("intent_scene_choosed");
        String roomId=getIntent().getStringExtra("intent_room_id");
    }


    @Override
    public void onActionBarClick(View view) {
        // Nothing beyond DefaultActivity's handling happens for action bar clicks here.
        super.onActionBarClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK&&viewModel!=null){
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
