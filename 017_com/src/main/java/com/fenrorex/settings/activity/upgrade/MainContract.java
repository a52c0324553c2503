/*
 * Defines the two sides of the upgrade screen. The view shows dialogs, progress and failures. The
 * model checks for upgrades, downloads, installs and stops downloads. The presenter sits between
 * them: it calls model methods on user actions and view methods when manager callbacks arrive.
 */
package com.fenrorex.settings.activity.upgrade;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

public interface MainContract {

    interface IMainView extends IView {

        public void noElectricity();

        public void noCap();

        //显示没有wifi 弹框
        public void upgrade4G(UpgradeReply reply);

        //显示非wifi 弹框
        public void show4gShow(UpgradeReply reply);

        //显示wifi 弹框
        public void upgradeWifi(UpgradeReply reply);

        //显示本地安装弹框
        public void localUpgrade(UpgradeInfo info);

        //更新升级进度
        public void updateDownloadProgress(int progress);

        //下载失败
        public void downloadFail(int code);
        
        //下载成功
        public void downloadSucc();

        // 显示版本信息
        public void showVersionInfo(UpgradeReply reply);


        /**
         * Called when offline, before the saved local package or a no-network failure is shown.
         */
        public void removeHandlerCallBack();

    }

    interface IMainModel extends IModel {
        public void checkUpgrade();

        public void checkReportInfo();

        public void install(UpgradeInfo info);

        public void download(UpgradeReply reply);

        public void stopDownload();

    }


}
