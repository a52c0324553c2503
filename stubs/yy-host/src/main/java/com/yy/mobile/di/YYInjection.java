// Host stand-in (live-streaming host).
package com.yy.mobile.di;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

/** Injects activities and fragments through the injectors a plugin's entry point hands out. */
public abstract class YYInjection {
    public abstract Object entryPoint();

    public void inject(Activity activity) {
        ((HasActivityInjector) entryPoint()).activityInjector().inject(activity);
    }

    public void inject(Fragment fragment) {
        ((HasSupportFragmentInjector) entryPoint()).supportFragmentInjector().inject(fragment);
    }
}
