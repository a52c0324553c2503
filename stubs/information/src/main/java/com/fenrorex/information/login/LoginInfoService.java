// Plain stand-in for the sign-in service (route /information/login/info; its part is not in this tree).
package com.fenrorex.information.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.ILogin;

/**
 * The signed-in account of the device, kept in its own account data (preferences "information_account"):
 * signed in while a token is stored there. signIn stands for the sign-in screen.
 */
@Route(path = "/information/login/info")
public class LoginInfoService implements ILogin {

    private static final String ACCOUNT = "information_account", TOKEN = "token";

    private SharedPreferences mAccount;

    @Override
    public void init(Context context) {
        mAccount = account(context);
    }

    @Override
    public boolean isLogin() {
        return !getToken().isEmpty();
    }

    @Override
    public String getToken() {
        return mAccount.getString(TOKEN, "");
    }

    /** Signs the account with this token in on the device; null signs out. */
    public static void signIn(Context context, String token) {
        account(context).edit().putString(TOKEN, token == null ? "" : token).apply();
    }

    private static SharedPreferences account(Context context) {
        return context.getApplicationContext().getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE);
    }
}
