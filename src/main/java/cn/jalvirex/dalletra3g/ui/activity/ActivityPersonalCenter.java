/*
 * Hosts the personal center page around a PersonalCenterViewModel built on the data binding. The
 * view model receives permission outcomes, registered through PermissionUtil in onPageInit, and
 * the results of the screens it opens, routed by request code in onActivityResult. Both the home
 * button and the Back key call the view model's setResult instead of the default handling. Any
 * exception while handling a result is caught inside onActivityResult.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.viewmodel.PersonalCenterViewModel;

import java.io.File;

public class ActivityPersonalCenter extends DefaultActivity implements PermissionUtil.PermissionCallback{


    PersonalCenterViewModel personalCenterViewModel;
    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        setTitle(getString(R.string.personal_center));
        personalCenterViewModel = new PersonalCenterViewModel(dataBinding);
        // The permission callback is registered here only, not on each resume.
        PermissionUtil.setCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPermissionGranted(int requestcode) {
        if(personalCenterViewModel != null){
            personalCenterViewModel.handlePermisionSuc(requestcode);
        }
    }

    @Override
    public void onPermissionDenied(int requestcode) {
        if(personalCenterViewModel != null){
            personalCenterViewModel.handlePermisionError(requestcode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(permissions, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are dispatched by request code: 106 and 107 go to notifyNameChanged and
        // notifyAddChanged, 116 and 117 report success, and 113 uploads the file at "intent_path".
        // Only 108 and 109 look at a non-OK result, which is just logged; for example, a cancelled
        // gallery pick arrives as 108 with RESULT_CANCELED and only writes a debug line.
        try {
            if(personalCenterViewModel != null && requestCode == 106  && resultCode == RESULT_OK){
                personalCenterViewModel.notifyNameChanged(data);

            }else if(personalCenterViewModel != null && requestCode == 108){
                if(resultCode == RESULT_OK){
                    // A failure while reading the picked image is logged and shown as a short
                    // save_error toast instead of reaching the outer catch.
                    try {
                        personalCenterViewModel.handleGallery(resultCode,data);
                    }catch (Exception e){
                        CommonUtils.logDebug("个人中心_处理相片失败: " + e);
                        Toast.makeText(this, R.string.save_error, Toast.LENGTH_SHORT).show();
                    }

                }else{
                    CommonUtils.logDebug("个人中心_没有选择相片");
                }

            }else if(personalCenterViewModel != null && requestCode == 109){
                if(resultCode == RESULT_OK){
                    try {
                        personalCenterViewModel.handleCamera(resultCode,data);
                    }catch (Exception e){
                        CommonUtils.logDebug("个人中心_处理拍照失败: " + e);
                        Toast.makeText(this, R.string.save_error, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    CommonUtils.logDebug("个人中心_没有拍照");
                }

            }else if(personalCenterViewModel != null && requestCode == 107 && resultCode == RESULT_OK){

                personalCenterViewModel.notifyAddChanged(data);

            }else if(personalCenterViewModel != null && requestCode == 116 && resultCode == RESULT_OK){
                //修改密码成功
                personalCenterViewModel.modifyPwdSuc();
            }else if(personalCenterViewModel != null && requestCode == 117 && resultCode == RESULT_OK){
                //意见反馈
                personalCenterViewModel.modifyFeedbackSuc();
            }else if(personalCenterViewModel != null && requestCode == 113  && resultCode == RESULT_OK){
                try {
                    // A null path makes new File throw, which this inner catch swallows, so
                    // nothing is uploaded.
                    String path  = data.getStringExtra("intent_path");
                    personalCenterViewModel.uploadPic(new File(path));
                }catch (Exception e){

                }
            }

        }catch (Exception e){

        }
    }

    @Override
    protected void onHomeButtonClick(View v) {
        if(personalCenterViewModel != null){
            // The base home handling is not called; the view model's setResult takes its place.
            personalCenterViewModel.setResult();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (true) and handed to setResult; other keys, or Back before the view
        // model exists, get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && personalCenterViewModel != null){
            personalCenterViewModel.setResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
