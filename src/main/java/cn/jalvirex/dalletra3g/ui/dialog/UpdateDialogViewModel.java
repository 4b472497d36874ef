/*
 * Drives the update notification dialog. init binds this object to DialogNotificationBinding,
 * caches its buttons, progress views and token input, and creates every observable. It must
 * therefore run before showUpdating, showError or showSuccess, which rewrite those observables and
 * views to move the dialog between downloading, failed and finished states. Buttons forward to the
 * ConfirmListener and the TokenListener, calling each one that is set. Two static fields are
 * shared by all instances: activity, used by the alertpic binding adapter, and upgradeCallback,
 * the dialog that cancel dismisses.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DialogNotificationBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.image.ImageLoader;
import cn.jalvirex.dalletra3g.viewmodel.BaseViewModel;

/**
 * @className cn.jalvirex.dalletra3g.ui.dialog.UpdateDialogViewModel.java
 * @describe 提示dialog的ViewModel
 */
public class UpdateDialogViewModel extends BaseViewModel {


    public ObservableBoolean visible;
    public ObservableBoolean loading;


    public ObservableBoolean showDownload;
    public ObservableBoolean showPercent;
    public ObservableBoolean showRetry;
    public ObservableBoolean showProgress;
    public ObservableBoolean showCancel;

    public ObservableBoolean canSure;
    public ObservableBoolean canCancel;

    public ObservableInt iconRes;

    public ObservableField<String> statusText;
    public ObservableField<String> percentText;
    public ObservableField<String> titleText;
    public ObservableField<String> descText;
    public ObservableField<String> cancelText;
    public ObservableField<String> sureText;
    public ObservableField<String> errorText;
    public ObservableField<String> tokenText;


    /**
     * May be null. When it and tokenListener are both set, each button calls both, ConfirmListener
     * first.
     */
    NotificationDialog.NotificationDialogBuilder.ConfirmListener listener;

    /**
     * Set through setUpgradeCallback; onCancelClick dismisses whichever dialog was stored last,
     * whatever instance is clicked.
     */
    public static NotificationDialog upgradeCallback;

    /**
     * Overwritten by each constructor with that instance's activity, since the static alertpic
     * adapter has no instance of its own to read one from.
     */
    static BaseActivity activity;

    public SeekBar progressBar;
    public LinearLayout progressLayout;

    public TextView statusLabel;

    public TextView progressLabel;

    public TextView speedText;

    public Button cancelButton;

    public Button sureButton;

    public Button tokenButton;

    public EditText tokenInput;

    /**
     * Public and unset here; callers assign it directly to receive token and confirm events.
     */
    public NotificationDialog.NotificationDialogBuilder.TokenListener tokenListener;

    public UpdateDialogViewModel(ViewDataBinding binding, NotificationDialog.NotificationDialogBuilder.ConfirmListener listener) {
        super(binding);
        this.listener = listener;
        activity = mBaseActivity;
    }


    /**
     * Unlike cancel, confirm leaves the dialog open; closing it is up to the listeners.
     */
    public void onSureClick(View view) {
        if (listener != null) {
            listener.onSure(this);
        }
        if (tokenListener != null) {
            tokenListener.onSure(this);
        }
    }


    public void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        if (tokenListener != null) {
            tokenListener.onCancel();
        }
        // Runs after both listeners, so they see the dialog still showing.
        CommonUtils.dismissDialog(upgradeCallback);
    }

    /**
     * Only the TokenListener hears this; the ConfirmListener is not told.
     */
    public void onGetTokenClick(View view) {
        if (tokenListener != null) {
            tokenListener.onGetToken(this);
        }
    }


    @Override
    public void init() {
        ((DialogNotificationBinding) mBinding).setViewModel(this);
        iconRes = new ObservableInt(0);
        visible = new ObservableBoolean(true);
        loading = new ObservableBoolean(false);
        showDownload = new ObservableBoolean(false);
        showPercent = new ObservableBoolean(false);
        showProgress = new ObservableBoolean(false);
        // showRetry and showCancel start true and both buttons start enabled; the show methods
        // change them later.
        showRetry = new ObservableBoolean(true);
        showCancel = new ObservableBoolean(true);
        canSure = new ObservableBoolean(true);
        canCancel = new ObservableBoolean(true);
        tokenButton = ((DialogNotificationBinding) mBinding).tokenButton;
        sureButton = ((DialogNotificationBinding) mBinding).sureButton;
        cancelButton = ((DialogNotificationBinding) mBinding).cancelButton;
        progressLayout = ((DialogNotificationBinding) mBinding).progressLayout;
        progressBar = ((DialogNotificationBinding) mBinding).progressBar;
        progressLabel = ((DialogNotificationBinding) mBinding).progressLabel;
        speedText = ((DialogNotificationBinding) mBinding).speedText;
        statusLabel = ((DialogNotificationBinding) mBinding).statusLabel;
        tokenInput = ((DialogNotificationBinding) mBinding).tokenInput;
        // Only tokenText starts with a value, the get_token string; the other text fields start
        // null.
        tokenText = new ObservableField<>(mBaseActivity.getString(R.string.get_token));
        errorText = new ObservableField<>();
        percentText = new ObservableField<>();
        statusText = new ObservableField<>();
        titleText = new ObservableField<>();
        descText = new ObservableField<>();
        sureText = new ObservableField<>();
        cancelText = new ObservableField<>();
        mBaseActivity.hideKeyboard();
    }


    @BindingAdapter("alertpic")
    public static void setAlertPic(ImageView view, int icon) {
        // 0, the initial iconRes value, loads nothing, so the view keeps the layout's image until
        // showUpdating sets an icon.
        if (icon != 0) {
            ImageLoader.loadImage(activity, null, icon, null, view);
        }
    }


    public static void setUpgradeCallback(NotificationDialog upgradeCallback) {
        UpdateDialogViewModel.upgradeCallback = upgradeCallback;
    }

    /**
     * Jumps the bar to 100 and hides the progress views, ending the download view set up by
     * showUpdating.
     */
    public void showSuccess() {
        showCancel.set(true);
        statusLabel.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
        statusText.set(mBaseActivity.getString(R.string.update_finished));
        descText.set(mBaseActivity.getString(R.string.update_suc_des));
        percentText.set("100%");
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        sureText.set(mBaseActivity.getString(R.string.sure));
        showRetry.set(true);
    }

    /**
     * When showDesc is true the description is cleared; when false it shows the generic error
     * text. Progress resets to 0% and the confirm button reads retry.
     */
    public void showError(boolean showDesc) {
        showCancel.set(false);
        canCancel.set(true);
        canSure.set(true);
        progressLayout.setVisibility(View.GONE);
        showDownload.set(false);
        statusText.set(mBaseActivity.getString(R.string.update_error));
        statusLabel.setTextColor(mBaseActivity.getResources().getColor(R.color.color_red_disconnected));
        if (!showDesc) {
            descText.set(mBaseActivity.getString(R.string.update_error_des));
        } else {
            descText.set(null);
        }

        percentText.set("0%");
        progressBar.setProgress(0);
        cancelText.set(mBaseActivity.getString(R.string.cancel));
        sureText.set(mBaseActivity.getString(R.string.retry));
        showRetry.set(false);

    }


    /**
     * Switches to the downloading view: cancel hidden, progress and percent shown at 0%, and
     * status text set to update_in. Nothing here advances the progress after that.
     */
    public void showUpdating(boolean isLauncher) {
        showCancel.set(false);
        int icon;
        // Uses the launcher icon when isLauncher is true. Otherwise it uses the box icon if
        // MacUtils.isBoxDevice accepts the stored MAC address, else upgrade_icon_lebobig.
        if (isLauncher) {
            icon = CommonUtils.getLauncherIcon();
        } else {
            if (MacUtils.isBoxDevice(AppConstants.getMacAddress())) {
                icon = R.mipmap.upgrade_icon_box;
            } else {
                icon = R.mipmap.upgrade_icon_lebobig;
            }
        }
        iconRes.set(icon);
        statusLabel.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
        statusText.set(mBaseActivity.getString(R.string.update_in));
        percentText.set("0%");
        showProgress.set(true);
        showPercent.set(true);
        showDownload.set(true);
        progressLayout.setVisibility(View.VISIBLE);
        // Disabling the SeekBar stops the user from dragging it, so only code moves the progress.
        progressBar.setEnabled(false);
        showRetry.set(true);
    }
}
