/*
 * Builds the main settings screen from three stacked lists of SettingEntity rows and opens another
 * screen for whichever row is tapped, choosing it by the row's position code. onCreate looks up
 * the views, gives each list a SettingsAdapter and installs one click listener per list. Each
 * listener switches on SettingEntity.getPosition(), so a row acts only if its own list's listener
 * has a case for its code. onStart rebuilds the first two lists, which re-reads the product type
 * and the string resources each time the screen comes back, while the third list is built once.
 * The return-device row opens a confirm dialog whose buttons are handled by this activity's
 * onClick.
 */
package com.fenrorex.settings.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.settings.activity.bluetooth.MainSettingBleActivity;
import com.fenrorex.bridge.arouterservice.common.ClearAppCacheArouterServive;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.setting.ResetWifiApArouterService;
import com.fenrorex.bridge.arouterservice.sim.SIMManagerService;
import com.fenrorex.bridge.sim.SIMInfo;
import com.fenrorex.model.common.dialog.CustomDialog;
import com.fenrorex.moui.common.utils.PermissionManager;
import com.fenrorex.settings.R;
import com.fenrorex.settings.activity.apn.MainSetting4GActivity;
import com.fenrorex.settings.activity.sms.MainSettingSMSListActivity;
import com.fenrorex.settings.activity.upgrade.MainSettingsFWActivity;
import com.fenrorex.settings.adapter.SettingsAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.SettingEntity;
import com.fenrorex.settings.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this activity under the path "/settings/main", so other modules can open it by
 * that path without referring to this class.
 */
@Route(path = "/settings/main")
public class MainSettingsActivity extends BasicLongKeyActivity implements View.OnClickListener {
    ScrollListView listView1;
    ScrollListView listView2;
    ScrollListView listView3;
    private SettingsAdapter setAdapter1;
    private SettingsAdapter setAdapter2;
    private SettingsAdapter setAdapter3;
    private Handler handler;
    TextView tv_title;
    /**
     * Codes stored in each SettingEntity and matched by the click listeners. They are identifiers,
     * not list indexes, so a row can be moved or left out of a list without changing any switch
     * case.
     */
    private static final int POSITION_WIFI = 1;
    private static final int POSITION_BT = 2;
    private static final int POSITION_NETWORK = 3;
    private static final int POSITION_DATE = 4;
    private static final int POSITION_DISPLAY = 5;
    private static final int POSITION_STORAGE = 6;
    private static final int POSITION_LANGUAGE = 7;
    private static final int POSITION_UPGRADE = 8;
    private static final int POSITION_DEVICE = 9;
    private static final int POSITION_RECOVERY = 16;
    private static final int POSITION_PWD = 17;
    private static final int POSITION_DEVICE_CODE = 18;
    private static final int POSITION_MOBILE_DATA = 19;
    private static final int POSITION_RETURN = 20;
    private static final int POSITION_HELP_FEED = 21;
    private static final int POSITION_SMS_INFO = 22;
    private static final int POSITION_CUSTOM_HELP = 23;
    /**
     * Backing data for the second list. It is static, so every instance of this activity shares it
     * and it outlives recreation. onCreate gives it to setAdapter2 before onStart replaces the
     * adapter's contents with initList2(), and the handler below replaces the field with the list
     * carried in a message.
     */
    private static List<SettingEntity> list = new ArrayList<SettingEntity>();
    /**
     * Passed unchanged to PermissionManager.checkPermission at the end of onCreate.
     */
    private int[] mPermissons = {3};
    /**
     * Created lazily by showClearDialog and reused while it is non-null. A confirm in onClick sets
     * it back to null, so the next return-device tap builds a fresh dialog.
     */
    private CustomDialog mClearDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_main_settings;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after super.onCreate. init() must run before the adapters below
        // because it assigns the list fields they are set on.
        init();
        // The first and third lists get freshly built rows. The second list starts with the shared
        // static list, which may be empty or left over from an earlier instance, until onStart
        // refreshes it.
        setAdapter1 = new SettingsAdapter(this, initList1());
        listView1.setAdapter(setAdapter1);
        setAdapter2 = new SettingsAdapter(this, list);
        listView2.setAdapter(setAdapter2);
        setAdapter3 = new SettingsAdapter(this, initList3());
        listView3.setAdapter(setAdapter3);
        // Wi-Fi is opened through the ARouter path "/wifi/main", while Bluetooth and the mobile
        // network screen are opened by explicit Intents. Other codes are ignored.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter at the tapped index, so it matches whatever the
                // latest refresh put there.
                SettingEntity entity = (SettingEntity) parent.getAdapter().getItem(position);
                if (entity != null) {
                    switch (entity.getPosition()) {
                        case POSITION_WIFI:
                            ARouter.getInstance()
                                    .build("/wifi/main").navigation();
                            break;
                        case POSITION_BT:
                            Intent btintent = new Intent(MainSettingsActivity.this, MainSettingBleActivity.class);
                            startActivity(btintent);
                            break;
                        case POSITION_NETWORK:
                            Intent netintent = new Intent(MainSettingsActivity.this, MainSetting4GActivity.class);
                            startActivity(netintent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SettingEntity entity = (SettingEntity) adapterView.getAdapter().getItem(position);
                if (entity != null) {
                    switch (entity.getPosition()) {
                        case POSITION_DATE:
                            // For product type 3 the tap returns before DateActivity is started.
                            // The row is still shown, because initList2 adds the date row for
                            // every product type.
                            if (ProductArouterServer.getProductType() == 3)// 该产品类型没有时间设置选项
                            {
                                return;
                            }
                            Intent intent = new Intent(MainSettingsActivity.this, DateActivity.class);
                            startActivity(intent);
                            break;
                        case POSITION_DISPLAY:
                            Intent hotIntent = new Intent(MainSettingsActivity.this, MainSettingsDisplayActivity.class);
                            startActivity(hotIntent);
                            break;
                        case POSITION_STORAGE:
                            Intent convIntent = new Intent(MainSettingsActivity.this, MainSettingStorageActivity.class);
                            startActivity(convIntent);
                            break;
                        case POSITION_LANGUAGE:
                            Intent netIntent = new Intent(MainSettingsActivity.this, MainSettingsSysLanguageActivity.class);
                            startActivity(netIntent);
                            break;
                        case POSITION_UPGRADE:
                            Intent fwIntent = new Intent(MainSettingsActivity.this, MainSettingsFWActivity.class);
                            startActivity(fwIntent);
                            break;
                        case POSITION_DEVICE:
                            Intent intent3 = new Intent();
                            intent3.setClass(MainSettingsActivity.this, MainSettingDeviceActivity.class);
                            startActivity(intent3);
                            break;
                        // initList2 adds no row with this code or with 10000 or 10001. These cases
                        // act only if a list delivered through the handler holds such rows.
                        case POSITION_PWD:
                            // Implicit intent with the platform's set-new-password action and the
                            // default category. The system picks the screen that handles it.
                            Intent intent1 = new Intent("android.app.action.SET_NEW_PASSWORD");
                            intent1.addCategory(Intent.CATEGORY_DEFAULT);
                            startActivity(intent1);
                            break;
                        case POSITION_DEVICE_CODE:
                            // Implicit intent with a custom action. It opens whichever installed
                            // activity declares that action.
                            Intent codeIntent = new Intent("com.fenrorex.moui.common.device.dimension_code");
                            startActivity(codeIntent);
                            break;
                        case POSITION_SMS_INFO:
                            Intent smsIntent = new Intent(MainSettingsActivity.this, MainSettingSMSListActivity.class);
                            startActivity(smsIntent);
                            break;
                        case 10000:
                            Intent clearIntent = new Intent();
                            clearIntent.setClass(MainSettingsActivity.this, MainSettingsMobileEnableActivity.class);
                            startActivity(clearIntent);
                            break;
                        // Opens the same toggle screen as 10000, but with the extra isGps set to
                        // true. That extra switches the screen from the mobile data switch to the
                        // GPS flag.
                        case 10001:
                            Intent gpsIntent = new Intent();
                            gpsIntent.setClass(MainSettingsActivity.this, MainSettingsMobileEnableActivity.class);
                            gpsIntent.putExtra("isGps", true);
                            startActivity(gpsIntent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SettingEntity entity = (SettingEntity) adapterView.getAdapter().getItem(position);
                if (entity != null) {
                    switch (entity.getPosition()) {
                        case POSITION_RECOVERY:
                            Intent clearIntent = new Intent();
                            clearIntent.setClass(MainSettingsActivity.this, MainSettingMasterClearActivity.class);
                            startActivity(clearIntent);
                            break;
                        // The return-device row navigates nowhere and only shows the confirm
                        // dialog. initList3 adds this row only when the product type is not 1.
                        case POSITION_RETURN:
                            showClearDialog();
                            break;
                        case POSITION_HELP_FEED:
                            Intent intent = new Intent(mContext, HelpFeedActivity.class);
                            startActivity(intent);
                            break;
                        // initList3 adds no row with this code, so this case runs only if such a
                        // row reaches the third adapter some other way.
                        case POSITION_CUSTOM_HELP:
                            Intent intent2 = new Intent(mContext, HtmlActivity.class);
                            startActivity(intent2);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // The Handler is created inside onCreate on the main thread, so handleMessage runs there.
        // It stores msg.obj as the new static list, which must be a List of SettingEntity, and
        // pushes it into the second adapter. The next onStart overwrites what it shows with
        // initList2().
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                list = (List<SettingEntity>) msg.obj;
                setAdapter2.refresh(list);
            }
        };
        // The permission check runs last, after all lists and listeners are in place.
        PermissionManager.checkPermission(this, mPermissons);
    }

    /**
     * A dialog that already exists is shown again as it is, so the button listeners are attached
     * only when the dialog is first built. The button views are looked up from the dialog after
     * show().
     */
    private void showClearDialog() {
        if (null != mClearDialog) {
            mClearDialog.show();
            return;
        }
        mClearDialog = new CustomDialog(mContext, R.layout.setting_module_return_device, null);
        mClearDialog.show();

        TextView textViewConfirm = mClearDialog.findViewById(R.id.setting_module_return_device_confim);
        TextView textViewCancel = mClearDialog.findViewById(R.id.setting_module_return_device_cancel);

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        textViewCancel.setOnClickListener(this);
        textViewConfirm.setOnClickListener(this);
    }

    /**
     * Lists 2 and 3 are made visible explicitly here, and the title is set to the settings string.
     */
    private void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        listView1 = (ScrollListView) findViewById(R.id.list_settings1);
        listView2 = (ScrollListView) findViewById(R.id.list_settings2);
        listView2.setVisibility(View.VISIBLE);
        listView3 = (ScrollListView) findViewById(R.id.list_settings3);
        listView3.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.settings);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilding the first two lists on every start re-applies the product-type checks. It
        // also replaces any list the handler delivered earlier. The third list is not refreshed
        // here.
        setAdapter1.refresh(initList1());
        setAdapter2.refresh(initList2());
    }

    /**
     * Returns a new list each call with three fixed rows in this order: Wi-Fi, Bluetooth, network.
     */
    private List<SettingEntity> initList1() {
        List<SettingEntity> list = new ArrayList<>();
        SettingEntity entity = new SettingEntity();
        entity.setName(getString(R.string.setting_item_wifi));
        entity.setImgId(R.mipmap.setting_module_img_wifi);
        entity.setPosition(POSITION_WIFI);
        list.add(entity);
        SettingEntity entity1 = new SettingEntity();
        entity1.setName(getString(R.string.setting_item_bt));
        entity1.setImgId(R.mipmap.setting_module_img_blue);
        entity1.setPosition(POSITION_BT);
        list.add(entity1);
        SettingEntity entity2 = new SettingEntity();
        entity2.setName(getString(R.string.setting_item_net));
        entity2.setImgId(R.mipmap.setting_module_img_move);
        entity2.setPosition(POSITION_NETWORK);
        list.add(entity2);
        return list;
    }

    /**
     * Adds seven fixed rows in this order: date, display, storage, language, SMS, firmware
     * upgrade, about device. The device-code row follows unless the product type is 1. For
     * example, type 1 yields 7 rows and type 2 yields 8.
     */
    private List<SettingEntity> initList2() {
        List<SettingEntity> list = new ArrayList<>();
        SettingEntity entity2 = new SettingEntity();
        entity2.setName(getString(R.string.setting_date));
        entity2.setImgId(R.mipmap.setting_module_img_date);
        entity2.setPosition(POSITION_DATE);
        list.add(entity2);
        SettingEntity entity3 = new SettingEntity();
        entity3.setName(getString(R.string.setting_display));
        entity3.setImgId(R.mipmap.setting_module_img_display);
        entity3.setPosition(POSITION_DISPLAY);
        list.add(entity3);
        SettingEntity entity4 = new SettingEntity();
        entity4.setName(getString(R.string.setting_item_storage));
        entity4.setImgId(R.mipmap.setting_module_img_save);
        entity4.setPosition(POSITION_STORAGE);
        list.add(entity4);
        SettingEntity entity6 = new SettingEntity();
        entity6.setName(getString(R.string.setting_item_system_language));
        entity6.setImgId(R.mipmap.setting_module_img_lang);
        entity6.setPosition(POSITION_LANGUAGE);
        list.add(entity6);
        SettingEntity entity9 = new SettingEntity();
        entity9.setName(getString(R.string.setting_item_mine_sms_info));
        entity9.setImgId(R.mipmap.setting_module_ic_information);
        entity9.setPosition(POSITION_SMS_INFO);
        list.add(entity9);
        SettingEntity entity7 = new SettingEntity();
        entity7.setName(getString(R.string.setting_module_setting_item_fw_update));
        entity7.setImgId(R.mipmap.setting_module_img_up);
        entity7.setPosition(POSITION_UPGRADE);
        list.add(entity7);
        SettingEntity entity8 = new SettingEntity();
        entity8.setName(getString(R.string.setting_item_aboutdevice));
        entity8.setImgId(R.mipmap.setting_module_img_detail);
        entity8.setPosition(POSITION_DEVICE);
        list.add(entity8);
        // The product type is read on every call, so each onStart picks up its current value.
        int productType = ProductArouterServer.getProductType();
        if (productType != 1)// 该产品类型没有设备码页面
        {
            SettingEntity entity11 = new SettingEntity();
            entity11.setName(getString(R.string.setting_item_device_erweima));
            entity11.setImgId(R.mipmap.setting_module_ic_code);
            entity11.setPosition(POSITION_DEVICE_CODE);
            list.add(entity11);
        }
        return list;
    }

    /**
     * Adds recovery, then return-device unless the product type is 1, then help and feedback. That
     * gives 2 rows for type 1 and 3 rows otherwise. Built once in onCreate only.
     */
    private List<SettingEntity> initList3() {
        List<SettingEntity> list = new ArrayList<>();
        SettingEntity entity9 = new SettingEntity();
        entity9.setName(getString(R.string.setting_item_recovery));
        entity9.setImgId(R.mipmap.setting_module_setting_item_recovery);
        entity9.setPosition(POSITION_RECOVERY);
        list.add(entity9);
        int productType = ProductArouterServer.getProductType();
        if (productType != 1)// 该产品类型没有归还设备选项
        {
            SettingEntity entity10 = new SettingEntity();
            entity10.setName(getString(R.string.setting_module_return_device));
            entity10.setImgId(R.mipmap.setting_module_ic_return);
            entity10.setPosition(POSITION_RETURN);
            list.add(entity10);
        }
        SettingEntity entity11 = new SettingEntity();
        entity11.setName(getString(R.string.setting_item_help_feed));
        entity11.setImgId(R.mipmap.setting_module_ic_help);
        entity11.setPosition(POSITION_HELP_FEED);
        list.add(entity11);
        return list;
    }

    /**
     * Returns true as soon as one SIM is not a cloud SIM. A null or empty result gives false. For
     * example, [cloud, physical] returns true at the second entry, and [cloud] alone returns
     * false.
     */
    private boolean hasSim() {
        boolean resule = false;
        List<SIMInfo> simCards = SIMManagerService.INSTANCE.getSIMCards(mContext);
        if (simCards == null || simCards.size() == 0)
            return resule;
        for (SIMInfo simInfo : simCards) {
            if (!simInfo.isCloudSIM()) {
                resule = true;
                break;
            }
        }
        return resule;
    }

    /**
     * On confirm, the app cache is cleared and the Wi-Fi AP reset before the dialog is dismissed.
     * The reference is then set to null, so a new dialog is built next time. Cancel only cancels,
     * which keeps the same dialog for reuse.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_module_return_device_confim) {
            ClearAppCacheArouterServive.INSTANCE.clearAppCache();
            ResetWifiApArouterService.resetWifiAp(mContext);
            mClearDialog.dismiss();
            mClearDialog = null;
        } else if (id == R.id.setting_module_return_device_cancel) {
            mClearDialog.cancel();
        }
    }
}
