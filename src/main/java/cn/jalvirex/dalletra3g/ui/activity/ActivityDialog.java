package cn.jalvirex.dalletra3g.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DialogViewModel;

/**
 * 服务器区域选择: one of four regions, started by the time zone screen for request 1 with the
 * current "flag". The chosen region goes back as the int extra "flag"; close or a tap outside
 * leaves.
 */
public class ActivityDialog extends DefaultActivity {

    private DialogViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleVisible = false;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new DialogViewModel(dataBinding);
        // Each choice becomes the result, so closing after it hands the region back.
        viewModel.type.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("flag", viewModel.type.get()));
            }
        });
    }
}
