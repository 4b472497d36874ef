package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.AddTrigerViewModel;

/**
 * The kinds of trigger (voice, weather, alarm, traffic, lock), one tile each; only voice control
 * is offered, the others are marked as coming soon. The view model sets the title.
 */
public class ActivityAddTriger extends DefaultActivity {

    private AddTrigerViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_add_triger;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new AddTrigerViewModel(dataBinding);
    }
}
