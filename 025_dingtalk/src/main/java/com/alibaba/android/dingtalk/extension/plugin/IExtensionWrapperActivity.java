/*
 * Abstraction over a host Activity for launching intents, building intents and checking whether
 * the Activity is still active. The Bundle overloads need API 16 or later, and createIntent may
 * return null.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public interface IExtensionWrapperActivity {
    void startActivityForResult(@NonNull String action, @NonNull Intent intent, int requestCode);

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void startActivityForResult(@NonNull String action, @NonNull Intent intent, int requestCode, Bundle bundle);

    void startActivity(@NonNull Intent intent);

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void startActivity(@NonNull Intent intent, Bundle bundle);

    @Nullable
    Intent createIntent(Class<?> clazz);

    boolean isActivityActive();
}
