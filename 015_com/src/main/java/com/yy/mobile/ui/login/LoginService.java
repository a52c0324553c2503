/*
 * Handles the /Login/Main route by showing the login dialog; the uri and bundle are ignored, and
 * the context, which may be null, is passed straight to LoginUtil.
 */
package com.yy.mobile.ui.login;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.bizmodel.login.LoginUtil;

@Route(path = "/Login/Main")
public class LoginService implements BusinessService {
    @Override
    public void run(Uri uri, @Nullable Context context, Bundle bundle) {
        LoginUtil.showLoginDialog(context);
    }

    @Override
    public void init(Context context) {

    }
}
