/*
 * Drives the upgrade flow between model and view. It keeps state in PreferencesUtils: a need-check
 * flag and the info of the last downloaded package. Starting the screen reads the flag. It then
 * either asks the model to query the network or, when offline, offers a saved local package. User
 * actions pass battery and storage checks before reaching the model's download or install. Model
 * callbacks are relayed to the view, most of them after hiding the loading indicator.
 */
package com.fenrorex.settings.activity.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.fenrorex.bridge.arouterservice.setting.UpdateArouterService;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.utils.NetUtils;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.utils.FileUtils;
import com.fenrorex.settings.utils.MyUtils;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.universal.mvp.BasePresenter;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

import java.io.File;

/**
 * <p>MainPresenter class file</p>
 */

public class MainPresenter extends BasePresenter<MainContract.IMainModel, MainContract.IMainView> {
    /**
     * The same view is also handed to the base class; this field is used for the direct calls
     * below.
     */
    private MainContract.IMainView mRootView;
    private Context mContext;
    private boolean autoInstall;

    public MainPresenter(MainContract.IMainModel mModel, MainContract.IMainView mRootView, Context mContext) {
        super(mModel, mRootView);
        this.mContext = mContext;
        this.mRootView = mRootView;
    }

    public void onStart() {
    }

    public void onDestroy() {

    }

    /**
     * Called from the activity's onStart: the upgrade check depends on the stored flag, while the
     * report check always runs.
     */
    public void initMainActivityData() {
        checkUpgrade();
        checkReportInfo();
    }

    public void initFWActivityData() {
        checkFWUpgrade();
    }

    public void upgrade4G(final UpgradeReply reply) {
        mRootView.upgrade4G(reply);
    }

    public void upgradeWifi(UpgradeReply reply) {
        autoInstall = false;
        mRootView.upgradeWifi(reply);
    }

    public void install(UpgradeInfo info) {
        // The flag is cleared before the checks and restored only if reading the package fails, so
        // a battery or space shortfall also stops the next automatic check.
        SetNeedCheckUpgrade(false);
        if (!MyUtils.checkBatter(mContext)) {
            mRootView.noElectricity();
        } else {
            try {
                // The space check uses the size of the file at the package path. Any exception
                // lands in the catch, which reports failure code 0.
                long fileSize = FileUtils.getFileSize(new File(info.getPacketPath()));
                if (MyUtils.hasUpgradeCap(fileSize)) {
                    mModel.install(info);
                } else {
                    mRootView.noCap();
                }
            } catch (Exception e) {
                e.printStackTrace();
                SetNeedCheckUpgrade(true);
                downloadFail(0);
            }
        }
    }

    private void checkUpgrade() {
        boolean mIsNeedCheckUpgrade = PreferencesUtils.getInstances(mContext).getNeedCheckUpgrade();
        if (mIsNeedCheckUpgrade) { //判断是否需要检查更新
            checkFWUpgrade();
        }
    }

    /**
     * True only when info has a non-empty packet path that exists on disk; null info or an empty
     * path give false.
     */
    private boolean checkupgraFile(final UpgradeInfo info) {
        boolean flag = false;
        if (info == null) {
            flag = false;
        } else if (!TextUtils.isEmpty(info.getPacketPath())) {
            File file = new File(info.getPacketPath());
            if (file.exists()) {
                flag = true;
            }
        }
        return flag;
    }

    public void checkReportInfo() {
        mModel.checkReportInfo();
    }

    private void checkFWUpgrade() {
        // Online: show loading and let the model query the manager, whose reply comes back through
        // its listener. Offline: offer the saved package if the bridge service says the local
        // version is usable, otherwise report failure code 0 and show a toast.
        if (NetUtils.isConnected(mContext)) {
            mRootView.showLoading();
            mModel.checkUpgrade();
            com.fenrorex.logger.Logger.i("=======setting_module检查更新请求开始");
        } else {
            mRootView.removeHandlerCallBack();
            if (UpdateArouterService.isLocalVersionCanUse(mContext)) {
                // The saved info may be null, in which case the activity's local dialog shows
                // nothing.
                UpgradeInfo info = PreferencesUtils.getInstances(mContext).getUpgradeInfo();
                mRootView.localUpgrade(info);
            } else {
                mRootView.downloadFail(0);
                UIUtils.showToast(mContext.getString(R.string.setting_module_no_network));
            }
        }
    }

    public void localAlreadyHas(){
        mRootView.hideLoading();
        UpgradeInfo localInfo = PreferencesUtils.getInstances(mContext).getUpgradeInfo();
        // Offers the saved package only when its file still exists.
        if(localInfo != null && checkupgraFile(localInfo)){
            mRootView.localUpgrade(localInfo);
        }
    }

    public void deleteOldVersionFile(){
        mRootView.hideLoading();
        UpgradeInfo localInfo = PreferencesUtils.getInstances(mContext).getUpgradeInfo();
        // Deletes the saved package file if present. The saved info stays in preferences, and a
        // thrown exception is only logged.
        if(localInfo!= null && checkupgraFile(localInfo)){
            try {
                Logger.w("delete update package");
                new File(localInfo.getPacketPath()).delete();
            }catch (Exception e){
                com.fenrorex.logger.Logger.i("========当前用户没有删除权限");
            }
        }
    }

    public void download(UpgradeReply reply) {
        // Asks the model to start, then hides loading and resets the progress view to 0.
        mModel.download(reply);
        updateProgress(0);
    }

    public void checkDownload(UpgradeReply reply) {
        //检查电量和存储空间
        if (reply == null) return;
        // Uses the reply's declared package size rather than a file. Passing both checks shows the
        // mobile-data confirmation; an exception is only printed.
        if (!MyUtils.checkBatter(mContext)) {
            mRootView.noElectricity();
        } else {
            try {
                long fileSize = reply.getPackageSize();
                if (MyUtils.hasUpgradeCap(fileSize)) {
                    mRootView.show4gShow(reply);
                } else {
                    mRootView.noCap();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopDownload(){
        mModel.stopDownload();
    }

    public void updateProgress(int progress) {
        mRootView.hideLoading();
        mRootView.updateDownloadProgress(progress);
    }

    public void downloadFail(int errCode) {
        mRootView.hideLoading();
        mRootView.downloadFail(errCode);
    }

    public void downloadSucc(UpgradeInfo info) {
        // Saves the package info and the upgradable flag before notifying the view, so a later
        // DOWNLOADED tap or an offline start can find the package.
        PreferencesUtils.getInstances(mContext).setUpgradeInfo(info);
        PreferencesUtils.getInstances(mContext).setUpgradeble(true);
        mRootView.hideLoading();
        mRootView.downloadSucc();

    }

    /**
     * Writes the stored flag that checkUpgrade reads on the next start.
     */
    public void SetNeedCheckUpgrade(boolean needCheck) {
        PreferencesUtils.getInstances(mContext).SetNeedCheckUpgrade(needCheck);
    }

    public void showVersionInfo(UpgradeReply reply) {
        mRootView.showVersionInfo(reply);
    }
}
