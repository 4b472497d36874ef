package cn.jalvirex.dalletra3g.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the guide (splash) screen. GuideModel loops the intro video and, 6 s after the page is
 * built, calls initFragment, which asks for the permissions the app needs and then moves on to the
 * gateway chooser.
 */
public class ActivityGuide extends DefaultActivity {
    private static final int REQUEST_START_PERMISSIONS = 0x60;
    /** Location (Wi-Fi and gateway discovery, geofence) and storage (pictures, logs). */
    private static final String[] START_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private GuideModel guideModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_guide_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen video: no title bar.
        titleVisible = false;
        homeButtonEnabled = false;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        guideModel = new GuideModel(dataBinding);
    }

    /**
     * Asks for the permissions not yet granted; the gateway chooser opens once they are answered
     * (or at once when all are granted).
     */
    public void initFragment() {
        List<String> missing = new ArrayList<>();
        for (String permission : START_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            guideModel.startDalletraContrl();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_START_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_START_PERMISSIONS && guideModel != null) {
            // Refused permissions only limit the features that need them.
            guideModel.startDalletraContrl();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (guideModel != null) {
            guideModel.onRestar();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (guideModel != null) {
            guideModel.onResum();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (guideModel != null) {
            guideModel.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (guideModel != null) {
            guideModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guideModel != null) {
            guideModel.distroy();
        }
    }
}
