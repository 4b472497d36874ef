/*
 * Sets the wallpaper title and binds a ChooseSystemPhotoViewModel to the page; all handling of the
 * built-in pictures lives in that view model.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseSystemPhotoViewModel;

/**
 * 内置的背景图 (ChooseSystemPhotoViewModel); 点一张进入预览。
 */
public class ActivityChooseSystemPhoto extends DefaultActivity {

    private ChooseSystemPhotoViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_system_photo;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.change_wallpager_title);
        viewModel = new ChooseSystemPhotoViewModel(dataBinding);
    }
}
