/*
 * Wraps the shared UpgradeManager for the upgrade screen. The constructor registers a listener
 * that forwards the manager's callbacks to the presenter, and the interface methods start checks,
 * downloads, installs and stops. An intercept flag decides whether the manager may go on to
 * download. checkUpgrade sets the flag so the reply becomes a wifi or mobile prompt, and download
 * clears it so the next check proceeds. providerMainPresenter must run before any manager callback
 * arrives, because the listener uses the presenter field.
 */
package com.fenrorex.settings.activity.upgrade;

import android.content.Context;

import com.fenrorex.logger.Logger;
import com.fenrorex.settings.utils.ReportManager;
import com.fenrorex.settings.utils.UpgradeManager;
import com.fenrorex.settings.utils.wifi.WifiController;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

public class MainModel implements MainContract.IMainModel {

    private MainContract.IMainView iMainView;
    private MainPresenter mPresenter;
    private UpgradeManager manager;
    private Context mContext;
    /**
     * True after checkUpgrade; false after download or once a wifi prompt has been shown. Returned
     * from onInterceptDownload.
     */
    private boolean intercept;

    public MainModel(MainContract.IMainView iConView, Context context) {
        this.iMainView = iConView;
        this.mContext = context;
        initUpgradeManager();
    }

    public MainPresenter providerMainPresenter() {
        mPresenter = new MainPresenter(this, iMainView, mContext);
        return mPresenter;
    }


    private void initUpgradeManager() {
        this.manager = UpgradeManager.getInstance(mContext);
        // Each callback forwards to the presenter field, which stays null until
        // providerMainPresenter runs.
        manager.setListener(new UpgradeManager.UpgradeListener() {
            @Override
            public void showVersionInfo(UpgradeReply reply) {
                    mPresenter.showVersionInfo(reply);
            }

            @Override
            public void onError(int errCode) {
                Logger.i("download fail:"+errCode);
                mPresenter.downloadFail(errCode);
            }

            @Override
            public void onNoUpdate() {

            }

            @Override
            public boolean onInterceptDownload(UpgradeReply reply) {
                // Every intercept query clears the stored need-check flag, whether or not it
                // intercepts.
                mPresenter.SetNeedCheckUpgrade(false);
                // Example: checkUpgrade sets intercept true. On wifi the flag becomes false, the
                // wifi prompt is shown and false is returned. On mobile it stays true, so the
                // manager is told to hold off and the mobile dialog is shown. With neither network
                // it only logs and returns true.
                if (intercept) {
                    WifiController controller = WifiController.getInstance(mContext);
                    if (controller.isConnectWifi()) {
                        intercept = false;
                        mPresenter.upgradeWifi(reply);
                    } else if (controller.isMobileConnect()) {
                        mPresenter.upgrade4G(reply);
                    } else {
                        com.fenrorex.logger.Logger.d("network error");
                    }
                }
                return intercept;
            }

            @Override
            public void updateDownloadProgress(int progress) {
                mPresenter.updateProgress(progress);
            }

            @Override
            public void downloadSucc(UpgradeInfo info) {
                mPresenter.downloadSucc(info);
            }

            @Override
            public void onReportInfo(boolean isSucc) {

            }

            @Override
            public void localAlreadyHas() {
                mPresenter.localAlreadyHas();
            }

            @Override
            public void deleteOldVersionFile() {
                mPresenter.deleteOldVersionFile();
            }
        });
    }

    @Override
    public void checkUpgrade() {
        manager.checkForUpgrade();
        // Sets interception so the reply from this check is shown as a prompt.
        setOnIntercept(true);
        com.fenrorex.logger.Logger.i("======setting_module检查更新");
    }

    @Override
    public void checkReportInfo() {
        ReportManager.getInstance(mContext).checkReportInfo();

    }

    @Override
    public void install(UpgradeInfo info) {
        manager.upgradeAPK(info);
    }

    @Override
    public void download(UpgradeReply reply) {
        // Turns interception off before rerunning the check, so onInterceptDownload returns false
        // and the manager proceeds.
        setOnIntercept(false);
        manager.checkForUpgrade();
    }

    @Override
    public void stopDownload() {
        if (manager != null) {
            manager.stopDownload();
        }
    }

    @Override
    public void onDestroy() {

    }

    private void setOnIntercept(boolean flag) {
        intercept = flag;
    }

    /**
     * The listener callbacks use whichever presenter is set here, so swapping it redirects all
     * manager events.
     */
    public MainPresenter getmPresenter() {
        return mPresenter;
    }

    public void setmPresenter(MainPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
