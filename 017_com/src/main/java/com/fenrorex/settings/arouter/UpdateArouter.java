package com.fenrorex.settings.arouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.IUpdateApi;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.upgrade.UpgradeInfo;

import java.io.File;

/**
 * Provider /setting/updateable: whether a downloaded update waits to be installed.
 */
@Route(path = "/setting/updateable")
public class UpdateArouter implements IUpdateApi {

    /** A download finished (the flag set when it succeeded) and its package is still there. */
    @Override
    public boolean isUpdateAble(Context context) {
        return PreferencesUtils.getInstances(context).getUpgradeble() && isLocalVersionCanUse(context);
    }

    /** The stored update package exists on disk. */
    @Override
    public boolean isLocalVersionCanUse(Context context) {
        UpgradeInfo info = PreferencesUtils.getInstances(context).getUpgradeInfo();
        return info != null && !TextUtils.isEmpty(info.getPacketPath()) && new File(info.getPacketPath()).isFile();
    }

    @Override
    public void init(Context context) {
    }
}
