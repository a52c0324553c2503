package com.fenrorex.settings.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RecoverySystem;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.fenrorex.logger.Logger;
import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.model.common.http.client.HttpRequestClient;
import com.fenrorex.settings.Constants;
import com.fenrorex.settings.entity.UpgradeMessage;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.gson.GsonFactory;
import com.fenrorex.universal.utils.Utils;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Over-the-air update: asks the update server (system property fenrorex.upgrade_url, else
 * Constants.upgrade_url; path /upgrade/check) for a newer version, downloads its package unless
 * the listener holds the download back, and installs a downloaded package.
 */
public class UpgradeManager {

    public static final String URL_PROPERTY = "fenrorex.upgrade_url";
    public static final String CHECK_PATH = "/upgrade/check";
    public static final int ERROR_CHECK = 1;
    public static final int ERROR_DOWNLOAD = 2;
    public static final int ERROR_INSTALL = 3;

    /** Told each step of a check, download and install. */
    public interface UpgradeListener {
        void showVersionInfo(UpgradeReply reply);

        void onError(int errCode);

        void onNoUpdate();

        /** True keeps the package from being downloaded now. */
        boolean onInterceptDownload(UpgradeReply reply);

        void updateDownloadProgress(int progress);

        void downloadSucc(UpgradeInfo info);

        void onReportInfo(boolean isSucc);

        void localAlreadyHas();

        void deleteOldVersionFile();
    }

    private static UpgradeManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpgradeListener listener;
    private volatile boolean stopped;

    private UpgradeManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UpgradeManager getInstance(Context context) {
        if (instance == null) instance = new UpgradeManager(context);
        return instance;
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    private static String checkUrl() {
        return System.getProperty(URL_PROPERTY, Constants.upgrade_url) + CHECK_PATH;
    }

    /** Asks the server for a version newer than this device's. */
    public void checkForUpgrade() {
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", Utils.getSN());
        params.put("versionName", DeviceUtils.getVersionName(context));
        params.put("fwVersion", DeviceUtils.getFWVersionName(context));
        HttpRequestClient.getInstance().httpPost(context, checkUrl(), params, new HttpCallBackDecorate() {
            @Override
            public void onSuccess(String response) {
                BaseReply<UpgradeReply> reply;
                try {
                    reply = GsonFactory.getGson().fromJson(response, new TypeToken<BaseReply<UpgradeReply>>() { }.getType());
                } catch (RuntimeException e) {
                    reply = null;
                }
                if (reply == null || reply.getCode() != 8000) {
                    fail(ERROR_CHECK);
                } else if (reply.getBody() == null || TextUtils.isEmpty(reply.getBody().getUrl())) {
                    if (listener != null) listener.onNoUpdate();
                    EventBus.getDefault().post(new UpgradeMessage(UpgradeMessage.MSGCODE_CANCELUPGRADE));
                } else {
                    onNewVersion(reply.getBody());
                }
            }

            @Override
            public void onFail(String error) {
                fail(ERROR_CHECK);
            }

            @Override
            public void onError(String error) {
                fail(ERROR_CHECK);
            }
        });
    }

    private void fail(int code) {
        if (listener != null) listener.onError(code);
        EventBus.getDefault().post(new UpgradeMessage(UpgradeMessage.MSGCODE_ERROR));
    }

    private void onNewVersion(UpgradeReply reply) {
        if (listener == null) return;
        listener.showVersionInfo(reply);
        UpgradeInfo local = PreferencesUtils.getInstances(context).getUpgradeInfo();
        boolean hasLocal = local != null && !TextUtils.isEmpty(local.getPacketPath()) && new File(local.getPacketPath()).isFile();
        if (hasLocal && TextUtils.equals(local.getVersion(), reply.getVersionName())) {
            listener.localAlreadyHas();
            return;
        }
        if (hasLocal) listener.deleteOldVersionFile();
        if (!listener.onInterceptDownload(reply)) download(reply);
    }

    private void download(final UpgradeReply reply) {
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getFilesDir(), "upgrade");
                String name = reply.getVersionName() + (reply.getFirmwareType() == 1 ? ".apk" : ".zip");
                File file = new File(dir, name);
                HttpURLConnection conn = null;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    dir.mkdirs();
                    conn = (HttpURLConnection) new URL(reply.getUrl()).openConnection();
                    long total = conn.getContentLength() > 0 ? conn.getContentLength() : reply.getPackageSize();
                    in = conn.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    int lastPercent = -1;
                    while ((n = in.read(buf)) != -1) {
                        if (stopped) break;
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            progress(percent);
                        }
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    if (stopped) {
                        file.delete();
                        return;
                    }
                    final UpgradeInfo info = new UpgradeInfo(name, file.getPath(), reply.getVersionName(), reply.getMd5(),
                            reply.getForces() == 1, reply.getFirmwareType(), reply.getDescription());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.downloadSucc(info);
                                listener.updateDownloadProgress(100);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.e("download failed: " + e);
                    closeQuietly(out);
                    closeQuietly(in);
                    if (conn != null) conn.disconnect();
                    file.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            fail(ERROR_DOWNLOAD);
                        }
                    });
                }
            }
        }).start();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private void progress(final int percent) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.updateDownloadProgress(percent);
            }
        });
    }

    public void stopDownload() {
        stopped = true;
    }

    /**
     * Installs a downloaded package: an app package through the package installer, a firmware
     * package through the recovery system.
     */
    public void upgradeAPK(UpgradeInfo info) {
        File file = new File(info.getPacketPath());
        try {
            if (info.getPacketType() == 0) {
                RecoverySystem.installPackage(context, file);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Android 7 and later: the installer reads the app's file through a granted content URI
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, "com.fenrorex.settings.fileprovider", file) : Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
            PreferencesUtils.getInstances(context).setUpgradeble(false);
        } catch (Exception e) {
            Logger.e("install failed: " + e);
            fail(ERROR_INSTALL);
        }
    }
}
