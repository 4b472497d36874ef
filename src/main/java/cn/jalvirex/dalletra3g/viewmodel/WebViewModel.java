/*
 * Sets up and runs the WebView of ActivityWebView. init reads the "url" and "title" extras and
 * sets the screen title, falling back to a fixed string resource, then initializeViews installs
 * the clients, applies settings, loads the URL and styles the progress bar. MyWebChromeClient
 * feeds load progress into that bar. MyWebViewClient shows and hides the bar, hands .mp4 links to
 * an external player and asks the user about SSL errors. The activity is expected to route back
 * presses to onBackPress and teardown to onDestroy.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityWebviewBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWebView;

public class WebViewModel extends BaseViewModel {
    private WebView webView;
    private String url;
    private String title;
    private ProgressBar progressBar;

    public WebViewModel(ViewDataBinding databind) {
        super(databind);
    }

    @Override
    public void init() {
        ((ActivityWebviewBinding) mBinding).setViewModel(this);

        progressBar = ((ActivityWebviewBinding) mBinding).progressBar;
        webView = ((ActivityWebviewBinding) mBinding).webView;
        // Extras are read only when present; otherwise url and title stay null and loadUrl
        // receives null.
        if (mBaseActivity.getIntent() != null && mBaseActivity.getIntent().getExtras() != null) {
            url = mBaseActivity.getIntent().getExtras().getString("url");
            title = mBaseActivity.getIntent().getExtras().getString("title");
        }
        // A null or empty title falls back to a fixed string resource, which requires the host to
        // be an ActivityWebView for the cast.
        if (title != null && !TextUtils.isEmpty(title)) {
            mBaseActivity.setTitle(title);
        } else {
            ((ActivityWebView) mBaseActivity).setTitle(getResorce(R.string.other_about));
        }
        Logger.debug("url__" + url);
        initializeViews();
    }

    /**
     * The clients are installed before loadUrl so the first page's progress and page callbacks
     * reach them.
     */
    protected void initializeViews() {
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // On API 21 and later, mixed secure and insecure content is allowed in compatibility mode.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Zoom is enabled in both branches; setDisplayZoomControls is only called from Honeycomb
        // on, where that method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);// 设置出现缩放工具
        } else {
            webView.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具
        }
        webView.loadUrl(url);
        // The bar is tinted with the red color, fixed at 5px high and primed at 30 so it shows
        // something before the first progress callback.
        progressBar.getProgressDrawable().setColorFilter(mBaseActivity.getResources().getColor(R.color.color_red_disconnected), PorterDuff.Mode.SRC_IN);
        progressBar.setMinimumHeight(5);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);
        progressBar.setLayoutParams(linearParams);
        progressBar.setProgress(30);
    }

    public void onBackPress() {
        // Back first walks the WebView's own history and only calls unregister on the activity
        // when there is no page left to go back to.
        if (!webView.canGoBack()) {
            mBaseActivity.unregister();
        } else {
            webView.goBack();
        }
    }

    /**
     * Null check covers a teardown that happens before init assigned the view.
     */
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A finished load of 100 is reported as 0, leaving the bar empty; partial values such
            // as 45 pass through unchanged.
            if (newProgress == 100) {
                newProgress = 0;
            }
            progressBar.setProgress(newProgress);
            Logger.debug("webUrl__" + view.getUrl());
        }
    }

    public class MyWebViewClient extends WebViewClient {

        /**
         * 开始加载页面
         *
         * @param view
         * @param url
         * @param favicon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown again for every page start, including in-page navigations, and
            // hidden again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
            Logger.debug("onPageStarted____" + url);
        }

        /**
         * 加载页面结束
         *
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            Logger.debug("onPageFinished____" + url);
        }

        /**
         * 重载的回调函数
         *
         * @param view
         * @param url
         * @return
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean bRet = false;
            String processingUrl = url;
            Logger.debug("processingUrl__" + processingUrl);
            // Links ending in ".mp4" go to an external video app via ACTION_VIEW, and returning
            // true stops the WebView loading them. Without a matching app, startActivity throws
            // ActivityNotFoundException, which is caught and the WebView handles the link.
            if (processingUrl.endsWith(".mp4")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(processingUrl), "video/*");
                try {
                    view.getContext().startActivity(intent);
                    bRet = true;
                } catch (ActivityNotFoundException e) {
                    Logger.debug("no activity for " + processingUrl);
                }
            } else {
                // URLs not ending in .mp4 use WebViewClient's default decision.
                bRet = super.shouldOverrideUrlLoading(view, url);
            }
            return bRet;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The dialog is built on the activity rather than the WebView's context; the cancel
            // button aborts the load through handler.cancel().
            AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton("continue",
                    new DialogInterface.OnClickListener() {

                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            // 不信任无效证书，不继续加载
                        }
                    });
            builder.setNegativeButton("cancel",
                    new DialogInterface.OnClickListener() {

                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            handler.cancel();
                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
