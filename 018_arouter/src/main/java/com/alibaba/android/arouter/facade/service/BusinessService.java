package com.alibaba.android.arouter.facade.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A provider route that acts as a page: navigating to its path runs it with the postcard's uri
 * and extras.
 */
public interface BusinessService extends IProvider {

    void run(Uri uri, Context context, Bundle bundle);
}
