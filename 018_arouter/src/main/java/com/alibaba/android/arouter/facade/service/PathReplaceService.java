package com.alibaba.android.arouter.facade.service;

import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Rewrites a path or uri before the router builds its postcard.
 */
public interface PathReplaceService extends IProvider {

    String forString(String path);

    Uri forUri(Uri uri);
}
