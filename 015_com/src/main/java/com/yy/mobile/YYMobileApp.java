/*
 * Holds the Application in a static field for app-wide access.
 */
package com.yy.mobile;

import android.app.Application;

import com.example.configcenterannotation.BssInit;

@BssInit
public class YYMobileApp {
    public static Application gContext;
}
