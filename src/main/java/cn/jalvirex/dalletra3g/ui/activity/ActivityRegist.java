/*
 * Shows a registration screen: onPageInit creates a RegistViewModel on the data binding and sets
 * the register_account title, while onCreate adds nothing beyond the superclass.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RegistViewModel;

public class ActivityRegist extends DefaultActivity {

    private RegistViewModel registViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        registViewModel = new RegistViewModel(dataBinding);
        setTitle(getString(R.string.register_account));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
