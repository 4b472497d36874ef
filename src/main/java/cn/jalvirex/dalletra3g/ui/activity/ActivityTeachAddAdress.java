/*
 * Shows the add-address teaching page by creating a TeachViewModel over the page's binding and
 * setting its title.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TeachViewModel;

public class ActivityTeachAddAdress extends DefaultActivity {

    private TeachViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_teach_add_address;
    }

    @Override
    public void onPageInit(Bundle navArguments) {
        viewModel = new TeachViewModel(dataBinding);
        setTitle(R.string.teach_add_address_title);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
