/*
 * A firmware and software upgrade screen whose presenter decides what to show and calls back into
 * this activity's view methods. The presenter is built in setupActivityComponent, and onCreate
 * asks it to load data and check report info. Its callbacks fill two label/value rows, a status
 * line (tv_congrats) and one action button, then show the loading spinner, confirmation dialogs or
 * download progress. The button's current text decides whether a click starts a download check or
 * an install. While the screen is started, EventBus upgrade messages reset it to the
 * current-version view, and dispatchKeyEvent intercepts device keys that offer jumps to other
 * screens.
 */
package com.fenrorex.settings.activity.upgrade;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.langcommon.util.IntercomUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.customview.UIProgressView;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;
import com.fenrorex.moui.common.utils.Device;
import com.fenrorex.settings.R;
import com.fenrorex.settings.entity.UpgradeMessage;
import com.fenrorex.settings.utils.DeviceUtils;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.utils.WPSUtils;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSettingsFWActivity extends BaseActivity<MainPresenter> implements MainContract.IMainView, View.OnClickListener {

    private TextView tv_title;

    private TextView upgrade_sure;
    private LinearLayout linear_left;

    private TextView tv_currversion_name;
    private TextView tv_currversion_value;
    private TextView tv_fwversion_name;
    private TextView tv_fwversion_value;
    private TextView tv_congrats;

    /**
     * Latest reply handed over by the presenter, stored by upgrade4G, upgradeWifi and
     * showVersionInfo. It is null until one of them runs, and a click on the "sure" button then
     * does nothing.
     */
    private UpgradeReply currReply;

    /**
     * Tags put on tv_congrats: the progress tag once a mobile-data download is confirmed, the
     * congrats tag when a Wi-Fi reply arrives.
     */
    private static final String TAG_PROGRESS = "tag_progress";
    private static final String TAG_CONGRATS = "tag_congrats";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MainModel mainModel = new MainModel(this, this);
        mPresenter = mainModel.providerMainPresenter();
        Device device = Device.build();
        KEY_A_CODE = device.getKEY_A_CODE();
        KEY_B_CODE = device.getKEY_B_CODE();
        KEY_INTERCOM = device.getKEY_INTERCOM();
        KEY_HOT_WPS = device.getKEY_HOT_WPS();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21 onward, so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(com.fenrorex.moui.common.R.color.common_module_main_background));
        }
        // Views are bound first because the presenter calls below may call back into methods that
        // write to them.
        initView();
        mPresenter.initFWActivityData();
        mPresenter.checkReportInfo();
    }

    private void initView() {
        tv_currversion_name = (TextView) findViewById(R.id.tv_curr_name);
        tv_currversion_value = (TextView) findViewById(R.id.tv_curr_value);
        tv_fwversion_name = (TextView) findViewById(R.id.tv_fw_name);
        tv_fwversion_value = (TextView) findViewById(R.id.tv_fw_value);
        tv_congrats = (TextView) findViewById(R.id.tv_congrats);
        upgrade_sure = (TextView) findViewById(R.id.upgrade_ok);
        upgrade_sure.setOnClickListener(this);

        linear_left = (LinearLayout) findViewById(R.id.linear_left);
        linear_left.setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.setting_module_setting_item_fw_update));

    }

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_update;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.upgrade_ok) {
            if (getString(R.string.upgrade_sure).equals(upgrade_sure.getText().toString())) {
                if (currReply != null) {
                    mPresenter.checkDownload(currReply);
                }

            } else if (getString(R.string.uprade_now).equals(upgrade_sure.getText().toString())) {
                // The install path reads the UpgradeInfo saved in preferences rather than
                // currReply; if that entry is gone, it only logs.
                UpgradeInfo ui = PreferencesUtils.getInstances(MainSettingsFWActivity.this).getUpgradeInfo();
                if (ui != null) {
                    mPresenter.install(ui);
                } else {
                    Logger.e(" install fail: upgrade info had delete");
                }
            }
        } else if (v.getId() == R.id.linear_left) {
            finish();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeMessage message) {
        if (UpgradeMessage.MSGCODE_ERROR.equals(message.getMsgcode())) {
            showNewestVersionMsg(DeviceUtils.getVersionName(this), DeviceUtils.getFWVersionName(this));
        } else if (UpgradeMessage.MSGCODE_CANCELUPGRADE.equals(message.getMsgcode())) {
            showNewestVersionMsg(DeviceUtils.getVersionName(this), DeviceUtils.getFWVersionName(this));
        }
    }


    private void showNewestVersionMsg(final String currversionName, final String currFwversionName) {
        // Shows the status line plus the installed app version in the first row and the installed
        // firmware version in the second. It is posted with runOnUiThread so callers on any thread
        // can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_congrats.setVisibility(View.VISIBLE);
                tv_currversion_name.setText(getString(R.string.upgrade_curr));
                tv_currversion_value.setText(currversionName);
                tv_fwversion_name.setText(getString(R.string.upgrade_fw_curr));
                tv_fwversion_value.setText(currFwversionName);

            }
        });

    }

    private void showSoftNewVersionMsg(final String currVName, final String newVname) {
        // Software variant: the first row holds the installed app version, the second the offered
        // new version.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_currversion_name.setText(getString(R.string.upgrade_curr));
                tv_currversion_value.setText(currVName);
                tv_fwversion_name.setText(getString(R.string.upgrade_new));
                tv_fwversion_value.setText(newVname);
            }
        });

    }

    private void showFWVersionMsg(final String currVName, final String newVname) {
        // Firmware variant: the same two rows are reused with firmware labels, holding the
        // installed and the offered firmware version.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_currversion_name.setText(getString(R.string.upgrade_fw_curr));
                tv_currversion_value.setText(currVName);
                tv_fwversion_name.setText(getString(R.string.upgrade_fw_new));
                tv_fwversion_value.setText(newVname);
            }
        });

    }


    @Override
    public void hideLoading() {
        if (loadingview != null && loadingview.isShowing()) {
            loadingview.dismiss();
        }
    }

    private UIProgressView loadingview;

    @Override
    public void showLoading() {
        loadingview = new UIProgressView(this);
        loadingview.setCancelable(true);
        loadingview.setCanceledOnTouchOutside(false);
        loadingview.show();
        loadingview.setOnCancelLinstener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showNewestVersionMsg(DeviceUtils.getVersionName(MainSettingsFWActivity.this), DeviceUtils.getFWVersionName(MainSettingsFWActivity.this));
            }
        });
    }

    @Override
    public void noElectricity() {
        showBatterDialog();
    }

    @Override
    public void noCap() {
        showCapDialog();
    }

    @Override
    public void upgrade4G(final UpgradeReply reply) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (reply != null) {
                    currReply = reply;
                    upgrade_sure.setText(getString(R.string.upgrade_sure));
                    upgrade_sure.setVisibility(View.VISIBLE);
                    showVersionInfo(reply);
                }

            }
        });

    }

    @Override
    public void show4gShow(final UpgradeReply reply) {
        DialogHelper pictureDialogHelp = new DialogHelper(this);
        pictureDialogHelp.create4GSureDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {

                if (view.getId() == R.id.tv_delete_ok) {
                    mPresenter.download(reply);
                    dialog.dismiss();

                    tv_congrats.setText(null);
                    tv_congrats.setVisibility(View.VISIBLE);
                    tv_congrats.setTextColor(Color.parseColor("#f82d79"));
                    tv_congrats.setTag(TAG_PROGRESS);
                    upgrade_sure.setVisibility(View.GONE);
                    dialog.dismiss();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        }, getString(R.string.upgrade_net_comfirm), getString(R.string.OK), getString(R.string.cancel)).show();
    }

    @Override
    public void upgradeWifi(final UpgradeReply reply) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_congrats.setTag(TAG_CONGRATS);
                currReply = reply;
                showVersionInfo(reply);
            }
        });


    }

    @Override
    public void showVersionInfo(UpgradeReply reply) {
        hideLoading();
        currReply = reply;
        if (reply.getFirmwareType() == 1) {
            showSoftNewVersionMsg(DeviceUtils.getVersionName(getApplicationContext()), currReply.getVersionName());
        } else if (reply.getFirmwareType() == 0) {
            showFWVersionMsg(DeviceUtils.getFWVersionName(getApplicationContext()), currReply.getVersionName());
        }
    }


    @Override
    public void removeHandlerCallBack() {

    }

    @Override
    public void localUpgrade(final UpgradeInfo info) {
        Logger.i("=====setting_module所在线程：" + Thread.currentThread().getName());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info.getPacketType() == 0) {//固件
                    if (DeviceUtils.isForeground(MainSettingsFWActivity.this, MainSettingsFWActivity.class.getName())) {
                        showFWVersionMsg(DeviceUtils.getFWVersionName(MainSettingsFWActivity.this), info.getVersion());
                    }
                } else {
                    if (DeviceUtils.isForeground(MainSettingsFWActivity.this, MainSettingsFWActivity.class.getName())) {
                        showSoftNewVersionMsg(DeviceUtils.getVersionName(MainSettingsFWActivity.this), info.getVersion());

                    }
                }
                upgrade_sure.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void updateDownloadProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress < 100) {
                    if (tv_congrats.getVisibility() != View.VISIBLE) {
                        tv_congrats.setVisibility(View.VISIBLE);
                    }
                    String text = getString(R.string.update_progress) + "(" + progress + "%)";
                    tv_congrats.setText(text);
                } else {
                    tv_congrats.setVisibility(View.GONE);
                    upgrade_sure.setText(getString(R.string.uprade_now));
                    upgrade_sure.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    @Override
    public void downloadFail(int error) {
        hideLoading();
        if (DeviceUtils.isForeground(this, MainSettingsFWActivity.class.getName())) {
            showNewestVersionMsg(DeviceUtils.getVersionName(this), DeviceUtils.getFWVersionName(this));
        }
    }

    @Override
    public void downloadSucc() {
    }

    public void showBatterDialog() {
        // Neither this nor the storage-space dialog can be cancelled with back; only its OK button
        // closes it.
        DialogHelper dialogHelper = new DialogHelper(this);
        CenterDialog centerDialog = dialogHelper.createBatterDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                dialog.dismiss();
            }
        }, getString(R.string.no_batter), getString(R.string.OK));
        centerDialog.setCancelable(false);
        centerDialog.show();
    }

    public void showCapDialog() {
        DialogHelper dialogHelper = new DialogHelper(this);
        CenterDialog centerDialog = dialogHelper.createCapDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                dialog.dismiss();
            }
        }, getString(R.string.no_down_cap), getString(R.string.OK));
        centerDialog.setCancelable(false);
        centerDialog.show();
    }

    private Handler mHandler = new Handler();
    private Runnable mRunnable;

    /**
     * Device-specific key codes filled in setupActivityComponent; they stay 0 until then.
     */
    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_HOT_WPS;

    /**
     * True while a jump dialog opened from a key is pending; each dialog's button handler sets it
     * back to false.
     */
    private boolean isJump = false;

    @TargetApi(21)
    public boolean dispatchKeyEvent(KeyEvent dispatchKeyEvent) {
        final int keyCode = dispatchKeyEvent.getKeyCode();

        // RepeatCount grows while a key is held down; used to detect long presses.
        Logger.i("repeatCount:" + dispatchKeyEvent.getRepeatCount());
        // A/B act only on a long hold: the key-down must have repeated more than 20 times. Shorter
        // presses fall through to super. isJump keeps a held key from opening a dialog on every
        // repeat; the dialog's buttons clear it.
        if (keyCode == KEY_A_CODE && dispatchKeyEvent.getAction() == KeyEvent.ACTION_DOWN && dispatchKeyEvent.getRepeatCount() > 20) {
            if (!isJump) {
                showConvDialog();
                isJump = true;
            }
            return true;
        }
        if (keyCode == KEY_B_CODE && dispatchKeyEvent.getAction() == KeyEvent.ACTION_DOWN && dispatchKeyEvent.getRepeatCount() > 20) {
            if (!isJump) {
                showConvDialog();
                isJump = true;
            }
            return true;
        }
        // Intercom reacts on the first key-down with no hold threshold, yet isJump still prevents
        // stacking dialogs.
        if (keyCode == KEY_INTERCOM && dispatchKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isJump) {
                showIntercomDialog();
                isJump = true;
            }
            return true;
        }
        // WPS fires on every key-down, repeats included, and has no isJump guard.
        if (keyCode == KEY_HOT_WPS && dispatchKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            WPSUtils.INSTANCE.startHotspotWPS(this);
            return true;
        }


        // Keys not handled above, and short A/B presses, keep their normal dispatch.
        return super.dispatchKeyEvent(dispatchKeyEvent);
    }

    private void jump2convsingle() {
        // Opens the translation home screen through an implicit action, and the extra asks it for
        // the fast intercom jump. startActivity throws ActivityNotFoundException if nothing
        // handles this action.
        Intent newIntent = new Intent("com.fenrorex.moui.common.intercom.translation.home");
        newIntent.putExtra("fastjumpintercom", true);
        startActivity(newIntent);
    }

    private void showConvDialog() {
        // Asks before leaving for the conversation screen; either button closes the dialog and
        // allows the next long press.
        DialogHelper pictureDialogHelp = new DialogHelper(this);
        pictureDialogHelp.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    jump2convsingle();
                    dialog.cancel();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.cancel();
                }
                isJump = false;
            }
        }, getString(R.string.common_jump_conv)).show();
    }

    private void showIntercomDialog() {
        // Same dialog builder as showConvDialog but with the intercom prompt; OK hands off to
        // IntercomUtils.
        DialogHelper pictureDialogHelp = new DialogHelper(this);
        pictureDialogHelp.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    jump2Intercom();
                    dialog.cancel();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.cancel();
                }
                isJump = false;
            }
        }, getString(R.string.common_jump_intercom)).show();
    }

    private void jump2Intercom() {
        IntercomUtils.startIntercom(this);
    }

}
