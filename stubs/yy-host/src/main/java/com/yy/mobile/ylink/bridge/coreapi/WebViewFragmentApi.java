// Host stand-in (live-streaming host): the host's web-view fragment.
package com.yy.mobile.ylink.bridge.coreapi;

import android.support.v4.app.Fragment;

public interface WebViewFragmentApi {
    Fragment createWebViewFragment(String url, boolean transparent, String title, boolean showTitle);
}
