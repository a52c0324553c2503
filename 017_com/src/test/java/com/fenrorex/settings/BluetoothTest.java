package com.fenrorex.settings;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.settings.activity.bluetooth.MainSettingBleActivity;
import com.fenrorex.settings.activity.bluetooth.MatchesBleDeviceActivity;
import com.fenrorex.settings.db.MacthDBHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With 005's joined classes: Bluetooth on/off, rename, bound list, device alias kept in
 * setting.db through the joined DaoSession, passkey dialog; 005's /bluetooth/main route.
 */
public class BluetoothTest extends SettingsTest {

    private BluetoothAdapter adapter;
    private BluetoothDevice headset;

    private org.robolectric.android.controller.ActivityController<MainSettingBleActivity> open() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        adapter.setName("Translator");
        headset = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        shadowOf(headset).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(headset));
        return org.robolectric.Robolectric.buildActivity(MainSettingBleActivity.class).setup();
    }

    private static String firstName(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1000);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_name)).getText().toString();
    }

    @Test
    public void toggleRenameAliasAndPairingDialog() {
        org.robolectric.android.controller.ActivityController<MainSettingBleActivity> first = open();
        MainSettingBleActivity screen = first.get();
        assertEquals("Translator", ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());
        RecyclerView bound = screen.findViewById(R.id.recycle_bind);
        assertEquals("Headset", firstName(bound));

        // rename this device
        screen.findViewById(R.id.ll_device_name).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.common_module_bluetooth_rename_edittext)).setText("Trip");
        rename.findViewById(R.id.common_module_dialog_confirm).performClick();
        assertEquals("Trip", adapter.getName());

        // alias of the bound headset, kept in setting.db
        Intent info = new Intent(app, MatchesBleDeviceActivity.class).putExtra("BLEDEVICE", headset);
        MatchesBleDeviceActivity details = start(MatchesBleDeviceActivity.class, info);
        details.findViewById(R.id.ll_device_rename).performClick();
        Dialog alias = ShadowDialog.getLatestDialog();
        ((EditText) alias.findViewById(R.id.setting_module_bluetooth_rename_edittext)).setText("Car kit");
        alias.findViewById(R.id.common_module_dialog_confirm).performClick();
        assertEquals("Car kit", MacthDBHelper.getInstance(app).getMatchBTEntity("00:11:22:33:44:55").getName());
        first.pause().stop().destroy();
        MainSettingBleActivity again = start(MainSettingBleActivity.class, null);
        assertEquals("Car kit", firstName(again.findViewById(R.id.recycle_bind)));

        // a pairing request with a passkey shows the key, confirm answers the device
        Intent request = new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, headset)
                .putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION)
                .putExtra(BluetoothDevice.EXTRA_PAIRING_KEY, 123456);
        app.sendOrderedBroadcast(request, null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Dialog pair = ShadowDialog.getLatestDialog();
        assertEquals("123456", ((TextView) pair.findViewById(R.id.setting_module_bluetooth_bond_device_number)).getText().toString());
        pair.findViewById(R.id.setting_module_bluetooth_bond_confirm).performClick();
        assertTrue(shadowOf(headset).getPairingConfirmation());

        // switching Bluetooth off
        ((CheckBox) again.findViewById(R.id.cb_ble_toggle)).setChecked(false);
        assertTrue(!adapter.isEnabled());
    }

    /**
     * The SOS key, held, opens one dialog and posts to the common module's SOS address; the
     * answered message goes to 016's store.
     */
    @Test
    public void sosKeyPostsToTheCommonSosEndpointAndStoresTheAnswer() throws Exception {
        MainSettingBleActivity screen = open().get();
        screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 139, 20));
        screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 139, 21));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_ok).performClick();
        waitFor(() -> newestStored() != null);
        JsonObject sent = sos.getReceived().get(0).getAsJsonArray("msgs").get(0).getAsJsonObject();
        assertEquals(android.os.Build.SERIAL, sent.get("serialNumber").getAsString());
        assertEquals("desk-9", newestStored().getReplierid());
    }

    @Test
    public void bluetoothRouteOpensTheSettingsScreen() {
        ARouter.getInstance().build("/bluetooth/main").navigation();
        assertEquals(MainSettingBleActivity.class.getName(), next(null).getComponent().getClassName());
    }
}
