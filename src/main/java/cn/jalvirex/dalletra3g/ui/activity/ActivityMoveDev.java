/*
 * Runs the add-device screen, which is also opened from the guide flow. A non-empty "title" extra
 * overrides the default title. An "isFromGuide" flag of true disables the home button in onCreate,
 * sets the move_device_title title and adds a language-specific search icon on the left. A
 * MoveDevViewModel reloads its data on every resume and is told before the activity finishes, and
 * requests tied to this activity are cancelled on destroy.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MoveDevViewModel;

/**
 * 点击添加、引导界面配网添加
 * */
public class ActivityMoveDev extends DefaultActivity {


    private MoveDevViewModel moveDevViewModel;


    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_move_dev;
    }

    @Override
    public void onPageInit(Bundle bundle) {

        moveDevViewModel = new MoveDevViewModel(dataBinding);
        setTitle(R.string.add_dev_title);

        // A non-empty "title" extra replaces the default title, but the guide title below still
        // wins when isFromGuide is true.
        if(getIntent() != null  && getIntent().getStringExtra("title") != null  && !TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            setTitle(getIntent().getStringExtra("title"));
        }

        if(getIntent().getBooleanExtra("isFromGuide",false)){
            setTitle(R.string.move_device_title);
            if(AppState.getLanguage().equals("en")){
                addLeftImageButton(0, R.mipmap.icon_search_normal_en);
            }else {
                addLeftImageButton(0, R.mipmap.icon_search_normal);
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getBooleanExtra("isFromGuide",false)){
            homeButtonEnabled = false;
        }
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if(moveDevViewModel != null){
            moveDevViewModel.onActionBarClick(v);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if(moveDevViewModel != null){
            moveDevViewModel.initData();
        }
    }

    @Override
    public void finish() {

        // The view model is notified before super.finish() runs.
        if(moveDevViewModel != null){
            moveDevViewModel.onFinish();
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppState.getRequestManager().cancelRequests(this);
    }
}
