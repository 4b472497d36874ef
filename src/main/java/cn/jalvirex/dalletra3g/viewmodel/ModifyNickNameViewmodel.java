/*
 * Edits either the user's nickname or the gateway name, chosen by the code given to setData.
 * setData must run after init and before any other handler, because it creates the observable
 * fields and looks up the edit text. Pressing the action-bar save button sends non-empty content
 * to one of two save paths. Each path shows a loading dialog, calls its service, and on success
 * returns the new value to the caller through setResult before unregistering. hideInput gives the
 * same result on exit if any save succeeded.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.binding.ModifyNicknameBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyNickNameViewmodel extends BaseViewModel implements ActionBarClickListener{

    public ObservableBoolean is_clear_visible;
    public ObservableBoolean is_add_visible;
    public ObservableField<String> add,content;
    public static final String INTENT_MODIFY_NAME = "intent_modify_name",INTENT_MODIFY_CODE = "intent_modify_name",INTENT_MODIFY_ADD = "intent_modify_add";
    /**
     * Values for code; any other value takes the gateway branch in setData but saves nothing in
     * onActionBarClick.
     */
    public static final int CODE_MODIFY_NAME = 1,CODE_MODIFY_ADD = 2;
    /**
     * Compared against the id of the clicked action-bar view, not a request code.
     */
    public static final int ACTION_BAR_SAVE = 110;
    private LoadingDialog wait;
    int code;
    ContainsEmojiEditText et;

    /**
     * These stay null until the matching save succeeds; hideInput uses them to decide whether to
     * report a change.
     */
    String name_changed,add_changed;

    public ModifyNickNameViewmodel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        ((ModifyNicknameBinding)mBinding).setViewModel(this);
    }

    /**
     * The observable fields are created here rather than in init, so the binding and every handler
     * depend on this call happening first.
     */
    public void setData(int code){
        this.code = code;
        is_clear_visible = new ObservableBoolean(false);
        is_add_visible = new ObservableBoolean(false);
        add = new ObservableField<>();
        content = new ObservableField<>();
        et = ((ModifyNicknameBinding)mBinding).nickNameEdit;
        // Gateway mode also shows a line with the current access point SSID.
        if(code == CODE_MODIFY_ADD){
            is_add_visible.set(true);
            add.set(mBaseActivity.getString(R.string.current_mac,AppState.getApSsid()));
        }
        HttpLoginSuccess info = DalletraUtils.CommonUtils.getLoginUser();
        // Name mode prefills with the logged-in user's nickname when there is one; otherwise the
        // field starts empty and shows only the hint.
        if(code == CODE_MODIFY_NAME) {
            if (info != null && !DalletraUtils.CommonUtils.isEmptyValue(info.getNickname())) {
                content.set(info.getNickname());
                is_add_visible.set(false);
            }
            et.setHint(mBaseActivity.getString(R.string.enter_your_name));
        }else{
            // If the gateway name lookup throws, the field is left empty instead of failing setup.
            try{
                content.set(AppConstants.getGatewayName());
            }catch (Exception e){

            }
            et.setHint(mBaseActivity.getString(R.string.modify_add_hint));
        }

        // The clear button follows the content on every change: it is shown when the text is
        // non-empty and hidden when it is empty.
        content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!DalletraUtils.CommonUtils.isEmptyValue(content.get())) {
                    is_clear_visible.set(true);
                }else {
                    is_clear_visible.set(false);
                }

            }
        });

        // On focus the clear button is shown only for non-empty text; losing focus always hides
        // it.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    if(!DalletraUtils.CommonUtils.isEmptyValue(content.get())) {
                        is_clear_visible.set(true);
                    }else {
                        is_clear_visible.set(false);
                    }
                }else
                    is_clear_visible.set(false);
            }
        });
    }


    @Override
    public void onActionBarClick(View v) {
        int id = v.getId();
        switch (id){
            case ACTION_BAR_SAVE:
                // An empty value gets the same snackbar in both modes and never reaches a service
                // call.
                if(!DalletraUtils.CommonUtils.isEmptyValue(content.get())){
                    mBaseActivity.hideKeyboard();
                    switch (code) {
                        case CODE_MODIFY_NAME:
                            onSaveNewName(v);
                            break;
                        case CODE_MODIFY_ADD:
                            onSaveNewAdd(v);
                            break;
                    }
                }else{
                    CommonUtils.showSnackbarAlt(v,mBaseActivity.getString(R.string.no_nickname));
                }
                break;
        }
    }

    /**
     * Setting an empty string also fires the content callback, which hides the clear button.
     */
    public void onClear(View v){
        content.set("");
    }

    public void onRefocus(View v){
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity,et);
    }

    /**
     * The service callback may arrive off the UI thread, so both outcomes post their UI work with
     * runOnUiThread.
     */
    public void onSaveNewName(View v){
        wait = CommonUtils.showLoadingDialog((Context) mBaseActivity);
        new DalletraServiceImpl().changeNickname(content.get(), new UserService.Callback2() {
            @Override
            public void onSuc(Object ll) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        name_changed = content.get();
                        CommonUtils.dismissDialog(wait);
                        // The cached login user is updated with the new nickname so later reads of
                        // it match the server.
                        HttpLoginSuccess info = DalletraUtils.CommonUtils.getLoginUser();
                        if(!DalletraUtils.CommonUtils.isEmptyValue(info)){
                            info.setNickname(content.get());
                            DalletraUtils.CommonUtils.saveLoginUser(info);
                        }
                        // The result is set and the screen unregistered after a 500 ms delay, once
                        // the dialog has been dismissed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent it = new Intent();
                                Bundle b = new Bundle();
                                b.putString(INTENT_MODIFY_NAME,content.get());
                                it.putExtras(b);
                                mBaseActivity.setResult(Activity.RESULT_OK,it);
                                mBaseActivity.unregister();
                            }
                        },500);
                    }
                });
            }

            @Override
            public void onError(String error) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.save_error));
                    }
                });
            }
        });
    }

    private void onSaveNewAdd(View v){
        wait = CommonUtils.showLoadingDialog((Context) mBaseActivity);
        // The update sends one row, holding the new name and the device MAC address as owner, to
        // the V3_0GWInfo table, along with the mode code.
        List<DbInfoModel> list=new ArrayList<>();
        DbInfoModel info = new DbInfoModel();
        info.setName(content.get());
        info.setOwner(AppConstants.getMacAddress());
        list.add(info);

        new DatabaseServiceImpl().updateData(code, "V3_0GWInfo",list, new ResultCallback<List<DbInfoModel>>() {
            @Override
            public void receiveDataSuccess(List<DbInfoModel> e) {
                super.receiveDataSuccess(e);
                // This is recorded before switching to the UI thread, so hideInput reports the
                // change even if the delayed finish has not run yet.
                add_changed = content.get();
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        // Updates the cached gateway info's Name with the new value; the nulls are
                        // passed for the other arguments.
                        WGCacheManager.getInstance().updateGwInfo("Name", null,null, content.get()+"", null, null, null);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent it = new Intent();
                                Bundle b = new Bundle();
                                b.putString(INTENT_MODIFY_ADD,content.get());
                                it.putExtras(b);
                                mBaseActivity.setResult(Activity.RESULT_OK,it);
                                mBaseActivity.unregister();
                            }
                        },500);
                    }
                });
            }

            @Override
            public void exception(Throwable e) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        // A DalletraException with error code 10012 gets a single-button dialog;
                        // any other failure gets the generic save-error snackbar.
                        if(e instanceof DalletraException && ((DalletraException) e).getErrorCode() == 10012){
                            showSingleBtnDialog(R.string.first_no_permission_notice);
                        }else {
                            SnackbarUtils.show(mBaseView, mBaseActivity.getString(R.string.save_error));
                        }
                    }
                });
            }
        });
    }

    /**
     * If a save succeeded, the current content is returned under the key for each changed field
     * and the result is set to RESULT_OK; otherwise no result is set. Either way the screen
     * unregisters.
     */
    public void hideInput(){
        mBaseActivity.hideKeyboard();
        if(add_changed!=null || name_changed!=null){
            Intent it = new Intent();
            Bundle b = new Bundle();
            if(add_changed!=null) {
                b.putString(INTENT_MODIFY_ADD, content.get());
            }
            if(name_changed!=null) {
                b.putString(INTENT_MODIFY_NAME, content.get());
            }
            it.putExtras(b);
            mBaseActivity.setResult(Activity.RESULT_OK,it);
        }
        mBaseActivity.unregister();
    }
}
