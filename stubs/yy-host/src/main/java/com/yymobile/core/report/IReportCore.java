// Host stand-in (live-streaming host): reporting a user or channel.
package com.yymobile.core.report;

import android.app.Activity;

public interface IReportCore {
    void showReport(Activity activity, int type, long chid, long suid, String content);
}
