package com.fenrorex.universal.dagger.component;

import android.app.Application;

/**
 * The app-wide component handed to each screen's setupActivityComponent.
 */
public interface AppComponent {

    Application application();
}
