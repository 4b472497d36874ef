/*
 * Runs a setup step where the user names the host. init fills the header with the AP SSID and sets
 * the name field's starting text. It also adds a Next button whose enabled state follows whether
 * that field is empty. Action bar id 0 asks for confirmation before ending the setup. Id 1 sends
 * the new name, with the app's MAC as owner, to the database service after a one-second delay; on
 * success it caches the result and moves to the server switch screen.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.binding.ChangeLeboNameBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeLeboName;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySwitchServer;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class ChangeLeboNameViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Header line made of the hostport label followed by the AP SSID in quotes.
     */
    public ObservableField<String> leboName;
    private ClearEditText editText;
    /**
     * Two-way text of the name field, which starts as the input hint string.
     */
    public ObservableField<String> changeName;
    public ObservableField<String> topHint;
    private BGABadgeTextView right;

    public ChangeLeboNameViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ChangeLeboNameBinding) mBinding).setViewModel(this);
        // The 1 passed here matches case 1 in onActionBarClick, the save branch.
        right = (BGABadgeTextView) ((ActivityChangeLeboName) mBaseActivity).addRightText(1, getResorce(R.string.dalletra_next), R.color.color_theme_normal, 15, true);
        editText = ((ChangeLeboNameBinding) mBinding).nameEdit;
        leboName = new ObservableField<>();
        changeName = new ObservableField<>();
        changeName.set(getResorce(R.string.guide_home_input_hint));
        topHint = new ObservableField<>();
        topHint.set(getResorce(R.string.guide_home_seconde_title));
        leboName.set(getResorce(R.string.guide_hub_wifi_hostport) + " \"" + AppState.getApSsid() + "\"");
        // The callback is added after the initial set, so that first value does not run it; the
        // button keeps the state addRightText gave it until the text changes.
        changeName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Null and empty text both disable the button and grey its text; any non-empty
                // text enables it with the theme colour.
                if (changeName.get() != null && !TextUtils.isEmpty(changeName.get())) {
                    right.setClickable(true);
                    right.setEnabled(true);
                    right.setTextColor(mContext.getResources().getColor(R.color.color_theme_normal));
                } else {
                    right.setClickable(false);
                    right.setEnabled(false);
                    right.setTextColor(mContext.getResources().getColor(R.color.color_txt_second));
                }
            }
        });
    }

    @Override
    public void onActionBarClick(final View view) {
        switch (view.getId()) {
            // Only the positive button has a listener here, and it alone closes the screen.
            case 0:
                final NormalDialog dia = new NormalDialog.NormalDialogBuilder(mContext).setPositiveTextRes(R.string.dialog_button_terminate).setNegativeTextRes(R.string.dialog_button_cancle)
                        .setTitleRes(R.string.dialog_title_Notice).setMessageRes(R.string.dialog_cancle_configration).build();
                dia.show();
                dia.getModel().setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaseActivity.unregister();
                    }
                });
                break;
            case 1:
                // The button is disabled at once so repeated taps cannot send the edit twice; it
                // is enabled again only on failure.
                view.setClickable(false);
                view.setEnabled(false);
                // A one-element list holding the new name with the app's MAC as owner.
                final List<DbInfoModel> myModel = new ArrayList<DbInfoModel>();
                DbInfoModel dbInfoModel = new DbInfoModel();
                dbInfoModel.setName(changeName.get());
                dbInfoModel.setOwner(AppConstants.getMacAddress());
                myModel.add(dbInfoModel);
                showLoading();
                // The edit starts one second after the loading indicator is shown.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new DatabaseServiceImpl().editDatabase(2, "V3_0GWInfo", myModel, new ResultCallback<List<DbInfoModel>>() {

                            @Override
                            public void receiveDataSuccess(List<DbInfoModel> t) {
                                super.receiveDataSuccess(t);
                                // On success, the returned rows go into the local cache for the
                                // same table, the MAC is posted on the request bus, and the app
                                // moves on with a slide transition.
                                WGCacheManager.getInstance().addData("V3_0GWInfo", t, 0);
                                AppState.getRequestManager().post(AppConstants.getMacAddress());
                                mBaseActivity.navigate(ActivitySwitchServer.class);
                                mBaseActivity.overridePendingTransition(R.anim.slide_out_from_right_set, R.anim.slide_out_from_left_set);
                            }

                            @Override
                            public void exception(final Throwable throwable) {
                                // Failure handling is moved onto the UI thread because it touches
                                // the button, the loading dialog and the snackbar.
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.setClickable(true);
                                        view.setEnabled(true);
                                        dismissLoadingDialog();
                                        // Only a DalletraException with code 10012 shows the dialog.
                                        // Every other failure shows the edit-failed snackbar.
                                        if (throwable instanceof DalletraException && ((DalletraException) throwable).getErrorCode() == 10012)
                                            showSingleBtnDialog(R.string.guide_switchserver_no_permission);
                                        else SnackbarUtils.show(mBaseView, getResorce(R.string.guide_home_edt_fail));
                                    }
                                });
                            }
                        });
                    }
                }, 1000);
                break;
        }
    }
}
