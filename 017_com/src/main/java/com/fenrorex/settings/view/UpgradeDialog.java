/*
 * Builds an upgrade prompt from either an UpgradeReply or an UpgradeInfo. initDate fills the
 * current and new version labels and decides whether the user may cancel. Clicks go to an
 * OnDilaogClickListener. updateProgress rewrites the confirm button's text and stores a
 * DOWNLOAD_STATE tag on that button. onSure receives the same TextView, so the listener reads that
 * tag to know whether a download is waiting, running or done. Without a listener, confirm does
 * nothing and cancel only dismisses.
 */
package com.fenrorex.settings.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.logger.Logger;
import com.fenrorex.settings.R;
import com.fenrorex.settings.utils.DeviceUtils;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

public class UpgradeDialog extends Dialog implements View.OnClickListener {


    private TextView progressTv;
    private TextView sureTv;
    private TextView cancelTv;
    private TextView currVerTv, currVerValueTv;
    private TextView newVerTv, newVerValueTv;
    private OnDilaogClickListener listener;
    /**
     * When true, the cancel button is hidden and the dialog cannot be dismissed by back or outside
     * touch. The constructor sets it, but each initDate call may overwrite it.
     */
    private boolean forces;

    /**
     * Stored as the tag of sureTv: WAIT after initDate, DOWNLOADING below 100%, and DOWNLOADED at
     * 100% or above.
     */
    public enum DOWNLOAD_STATE {
        WAIT, DOWNLOADING, DOWNLOADED
    }

    public UpgradeDialog(@NonNull Context context) {
        super(context, R.style.common_module_dialog_custom);
        init();
    }

    public UpgradeDialog(Context context, boolean forces) {
        super(context, R.style.common_module_dialog_custom);
        this.forces = forces;
        init();
    }

    /**
     * setContentView must come before the findViewById calls; otherwise every lookup returns null.
     */
    private void init() {
        setContentView(R.layout.setting_module_wifiupgrade);
        progressTv = (TextView) findViewById(R.id.tv_progress);
        sureTv = (TextView) findViewById(R.id.upgrade_sure);
        cancelTv = (TextView) findViewById(R.id.upgrade_cancel);
        currVerTv = (TextView) findViewById(R.id.upgrade_curr_name);
        currVerValueTv = (TextView) findViewById(R.id.upgrade_curr_value);
        newVerTv = (TextView) findViewById(R.id.upgrade_fw_name);
        newVerValueTv = (TextView) findViewById(R.id.upgrade_fw_value);

        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }


    public void initDate(UpgradeReply upgradeReply) {
        if (upgradeReply != null) {
            // getForces of 0 clears the flag and 1 sets it. Any other value keeps the previous
            // value, from the constructor or an earlier initDate.
            int prom = upgradeReply.getForces();
            if (prom == 0) {
                forces = false;
            } else if (prom == 1) {
                forces = true;
            }
            if (forces) {
                cancelTv.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                cancelTv.setVisibility(View.VISIBLE);
                setCancelable(true);
            }
                 /*
                更新当前系统的版本  1:系统 0:固件
                 */
            if (upgradeReply.getFirmwareType() == 1) {
                currVerTv.setText(getContext().getString(R.string.upgrade_curr));
                currVerValueTv.setText(DeviceUtils.getVersionName(getContext()));
                newVerTv.setText(getContext().getString(R.string.upgrade_new));
                newVerValueTv.setText(upgradeReply.getVersionName());
            } else if (upgradeReply.getFirmwareType() == 0) {
                currVerTv.setText(getContext().getString(R.string.upgrade_fw_curr));
                currVerValueTv.setText(DeviceUtils.getFWVersionName(getContext()));
                newVerTv.setText(getContext().getString(R.string.upgrade_fw_new));
                newVerValueTv.setText(upgradeReply.getVersionName());
            }

            sureTv.setText(getContext().getString(R.string.upgrade_sure));
            // Resets the download state, so a dialog reused after a download starts again from
            // WAIT.
            sureTv.setTag(DOWNLOAD_STATE.WAIT);
        }
    }

    public void initDate(UpgradeInfo upgradeInfo) {
        if (upgradeInfo != null) {
            Logger.i("upgradeinfo:"+upgradeInfo.toString());
            // Unlike the UpgradeReply path, the force flag here is always taken from the info,
            // replacing the constructor argument.
            forces = upgradeInfo.getForce();
            if (forces) {
                cancelTv.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                cancelTv.setVisibility(View.VISIBLE);
                setCancelable(true);
            }
                 /*
                更新当前系统的版本  1:系统 0:固件
                 */
            if (upgradeInfo.getPacketType() == 1) {
                currVerTv.setText(getContext().getString(R.string.upgrade_curr));
                currVerValueTv.setText(DeviceUtils.getVersionName(getContext()));
                newVerTv.setText(getContext().getString(R.string.upgrade_new));
                newVerValueTv.setText(upgradeInfo.getVersion());
            } else if (upgradeInfo.getPacketType() == 0) {
                currVerTv.setText(getContext().getString(R.string.upgrade_fw_curr));
                currVerValueTv.setText(DeviceUtils.getFWVersionName(getContext()));
                newVerTv.setText(getContext().getString(R.string.upgrade_fw_new));
                newVerValueTv.setText(upgradeInfo.getVersion());
            }

            sureTv.setText(getContext().getString(R.string.uprade_now));
            sureTv.setTag(DOWNLOAD_STATE.WAIT);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm never dismisses; the listener decides what follows. Cancel calls the listener
        // first and then always dismisses.
        if (v.getId() == R.id.upgrade_sure) {
            if (listener != null) {
                listener.onSure(sureTv);
            }
        } else if (v.getId() == R.id.upgrade_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();

        }
    }

    public void upgradeWifiView(boolean isSure) {

    }

    public void upgrade4GView(boolean isclick) {

    }


    /*
    progress update用户下载更新
     */
    public void updateProgress(int progress) {
        // Any value below 100, negatives included, marks the download as running; 42 shows as the
        // progress text followed by "(42%)". At 100 or above the text returns to the upgrade-now
        // string and the tag becomes DOWNLOADED.
        if (progress < 100) {
            sureTv.setTag(DOWNLOAD_STATE.DOWNLOADING);
            String str = getContext().getString(R.string.update_progress) + "(" + progress + "%)";
            sureTv.setText(getContext().getString(R.string.update_progress) + "(" + progress + "%)");
        } else {
            sureTv.setText(getContext().getString(R.string.uprade_now));
            sureTv.setTag(DOWNLOAD_STATE.DOWNLOADED);
        }

    }



    public void setListener(OnDilaogClickListener listener) {
        this.listener = listener;
    }

    /**
     * onSure gets the confirm TextView, so the handler can read its DOWNLOAD_STATE tag and change
     * its text.
     */
    public interface OnDilaogClickListener {
        void onSure(TextView tv);

        void onCancel();
    }

    public OnDilaogClickListener getListener() {
        return listener;
    }

    public TextView getSureTv() {
        return sureTv;
    }
}
