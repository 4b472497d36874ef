/*
 * Shows the light-picking screen for one room: the room id from the intent extras goes to a
 * PickLightsToOptViewModel built on the data binding, which also receives action-bar clicks.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.PickLightsToOptViewModel;

public class ActivityPickLightsToOpt extends DefaultActivity {

    private PickLightsToOptViewModel pickLightsViewModel;
    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_picklights_to_opt;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        pickLightsViewModel = new PickLightsToOptViewModel(dataBinding);


        // Reads "roomId" with getInt, which yields 0 when the key is absent; the intent must carry
        // extras.
        int roomID = getIntent().getExtras().getInt("roomId");


        pickLightsViewModel.setData(roomID);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if(pickLightsViewModel != null){
            pickLightsViewModel.onActionBarClick(v);
        }
    }
}
