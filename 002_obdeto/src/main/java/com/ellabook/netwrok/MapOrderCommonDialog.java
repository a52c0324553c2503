package com.ellabook.netwrok;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.ellabook.netwrok.recharge.EllaRechargeEvent;

/**
 * Order dialog of the in-page coin payment: keeps the recharge choices it was last shown.
 */
public class MapOrderCommonDialog extends DialogFragment {

    private EllaRechargeEvent config;

    public void showEllaConfig(EllaRechargeEvent event) {
        config = event;
    }

    /** Brings the dialog back after a failed payment hid it. */
    public void showBatchViewAgain() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }
}
