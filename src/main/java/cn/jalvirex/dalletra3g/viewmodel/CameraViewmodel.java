/*
 * Drives a camera screen that takes a profile picture and uploads it. init stores the activity in
 * a static field and, on the UI thread, creates the enable flag and attaches a picture callback to
 * the CameraSurfaceView. onShutter shows a loading dialog and takes the picture; the callback
 * rotates the bitmap 90 degrees, saves it to the file field and re-enables the flag. uploadPic
 * sends that file, returns its path to the caller, stores it in the cached login user and closes
 * the screen half a second later. onCancel returns to the preview after a shot, or otherwise
 * closes the screen.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.ActivityCameraBinding;
import cn.jalvirex.dalletra3g.constant.PermissionConstants;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.camera.CameraSurfaceView;

import java.io.File;

public class CameraViewmodel extends BaseViewModel {

    /**
     * Extra key under which the saved picture's full path is returned to the calling activity
     * after a successful upload.
     */
    public static final String INTENT_MODIFY_HEAD_SUC = "intent_modify_head_suc";
    /**
     * Static, so it holds whichever activity ran init last; onShutter checks the camera permission
     * against it.
     */
    static BaseActivity activity;
    CameraSurfaceView surfaceView;
    /**
     * Created inside setSurface's UI-thread runnable, so it exists only after that runnable has
     * run; it is false while a picture is being taken and true again once the callback delivers
     * it.
     */
    public ObservableBoolean is_sure_enable;
    /**
     * Picture written by the callback and later read by uploadPic; it stays null until a picture
     * has been saved.
     */
    private File file;
    private LoadingDialog wait;

    public CameraViewmodel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityCameraBinding) mBinding).setViewModel(this);
        activity = mBaseActivity;
        setSurface();
    }

    public void onCancel(View v) {
        // After a shot, cancel throws the shot away by restarting the preview and clearing the
        // flag, so a second cancel closes the screen.
        if (surfaceView != null && surfaceView.pictureTaken) {
            surfaceView.startPreview();
            surfaceView.pictureTaken = false;
        } else mBaseActivity.unregister();
    }

    public void onShutter(View v) {
        // 检查相机权限
        if (PermissionUtil.hasPermission(activity, Manifest.permission.CAMERA)) {
            try {
                wait = CommonUtils.showLoadingDialog(mContext);
                surfaceView.takePicture();
                is_sure_enable.set(false);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.dismissDialog(wait);
                CommonUtils.showSnackbarAlt(mBaseView, "拍照失败");
            }
        } else requestPermision(Manifest.permission.CAMERA, PermissionConstants.PERMISION_CAMERA.getCode(), PermissionConstants.PERMISION_CAMERA.getTitle());
    }

    public void handlePermisionSuc(int code) {
    }

    private void setSurface() {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                is_sure_enable = new ObservableBoolean(true);
                surfaceView = ((ActivityCameraBinding) mBinding).surfaceView;
                surfaceView.setCallback(new CameraSurfaceView.PicCallback() {
                    @Override
                    public void onPicCallback(final Bitmap bmp) {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                is_sure_enable.set(true);
                                Bitmap rotate = null;
                                // If rotation throws or returns null, the unrotated bitmap is
                                // saved instead; if both are null, file keeps its earlier value.
                                try {
                                    rotate = CommonUtils.BitmapUtils.rotateThumbnail(90, bmp);
                                } catch (Exception e) {
                                }
                                if (rotate != null) file = CommonUtils.BitmapUtils.saveBitmapToFile(rotate);
                                else if (bmp != null) file = CommonUtils.BitmapUtils.saveBitmapToFile(bmp);
                                CommonUtils.dismissDialog(wait);
                            }
                        });
                    }
                });
            }
        });
    }

    public void uploadPic(View v) {
        wait = CommonUtils.showLoadingDialog(mContext);
        final DalletraServiceImpl service = new DalletraServiceImpl();
        service.uploadAvatar(file, null, null, new UserService.Callback2() {
            @Override
            public void onSuc(Object data) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The result extra carries the full path, while the cached login user
                        // below stores it with the external storage directory prefix removed.
                        bundle.putString(INTENT_MODIFY_HEAD_SUC, file.getPath());
                        intent.putExtras(bundle);
                        mBaseActivity.setResult(Activity.RESULT_OK, intent);
                        CommonUtils.dismissDialog(wait);
                        HttpLoginSuccess loginUser = DalletraUtils.CommonUtils.getLoginUser();
                        if (!DalletraUtils.CommonUtils.isEmptyValue(loginUser)) {
                            loginUser.setUser_pic(DalletraUtils.CommonUtils.removePrefix(file.getPath(), Environment.getExternalStorageDirectory().toString()));
                            DalletraUtils.CommonUtils.saveLoginUser(loginUser);
                        }
                        // The result and the cached user are both updated before this, so they are
                        // in place when unregister closes the screen 500 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaseActivity.unregister();
                            }
                        },
                                500);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        // The error string is read as a code: "2" shows an identity-expired
                        // message, "3" a file-too-large message, and anything else a generic
                        // upload-failed message.
                        switch (error) {
                            case "2":
                                CommonUtils.showSnackbarAlt(mBaseView, "身份失效");
                                break;
                            case "3":
                                CommonUtils.showSnackbarAlt(mBaseView, "文件太大");
                                break;
                            default:
                                CommonUtils.showSnackbarAlt(mBaseView, "上传失败");
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests one permission; code and hintMsg are passed unchanged to PermissionUtil.
     */
    public void requestPermision(String permision, int code, String hintMsg) {
        PermissionUtil.requestPermissions(mBaseActivity, new String[]{permision}, code, hintMsg);
    }

    /**
     * Whatever the code, this shows the read-file permission description and closes the screen 500
     * ms later.
     */
    public void handlePermisionError(int code) {
        CommonUtils.showSnackbarAlt(mBaseView, PermissionConstants.PERMISION_READ_FILE.getDescription());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBaseActivity.unregister();
            }
        },
                500);
    }
}
