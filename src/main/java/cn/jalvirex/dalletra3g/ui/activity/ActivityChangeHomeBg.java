/*
 * Screen for picking the home or room background. The view model drives the choices, and this
 * activity gates gallery and camera behind their permissions, forwards permission and picture
 * results to the view model, and can paint a saved background into an ImageView. Gallery and
 * camera each check their permission first: if it is held, the view model is told at once;
 * otherwise PermissionUtil requests it, and a grant comes back through onPermissionGranted with
 * the same code.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.CacheBgModel;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.PermissionUtil;
import cn.jalvirex.dalletra3g.utils.PhotoPicker;
import cn.jalvirex.dalletra3g.viewmodel.ChangeHomeBgViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 更换主页 (extra "isScond" false) 或房间 (true, "roomId") 的背景图: 内置、相册或相机 (ChangeHomeBgViewModel)。
 */
public class ActivityChangeHomeBg extends DefaultActivity implements PermissionUtil.PermissionCallback {

    /** 相机 (ChangeHomeBgViewModel.onPermisonOk 的 code 0) */
    private static final int CODE_CAMERA = 0;
    /** 相册 (code 1) */
    private static final int CODE_GALLERY = 1;

    private ChangeHomeBgViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_change_home_bg;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        // Registered before the view model exists, which is why onPermissionGranted checks for a
        // null view model.
        PermissionUtil.setCallback(this);
        viewModel = new ChangeHomeBgViewModel(dataBinding);
    }

    /**
     * 把已保存的背景 (没有时用内置的) 显示在 image 上。page 0 是主页, 1 是房间 roomId。
     */
    public void startBackgroundLoad(int roomId, int page, boolean isScene, ImageView image, boolean skipCache) {
        // The key is per gateway MAC. Page 0 uses MAC + "home_bg_"; any other page uses MAC +
        // roomId + "second_home_bg_", so room 3 gives MAC + "3second_home_bg_".
        String key = page == 0 ? AppConstants.getMacAddress() + "home_bg_"
                : AppConstants.getMacAddress() + roomId + "second_home_bg_";
        String json = AppState.getKeyValueStore().get(key);
        CacheBgModel bgModel = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, CacheBgModel.class);
        // Type 1 with a non-empty path means a user picture loaded from that path. The disk cache
        // is off so a file replaced at the same path is read again, and skipCache also bypasses
        // the memory cache.
        if (bgModel != null && bgModel.getType() == 1 && !TextUtils.isEmpty(bgModel.getBg())) {
            Glide.with(this).load(bgModel.getBg()).skipMemoryCache(skipCache).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);
        } else {
            // Otherwise a built-in image is shown: the stored systemPath if a record exists, or
            // else the page number itself picks the default.
            image.setImageResource(DeviceResources.getHomeBackground(bgModel != null ? bgModel.getSystemPath() : page));
        }
    }

    /** 相册 */
    public void initViews() {
        if (PermissionUtil.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.onPermisonOk(CODE_GALLERY);
        } else {
            PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CODE_GALLERY,
                    getString(R.string.storage_denied));
        }
    }

    /** 相机 */
    public void initFragment() {
        if (PermissionUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            viewModel.onPermisonOk(CODE_CAMERA);
        } else {
            PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CODE_CAMERA,
                    getString(R.string.camera_denied));
        }
    }

    @Override
    public void onPermissionGranted(int requestcode) {
        if (viewModel != null) {
            viewModel.onPermisonOk(requestcode);
        }
    }

    /**
     * A denied permission leaves the screen unchanged.
     */
    @Override
    public void onPermissionDenied(int requestcode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(permissions, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results that arrive before the view model or its image helper
        // exist, are ignored.
        if (viewModel == null || viewModel.getLocalImageUtil() == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PhotoPicker.REQUEST_CAMERA || requestCode == PhotoPicker.REQUEST_GALLERY) {
            // The picture is passed on only when handleResult returns 1, and the request code
            // tells the view model whether it came from the camera or the gallery.
            if (viewModel.getLocalImageUtil().handleResult(data, false) == 1) {
                viewModel.handlePic(requestCode);
            }
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
