package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.viewmodel.AccountAbnormalViewModel;

/**
 * 账号异常
 * <p>
 * A login from an unknown phone: the user has a code sent to the account and confirms it. Started
 * with "v_info" (the login reply), "v_account" (the account) and "is_from_guide_type".
 */
public class AccountAbnormalActivity extends DefaultActivity {

    private AccountAbnormalViewModel accountAbnormalViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_account_abnormal;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        accountAbnormalViewModel = new AccountAbnormalViewModel(dataBinding);
        accountAbnormalViewModel.setSuccess((HttpLoginSuccess) getIntent().getSerializableExtra("v_info"));
        accountAbnormalViewModel.account.set(getIntent().getStringExtra("v_account"));
        accountAbnormalViewModel.setIs_from_guide_type(getIntent().getBooleanExtra("is_from_guide_type", false));
    }
}
