/*
 * Handles the new-password step of the password reset. init binds this view model to its layout,
 * sets the character flags of the edit text, creates the observables and only then attaches the
 * listeners, so the text listener always finds is_btn_enable and is_clear_visible created. Typing,
 * focus changes and onRefocus report input activity to the parent's MyNextStepCallback, and onNext
 * hands the entered content to it. The callback is whatever setListener last stored and may be
 * null before that, so every use checks it.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

public class ForgetPwdFragmeng3Viewmodel extends BaseViewModel{

    public ObservableField<String> content;
    public ObservableBoolean is_clear_visible;
    public ObservableBoolean is_btn_enable;
    public ContainsEmojiEditText et;

    ForgetPwdViewmodelNew.MyNextStepCallback callback;

    public ForgetPwdFragmeng3Viewmodel(ViewDataBinding bindingComponent) {
        super(bindingComponent);
    }

    @Override
    public void init() {
        ((ForgetPwdFragment3Binding) mBinding).setViewModel(this);

        et=((ForgetPwdFragment3Binding) mBinding).contentEdit;
        et.setIs_china_allowed(false);
        et.setIs_special_allowed(true);

        is_clear_visible=new ObservableBoolean(false);
        is_btn_enable=new ObservableBoolean(false);
        content=new ObservableField<String>();

        setListners();

    }

    private void setListners() {
        CommonUtils.EditTextUtils.addTextListener(et, new CommonUtils.Callbacks.EditListener() {
            @Override
            public void onEdit(String str) {
                // The button is enabled only for non-empty text longer than five characters:
                // "abc12" keeps it disabled, while "abc123" enables it.
                if(!DalletraUtils.CommonUtils.isEmptyValue(str)&&str.length()>5){
                    is_btn_enable.set(true);
                }else{
                    is_btn_enable.set(false);
                }

                if(!DalletraUtils.CommonUtils.isEmptyValue(str)){
                    is_clear_visible.set(true);
                }else{
                    is_clear_visible.set(false);
                }

                // Only non-empty text is reported, always with true; clearing the field reports
                // nothing.
                if(callback!=null&&!DalletraUtils.CommonUtils.isEmptyValue(str)){
                    callback.onInputStatus(true);
                }
            }
        });

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Any focus change, whether gained or lost, reports false to the parent.
                if(callback!=null){
                    callback.onInputStatus(false);
                }
            }
        });
    }

    public void onClear(View view){
        content.set("");
    }

    public void onRefocus(View view){
        CommonUtils.EditTextUtils.showKeyboard(mBaseActivity,et);
        // After hideInput has made the field unfocusable, the parent is told here only if
        // something has made the field focusable again.
        if(callback!=null&&et.isFocusable()){
            callback.onInputStatus(false);
        }
    }

    public void onNext(View view){
        // The empty check reads the content observable, not the edit text; empty content shows the
        // no_content message instead of calling back.
        if(!DalletraUtils.CommonUtils.isEmptyValue(content.get())){
            if(callback!=null){
                callback.onNext(content.get());
            }
        }else{
            CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.no_content));
        }
    }

    public void hideInput(){
        mBaseActivity.hideKeyboard();
        et.setFocusable(false);
    }

    public void setListener(ForgetPwdViewmodelNew.MyNextStepCallback listener){
        this.callback=listener;
    }
}
