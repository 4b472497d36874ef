package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.MapChooseScenModel;
import cn.jalvirex.dalletra3g.viewmodel.ChooseSceneByMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses what a geofence runs on arriving ("index" 0) or leaving (1): lights on/off, a scene, or
 * nothing, from the list in "data". Save hands the list back under "data" with the choice marked.
 * The device chooser's result comes back with the row's position as its request code.
 */
public class ActivityChooseSceneByMap extends DefaultActivity {

    private static final int MENU_SAVE = 1;
    private ChooseSceneByMap viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_scene_bymap;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ChooseSceneByMap(dataBinding);
        setTitle(getIntent().getIntExtra("index", 0) == 0 ? R.string.map_choose_arrive_title : R.string.map_choose_leave_title);
        addRightText(MENU_SAVE, getString(R.string.save), R.color.color_txt_btn_normal, 15, true);
        List<MapChooseScenModel> models = (List<MapChooseScenModel>) getIntent().getSerializableExtra("data");
        if (models != null) {
            viewModel.initViewModelData(models);
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (view.getId() == MENU_SAVE) {
            Intent result = new Intent();
            result.putExtra("data", new ArrayList<>(viewModel.getModels()));
            setResult(RESULT_OK, result);
            unregister();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && viewModel != null) {
            viewModel.onResult((List<V3_0DevInfo>) data.getSerializableExtra("data"), requestCode);
        }
    }
}
