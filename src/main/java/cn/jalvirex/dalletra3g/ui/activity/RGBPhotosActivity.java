/*
 * Hosts the photo library for the RGB colour page: RGBPhotosViewModel does the work, and this
 * activity handles permissions and picker results. openCamera and openGallery check the camera or
 * storage permission. When it is held, they call permissionOk at once with code 1 or 2. Otherwise
 * they ask through PermissionUtil, and the system's answer is passed to it in
 * onRequestPermissionsResult. Grants and denials come back through onPermissionGranted and
 * onPermissionDenied. Pictures from the camera or gallery return in onActivityResult, where the
 * view model's LocalImageUtil decides whether to save now or wait for a crop result.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.utils.PhotoPicker;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotosViewModel;

/**
 * RGB 取色用的图库: 内置图片和自己的图片 (相机、相册), 选定的图片给颜色页 (RGBPhotosViewModel)。
 */
public class RGBPhotosActivity extends DefaultActivity implements PermissionUtil.PermissionCallback {

    /** RGBPhotosViewModel.permissionOk 的 1: 相机 */
    private static final int CODE_CAMERA = 1;
    /** 2: 相册 */
    private static final int CODE_GALLERY = 2;

    private RGBPhotosViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_rgbphotos;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        // Registers this activity as PermissionUtil's callback so that grant and deny answers
        // reach this page's view model.
        PermissionUtil.setCallback(this);
        viewModel = new RGBPhotosViewModel(dataBinding);
    }

    public void openCamera() {
        if (PermissionUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            // With the permission already held, the view model gets the same code a later grant
            // would deliver, so both paths end in the same permissionOk call.
            viewModel.permissionOk(CODE_CAMERA);
        } else {
            PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CODE_CAMERA,
                    getString(R.string.camera_denied));
        }
    }

    public void openGallery() {
        if (PermissionUtil.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.permissionOk(CODE_GALLERY);
        } else {
            PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CODE_GALLERY,
                    getString(R.string.storage_denied));
        }
    }

    @Override
    public void onPermissionGranted(int requestcode) {
        if (viewModel != null) {
            viewModel.permissionOk(requestcode);
        }
    }

    @Override
    public void onPermissionDenied(int requestcode) {
        if (viewModel != null) {
            viewModel.permissionDenied(requestcode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(permissions, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, as are results that arrive before the view model
        // or its image helper exists.
        if (viewModel == null || viewModel.getLocalImageUtil() == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PhotoPicker.REQUEST_CAMERA:
            case PhotoPicker.REQUEST_GALLERY:
                // 相册的图先裁剪 (handleResult 返回 2), 裁剪完成再保存
                if (viewModel.getLocalImageUtil().handleResult(data, requestCode == PhotoPicker.REQUEST_GALLERY) == 1) {
                    viewModel.handlePic();
                }
                break;
            case PhotoPicker.REQUEST_CROP:
                // The crop result is checked for an image before saving, so a crop that produced
                // nothing saves nothing.
                if (viewModel.getLocalImageUtil().hasResultImage(resultCode, data)) {
                    viewModel.handlePic();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
