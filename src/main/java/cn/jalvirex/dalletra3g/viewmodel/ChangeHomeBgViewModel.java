/*
 * Runs the screen for changing a home background picture. init reads from the intent whether this
 * is the second home and which room it is, creates the rgbPic cache folder, starts loading the
 * current background and subscribes to CacheBgModel events. Each event is shown in the image and
 * kept as the pending choice: type 1 is loaded through Glide with no caching, and any other type
 * uses a built-in system background. Pictures from the camera or the gallery pass through
 * onPermisonOk and handlePic, which save the bitmap and open the detail screen with its path. The
 * action bar save stores the pending choice under a MAC-based key, posts it and closes the screen.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.CacheBgModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeHomeBg;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseHomeBgDetail;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseSystemPhoto;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.PhotoPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class ChangeHomeBgViewModel extends BaseViewModel implements ActionBarClickListener {

    private ImageView mImage;
    private PhotoPicker localImageUtil;
    private String rgbPicPath;
    /**
     * Read from the extra "isScond"; it selects the second-home storage key and the mode value
     * passed to startBackgroundLoad.
     */
    private boolean isSecond;
    /**
     * Stays 0 when the intent has no extras; it becomes part of the storage key only when isSecond
     * is true.
     */
    private int roomId;

    /**
     * Last background received through the event bus; while it is null, saving stores and posts
     * nothing.
     */
    private CacheBgModel cacheBgModel;

    public ChangeHomeBgViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ChangeHomeBgBinding) mBinding).setViewModel(this);
        mImage = ((ChangeHomeBgBinding) mBinding).bgImage;
        ((ActivityChangeHomeBg) mBaseActivity).addRightText(0, getResorce(R.string.change_wallpager_save), R.color.color_theme_normal, 16, true);
        mBaseActivity.setTitle(R.string.change_wallpager_title);
        if (mBaseActivity.getIntent() != null && mBaseActivity.getIntent().getExtras() != null) {
            isSecond = mBaseActivity.getIntent().getExtras().getBoolean("isScond");
            roomId = mBaseActivity.getIntent().getExtras().getInt("roomId");
        }
        // Pictures are saved under the external cache directory in "rgbPic". handlePic later
        // reads the file it just saved from there.
        rgbPicPath = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "rgbPic";
        File file = new File(rgbPicPath);
        if (!file.exists()) file.mkdirs();
        ((ActivityChangeHomeBg) mBaseActivity).startBackgroundLoad(roomId, isSecond ? 1 : 0, false, mImage, false);
        AppState.getRequestManager().register(mBaseActivity, CacheBgModel.class, new EventCallback<CacheBgModel>() {
            @Override
            public void call(final CacheBgModel msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cacheBgModel = msg;
                        if (msg != null) {
                            if (msg.getType() == 1) {
                                // Glide.clear drops any earlier load into the view first, and
                                // memory and disk caching are both skipped, so the picture is
                                // always read fresh from msg.getBg().
                                Glide.clear(mImage);
                                Glide.with(mBaseActivity).load(msg.getBg()).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImage);
                            } else
                                mImage.setImageResource(DeviceResources.getHomeBackground(msg.getSystemPath()));
                        }
                    }
                });
            }
        });
    }

    public void onSystemClick(View view) {
        mBaseActivity.navigate(ActivityChooseSystemPhoto.class, null, false);
    }

    public void onStorageClick(View view) {
        ((ActivityChangeHomeBg) mBaseActivity).initViews();
    }

    public void onCanmeraClick(View view) {
        ((ActivityChangeHomeBg) mBaseActivity).initFragment();
    }

    /**
     * Creates the PhotoPicker on first use, sized to the phone's screen; code 0 then opens the
     * camera and code 1 the picker, and any other code does nothing.
     */
    public void onPermisonOk(int code) {
        if (localImageUtil == null)
            localImageUtil = new PhotoPicker(mBaseActivity, AppState.getPhoneMode().getWidthPixel(), AppState.getPhoneMode().getHeightPixel());
        switch (code) {
            case 0:
                localImageUtil.launchCamera();
                break;
            case 1:
                localImageUtil.launchPick(false);
                break;
        }
    }

    /**
     * onPermisonOk must already have run so that localImageUtil exists. The file is named with the
     * current time in milliseconds and then found by scanning the folder for a name starting with
     * that stamp, so its extension need not be known. If several names match, the last one listed
     * wins; if none match, nothing opens.
     */
    public void handlePic(int code) {
        String picName = System.currentTimeMillis() + "";
        localImageUtil.saveBitmap(localImageUtil.takeBitmap(), rgbPicPath, picName);
        File file = new File(rgbPicPath);
        File[] files = file.listFiles();
        File myPic = null;
        if (files != null)
            for (File f : files)
                if (f.getName().startsWith(picName)) myPic = f;
        if (myPic != null) {
            Intent intent = new Intent();
            intent.putExtra("path", myPic.getAbsolutePath());
            intent.putExtra("type", 1);
            mBaseActivity.navigate(ActivityChooseHomeBgDetail.class, intent, false);
        }
    }

    public PhotoPicker getLocalImageUtil() {
        return localImageUtil;
    }

    @Override
    public void onActionBarClick(View view) {
        if (cacheBgModel != null) {
            if (!isSecond) {
                // First home uses the MAC plus "home_bg_"; second home uses the MAC plus the room
                // id plus "second_home_bg_", so room 3 gives MAC + "3second_home_bg_".
                AppState.getKeyValueStore().put(AppConstants.getMacAddress() + "home_bg_", JsonUtils.toJson(cacheBgModel));
            } else {
                AppState.getKeyValueStore().put(AppConstants.getMacAddress() + roomId + "second_home_bg_", JsonUtils.toJson(cacheBgModel));
            }
            Logger.log("Change__roomId__" + roomId, new Object[0]);
            AppState.getRequestManager().post(cacheBgModel);
        }
        // The screen closes whether or not a background was saved.
        mBaseActivity.unregister();
    }
}
