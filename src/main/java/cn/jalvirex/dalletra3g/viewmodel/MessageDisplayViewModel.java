/*
 * Fills the message detail screen from the launching intent's extras, which MessageCenterViewModel
 * sets in its onRead handler. A non-empty title replaces the activity title, and non-empty content
 * is published through the content field.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import cn.jalvirex.dalletra3g.binding.ActivityMessageDisplayBinding;

public class MessageDisplayViewModel extends BaseViewModel {

    public ObservableField<String> content;

    public MessageDisplayViewModel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        ((ActivityMessageDisplayBinding)mBinding).setViewModel(this);
        content = new ObservableField<>();
        String txt = mBaseActivity.getIntent().getExtras().getString("content");
        String title = mBaseActivity.getIntent().getExtras().getString("title");
        // An absent or empty title leaves the activity's default title in place.
        if(title!=null && !TextUtils.isEmpty(title)){
            mBaseActivity.setTitle(title);
            mBaseActivity.updateTitle();
        }
        if (txt != null && !TextUtils.isEmpty(txt)) {
            content.set(txt);
        }

    }
}
