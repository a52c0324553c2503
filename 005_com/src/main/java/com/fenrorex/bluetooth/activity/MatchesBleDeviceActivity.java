/*
 * Shows one paired Bluetooth device, passed in under the BLEDEVICE extra, and lets the user give
 * it a local alias or ask to unpair it. The alias is stored per MAC address through MacthDBHelper.
 * When the alias is present and non-empty, it is shown instead of the device's own name. Unpairing
 * is not done here: the screen returns RESULT_OK with the same device in the BLEDEVICE extra and
 * finishes, and the caller removes the bond.
 */
package com.fenrorex.bluetooth.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrorex.bluetooth.R;
import com.fenrorex.bluetooth.db.MacthDBHelper;
import com.fenrorex.bluetooth.entity.MatchBTEntity;
import com.fenrorex.common.view.CenterDialog;
import com.fenrorex.common.view.DialogHelper;

public class MatchesBleDeviceActivity extends BasicBleActivity implements View.OnClickListener {


    private LinearLayout mDeviceRename;
    private TextView mDeviceName;
    private TextView mDisMatches;
    private TextView tv_title;
    /**
     * The device comes from the launching intent; every alias lookup and write is keyed by its MAC
     * address.
     */
    private BluetoothDevice mBledevice;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_matches_ble_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Calls the no-argument overload, which does all of the view setup.
        initData();
    }

    public void initData() {
        mDeviceRename = findViewById(R.id.ll_device_rename);
        mDeviceName = findViewById(R.id.tv_device_name);
        mDisMatches = findViewById(R.id.tv_cancle_matches);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.match_bt));
        findViewById(R.id.linear_left).setOnClickListener(this);
        mBledevice = getIntent().getParcelableExtra("BLEDEVICE");
        if (mBledevice != null) {
            MatchBTEntity bTEntity = MacthDBHelper.getInstance(this).getMatchBTEntity(mBledevice.getAddress());
            // The stored alias is used only if it exists and is non-empty; otherwise the device's
            // own name is shown.
            if (bTEntity != null && !TextUtils.isEmpty(bTEntity.getName())) {
                mDeviceName.setText(bTEntity.getName());
            } else {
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
            // The result carries the same device back so the caller knows which bond to remove,
            // and finishing right away delivers it.
            Intent intent = new Intent();
            intent.putExtra("BLEDEVICE", mBledevice);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.linear_left) {
            finish();
        }
    }

    private void showEditDialog() {
        // Starts empty and takes the saved alias if one exists. It is passed as the dialog's text
        // argument, and the input field is not pre-filled here.
        String name = "";
        MatchBTEntity bTEntity = MacthDBHelper.getInstance(this).getMatchBTEntity(mBledevice.getAddress());
        if (bTEntity != null && !TextUtils.isEmpty(bTEntity.getName())) {
            name = bTEntity.getName();
        }
        DialogHelper dialogHelper = new DialogHelper(this);
        CenterDialog editDialog = dialogHelper.createEditDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog centerDialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    EditText editText = (EditText) centerDialog.getContentView().findViewById(R.id.wifi_conn_pwd);
                    String name = editText.getText().toString();
                    // A false result covers both empty and over-long names; in either case this
                    // toast is shown and the dialog stays open.
                    boolean update = updateName(name);
                    if (update) {
                        centerDialog.cancel();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.bt_name_null), Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.tv_cancel) {
                    centerDialog.cancel();
                } else if (view.getId() == R.id.img_cancel) {
                    EditText editText = (EditText) centerDialog.getContentView().findViewById(R.id.wifi_conn_pwd);
                    editText.setText(null);

                }
            }
        }, name);
        editDialog.show();
    }

    /**
     * Checks the name, updates the label, then inserts or updates the alias. If no MatchBTEntity
     * exists for the MAC address, a new one is inserted; otherwise the existing one is updated.
     * For example, a 12-character name for a device with no row inserts one and returns true,
     * while a 31-character name returns false and touches neither the label nor the database.
     */
    private boolean updateName(String name) {
        boolean isTrue = false;
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 30) {
                Toast.makeText(getApplicationContext(), getString(R.string.bt_name_toolength), Toast.LENGTH_SHORT).show();
                return isTrue;
            }
            // The label changes before the database write.
            mDeviceName.setText(name);
            MatchBTEntity bTEntity = MacthDBHelper.getInstance(this).getMatchBTEntity(mBledevice.getAddress());
            if (bTEntity == null) {
                bTEntity = new MatchBTEntity();
                bTEntity.setMac(mBledevice.getAddress());
                bTEntity.setName(name);
                MacthDBHelper.getInstance(this).insert(bTEntity);
            } else {
                bTEntity.setName(name);
                MacthDBHelper.getInstance(this).update(bTEntity);
            }
            isTrue = true;
        }
        return isTrue;
    }

}
