/*
 * Runs the firmware upgrade screen. On create it sets the stored need-check flag and builds a
 * message handler, and on each start it asks the presenter to check for upgrades and report info.
 * The presenter answers through the view methods below. Methods that touch dialogs either post to
 * runOnUiThread or send a Message to the handler. Two UpgradeDialog fields are kept: one for the
 * network download path, whose progress the handler updates, and one for installing a package
 * already on disk. Button taps in those dialogs go back to the presenter to download, install or
 * stop.
 */
package com.fenrorex.settings.activity.upgrade;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;
import com.fenrorex.settings.R;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.settings.view.NormalHandler;
import com.fenrorex.settings.view.UpgradeDialog;
import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

/**
 * 固件版本升级 页面
 */
public class BaseUpgradeActivity extends BaseActivity<MainPresenter> implements MainContract.IMainView{


    //升级 弹框出现
    public static final int SHOW_WIFI_DIALOG = 1;
    /**
     * Message what codes read by the handler's switch; INSTALL_LOCAL and UPDATE_PROGRESS are the
     * ones sent from this class, and each value must stay distinct for the switch to route
     * correctly.
     */
    public static final int SHOW_4G_DIALOG = 2;
    public static final int SHOW_INSTALL_DIALOG = 3;
    public static final int NO_CAP = 4;
    public static final int NO_BATTER = 5;
    public static final int INSTALL_LOCAL = 6;
    public static final int UPDATE_PROGRESS = 7;

    /**
     * Created in onCreate; localUpgrade and updateDownloadProgress send to it, so they rely on
     * onCreate having run first.
     */
    private NormalHandler handler;
    /**
     * Dialog for the download path, set in upgrade4G; the UPDATE_PROGRESS case writes progress
     * into it only while it is showing.
     */
    private UpgradeDialog networkDialog;
    /**
     * Dialog for a package already on disk; replaced on each showLocalInstallDialog call, after
     * the previous one is dismissed if still shown.
     */
    private UpgradeDialog localDialog;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the stored flag so the presenter's checkUpgrade, run from onStart, will query the
        // network; later dialog paths clear it again.
        PreferencesUtils.getInstances(this).SetNeedCheckUpgrade(true);
      initHandler();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen repeats the upgrade check (subject to
        // the stored flag) and the report-info check.
        mPresenter.initMainActivityData();
    }

    public int initContextView(Bundle savedInstanceState) {
        return 0;
    }

    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The model builds the presenter and keeps its own reference, so the model's manager callbacks
     * reach the same presenter this activity calls.
     */
    public void setupActivityComponent(AppComponent appComponent) {
        MainModel model = new MainModel(this, this);
        mPresenter = model.providerMainPresenter();
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new NormalHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOW_WIFI_DIALOG:
                        break;

                    case SHOW_4G_DIALOG:
                        // Clears the stored flag so the next start does not check again.
                        PreferencesUtils.getInstances(BaseUpgradeActivity.this).SetNeedCheckUpgrade(false);
                        UpgradeReply reply = (UpgradeReply) msg.obj;
                        boolean isForces = reply.getForces() == 1; // 1 强制更新
                        break;

                    case SHOW_INSTALL_DIALOG:

                        break;

                    case INSTALL_LOCAL:
                        showLocalInstallDialog((UpgradeInfo) msg.obj);
                        break;

                    case UPDATE_PROGRESS:
                        if (networkDialog != null && networkDialog.isShowing()) {
                            // obj holds the Integer boxed by updateDownloadProgress.
                            int pro = (int) msg.obj;
                            networkDialog.updateProgress(pro);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void noElectricity() {

    }

    @Override
    public void noCap() {

    }


    @Override
    public void upgrade4G(final UpgradeReply reply) {
        // The dialog work is posted with runOnUiThread so this view method can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (reply == null) return;
                // Stored in the field so UPDATE_PROGRESS messages and onCancel reach this dialog.
                networkDialog = new UpgradeDialog(BaseUpgradeActivity.this);
                networkDialog.initDate(reply);
                networkDialog.show();
                networkDialog.setListener(new UpgradeDialog.OnDilaogClickListener() {
                    @Override
                    public void onSure(TextView button) {
                        // The sure button's tag carries the dialog's download state. WAIT starts
                        // the battery and space checks that lead to the mobile-data confirmation,
                        // DOWNLOADED installs the package whose info downloadSucc saved, and a tap
                        // while DOWNLOADING changes nothing.
                        if (button.getTag() instanceof UpgradeDialog.DOWNLOAD_STATE) {
                            final UpgradeDialog.DOWNLOAD_STATE state = (UpgradeDialog.DOWNLOAD_STATE) button.getTag();
                            if (state == UpgradeDialog.DOWNLOAD_STATE.WAIT) {
                                mPresenter.checkDownload(reply);
                            } else if (state == UpgradeDialog.DOWNLOAD_STATE.DOWNLOADING) {

                            } else if (state == UpgradeDialog.DOWNLOAD_STATE.DOWNLOADED) {
                                // Reads the info saved by the presenter's downloadSucc; when none
                                // was stored the tap does nothing.
                                UpgradeInfo localInfo = PreferencesUtils.getInstances(BaseUpgradeActivity.this).getUpgradeInfo();
                                if (localInfo != null) {
                                    mPresenter.install(localInfo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel stops any running download through the model's manager and closes
                        // the dialog.
                        hideLoading();
                        mPresenter.stopDownload();
                        if(networkDialog != null)
                         networkDialog.dismiss();
                    }
                });
                // Clears the stored flag once the download dialog is up, so a later start won't
                // check again.
                mPresenter.SetNeedCheckUpgrade(false);
            }
        });
    }

    @Override
    public void show4gShow(final UpgradeReply reply) {

        // Asks the user to confirm downloading over mobile data. OK calls the presenter's
        // download, which reruns the manager check with interception off and resets progress to 0;
        // cancel only closes the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper dialogHelper = new DialogHelper(BaseUpgradeActivity.this);
                dialogHelper.create4GSureDialog(new CenterDialog.onCenterItemClickListener() {
                    public void OnCenterItemClick(CenterDialog dialog, View view) {
                        if (view.getId() == R.id.tv_delete_ok) {
                            mPresenter.download(reply);
                            dialog.dismiss();
                        } else if (view.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                        }
                    }
                }, getString(R.string.upgrade_net_comfirm), getString(R.string.OK), getString(R.string.cancel)).show();
            }
        });

    }


    @Override
    public void upgradeWifi(UpgradeReply reply) {


    }

    @Override
    public void localUpgrade(final UpgradeInfo info) {
        // Posts through the handler, so the install dialog is built in the INSTALL_LOCAL case
        // rather than directly here.
        Message localMessage = Message.obtain();
        localMessage.what = INSTALL_LOCAL;
        localMessage.obj = info;
        handler.sendMessage(localMessage);
    }

    @Override
    public void updateDownloadProgress(int progress) {
        // Boxes progress into obj. The handler applies it only while the network dialog is
        // showing, so updates sent before upgrade4G has run are dropped.
        Message message = Message.obtain();
        message.what = UPDATE_PROGRESS;
        message.obj = progress;
        handler.sendMessage(message);
    }

    @Override
    public void downloadFail(int code) {

    }

    @Override
    public void downloadSucc() {

    }

    @Override
    public void showVersionInfo(UpgradeReply reply) {

    }

    @Override
    public void removeHandlerCallBack() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    private void showLocalInstallDialog(final UpgradeInfo info) {
        // Null info, as when nothing was saved, shows no dialog.
        if (info == null) return;
        // Closes a still-open local dialog so only one is shown at a time.
        if (localDialog != null && localDialog.isShowing()) localDialog.dismiss();
        localDialog = new UpgradeDialog(this);
        localDialog.initDate(info);
        localDialog.show();
        localDialog.setListener(new UpgradeDialog.OnDilaogClickListener() {
            @Override
            public void onSure(TextView button) {
                // Sure dismisses first; install then rechecks battery and free space for the
                // package file before the model installs it.
                localDialog.dismiss();
                if (mPresenter != null) {
                    mPresenter.install(info);
                }
            }

            @Override
            public void onCancel() {
                // Cancel clears the stored flag, so the next start skips the check and this dialog
                // is not offered again.
                hideLoading();
                if (mPresenter != null) {
                    mPresenter.SetNeedCheckUpgrade(false);
                }
            }
        });

    }

}
