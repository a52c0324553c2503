/*
 * Declares a class whose only member is a private log tag constant.
 */
package com.yy.live.module.newguide.weekcard;

public class WeekCardNewGuide {
    private static final String TAG = "WeekCardNewGuide";
}
