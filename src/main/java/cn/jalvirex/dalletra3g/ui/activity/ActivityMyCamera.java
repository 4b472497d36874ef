/*
 * Hosts a full-screen camera page with no visible title or home button. A CameraViewmodel is built
 * on the data binding. Permission results go from onRequestPermissionsResult to PermissionUtil,
 * and the onPermissionGranted and onPermissionDenied callbacks forward the request code to the
 * view model.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.viewmodel.CameraViewmodel;

public class ActivityMyCamera extends DefaultActivity implements PermissionUtil.PermissionCallback{

    CameraViewmodel cameraViewModel;
    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_camera;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleVisible = false;
        homeButtonEnabled = false;
        titleBgColor = R.color.color_white_translate_0;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration with PermissionUtil is repeated on every resume rather than done once in
        // onPageInit, so it is redone whenever this screen comes back to the front.
        PermissionUtil.setCallback(this);
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        cameraViewModel = new CameraViewmodel(dataBinding);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to PermissionUtil in its own argument order, permissions first,
        // then the request code.
        PermissionUtil.onRequestPermissionsResult(permissions, requestCode, grantResults);

    }

    @Override
    public void onPermissionGranted(int requestcode) {
        if(cameraViewModel != null){
            cameraViewModel.handlePermisionSuc(requestcode);
        }
    }

    @Override
    public void onPermissionDenied(int requestcode) {
        if(cameraViewModel != null){
            cameraViewModel.handlePermisionError(requestcode);
        }
    }
}
