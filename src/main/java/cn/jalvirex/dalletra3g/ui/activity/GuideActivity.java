package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.viewmodel.GuideViewModel;

/**
 * The older chat-style setup guide (GuideViewModel): it finds the gateway, takes its safety code,
 * name, rooms and Wi-Fi step by step. Connection states go to the view model.
 */
public class GuideActivity extends DefaultActivity {

    private GuideViewModel guideViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        guideViewModel = new GuideViewModel(dataBinding);
    }

    @Override
    protected void onDalletraStatus(DalletraStatus dalletraStatus) {
        super.onDalletraStatus(dalletraStatus);
        if (guideViewModel != null) {
            guideViewModel.dalletraStutas(dalletraStatus);
        }
    }

    /** Searches for the gateway and connects to it again. */
    public void reconnect() {
        connectDevices();
    }

    /** The gateway's link changed (status 3): connect again. */
    public void onLinkStatusChanged() {
        reconnect();
    }
}
