/*
 * View model for the timer tips editor. init binds itself, takes the input field and adds a text
 * listener. On every edit the listener sets the activity result to OK with the current tips, then
 * shows or hides the clear button.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import cn.jalvirex.dalletra3g.binding.TimerTipsActivityBinding;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

public class TimerTipsViewModel extends BaseViewModel {
    public static final String INTENT_TIPS_EXISTED = "intent_tips_existed";
    public ContainsEmojiEditText et;
    public ObservableField<String> tips = new ObservableField<>();
    public ObservableBoolean is_clear_visible;

    public TimerTipsViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((TimerTipsActivityBinding) mBinding).setViewModel(this);
        is_clear_visible = new ObservableBoolean(false);
        et = ((TimerTipsActivityBinding) mBinding).inputEdit;
        et.setIs_property_allowed(false);
        // Every edit hands the current tips back as the activity result
        CommonUtils.EditTextUtils.addTextListener(et, new CommonUtils.Callbacks.EditListener() {
            @Override
            public void onEdit(String text) {
                Intent intent = new Intent();
                // The value sent is the tips observable, not the text passed to onEdit; resultCode
                // -1 is Activity.RESULT_OK.
                intent.putExtra("intent_tips", tips.get());
                mBaseActivity.setResult(-1, intent);
                if (!DalletraUtils.CommonUtils.isEmptyValue((Object) tips.get())) {
                    is_clear_visible.set(true);
                } else {
                    is_clear_visible.set(false);
                }
            }
        });
    }

    public void onClear(View v) {
        // Empties tips; the clear button is hidden only when the edit listener runs again.
        tips.set("");
    }

    public void onReFocusEdit(View v) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, (EditText) et);
    }

    /**
     * Exceptions from hiding the keyboard are ignored.
     */
    public void onStop() {
        try {
            mBaseActivity.hideKeyboard();

        } catch (Exception e) {

        }
    }
}
