/*
 * Static helpers that read device and app state: the app's version name, whether a named activity
 * tops the most recent task, the status bar height, and the media volume as a percentage.
 */
package com.fenrorex.chat.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.List;

public class DeviceUtils {
    public static String getVersionName(Context context) {
        PackageManager packageManager =context.getPackageManager();
        String version="";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version= packageInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }
    public static boolean isForeground(Context context,String className) {
        PackageManager packageManager = context.getPackageManager();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first of up to ten running tasks is examined, and only its top activity's class
        // name is compared.
        List<ActivityManager.RunningTaskInfo> appTask = am.getRunningTasks(10);
        if(appTask == null || appTask.size()==0){
            return false;
        }
        ActivityManager.RunningTaskInfo cinfo = appTask.get(0);

        ComponentName cpn = cinfo.topActivity;
        if (className != null&&className.equals(cpn.getClassName())) {
            return true;
        }
        return false;
    }
    public static int getStatusBarHeight(Context context ) {
        int result = 0;
        int resourceId =context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result =context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取媒体音量的百分比
     * @param context
     * @return
     */
    public static int getVolume(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int ret = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer math truncates: volume 7 of a maximum of 15 gives 700/15 = 46.
        return ret*100/max;
    }
}
