package com.fenrorex.settings.activity.bluetooth;

import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrorex.moui.common.utils.DialogUtil;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.db.MacthDBHelper;
import com.fenrorex.settings.entity.MatchBTEntity;

/**
 * Detail screen for one paired Bluetooth device. It lets the user give the device a local name and
 * hands the device back to the caller with RESULT_OK.
 */
public class MatchesBleDeviceActivity extends BasicLongKeyActivity implements
        View.OnClickListener {

    private LinearLayout mDeviceRename;
    private TextView mDeviceName,tv_title;
    private TextView mDisMatches;
    private BluetoothDevice mBledevice;
    private int mA2dpState;
    private Dialog mDialog;
    private EditText mEditTextName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_matches_ble_device;
    }

    public void initData() {
        mBledevice = getIntent().getParcelableExtra("BLEDEVICE");
        // Defaults to 0 when the caller sends no state. 0 is not STATE_CONNECTED, so the screen
        // then uses the pairing wording and button text.
        mA2dpState = getIntent().getIntExtra("a2dp_state", 0);
        mDeviceRename = (LinearLayout) findViewById(R.id.ll_device_rename);
        mDeviceName = findViewById(R.id.tv_device_name);
        mDisMatches = findViewById(R.id.tv_cancle_matches);
        tv_title = findViewById(R.id.tv_title);
        if (mA2dpState == BluetoothA2dp.STATE_CONNECTED){
            tv_title.setText(getString(R.string.settint_module_a2dp_linked));
            mDisMatches.setText(getString(R.string.setting_module_ble_set_calcle_linked));
        }else {
            tv_title.setText(getString(R.string.match_bt));
            mDisMatches.setText(getString(R.string.ble_set_calcle_matches));
        }
        findViewById(R.id.linear_left).setOnClickListener(this);
        // Without a BLEDEVICE extra the name field keeps whatever text the layout gives it.
        if (mBledevice != null) {
            // A stored custom name, looked up by MAC address, wins over the name the device
            // reports. A stored empty name counts as no name.
            MatchBTEntity entity = MacthDBHelper.getInstance(this).getMatchBTEntity(mBledevice.getAddress());
            if (entity != null && !TextUtils.isEmpty(entity.getName())) {
                mDeviceName.setText(entity.getName());
            }else{
                mDeviceName.setText(mBledevice.getName());
            }
        }
        initListener();
    }

    private void initListener() {
        mDeviceRename.setOnClickListener(this);
        mDisMatches.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_device_rename) {
            showEditDialog();
        } else if (v.getId() == R.id.tv_cancle_matches) {
            Intent intent = new Intent();
            // a2dp_state is put in the result only in the connected case, so its presence tells
            // the caller which action the button stood for. BLEDEVICE is always included.
            if (mA2dpState == BluetoothA2dp.STATE_CONNECTED){
                intent.putExtra("a2dp_state",mA2dpState);
            }
            intent.putExtra("BLEDEVICE", mBledevice);
            setResult(RESULT_OK, intent);
            finish();
        }else if (v.getId() == R.id.linear_left){
            finish();
        }
    }


    /**
     * Opens the rename dialog. The text is prefilled with the stored name, or the reported name if
     * there is none, and the cursor is placed at the end.
     */
    private void showEditDialog() {
        String deviceName = "";
        MatchBTEntity entity = MacthDBHelper.getInstance(this).getMatchBTEntity(mBledevice.getAddress());
        if (entity != null && !TextUtils.isEmpty(entity.getName())) {
            deviceName = entity.getName();
        }
        mDialog = DialogUtil.createEditeDialog(MatchesBleDeviceActivity.this,
                R.layout.setting_module_blutooth_rename_dialog_layout,
                getString(R.string.setting_module_dialog_rename));
        ImageView imageViewDelete = mDialog.findViewById(R.id.setting_module_bluetooth_rename_delete);
        mEditTextName = (EditText) mDialog.findViewById(R.id.setting_module_bluetooth_rename_edittext);
        mEditTextName.setText(TextUtils.isEmpty(deviceName) ? mBledevice.getName() : deviceName);
        mEditTextName.setSelection(mEditTextName.getText().toString().length());

        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditTextName.setText("");
            }
        });
        mDialog.findViewById(R.id.common_module_dialog_cancel)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // Drops the reference so a later rename builds a fresh dialog.
                        mDialog = null;

                    }
                });
        mDialog.findViewById(R.id.common_module_dialog_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On rejection the dialog stays open so the user can correct the text.
                        if (updateName(mEditTextName.getText().toString())) {
                            mDialog.dismiss();
                            mDialog = null;
                        } else if (TextUtils.isEmpty(mEditTextName.getText())) {
                            Toast.makeText(getApplicationContext(),getString(R.string.name_null), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Updates the shown name and the local MacthDBHelper record for this MAC. Returns false for an
     * empty name or one over 30 characters, and then leaves both unchanged.
     */
    private boolean updateName(String name) {
        boolean result = false;
        if (!TextUtils.isEmpty(name)) {
            // The limit is counted in UTF-16 chars: 30 passes, 31 is rejected.
            if (name.length()>30){
                Toast.makeText(getApplicationContext(),getString(R.string.bt_name_toolength),Toast.LENGTH_SHORT).show();
                return result;
            }
            mDeviceName.setText(name);
            MatchBTEntity entity = MacthDBHelper.getInstance(this).getMatchBTEntity(mBledevice.getAddress());
            // The first rename inserts a record and later renames update it, so renaming does not
            // add a second entry.
            if (entity == null) {
                entity = new MatchBTEntity();
                entity.setMac(mBledevice.getAddress());
                entity.setName(name);
                MacthDBHelper.getInstance(this).insert(entity);
            } else {
                entity.setName(name);
                MacthDBHelper.getInstance(this).update(entity);
            }
            result = true;
        }
        return result;
    }
}
