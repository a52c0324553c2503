/*
 * Drives the Bluetooth settings screen: it binds the layout's views, hands Bluetooth work to a
 * BlePersenter, and takes the presenter's callbacks back into the UI through the
 * BleContract.IBleView methods. The adapter toggle shows or hides the scan list, search row and
 * titles, and asks the presenter to turn the radio on or off. The detection toggle starts or stops
 * discoverability. Tapping the device name opens a rename dialog that checks the new name before
 * passing it on, and both search controls clear old results before a new scan. A result from the
 * pairing screen carrying a BluetoothDevice triggers unbonding and a refresh of the bound list.
 */
package com.fenrorex.bluetooth.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bluetooth.R;
import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
import com.fenrorex.common.view.CenterDialog;
import com.fenrorex.common.view.DialogHelper;

/**
 * Registered with ARouter under this path so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/bluetooth/main")
public class MainSettingBleActivity extends BasicBleActivity<BlePersenter> implements CompoundButton.OnCheckedChangeListener
        , BleContract.IBleView, View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Matched in onActivityResult; only a result with this request code and RESULT_OK leads to
     * unbonding.
     */
    public static final int REQUEST_MATCHES_DEVICE_INFO = 0x100;

    private RecyclerView mBindRecycle;
    private RecyclerView mRcContetn;
    private CheckBox mBleToggle;
    private CheckBox mDetectionToggle;
    private LinearLayout mLlDeviceName;
    private TextView mTvDeviceName;
    private LinearLayout mLlSearchDeivce;
    private LinearLayout mLlNormalTitle;
    private ImageView mIvSearchDevice;
    private ProgressBar mProgressBar;
    private LinearLayout linear_left;
    private TextView tv_title;
    private LinearLayout linear_bind_title;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_ble;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title = findViewById(R.id.tv_title);
        mBindRecycle = findViewById(R.id.recycle_bind);
        mRcContetn = findViewById(R.id.rc_content);
        mBleToggle = findViewById(R.id.cb_ble_toggle);
        mDetectionToggle = findViewById(R.id.cb_dispark_detection_toggle);
        mLlDeviceName = findViewById(R.id.ll_device_name);
        mLlDeviceName.setOnClickListener(this);
        mTvDeviceName = findViewById(R.id.tv_device_name);
        mLlSearchDeivce = findViewById(R.id.ll_search_device);
        mLlSearchDeivce.setOnClickListener(this);
        mIvSearchDevice = findViewById(R.id.iv_search_device);
        mProgressBar = findViewById(R.id.pb_progress);
        linear_left = findViewById(R.id.linear_left);
        linear_left.setOnClickListener(this);
        linear_bind_title = findViewById(R.id.linear_bind_title);
        mLlNormalTitle = findViewById(R.id.linear_normal_title);

        tv_title.setText(getString(R.string.bt_item_bt));

        // The presenter is created here, so every presenter call below and in later callbacks
        // depends on initData having run first.
        mPresenter = new BlePersenter(this);

        // The toggle is seeded before initListener attaches listeners, so this setChecked does not
        // reach onCheckedChanged and does not call enableBluetooth a second time.
        mBleToggle.setChecked(mPresenter.isBlueEnable());

        // With Bluetooth on, the detection box is just shown as checked. With it off, both titles
        // are hidden and the box shows the presenter's security mode. No listener is attached yet,
        // so neither branch changes discoverability.
        if (mBleToggle.isChecked()) {
            mDetectionToggle.setChecked(true);
        } else {
            mLlNormalTitle.setVisibility(View.GONE);
            linear_bind_title.setVisibility(View.GONE);
            mDetectionToggle.setChecked(mPresenter.isSecurityMode());
        }
        mTvDeviceName.setText(mPresenter.getBluetoothName());
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the bound devices each time the screen becomes visible, including on return
        // from the pairing screen.
        mPresenter.notifyBindDevice();
    }

    private void initListener() {
        mBleToggle.setOnCheckedChangeListener(this);
        mDetectionToggle.setOnCheckedChangeListener(this);
        // The search icon does the same as the search row: it clears earlier results, then starts
        // a new scan.
        mIvSearchDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cleanData();
                mPresenter.scanDevice();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left) {
            finish();
        } else if (v.getId() == R.id.ll_device_name) {
            showEditDialog();
        } else if (v.getId() == R.id.ll_search_device) {
            mPresenter.cleanData();
            mPresenter.scanDevice();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both checkboxes, so the branch is chosen by view id.
        if (buttonView.getId() == R.id.cb_ble_toggle) {
            if (isChecked) {
                Log.d(TAG, "ble open: --->");
                mRcContetn.setVisibility(View.VISIBLE);
                mLlSearchDeivce.setVisibility(View.VISIBLE);
                mLlNormalTitle.setVisibility(View.VISIBLE);
                mPresenter.enableBluetooth();
            } else {
                Log.d(TAG, "ble close: --->");
                // Turning Bluetooth off also clears presenter data and unchecks the detection box.
                // If that box was checked, this method runs again and calls
                // closeDiscoverableTimeout.
                mPresenter.disableBluetooth();
                mRcContetn.setVisibility(View.GONE);
                mLlSearchDeivce.setVisibility(View.GONE);
                mLlNormalTitle.setVisibility(View.GONE);
                linear_bind_title.setVisibility(View.GONE);
                mPresenter.cleanData();
                mDetectionToggle.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.cb_dispark_detection_toggle) {
            if (isChecked) {
                Log.d(TAG, "detection open: --->");
                // Asks the presenter to make the device discoverable, passing the timeout value
                // 300.
                mPresenter.setDiscoverableTimeout(300);
            } else {
                mPresenter.closeDiscoverableTimeout();
                Log.d(TAG, "detection close: --->");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so cancelled results and other requests are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_MATCHES_DEVICE_INFO) {
            //取消配对--->>
            Log.d(TAG, "onActivityResult: 取消匹配--->");
            final BluetoothDevice bledevice = data.getParcelableExtra("BLEDEVICE");
            // The bound list is refreshed only when removeBond reports success; otherwise a toast
            // says unbinding failed.
            if (mPresenter.removeBond(bledevice)) {
                mPresenter.removeBondDeviceAndRefresh(bledevice);
            } else {
                Toast.makeText(this, getString(R.string.unbind_bt_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void showEditDialog() {
        String name = mPresenter.getBluetoothName();

        // The dialog prompt is the bt_rename string formatted with the current name.
        String text = String.format(getString(R.string.bt_rename), name);
        DialogHelper dialogHelper = new DialogHelper(this);
        CenterDialog editDialog = dialogHelper.createEditDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog centerDialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    EditText editText = (EditText) centerDialog.getContentView().findViewById(R.id.wifi_conn_pwd);
                    String name = editText.getText().toString();
                    // An empty name is rejected, and so is one longer than 30 characters. A
                    // 31-character name shows the too-long toast, and return skips cancel, so the
                    // dialog stays open for correction.
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.bt_name_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (name.length() > 30) {
                        Toast.makeText(getApplicationContext(), getString(R.string.bt_name_toolength), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The label is set from the typed text right after the presenter is told,
                    // without reading the name back.
                    mPresenter.editName(name);
                    mTvDeviceName.setText(name);
                    centerDialog.cancel();
                } else if (view.getId() == R.id.tv_cancel) {
                    centerDialog.cancel();
                } else if (view.getId() == R.id.img_cancel) {
                    // The clear button empties the field without closing the dialog.
                    EditText editText = (EditText) centerDialog.getContentView().findViewById(R.id.wifi_conn_pwd);
                    editText.setText(null);

                }
            }
        }, text);
        // The input is pre-filled with the current name and the cursor is placed after its last
        // character, e.g. at index 8 for an 8-character name.
        EditText editText = (EditText) editDialog.getContentView().findViewById(R.id.wifi_conn_pwd);
        editText.setText(name);
        editText.setSelection(name.length());
        editDialog.show();
    }


    /**
     * Reset to false by any click in the conversation dialog.
     */
    private boolean isJump = false;

    /**
     * On confirm this dialog calls DialogueArouterService.jumpDialogue and closes; cancel only
     * closes it.
     */
    private void showConvDialog() {
        DialogHelper dialogHelper = new DialogHelper(this);
        CenterDialog exitDialog = dialogHelper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {

                if (view.getId() == R.id.tv_delete_ok) {
                    DialogueArouterService.jumpDialogue();
                    dialog.cancel();

                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.cancel();
                }
                isJump = false;
            }
        }, getString(R.string.common_jump_conv));
        exitDialog.show();
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Swaps the search icon for the progress bar, so the icon can't be tapped while loading is
     * shown; hideLoading swaps them back.
     */
    @Override
    public void showLoading() {
        mIvSearchDevice.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mIvSearchDevice.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setDetectionToggle(boolean check) {
        // Guards against a call that arrives before initData has bound the checkbox.
        if (mDetectionToggle != null) {
            mDetectionToggle.setChecked(check);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        // Returns the base class's mContext field, not this activity.
        return mContext;
    }

    /**
     * Gives the presenter the scan-result list; getBindRecycleView below gives it the bound-device
     * list.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRcContetn;
    }

    @Override
    public RecyclerView getBindRecycleView() {
        return mBindRecycle;
    }

    /**
     * Only the bound-devices title is shown or hidden here; the list itself is left alone.
     */
    @Override
    public void showBindDevice() {
        linear_bind_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBindDevie() {
        linear_bind_title.setVisibility(View.GONE);
    }
}
