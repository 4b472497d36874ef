/*
 * Drives a screen where the user types a Wi‑Fi password or a new network name and sends it to a
 * device through DeviceSyncImpl.setWifi. setData prepares the screen: it stores the network record
 * and a mode value opt (0, 1 or 2), fills the title and hint, adds an action-bar text button with
 * id 2 and attaches a text watcher that enables or disables that button. Tapping that button
 * reaches onActionBarClick, which copies the ssid and password observables into the record and
 * calls conFirm. conFirm shows a loading dialog, and its callback checks the relay part of the
 * reply for opt 0 or the ap part for opt 1 and 2, opening ActivityWifiConnectDisplay only when the
 * flag is 1 and otherwise showing an error snackbar.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.binding.InputWifiPwdBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants.ByteLimitWatcher;
import cn.jalvirex.dalletra3g.device.control.DeviceSyncImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityInputWifiPwd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWifiConnectDisplay;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

/**
 * Implements ActionBarClickListener so action-bar clicks arrive here as a View whose id selects
 * the action.
 */
public class WifiInputPwdViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Network record for this screen; onActionBarClick writes the edited name and password into
     * it, conFirm sends its fields, and it is passed on as the "data" extra.
     */
    private RecivePakage.Arrs arrs;

    /**
     * Password field, assigned in setData only when opt is not 2; onSeePwdClick changes how its
     * text is displayed.
     */
    private EditText editJoin;
    /**
     * Right action-bar text button returned by addRightText in setData; the text watchers toggle
     * its enabled state and colour.
     */
    private BGABadgeTextView textView;

    public WifiInputPwdViewModel(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    /**
     * Hands this object to the layout as its viewModel so the observable fields and onSeePwdClick
     * are reachable from the bindings.
     */
    @Override
    public void init() {
        ((InputWifiPwdBinding) mBinding).setViewModel(this);
    }


    /**
     * Flipped by onSeePwdClick; true means the password is displayed as plain text.
     */
    public ObservableBoolean isSeePwd = new ObservableBoolean();
    /**
     * Title text, built in setData by formatting a string resource with an SSID.
     */
    public ObservableField<String> wifiName = new ObservableField<>();
    public ObservableField<String> pwdHint = new ObservableField<>();

    /**
     * password and ssid are copied into arrs when the right button is tapped; ssid starts as
     * AppState.getApSsid() in setData.
     */
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> ssid = new ObservableField<>();
    /**
     * Mode from setData: 0 is judged by the relay part of the reply, 1 and 2 by the ap part, and 2
     * edits the SSID field instead of the password field.
     */
    public ObservableInt opt = new ObservableInt();
    @Override
    public void onActionBarClick(View v) {
        // Id 2 is the id that setData passes to addRightText, so the right text button lands in
        // the second case.
        switch (v.getId()) {
            case 1: // back button
                mBaseActivity.unregister();
                break;
            case 2: // right text button
                Logger.d("保存__"+(arrs==null)+"__"+opt.get());
                // Nothing is sent when setData received a null record.
                if(arrs!=null){
                    // The edited values overwrite the record before conFirm reads them back from
                    // it.
                    arrs.setApName(ssid.get());
                    arrs.setWifiPwd(password.get());
                    if(opt.get()==1){
                        conFirm(v);
                    }else {
                        conFirm(v);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sends the record through a new DeviceSyncImpl and acts on the reply; both the exception and
     * the success path dismiss the loading dialog shown at the start.
     */
    public void conFirm(View v){
        showLoading();
        DeviceSyncImpl deviceSync = new DeviceSyncImpl();

        // A null or empty ap name is sent as an empty string, e.g. getApName() returning null
        // gives "".
        deviceSync.setWifi(
                arrs.getBSSID(),
                arrs.getWifiPwd(),
                (arrs.getApName()==null||TextUtils.isEmpty(arrs.getApName()))?"":arrs.getApName(),
                opt.get(),
                0,
                new ResultCallback<RecivePakage>() {
                    @Override
                    public void exception(Throwable throwable) {
                        SnackbarUtils.showError(v);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void receiveDataSuccess(RecivePakage recivePakage) {
                        super.receiveDataSuccess(recivePakage);
                        dismissLoadingDialog();
                        // A null reply counts as a failure.
                        if(recivePakage==null){
                            SnackbarUtils.showError(v);
                        }else {
                            // Only a flag of exactly 1 succeeds; a missing relay or ap part, a
                            // null flag or any other value shows the error snackbar. An opt
                            // outside 0 to 2 matches no case, so only the dialog closes.
                            switch (opt.get()){
                                case 0:
                                    RecivePakage.relay relay = recivePakage.getRelay();
                                    if (relay == null) {
                                        SnackbarUtils.showError(v);
                                    }else {
                                        Integer flag = relay.getFlag();
                                        if(flag==null){
                                            SnackbarUtils.showError(v);
                                        }else {
                                            if(flag==1){
                                                Intent intent = new Intent();
                                                intent.putExtra("data",arrs);
                                                intent.putExtra("opt",opt.get());
                                                // On success the record and opt go to
                                                // ActivityWifiConnectDisplay as the "data" and "opt"
                                                // extras.
                                                mBaseActivity.navigate(ActivityWifiConnectDisplay.class,intent,true);
                                            }else {
                                                SnackbarUtils.showError(v);
                                            }
                                        }
                                    }

                                    break;
                                case 1:
                                case 2:
                                    RecivePakage.ap ap = recivePakage.getAp();
                                    if(ap==null){
                                        SnackbarUtils.showError(v);
                                    }else{
                                        Integer flag = ap.getFlag();
                                        if(flag==null){
                                            SnackbarUtils.showError(v);
                                        }else {
                                            if(flag==1){
                                                if(opt.get()==2){
                                                    // After a successful name change the cached gateway
                                                    // info receives the new name under the "ApSSID" key
                                                    // before the next screen opens.
                                                    WGCacheManager.getInstance().updateGwInfo("ApSSID",arrs.getApName(),null,null,null,null,null);
                                                }
                                                Intent intent = new Intent();
                                                intent.putExtra("data",arrs);
                                                intent.putExtra("opt",opt.get());
                                                mBaseActivity.navigate(ActivityWifiConnectDisplay.class,intent,true);
                                            }else {
                                                SnackbarUtils.showError(v);
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
        );

    }

    /**
     * Stores the record and mode, then sets title, hint and right button for that mode and
     * attaches a watcher to the field being edited.
     */
    public void setData(RecivePakage.Arrs arrs, int opt) {
        this.arrs = arrs;
        this.opt.set(opt);
        if (arrs != null) {
            // Mode 2 sets no pwdHint, since the name field is edited instead of the password
            // field.
            switch (opt) {
                case 0:
                    pwdHint.set(getResorce(R.string.input_wifi_pwd_hint));
                    wifiName.set(String.format(getResorce(R.string.input_wifi_pwd_hint_title), arrs.getSSID()));
                    // The returned view is kept so the watchers can enable and disable it; id 2
                    // routes its clicks to the second case of onActionBarClick.
                    textView = (BGABadgeTextView) ((ActivityInputWifiPwd) mBaseActivity).addRightText(2, getResorce(R.string.input_wifi_pwd_connect), R.color.color_theme_normal, 15, true);
                    break;
                case 1:
                    pwdHint.set(getResorce(R.string.change_wifi_pwd_hint));
                    wifiName.set(String.format(getResorce(R.string.change_wifi_pwd_hint_title), AppState.getApSsid()));
                    textView = (BGABadgeTextView) ((ActivityInputWifiPwd) mBaseActivity).addRightText(2, getResorce(R.string.change_wifi_pwd_save), R.color.color_theme_normal, 15, true);
                    break;
                case 2:
                    wifiName.set(String.format(getResorce(R.string.change_wifi_name_hint_title), AppState.getApSsid()));
                    textView = (BGABadgeTextView) ((ActivityInputWifiPwd) mBaseActivity).addRightText(2, getResorce(R.string.change_wifi_name_save), R.color.color_theme_normal, 15, true);
                    break;
            }
        }

        // ssid always starts from AppState's current AP SSID, whatever the mode.
        ssid.set(AppState.getApSsid());

        // Modes 0 and 1 edit the password field, mode 2 the SSID field.
        if (opt != 2) {
            editJoin = ((InputWifiPwdBinding) mBinding).pwdEdit;
            editJoin.setTypeface(Typeface.DEFAULT);
            if (opt == 0) {
                // In mode 0 the button starts disabled and stays so until at least 8 characters
                // are typed.
                textView.setEnabled(false);
                textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_dialog_text_disable));
                editJoin.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Example: 7 characters keep the button disabled, 8 enable it.
                        if (editJoin.getText().toString().length() >= 8) {
                            textView.setEnabled(true);
                            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_theme_normal));
                        } else {
                            textView.setEnabled(false);
                            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_second));
                        }
                    }
                });
            } else {
                // The inner watcher is wrapped in ByteLimitWatcher together with the field and the
                // value 64.
                editJoin.addTextChangedListener(new ByteLimitWatcher(editJoin, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only 1 to 7 characters disable the button; an empty field or 8 and more
                        // characters enable it, e.g. 0 gives enabled, 5 disabled, 8 enabled.
                        if (editJoin.getText().toString().length() > 0 && editJoin.getText().toString().length() <= 7) {
                            textView.setEnabled(false);
                            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_second));
                        } else {
                            textView.setEnabled(true);
                            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_theme_normal));
                        }
                    }
                }, 64));
            }
        } else {
            // This local variable hides the editJoin field, which therefore stays unassigned in
            // mode 2.
            ClearEditText editJoin = ((InputWifiPwdBinding) mBinding).ssidEdit;
            // Starts disabled; any non-empty name, even one character, enables it.
            textView.setEnabled(false);
            textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_dialog_text_disable));
            editJoin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editJoin.getText().toString().length() > 0) {
                        textView.setEnabled(true);
                        textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_theme_normal));
                    } else {
                        textView.setEnabled(false);
                        textView.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_second));
                    }
                }
            });
        }


    }

    /**
     * Switches the password field between plain and masked display and keeps the cursor at the end
     * of the text.
     */
    public void onSeePwdClick(View view) {
        // The flag is flipped first, so the check below reads the new state.
        isSeePwd.set(!isSeePwd.get());
        if (isSeePwd.get()) {
            //显示密码
            editJoin.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            //隐藏密码
            editJoin.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        editJoin.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = editJoin.getText();
        // Selection.setSelection needs a Spannable; other text types leave the cursor where it is.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
}
