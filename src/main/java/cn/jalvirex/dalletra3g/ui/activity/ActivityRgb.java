/*
 * Shows the RGB page for a group of bare lights. onPageInit adds a hidden PathView over the whole
 * content area, then builds an RgbViewModel on the data binding and gives it the serializable
 * "data" list from the intent; action-bar clicks are forwarded to it.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RgbViewModel;
import cn.jalvirex.dalletra3g.widget.lettinrgb.PathView;

import java.util.ArrayList;

/*
* 群组裸灯rgb页面
* */
public class ActivityRgb extends DefaultActivity {


    private RgbViewModel rgbViewModel;

    /** Draws the dragged light over the colour picture (RGBContentViewGroup). */
    public PathView pathView;


    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_rgb;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        pathView = new PathView(this);
        // Added last to the content frame, so when shown it draws above the page's existing views.
        pathView.setVisibility(View.GONE);
        ((android.view.ViewGroup) findViewById(android.R.id.content)).addView(pathView);
        rgbViewModel = new RgbViewModel(dataBinding);

        ArrayList lights = (ArrayList) getIntent().getSerializableExtra("data");

        rgbViewModel.setLights(lights);
    }


    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if(rgbViewModel != null){
            rgbViewModel.onActionBarClick(v);
        }
    }
}
