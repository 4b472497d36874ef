/*
 * Hosts the small widget page through a SmallWidgetViewModelMain. It hands lists returned from
 * child screens to the view model: request 1 carries rooms and request 2 carries snapshots, both
 * in the serializable "data" extra. The view model is told when the page is destroyed.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SmallWidgetViewModelMain;

import java.util.ArrayList;

public class ActivitySmallWidgetMain extends DefaultActivity {

    private SmallWidgetViewModelMain viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_small_widget_main;
    }

    @Override
    public void onPageInit(Bundle navArguments) {
        viewModel = new SmallWidgetViewModelMain(dataBinding);
        setTitle(R.string.widget_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(viewModel!=null){
            viewModel.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as are request codes other than 1 and 2.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                ArrayList rooms = (ArrayList)data.getSerializableExtra("data");
                // A missing list, or a result that comes back before onPageInit has built the view
                // model, is dropped without error.
                if (rooms == null || viewModel == null) {
                    return;
                }

                viewModel.setRoomInfos(rooms);
            } else if (requestCode == 2) {
                ArrayList snapshots = (ArrayList)data.getSerializableExtra("data");
                if (snapshots == null || viewModel == null) {
                    return;
                }

                viewModel.setSnapShortInfos(snapshots);
            }
        }
    }
}
