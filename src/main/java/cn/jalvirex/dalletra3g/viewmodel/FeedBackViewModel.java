/*
 * Backs the feedback form: the action-bar send button with id ACTION_BAR_FEEDBACK checks that the
 * bound content is not empty, then posts it together with user and device version details through
 * DalletraServiceImpl. On success the screen sets result -1 and unregisters. On failure a snackbar
 * is shown. init must run before any click, because it creates content and binds the edit field.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import cn.dalletra.lettinsdk.DalletraModel.HttpRequestFeedBackModel;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.ActivityFeedbackBinding;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AppInstallChecker;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

public class FeedBackViewModel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Compared against the clicked view's id, so the action-bar button must carry this id.
     */
    public static final int ACTION_BAR_FEEDBACK = 101;

    public ObservableField<String> content;
    ContainsEmojiEditText et;

    public FeedBackViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case ACTION_BAR_FEEDBACK:
                if (!DalletraUtils.CommonUtils.isEmptyValue(content.get())) {
                    onFeedback(v);
                    // The keyboard is hidden right after the request starts, without waiting for
                    // its outcome.
                    hideInput();
                } else {
                    CommonUtils.showSnackbarAlt(v, mBaseActivity.getString(R.string.no_content));
                }
                break;
        }
    }

    private void onFeedback(final View v) {
        showLoading();
        // The user is fetched lazily on the first send and reused afterwards.
        if (user == null) {
            user = getUser();
        }
        UserService service = new DalletraServiceImpl();
        final HttpRequestFeedBackModel request = new HttpRequestFeedBackModel();
        // Numeric values are turned into strings by appending "", so a null wrapper would be sent
        // as "null".
        request.setApp_version(AppState.getSoftMode().getVersionCode() + "");
        request.setConnect(user.getUsername());
        request.setDetail(content.get());
        request.setLanguage_type(mBaseActivity.getString(R.string.laguage_type));
        request.setId(user.getUserID() + "");
        request.setOs_version(AppInstallChecker.DeviceVersionInfo.getOsVersion() + "");
        request.setFirmware_version(AppInstallChecker.DeviceVersionInfo.getFirmwareVersion() + "");
        request.setSpecial_code(AppInstallChecker.DeviceVersionInfo.getSpecialCode() + "");

        service.sendFeedback(request, new UserService.Callback2() {
            @Override
            public void onSuc(Object object) {
                // Both results are handled through runOnUiThread, so that the dialog and snackbar
                // are touched on the UI thread.
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // -1 is Activity.RESULT_OK, which tells the caller the feedback was sent.
                        mBaseActivity.setResult(-1, null);
                        mBaseActivity.unregister();
                    }
                });

            }

            @Override
            public void onError(String error) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.feedback_error));
                    }
                });
            }
        });
    }

    public void onRefocus(View v) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, (EditText) et);
    }

    @Override
    public void init() {
        ((ActivityFeedbackBinding) mBinding).setViewModel(this);
        et = ((ActivityFeedbackBinding) mBinding).feedbackContent;
        // Disabling single-line mode lets the feedback wrap across several lines.
        et.setSingleLine(false);
        et.setIs_special_allowed(true);
        content = new ObservableField<>();
    }

    public void hideInput() {
        mBaseActivity.hideKeyboard();
    }
}
