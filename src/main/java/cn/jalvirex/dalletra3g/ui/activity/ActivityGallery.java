package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GalleryViewModel;

/**
 * 选择头像
 * <p>
 * A grid of the photos on the phone to pick the avatar from; a tap previews one. The "save" action
 * on the right of the title bar is shown by the view model.
 */
public class ActivityGallery extends DefaultActivity {

    /** The "save" action of the title bar. */
    public View actionBarRight;

    private GalleryViewModel galleryViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        actionBarRight = addRightText(GalleryViewModel.CODE_ACTION_BAR_SAVE, getString(R.string.save), R.color.color_txt_btn_normal, 15, true);
        actionBarRight.setVisibility(View.GONE);
        galleryViewModel = new GalleryViewModel(dataBinding);
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if (galleryViewModel != null) {
            galleryViewModel.onActionBarClick(v);
        }
    }
}
