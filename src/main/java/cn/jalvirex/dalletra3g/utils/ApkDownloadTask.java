/*
 * Downloads a file over HTTP GET into a "data" folder under the app's external cache and, unless
 * suppressInstall is set, hands the saved file to the system package installer. Calling execute
 * runs doInBackground, which builds a DownloadRunner that checks url and fileName and then calls
 * downloadFile. downloadFile only queues the xUtils request, so the background step returns at
 * once with null. Results arrive through DownloadListener: onTask receives the Cancelable handle
 * right after queuing, then onSuc, or onError with 1 for failure or missing input and 2 for
 * cancellation. The handle is kept in the cancelable field and cleared once a request succeeds or
 * fails.
 */
package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;

import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpFeedbackUpdateListModel;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.x;
import org.xutils.http.RequestParams;

public class ApkDownloadTask extends AsyncTask<String, Integer, Long> {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    /**
     * Optional request data; when non-null it must be a Map, because downloadFile casts it and
     * serialises it as JSON into the query string.
     */
    public Object params;
    Activity activity;
    public String url;
    public String fileName;
    /**
     * Set this to true after construction to stop onSuccess from launching the installer; the
     * constructor always starts it at false.
     */
    public boolean suppressInstall;
    static int progress;

    public interface DownloadListener {

        void onSuc(File file, Long size);

        void onError(int type);

        void onTask(Callback.Cancelable cancelable);
    }

    DownloadListener listener;

    static HttpFeedbackUpdateListModel updateListModel;

    /**
     * Progress and result callbacks are forwarded to the overridable onProgress and onResult
     * hooks, whose defaults call the AsyncTask base methods.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        onProgress(values);
    }

    private Callback.Cancelable cancelable;

    @Override
    protected void onPostExecute(Long result) {
        onResult(result);
    }

    public ApkDownloadTask(Activity activity, String url,
                           String fileName,
                           Object params,
                           DownloadListener listener) {
        this.url = url;
        this.fileName = fileName;
        this.params = params;
        this.activity = activity;
        this.listener = listener;
        this.suppressInstall = false;
    }

    @Override
    protected Long doInBackground(String... strings) {
        return runDownload(strings);
    }

    protected void onProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    protected void onResult(Long aLong) {
        super.onPostExecute(aLong);
    }

    /**
     * Always returns null because the download runs asynchronously inside xUtils, so onPostExecute
     * and onResult never signal completion; only the listener does.
     */
    protected Long runDownload(String... strings) {
        DownloadRunner runner = new DownloadRunner();
        runner.setActivity(activity).start(params,listener);
        return null;
    }

    /**
     * Binds the activity and starts the download; start reads url and fileName from the enclosing
     * task, not from its arguments.
     */
    public class DownloadRunner {

        Activity activity;

        public DownloadRunner setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public void start(Object params,DownloadListener listener) {
            setActivity(activity);

            // A missing url or fileName is reported as error type 1 on the background thread, and
            // no request is made.
            if (url == null || fileName == null) {
                listener.onError(1);
                return;
            }
            downloadFile(params,fileName, url);
        }
    }

    private void downloadFile(Object params, String fileName, String url) {
        // The path built below adds its own slash anyway, so fileName "app.apk" with cache path C
        // gives C/data/app.apk in either case.
        if (!fileName.startsWith("/") && !url.endsWith("/")) {
            fileName = "/" + fileName;
        }
        CommonUtils.logDebug("下载地址为" + url);
        final String savedPath = AppConstants.CachePaths.getExternalCachePath(activity) + "/data";
        String filePath = null;
        if (url != null) {
            filePath = savedPath + (fileName.startsWith("/") ? fileName : "/" + fileName);
        }
        // The target directory is created before the request so that xUtils can write the file
        // into it.
        if (!new File(savedPath).exists()) new File(savedPath).mkdirs();
        final File targetFile = new File(filePath);
        CommonUtils.logDebug("下载文件到" + filePath);
        // Any earlier file at the same path is removed first, so the saved file comes only from
        // this request.
        try {
            if (targetFile.exists()) {
                targetFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder paramsString = null;
        if(params!=null){
            paramsString = new StringBuilder();
            Map paramsMap = (Map)params;
            paramsString.append(".action?data=").append(Uri.encode(JSON.toJSONString(paramsMap)));
            CommonUtils.logDebug("下载参数为"+paramsString);
        }
        final String savedPath1 = filePath;
        RequestParams requestParams;
        if(paramsString!=null){
            requestParams = new RequestParams(url +paramsString.toString());
        }else{
            requestParams =  new RequestParams(url);
        }
        // With autoRename off, the file lands at exactly filePath, which installApk later opens
        // through targetFile. Requests run on a three-thread pool, and connections time out after
        // 10000 ms.
        requestParams.setAutoResume(true);
        requestParams.setAutoRename(false);
        requestParams.setSaveFilePath(filePath);
        requestParams.setExecutor(new PriorityExecutor(3, true));
        requestParams.setCancelFast(true);
        requestParams.setConnectTimeout(10000);

        //下载文件
        cancelable = x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
                if (listener != null) {
                    listener.onError(2);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                CommonUtils.logDebug("下载失败" +throwable.getLocalizedMessage());

                if (new File(savedPath1).exists()) {
                    new File(savedPath1).delete();
                }
                if (listener != null) {
                    listener.onError(1);
                }
                releaseCancelable();
            }

            @Override
            public void onSuccess(File file) {
                CommonUtils.logDebug("下载成功");

                try {
                    file.deleteOnExit();
                } catch (Exception e) {

                }
                if (listener != null) {
                    listener.onSuc(file, file.length());
                }
                releaseCancelable();
                if (!suppressInstall) {
                    installApk(targetFile.getPath());
                }
            }

            @Override
            public void onFinished() {
            }


            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            // Cancels the finished request's handle and drops the reference. It is called after
            // success or failure so the task no longer holds the handle.
            private void releaseCancelable() {
                if (cancelable != null) {
                    cancelable.cancel();
                    cancelable = null;
                }

            }

        });
        // Hands the handle to the caller so it can cancel the download. Unlike the callbacks
        // above, this call requires a non-null listener.
        listener.onTask(cancelable);
    }

    /**
     * Opens the system installer for the file at path. On API 24 and above, file URIs are
     * rejected, so it uses a FileProvider content URI with authority packageName + ".fileprovider"
     * plus a temporary read grant; older versions get a plain file URI. EXTRA_ALLOW_REPLACE is
     * added when the activity's own package is installed. Any exception is logged and swallowed.
     */
    public void installApk(String path){
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                File file = new File(path);
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName()+".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //Granting Temporary Permissions to a URI
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            }
            if (isPackageInstalled(activity.getPackageName(), activity)) {
                intent.putExtra(Intent.EXTRA_ALLOW_REPLACE, true);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            CommonUtils.logDebug("安装出错"+ e.getLocalizedMessage());
        }
    }

    /**
     * Runs chmod 777 on the path in a separate process. The exit status is neither awaited nor
     * checked, and only an IOException from starting the process is printed.
     */
    public static void setFilePermission(String apkPath) {
        String[] command = {"chmod", "777", apkPath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when PackageManager throws NameNotFoundException for the name.
     */
    public static boolean isPackageInstalled(String packagename, Activity context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Launches the system uninstall screen for the package; a null activity makes this a no-op.
     */
    public static void uninstallPackage(String packagename, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + packagename));
        if (activity != null)
            activity.startActivity(intent);
    }
}
