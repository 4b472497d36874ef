/*
 * Shows the help manual as a PDF and refreshes it from the server. init loads the cached download
 * if a file for the current app version and language exists, otherwise a bundled raw PDF. It then
 * asks the service for a newer manual, passing the stored version number. A non-empty reply path
 * starts DownloadPDF, which streams the file into the cache directory on a background thread and
 * posts the new version to mHandler. The handler records that version and reloads the viewer.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.HelpBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HelpViewModel extends BaseViewModel {
    private PDFView mPDFview;
    private boolean interceptFlag = false;

    /**
     * The cache file name includes the app version name and the language, so a download made for
     * one version or language is never shown for another. init, the handler and DownloadPDF all
     * build their paths from this name.
     */
    private String saveFileName = "help_dalletra_" + AppState.getSoftMode().getVersionName() + "_" + AppState.getLanguage() + ".pdf";

    /**
     * The Handler is created without a Looper argument, so it handles messages on the thread that
     * constructs the view model. This lets the download on the background thread have the PDFView
     * updated on that thread. msg.obj carries the version as an Integer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String version = msg.obj + "";
            File file = new File(getDiskCacheDir() + File.separator + saveFileName);
            Logger.log("PATH__" + file.getAbsolutePath() + "___" + file.getName() + "___" + version);
            // The version is stored only when the final file is on disk, so pdf_version never
            // names a file that is absent, for example when the rename in DownloadPDF did not
            // happen.
            if (file.exists() && file.isFile()) {
                AppState.getKeyValueStore().putString("pdf_version", version);
                mPDFview.fromFile(file)
                        .defaultPage(0)
                        .enableAnnotationRendering(false)
                        .load();
            }
        }
    };

    public HelpViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {

        ((HelpBinding) mBinding).setViewModel(this);
        mPDFview = ((HelpBinding) mBinding).pdfView;
        // The downloaded copy is preferred. Otherwise the bundled manual is used: the Chinese one
        // only for language "zh", and the English one for every other language.
        File file = new File(getDiskCacheDir() + File.separator + saveFileName);
        if (file.exists() && file.isFile()) {
            mPDFview.fromFile(file)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .load();
        } else {
            if (AppState.getLanguage().equals("zh")) {
                mPDFview.fromStream(mBaseActivity.getResources().openRawResource(R.raw.pdf_zh))
                        .defaultPage(0)
                        .enableAnnotationRendering(false)
                        .load();
            } else {
                mPDFview.fromStream(mBaseActivity.getResources().openRawResource(R.raw.pdf_en))
                        .defaultPage(0)
                        .enableAnnotationRendering(false)
                        .load();
            }

        }

        mBaseActivity.setTitle(R.string.other_use);
        // Version 0 is sent when no download has been recorded yet.
        int version = 0;
        String versionStr = AppState.getKeyValueStore().getString("pdf_version");
        if (versionStr != null && !TextUtils.isEmpty(versionStr)) {
            version = Integer.parseInt(versionStr);
        }

        // The reply's code becomes the new version, and s is a path appended to the server URL. A
        // null or empty s starts no download, and exceptions are ignored, so the PDF already shown
        // stays in place.
        new DalletraServiceImpl().queryHelpPdf(version, AppState.getLanguage(), AppState.getSoftMode().getVersionName() + "", new ResultCallback<String>() {
            @Override
            public void exception(Throwable e) {

            }

            @Override
            public void receiveDataSuccess(int code, String s) {
                super.receiveDataSuccess(code, s);
                if (s != null && !TextUtils.isEmpty(s)) {
                    String url = DalletraApp.getInstance().getServerUrl() + s;
                    String versionStr = code + "";
                    new DownloadPDF().execute(url, versionStr);
                }
            }
        });
    }

    /**
     * The external cache is used only when external storage is both mounted and emulated;
     * otherwise the internal cache is used. The choice is made again on every call, so a change in
     * storage state can point init and the download at different directories.
     */
    public String getDiskCacheDir() {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageEmulated()) {
            cachePath = mBaseActivity.getExternalCacheDir().getAbsolutePath();
        } else {
            cachePath = mBaseActivity.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    /**
     * Takes the full URL and the version as a decimal string. For example, version "3" is parsed
     * to 3 and later posted to mHandler as msg.obj.
     */
    class DownloadPDF extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            HttpURLConnection connection = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(params[0]);
                int version = Integer.parseInt(params[1]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                is = connection.getInputStream();

                File diskCacheDir = new File(getDiskCacheDir());
                if (!diskCacheDir.exists()) {
                    diskCacheDir.mkdir();
                }
                // Bytes go to a tmp_ file first and are renamed to saveFileName only at end of
                // stream. This way init and the handler never open a half-written PDF under the
                // final name.
                String tmpName = "tmp_" + saveFileName;
                File tmpFile = new File(diskCacheDir.getAbsolutePath() + File.separator + tmpName);
                fos = new FileOutputStream(tmpFile);
                byte[] bytes = new byte[1024];
                int len;
                do {
                    len = is.read(bytes);
                    // read returns -1 at end of stream, and any non-positive count is taken as the
                    // end.
                    if (len <= 0) {
                        // download complete: move the temp file into place and notify
                        tmpFile.renameTo(new File(diskCacheDir.getAbsolutePath() + File.separator + saveFileName));
                        Message msg = new Message();
                        msg.obj = version;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    fos.write(bytes, 0, len);
                } while (!interceptFlag);
                fos.close();
                is.close();
            } catch (Exception e) {
                // Any failure, such as a non-numeric version string, a bad URL or a network error,
                // is only printed, and the final file is left as it was.
                e.printStackTrace();
            } finally {
                // This runs on every path. The streams may already have been closed above, and
                // closeQuietly only prints an IOException from close.
                closeQuietly(fos);
                closeQuietly(is);
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        private void closeQuietly(Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
