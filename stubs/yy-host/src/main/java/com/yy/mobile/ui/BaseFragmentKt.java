// Host stand-in (live-streaming host).
package com.yy.mobile.ui;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.yy.mobile.util.NetworkUtils;

/** The host's base fragment: back handling, network check, toasts. */
public class BaseFragmentKt extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** True when the fragment handled Back. */
    public boolean onBackPressed() {
        return false;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean checkNetToast() {
        boolean ok = NetworkUtils.isNetworkAvailable(getContext());
        if (!ok) toast("网络不给力，请检查网络设置");
        return ok;
    }

    public void toast(String text) {
        if (getContext() != null) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
