/*
 * Shows a web page for Wi-Fi authentication, taking the address from an http or https intent or
 * falling back to Constants.WIFI_URL. Each load first asks WifiController; with no Wi-Fi, or on a
 * main-frame load error, the bundled error page is shown instead. The page calls back through a
 * JavaScript object named "android" to read the title, reload or close the screen. onDestroy tears
 * the WebView down when the activity ends.
 */
package com.fenrorex.settings.activity;

import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.TextView;

import com.fenrorex.settings.Constants;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.utils.WebViewUtils;
import com.fenrorex.settings.utils.wifi.WifiController;

/**
 * 代认证网页
 */

public class CommonWebviewActivity extends BasicLongKeyActivity {

    private WebView mWebview;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and so before the layout's WebView is looked up or used.
        WebViewUtils.hookWebView();
        super.onCreate(savedInstanceState);

        mWebview = (WebView) findViewById(R.id.webView);
        String flag = getIntent().getScheme();
        if ("https".equals(flag) || "http".equals(flag)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                url = uri.toString();
            } else {
                url = Constants.WIFI_URL;
            }
        } else {
            url = Constants.WIFI_URL;
        }

        // WIFI_URL is mutable, so the fallback can still be empty; the view is then hidden, but
        // the load below still runs.
        if (TextUtils.isEmpty(url) || url.trim().length() == 0) {
            mWebview.setVisibility(View.GONE);
        }
        title = getString(R.string.wifi_auth);
        setTitle(title);

        initWebviewSeting();
        if (!WifiController.getInstance(getApplicationContext()).isConnectWifi()) {
            mWebview.loadUrl(Constants.WIFI_ERROR_URL);
        } else {
            mWebview.loadUrl(url);
        }

        // Replaces the plain client set in initWebviewSeting, so it must run after that call or
        // the redirect and error handling would be lost.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!WifiController.getInstance(getApplicationContext()).isConnectWifi()) {
                    view.loadUrl(Constants.WIFI_ERROR_URL);
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from navigating on its own, so this load is the
                // only one and the Wi-Fi check applies to every link.
                return true;//false 加载超出
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images are ignored; only a failed page load
                // swaps in the error page.
                if (request.isForMainFrame()) {
                    view.loadUrl(Constants.WIFI_ERROR_URL);
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_common_webview;
    }

    protected void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.linear_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebviewSeting() {
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true); // 设置WebView支持JavaScript脚本
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置WebView缓存模式
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);// 支持缩放
        settings.setLoadWithOverviewMode(true);// 适应屏幕
        settings.setUseWideViewPort(true);
        mWebview.setWebViewClient(new WebViewClient());//防止再跳转一次浏览器
        // Exposes the activity's @JavascriptInterface methods to page scripts as window.android.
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
            // The page is blanked first. The WebView is then detached from its parent before
            // destroy, because a WebView should not be destroyed while still attached.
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

    @JavascriptInterface
    public void refresh() {
        // Script calls arrive on a WebView background thread, so the reload is posted to the
        // view's thread. The error page is not reloaded when it is already shown.
        mWebview.post(new Runnable() {
            @Override
            public void run() {
                if (!WifiController.getInstance(getApplicationContext()).isConnectWifi()) {
                    if (!mWebview.getUrl().equals(Constants.WIFI_ERROR_URL)) {
                        mWebview.loadUrl(Constants.WIFI_ERROR_URL);
                    }
                } else {
                    mWebview.loadUrl(url);
                }
            }
        });

    }
}
