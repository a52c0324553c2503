package com.fenrorex.moui.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions a screen needs, named by code: 0 camera, 1 microphone,
 * 2 location, 3 storage, 4 phone state.
 */
public final class PermissionManager {

    public static final int REQUEST_CODE = 1001;

    private static final String[][] PERMISSIONS = {
            {Manifest.permission.CAMERA},
            {Manifest.permission.RECORD_AUDIO},
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            {Manifest.permission.READ_PHONE_STATE},
    };

    private PermissionManager() {
    }

    /**
     * Requests those of the coded permissions that are not granted yet; returns true when all are
     * granted already.
     */
    public static boolean checkPermission(Activity activity, int[] codes) {
        List<String> missing = new ArrayList<>();
        for (int code : codes) {
            for (String permission : PERMISSIONS[code]) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
