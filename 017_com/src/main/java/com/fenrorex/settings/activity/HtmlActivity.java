/*
 * Shows a help page whose address comes from the server. initData reads the "flag" extra,
 * configures the WebView, then posts a request, and the string at body.content in the response is
 * loaded as the page URL. A loading indicator appears when the request starts and is hidden both
 * when the request completes and when the page finishes loading. A failed request shows a toast,
 * chosen by whether a network is available.
 */
package com.fenrorex.settings.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrorex.logger.Logger;
import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.model.common.http.client.HttpRequestClient;
import com.fenrorex.moui.common.utils.HttpUtils;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.constant.UrlConstant;
import com.fenrorex.settings.utils.WebViewUtils;
import com.fenrorex.travel3.common.activity.BaseActivity;
import com.fenrorex.travel3.common.helper.PresenterHelper;
import com.fenrorex.travel3.common.mvp.IPresenter;
import com.fenrorex.travel3.common.utils.SkinManagerUtil;
import com.fenrorex.universal.utils.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlActivity extends BaseActivity<IPresenter> {



    private WebView mWebview;
    /**
     * Value of the "flag" intent extra, 0 when the extra is absent; it is sent unchanged as the
     * "loc" request parameter.
     */
    private int mFlag;
    private Context mContext;
    @Override
    public IPresenter initPresenter() {
        return new PresenterHelper();
    }

    @Override
    public int initContextView(Bundle arg0) {
        // Called before the layout id is returned, so it runs ahead of the WebView in that layout
        // being created.
        WebViewUtils.hookWebView();
        return R.layout.setting_module_activity_html;
    }

    @Override
    public void initData(Bundle arg0) {
        mContext = this;
        mFlag = getIntent().getIntExtra("flag", 0);
        // The WebView must be looked up and configured before requestH5 runs, because the
        // request's success callback calls loadUrl on mWebview.
        initWebview();
        requestH5();
    }

    private void initWebview() {

        mWebview = findViewById(R.id.webview);

        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        // Every visit loads the page fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不从缓存读取数据
        // Overview mode, the SINGLE_COLUMN layout and the wide viewport below together fit page
        // content to the view width, and zoom stays allowed.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Logger.i("page start: ");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Logger.i("page finish: ");
                //dismiss dialog
                hideLoading();
            }
        });
    }

    private void requestH5(){
        // Request parameters: statusInfo is fixed at 1, loc comes from the flag extra and language
        // from the system; they go through HttpUtils.getAllParams before posting.
        Map<String, Object> map = new ArrayMap<>();
        map.put("statusInfo", 1);
        map.put("loc", mFlag);
        map.put("language", Utils.INSTANCE.getSystemLanguage());
        HttpRequestClient.getInstance().httpPost(mContext, UrlConstant.HELP_AND_FEED, HttpUtils.getAllParams(map),
            new HttpCallBackDecorate() {
                @Override
                public void onBefore() {
                    super.onBefore();

                    showLoading();
                }

                @Override
                public void onSuccess(String response) {
                    // An empty response counts as failure: a toast is shown and nothing is loaded.
                    if (TextUtils.isEmpty(response)) {
                        UIUtils.showToastSafely(HtmlActivity.this.getString(R.string.setting_module_get_data_failed));
                        return;
                    }
                    // Only responses that pass HttpUtils.checkHttp(response, 8000) are parsed; any
                    // other response leaves the page blank and shows no toast.
                    if (HttpUtils.checkHttp(response, 8000)) {
                        JSONObject jo = null;
                        try {
                            // Expected shape is {"body":{"content":"<url>"}}. The content string
                            // goes straight to loadUrl, and a JSON parse error is only logged.
                            jo = new JSONObject(response);
                            jo = jo.optJSONObject("body");
                            String url = jo.optString("content");
                            mWebview.loadUrl(url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.e("setting_module:转换json数据");
                        }
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // onError and onFail make the same choice: with no available network they show
                    // the network-error toast, otherwise the generic data-failure toast.
                    if (!netWork()) {
                        UIUtils.showToastSafely(HtmlActivity.this.getString(R.string.network_error));
                    } else {
                        UIUtils.showToastSafely(HtmlActivity.this.getString(R.string.setting_module_get_data_failed));
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (!netWork()) {
                        UIUtils.showToastSafely(HtmlActivity.this.getString(R.string.network_error));
                    } else {
                        UIUtils.showToastSafely(HtmlActivity.this.getString(R.string.setting_module_get_data_failed));
                    }
                }

                @Override
                public void onAfter(String object) {
                    super.onAfter(object);
                    // Runs once the request is over, so the indicator from onBefore is removed
                    // even when no page load starts.
                    hideLoading();
                }
            });
    }

    /**
     * True only when the context is set and the active network exists and reports itself
     * available. A missing context or no active network gives false, which onError and onFail
     * treat as offline.
     */
    private boolean netWork(){
        ConnectivityManager mConnectivityManager;
        NetworkInfo mNetworkInfo;
        if (mContext != null) {
            mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    protected String initTitle() {
        return SkinManagerUtil.INSTANCE.getString(R.string.setting_module_help);
    }


}
