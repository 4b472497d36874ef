/*
 * Opens a web page with the terms of use in the app language when the about screen's action fires,
 * after binding this model into the screen's layout.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.binding.ActivityAboutBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWebView;

public class AboutViewModel extends BaseViewModel {

    public AboutViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityAboutBinding) mBinding).setViewModel(this);
    }
    public void onAbout(View view){
        Intent intent = new Intent();
        //使用条款的url
        if (AppState.getLanguage().equals("en")){
            intent.putExtra("url","http://www.vendor.example/page/common/footer/productdoc/policy-en.html");
        }else{
            intent.putExtra("url","http://www.vendor.example/page/common/footer/productdoc/policy-zh.html");
        }
        mBaseActivity.navigate(ActivityWebView.class,intent,false);
    }
}
