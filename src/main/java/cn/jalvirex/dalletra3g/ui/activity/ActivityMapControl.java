/*
 * Hosts the geofencing map screen around a MapControlViewModel built on the data binding.
 * onPageInit adds a Save text with action-bar id 1 and asks the view model to set up the map from
 * the given Bundle. Save-state, resume, pause and destroy events and action-bar clicks are passed
 * to it, and lists returned from other screens are copied and handed over with mode 1 or 2.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.viewmodel.MapControlViewModel;

import java.util.ArrayList;

public class ActivityMapControl extends DefaultActivity implements ActionBarClickListener{

    private MapControlViewModel mapControlViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_map_control;
    }

    @Override
    public void onPageInit(Bundle bundle) {
        mapControlViewModel = new MapControlViewModel(dataBinding);

        setTitle(getResources().getString(R.string.automation_geofecing));

        addRightText(1, getResources().getString(R.string.save),  R.color.color_theme_normal, 16, true);

        mapControlViewModel.initMap(bundle);


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The view model writes its own state into outState after the superclass has saved its
        // part.
        if(mapControlViewModel != null){
            mapControlViewModel.onSaveInstanceState(outState);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are read; request code 1 passes the list with mode 1, and every
        // other request code uses mode 2, both with false as the third argument.
        if(resultCode == RESULT_OK){
            if(requestCode == 1){
                // The returned "data" extra is copied into a new ArrayList before it is handed to
                // the view model.
                ArrayList dbModels = (ArrayList) data.getSerializableExtra("data");

                ArrayList list = new ArrayList<>();
                list.addAll(dbModels);
                if(mapControlViewModel != null){
                    mapControlViewModel.setDbModels(list,1,false);
                }

            }else {
                ArrayList dbModels = (ArrayList) data.getSerializableExtra("data");

                ArrayList list = new ArrayList<>();
                list.addAll(dbModels);
                if(mapControlViewModel != null){
                    mapControlViewModel.setDbModels(list,2,false);
                }
            }
        }
    }


    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);

        // Relies on onPageInit having created the view model, as no null check is made here.
        mapControlViewModel.onActionBarClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(mapControlViewModel != null){
            mapControlViewModel.onResum();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(mapControlViewModel != null){
            mapControlViewModel.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mapControlViewModel != null){
            mapControlViewModel.onDestroy();
        }
    }
}
