/*
 * Shows a web page, given by the "url" intent extra, in a WebView. It swaps in a bundled error
 * page when the wifi check fails or the main page fails to load. initData configures the view,
 * starts the first load, then installs a client that sends every link through the same wifi check.
 * Page scripts reach the activity through the object registered as "android", which can close it,
 * read the title field or retry the load. onDestroy tears the view down.
 */
package com.fenrorex.msgmanager.module.info;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.moui.common.mvp.IPresenter;
import com.fenrorex.msgmanager.R;

/**
 * 通用web h5页面
 */
public class CommonWebviewActivitys extends MVPActivity<IPresenter> {

    private WebView mWebview;
    private String url;
    private String title;
    /**
     * Asset page shown instead of remote content when offline or after a main-frame load error.
     * refresh compares against it so it does not reload the page already showing.
     */
    public static final String WIFI_ERROR_URL = "file:///android_asset/settingerror/errorPageWifi.html";

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_common_webview;
    }

    @Override
    public void setupActivityComponent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("");
        mWebview = (WebView) findViewById(R.id.webView);
        url = getIntent().getStringExtra("url");
        // A null or blank url hides the WebView.
        if (TextUtils.isEmpty(url) || url.trim().length() == 0) {
            mWebview.setVisibility(View.GONE);
        }
        initWebviewSeting();
        // The first load is chosen here, before the custom client below replaces the plain one set
        // in initWebviewSeting.
        if (!WifiController.getInstance(getApplicationContext()).isConnectWifi()) {
            mWebview.loadUrl(WIFI_ERROR_URL);
        } else {
            mWebview.loadUrl(url);
        }
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!WifiController.getInstance(getApplicationContext()).isConnectWifi()) {
                    view.loadUrl(WIFI_ERROR_URL);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failing main page replaces the whole page with the error page. This
                // overload is called only on API 23 and later.
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    view.loadUrl(WIFI_ERROR_URL);
                }
            }
        });
    }

    /**
     * hook webview
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WebViewUtils.hookWebView();
        super.onCreate(savedInstanceState);
    }

    protected void setTitle(String tittle) {
        // Only wires the ll_left view to close the activity.
        this.findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebviewSeting() {
        WebSettings webSettings = mWebview.getSettings();
        // 允许使用js
        webSettings.setJavaScriptEnabled(true);
        // 设置缓存方式
        webSettings
                .setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Combined with the wide viewport, overview mode zooms the page out to fit the screen
        // width. LOAD_NO_CACHE above makes every load go to the network.
        webSettings.setLoadWithOverviewMode(true);
        // 调整布局样式
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 让webviw支持放大缩小
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // 使用宽视口
        webSettings.setUseWideViewPort(true);
        mWebview.setWebViewClient(new WebViewClient());
        // Exposes this activity's @JavascriptInterface methods to page scripts as the global
        // object "android".
        mWebview.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void htmlFinish() {
        Log.i("zk", "finish");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // The page is blanked and its history cleared first. The view is then detached from
            // its parent, which WebView expects before destroy. Nulling the field makes this block
            // run only once.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public String getTitleStr() {
        return title;
    }

    /**
     * 重试
     */
    @JavascriptInterface
    public void refresh() {
        // Bridge methods run on a WebView background thread, so the reload is posted to the view's
        // UI thread. When offline, the error page loads only if it is not already showing. When
        // online, the original intent url loads again.
        mWebview.post(new Runnable() {
            @Override
            public void run() {
                if (!WifiController.getInstance(getApplicationContext()).isConnectWifi()) {
                    if (!mWebview.getUrl().equals(WIFI_ERROR_URL)) {
                        mWebview.loadUrl(WIFI_ERROR_URL);
                    }
                } else {
                    mWebview.loadUrl(url);
                }
            }
        });
    }
}
