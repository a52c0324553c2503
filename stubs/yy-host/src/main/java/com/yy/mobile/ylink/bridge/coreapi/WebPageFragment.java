// Host stand-in (live-streaming host): the host's web-view fragment: a WebView showing the address in its arguments.
package com.yy.mobile.ylink.bridge.coreapi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebPageFragment extends Fragment {
    public static final String URL = "url";

    public static WebPageFragment newInstance(String url) {
        WebPageFragment f = new WebPageFragment();
        Bundle b = new Bundle();
        b.putString(URL, url);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(inflater.getContext());
        web.getSettings().setJavaScriptEnabled(true);
        String url = getArguments() == null ? null : getArguments().getString(URL);
        if (url != null) web.loadUrl(url);
        return web;
    }
}
