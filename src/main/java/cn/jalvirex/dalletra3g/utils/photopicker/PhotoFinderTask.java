/*
 * ScanLauncher builds a task for an activity, checks the storage-read permission, and either fails
 * at once or executes the task. doInBackground reads the media store's image paths, newest
 * modified first, and keeps those whose file exists. onPostExecute passes the list to onSuc, or
 * calls fail when the query threw. fail shows a snackbar on the anchor view, if one is set, and
 * calls onError.
 */
package cn.jalvirex.dalletra3g.utils.photopicker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the photos on the device (the media store's images, newest first) in the background and
 * hands their file paths to a callback on the main thread.
 */
public class PhotoFinderTask extends AsyncTask<Void, Void, List<String>> {

    public interface ScanCallback {
        void onSuc(List<String> list);

        void onError();
    }

    private final BaseActivity activity;
    private final View anchorView;
    private final ScanCallback callback;

    private PhotoFinderTask(BaseActivity activity, View anchorView, ScanCallback callback) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.callback = callback;
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            List<String> paths = new ArrayList<>();
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Null paths and paths with no file behind them are dropped; an empty list still
                // counts as success.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
            return paths;
        } catch (Exception e) {
            // null marks a failure for onPostExecute, as distinct from an empty result.
            return null;
        } finally {
            // The cursor is closed on both the success and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onPostExecute(List<String> paths) {
        if (paths == null) {
            fail();
        } else {
            callback.onSuc(paths);
        }
    }

    private void fail() {
        if (anchorView != null) {
            CommonUtils.showSnackbarAlt(anchorView, activity.getString(R.string.no_pic));
        }
        callback.onError();
    }

    /**
     * Starts a scan for an activity; without permission to read the storage the callback gets
     * onError at once.
     */
    public static class ScanLauncher {
        private BaseActivity activity;
        private View anchorView;

        public void setActivity(BaseActivity activity) {
            this.activity = activity;
        }

        /** The view a failed scan is reported on. */
        public void setAnchorView(View anchorView) {
            this.anchorView = anchorView;
        }

        public void start(ScanCallback callback) {
            // The task is built before the permission check so that a missing permission reports
            // through the same fail path. In that case fail runs on the caller's thread.
            PhotoFinderTask task = new PhotoFinderTask(activity, anchorView, callback);
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                task.fail();
                return;
            }
            // An AsyncTask instance can be executed only once, so each start builds a new one.
            task.execute();
        }
    }
}
