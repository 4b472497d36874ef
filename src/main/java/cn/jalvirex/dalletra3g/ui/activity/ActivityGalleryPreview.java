package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GalleryPreviewViewModel;

/**
 * Preview of a picture chosen for the avatar ("intent_path"). Choosing it returns the same path
 * under "intent_path" with RESULT_OK.
 */
public class ActivityGalleryPreview extends DefaultActivity {

    private GalleryPreviewViewModel previewViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_preview_pic;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.preview);
        previewViewModel = new GalleryPreviewViewModel(dataBinding);
        previewViewModel.setData(getIntent().getStringExtra("intent_path"));
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if (previewViewModel != null) {
            previewViewModel.onActionBarClick(v);
        }
    }
}
