/*
 * Bluetooth settings screen that works with BlePersenter: it turns Bluetooth and discoverability
 * on or off, renames the device, and shows the lists of found and bonded devices that the
 * presenter fills through the RecyclerViews it gets from this view. The presenter is created in
 * initData and drives the screen back through the BleContract.IBleView callbacks at the end of the
 * class. The device-info screen returns its result to onActivityResult, which either disconnects
 * A2DP or removes the bond. Separately, long-held hardware keys are caught in dispatchKeyEvent to
 * open confirm dialogs that jump to conversation translation or intercom, or that upload an SOS
 * message.
 */
package com.fenrorex.settings.activity.bluetooth;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrorex.bridge.arouterservice.messagemodule.SOSMessageAouterService;
import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
import com.fenrorex.bridge.chatandintercom.IntercomArouterService;
import com.fenrorex.logger.Logger;
import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.model.common.http.client.HttpRequestClient;
import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.fenrorex.moui.common.utils.Device;
import com.fenrorex.moui.common.utils.DialogUtil;
import com.fenrorex.moui.common.utils.HttpUtils;
import com.fenrorex.moui.common.utils.NetUtils;
import com.fenrorex.moui.common.utils.SpUtil;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.moui.common.entity.SOSMessageRequestEntity;
import com.fenrorex.settings.utils.ToastUtils;
import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainSettingBleActivity extends BaseActivity<BlePersenter> implements CompoundButton.OnCheckedChangeListener, BleContract.IBleView, View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * Request code for the device-info screen; onActivityResult only handles results that carry
     * this code together with RESULT_OK.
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
    /**
     * The four key codes are read from Device in setupActivityComponent and compared in
     * dispatchKeyEvent; until then they keep the int default of 0.
     */
    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_HOT_WPS;
    /**
     * Set to true in onActivityResult just before an A2DP disconnect is requested. It is exposed
     * through ismClose/setmClose; no code in this class reads it or resets it.
     */
    private boolean mClose;
    /**
     * Set to true in onActivityResult before an unbond is attempted, whether or not removeBond
     * succeeds. It is exposed through ismCloseBound/setmCloseBound.
     */
    private boolean mCloseBound;

    public boolean ismCloseBound() {
        return mCloseBound;
    }

    public void setmCloseBound(boolean mCloseBound) {
        this.mCloseBound = mCloseBound;
    }

    public boolean ismClose() {
        return mClose;
    }

    public void setmClose(boolean mClose) {
        this.mClose = mClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar colour call needs API 21, so it is skipped on older devices. A2DPUtil is
        // initialised here because onActivityResult later calls A2DPUtil.disConnectA2dp.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_module_main_background));
        }
        A2DPUtil.init(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Copies the device-specific key codes once, so dispatchKeyEvent can compare plain ints
        // for every key event.
        Device device = Device.build();
        KEY_A_CODE = device.getKEY_A_CODE();
        KEY_B_CODE = device.getKEY_B_CODE();
        KEY_INTERCOM = device.getKEY_INTERCOM();
        KEY_HOT_WPS = device.getKEY_HOT_WPS();

    }

    @Override
    public int initContextView(Bundle bundle) {
        return com.fenrorex.settings.R.layout.setting_module_activity_ble;
    }

    /**
     * mScrollViewTop stores the scroll view's top just before the rename dialog opens. Both dialog
     * buttons compare against it and scroll back if it changed.
     */
    private NestedScrollView mScrollView;
    private int mScrollViewTop;

    @Override
    public void initData(Bundle bundle) {
        tv_title = (TextView) findViewById(com.fenrorex.settings.R.id.tv_title);
        mBindRecycle = (RecyclerView) findViewById(com.fenrorex.settings.R.id.recycle_bind);
        mRcContetn = (RecyclerView) findViewById(com.fenrorex.settings.R.id.rc_content);
        mBleToggle = (CheckBox) findViewById(com.fenrorex.settings.R.id.cb_ble_toggle);
        mDetectionToggle = (CheckBox) findViewById(com.fenrorex.settings.R.id.cb_dispark_detection_toggle);
        mLlDeviceName = (LinearLayout) findViewById(com.fenrorex.settings.R.id.ll_device_name);
        mLlDeviceName.setOnClickListener(this);
        mTvDeviceName = (TextView) findViewById(com.fenrorex.settings.R.id.tv_device_name);
        mLlSearchDeivce = (LinearLayout) findViewById(com.fenrorex.settings.R.id.ll_search_device);
        mLlSearchDeivce.setOnClickListener(this);
        mIvSearchDevice = (ImageView) findViewById(com.fenrorex.settings.R.id.iv_search_device);
        mProgressBar = (ProgressBar) findViewById(com.fenrorex.settings.R.id.pb_progress);
        linear_left = (LinearLayout) findViewById(com.fenrorex.settings.R.id.linear_left);
        linear_left.setOnClickListener(this);
        linear_bind_title = (LinearLayout) findViewById(com.fenrorex.settings.R.id.linear_bind_title);
        mLlNormalTitle = (LinearLayout) findViewById(com.fenrorex.settings.R.id.linear_normal_title);
        mScrollView = (NestedScrollView) findViewById(com.fenrorex.settings.R.id.nestedScrollView);
        // The presenter is built here with this view rather than injected. Every later call to
        // mPresenter therefore depends on initData having run.
        mPresenter = new BlePersenter(this);
        tv_title.setText(getString(com.fenrorex.settings.R.string.setting_item_bt));
        // The toggles are set before initListener attaches the listeners, so these initial
        // setChecked calls do not reach onCheckedChanged. With Bluetooth on, discoverability is
        // shown as checked. With it off, the list titles are hidden and the detection box mirrors
        // isSecurityMode.
        mBleToggle.setChecked(mPresenter.isBlueEnable());
        if (mBleToggle.isChecked()) {
            mDetectionToggle.setChecked(true);
        } else {
            mLlNormalTitle.setVisibility(View.GONE);
            linear_bind_title.setVisibility(View.GONE);
            mDetectionToggle.setChecked(mPresenter.isSecurityMode());
        }
        // Both lists are made non-focusable, so focus stays off the RecyclerViews inside the
        // NestedScrollView.
        mBindRecycle.setFocusable(false);
        mRcContetn.setFocusable(false);
        mTvDeviceName.setText(mPresenter.getBluetoothName());
        mPresenter.setAdapter();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, including on return from the
        // device-info screen. The presenter can then refresh the bonded list.
        mPresenter.notifyBindDevice();
    }

    private void initListener() {
        mBleToggle.setOnCheckedChangeListener(this);
        mDetectionToggle.setOnCheckedChangeListener(this);
        // The search icon and the whole search row both start a new scan through scanDeviceArgin.
        mIvSearchDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.scanDeviceArgin();
            }
        });
    }

    /**
     * 点击事件的处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.fenrorex.settings.R.id.linear_left) {
            finish();
        } else if (view.getId() == com.fenrorex.settings.R.id.ll_device_name) {
            showEditDialog();
        } else if (view.getId() == com.fenrorex.settings.R.id.ll_search_device) {
            mPresenter.scanDeviceArgin();
        }
    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change of the Bluetooth box clears the presenter's data first. Turning it on shows
        // the search row and enables the adapter. Turning it off hides every list and title and
        // unchecks discoverability. If discoverability was checked, that setChecked(false)
        // re-enters this method, which then calls closeDiscoverableTimeout.
        if (buttonView.getId() == com.fenrorex.settings.R.id.cb_ble_toggle) {
            // The box stays disabled for 2000 ms, so rapid taps cannot queue several enable or
            // disable requests. The re-enable is posted on mHandler, the same handler the class
            // creates as a field.
            mBleToggle.setEnabled(false);
            mHandler.postDelayed(new Runnable() { //点击防抖时间为2s
                @Override
                public void run() {
                    mBleToggle.setEnabled(true);
                }
            }, 2000);
            mPresenter.cleanData();
            if (isChecked) {
                Log.d(TAG, "ble open: --->");
                mLlSearchDeivce.setVisibility(View.VISIBLE);
                mPresenter.enableBluetooth();
            } else {
                Log.d(TAG, "ble close: --->");
                mPresenter.disableBluetooth();
                mRcContetn.setVisibility(View.GONE);
                mLlSearchDeivce.setVisibility(View.GONE);
                mLlNormalTitle.setVisibility(View.GONE);
                linear_bind_title.setVisibility(View.GONE);
                mDetectionToggle.setChecked(false);
            }
        } else if (buttonView.getId() == com.fenrorex.settings.R.id.cb_dispark_detection_toggle) {
            if (isChecked) {
                Log.d(TAG, "detection open: --->");
                // Passes 300 (5 * 60) as the discoverable timeout. Programmatic setChecked calls,
                // including setDetectionToggle from the presenter, also land here whenever the
                // state actually changes.
                mPresenter.setDiscoverableTimeout(5 * 60);
            } else {
                mPresenter.closeDiscoverableTimeout();
                Log.d(TAG, "detection close: --->");
            }
        }
    }

    /**
     * 做了两个处理，第一个是和A2DP连接的情况，断开A2DP
     * 另外就是解除蓝牙绑定
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "a2dp_state" extra defaults to 0. That equals BluetoothProfile.STATE_DISCONNECTED,
        // so a result without it takes the unbond branch. The device comes from the "BLEDEVICE"
        // extra.
        if (resultCode == RESULT_OK && requestCode == REQUEST_MATCHES_DEVICE_INFO) {
            Log.d(TAG, "onActivityResult: 取消匹配--->");
            BluetoothDevice bledevice = (BluetoothDevice) data.getParcelableExtra("BLEDEVICE");
            int a2dp_state = data.getIntExtra("a2dp_state", 0);
            if (a2dp_state == BluetoothA2dp.STATE_CONNECTED) {

                setmClose(true);//a2dp关闭之后要做相应的处理
                A2DPUtil.disConnectA2dp(bledevice);
            } else {
                setmCloseBound(true);
                // The list is refreshed only when removeBond reports success. Otherwise a failure
                // toast is shown and the list is left unchanged.
                if (mPresenter.removeBond(bledevice)) {

                    mPresenter.removeBondDeviceAndRefresh(bledevice);

                } else {
                    ToastUtils.getInstance(this).showToast(getString(com.fenrorex.settings.R.string.unbind_bt_fail));

                }
            }


        }
    }

    /**
     * The cancel button only closes the dialog. The confirm button checks the new name first: an
     * empty name or one over 30 characters shows a toast and returns, leaving the dialog open. For
     * example, 30 characters is accepted and 31 is rejected. An accepted name goes to the
     * presenter and is shown in mTvDeviceName.
     */
    private void showEditDialog() {
        mScrollViewTop = mScrollView.getTop();
        Dialog dialog = DialogUtil.createEditeDialog(this,
                getResources().getString(com.fenrorex.settings.R.string.setting_module_dialog_rename), mTvDeviceName.getText().toString(),
                new DialogUtil.OnNormalDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.cancel();
                        if (mScrollView.getTop() != mScrollViewTop) {
                            mScrollView.scrollTo(0, mScrollViewTop);
                        }
                    }
                },
                new DialogUtil.OnNormalDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        EditText editText = (EditText) dialog.findViewById(com.fenrorex.settings.R.id.common_module_bluetooth_rename_edittext);
                        String name = editText.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(getApplicationContext(), getString(com.fenrorex.settings.R.string.bt_name_empty),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (name.length() > 30) {
                            Toast.makeText(getApplicationContext(), getString(com.fenrorex.settings.R.string.bt_name_toolength),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mPresenter.editName(name);
                        mTvDeviceName.setText(name);
                        mTvDeviceName.setText(name);
                        dialog.cancel();
                        if (mScrollView.getTop() != mScrollViewTop) {
                            mScrollView.scrollTo(0, mScrollViewTop);
                        }
                    }
                });
        // The edit field comes pre-filled with the current name from mTvDeviceName. Putting the
        // cursor at the end makes typing append to that name.
        EditText edittext = (EditText) dialog.findViewById(com.fenrorex.settings.R.id.common_module_bluetooth_rename_edittext);
        edittext.setSelection(edittext.getText().toString().length()); // 将光标移至文字末尾
        dialog.show();
    }

    /**
     * 防止长按时重复弹出跳转对话框
     */
    private boolean isJump = false;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key auto-repeat raises getRepeatCount on each repeated ACTION_DOWN. KEY_A fires at the
        // first event with a count above 10 (count 11); the other three keys fire at count 20.
        // Once a threshold is passed, the event is consumed by returning true even when isJump
        // blocks a new dialog, so later repeats never reach the default handling.
        int keyCode = event.getKeyCode();
        Logger.i("repeatCount:" + event.getRepeatCount());
        if (keyCode == KEY_A_CODE && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 10) {
            // isJump keeps one held key from opening a new dialog on every repeat after the
            // threshold. It is cleared only in the dialog click handlers in showConvDialog,
            // showIntercomDialog and showSOSDialog, or when SOS shows only its no-location toast.
            if (!isJump) {
                showConvDialog();
                isJump = true;
            }
            return true;
        } else if (keyCode == KEY_B_CODE && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20) {
            if (!isJump) {
                showConvDialog();
                isJump = true;
            }
            return true;
        }
        else if (keyCode == KEY_INTERCOM && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20) {
            if (!isJump) {
                showIntercomDialog();
                isJump = true;
            }
            return true;
        } else if (keyCode == KEY_HOT_WPS && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20) {
            // Unlike the other branches, isJump is set before showSOSDialog, because showSOSDialog
            // can clear it at once when location is unusable.
            if (!isJump) {
                isJump = true;
                showSOSDialog();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private SOSMessageRequestEntity mSOSEntity;
    private SOSMessageRequestEntity.MessageRequestChildEntity entity;
    private List<SOSMessageRequestEntity.MessageRequestChildEntity> messages;

    {
        messages = new ArrayList<>();
        mSOSEntity = new SOSMessageRequestEntity();
        entity = mSOSEntity.new MessageRequestChildEntity();
    }

    private Handler mHandler = new Handler();

    private void showSOSDialog() {
        // The location counts as usable only when latitude and longitude both differ from
        // Double.MIN_VALUE and longitude is not 0. Otherwise isJump is cleared and a
        // location-failure toast is shown instead of the dialog.
        if (Double.MIN_VALUE != CommonApplication.mLocationBean.getLatitude() && Double.MIN_VALUE != CommonApplication.mLocationBean.getLongitude() && CommonApplication.mLocationBean.getLongitude() != 0) {
            DialogHelper helper = new DialogHelper(this);
            helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void OnCenterItemClick(final CenterDialog dialog, View view) {
                    // isJump is cleared on any button click in the SOS dialog, before the network
                    // check runs.
                    isJump = false;
                    if (view.getId() == R.id.tv_delete_ok) {

                        // The request goes out only when NetUtils.ping reports a network. With no
                        // network, a toast is shown and the dialog stays open for another try.
                        NetUtils.ping(new NetUtils.NetUtilsCallBack() {

                            @Override
                            public void netWorkResult(boolean netState) {
                                if (netState) {
                                    HttpRequestClient.getInstance().httpPost(MainSettingBleActivity.this,
                                            com.fenrorex.moui.common.constant.UrlConstant.SEND_SOS_MESSAGE,
                                            getSosParams(),
                                            new HttpCallBackDecorate() {
                                                @Override
                                                public void onBefore() {
                                                    super.onBefore();
                                                    // mProgressBar is the same bar used by showLoading
                                                    // and hideLoading, so an SOS upload and a device
                                                    // scan share one indicator. It is shown in onBefore
                                                    // and hidden in onAfter.
                                                    mProgressBar.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onSuccess(String result) {
                                                    try {
                                                        SOSMessageRequestEntity bean = new Gson().fromJson(result, SOSMessageRequestEntity.class);
                                                        // Only a parsed response whose code equals 8000
                                                        // counts as success. The device serial is then
                                                        // stored under "help_device_id" and "help_state" is
                                                        // set to false. The first returned message's sponsor
                                                        // id and the response tid are copied onto the shared
                                                        // entity before mSOSEntity is serialised and saved.
                                                        if (bean != null && bean.getCode() == 8000) {
                                                            SpUtil.setString(MainSettingBleActivity.this, "help_device_id", Utils.INSTANCE.getSN());
                                                            SpUtil.setBoolean(MainSettingBleActivity.this, "help_state", false);
                                                            if (entity != null) {
                                                                entity.setSponsorid(bean.getMsgs().get(0).getSponsorid());
                                                                entity.setReplierid(bean.getTid());
                                                                SOSMessageAouterService.saveSOSMessage(new Gson().toJson(mSOSEntity));
                                                                Logger.i("common_module:上传sos消息成功");
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        UIUtils.showToast(getString(R.string.common_module_upload_sos_failed));
                                                    }
                                                }

                                                @Override
                                                public void onError(String error) {
                                                    Logger.i("common_module:上传sos消息失败");
                                                    UIUtils.showToast(getString(R.string.common_module_upload_sos_failed));
                                                }

                                                @Override
                                                public void onFail(String fail) {
                                                    Logger.i("common_module:上传sos消息失败");
                                                    UIUtils.showToast(getString(R.string.common_module_upload_sos_failed));
                                                }

                                                @Override
                                                public void onAfter(String after) {
                                                    super.onAfter(after);
                                                    mProgressBar.setVisibility(View.GONE);
                                                }
                                            });
                                    // The dialog is dismissed as soon as the request has been
                                    // issued, not when the response arrives.
                                    dialog.dismiss();
                                } else {
                                    UIUtils.showToast(getString(R.string.common_module_no_network));
                                }
                            }
                        });
                    } else if (view.getId() == R.id.tv_cancel) {
                        dialog.dismiss();
                    }
                }
            }, getString(R.string.common_module_sos_message)).show();
        } else {
            isJump = false;
            UIUtils.showToast(getString(R.string.common_module_moui_location_init_failed));
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    private Map<String, Object> getSosParams() {
        // Clears and refills the one shared entity with the serial number, a fixed content text,
        // the coordinates and the address, so data from a previous send cannot remain. The map
        // holds msgType "4" and the one-element message list, and the result of
        // HttpUtils.getAllParams on that map is returned as the POST body.
        messages.clear();
        entity.clear();
        entity.setSerialNumber(Utils.INSTANCE.getSN());
        entity.setContent("收到求助，请处理");
        entity.setLng(CommonApplication.mLocationBean.getLongitude());
        entity.setLat(CommonApplication.mLocationBean.getLatitude());
        entity.setLocation(CommonApplication.mLocationBean.getAddress());
        messages.add(entity);
        Map<String, Object> mMap = new ArrayMap<>();
        mMap.put("msgType", "4");
        mMap.put("msgs", messages);
        return HttpUtils.getAllParams(mMap);
    }

    /**
     * 跳到对讲翻译
     */
    private void jump2convsingle() {
        Logger.i("=======按下对讲翻译快捷键");
        // Before the route call, a "close_tour_audio" broadcast is sent and talkback is stopped.
        sendBroadcast(new Intent().setAction("close_tour_audio"));
        BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
        DialogueArouterService.jumpDialogue();
    }

    private void showConvDialog() {
        DialogHelper helper = new DialogHelper(this);
        // Both buttons close the dialog, and only the confirm button navigates. isJump is cleared
        // after either click, so a new long press can open the dialog again.
        helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == com.fenrorex.settings.R.id.tv_delete_ok) {


                    jump2convsingle();
                    dialog.cancel();
                } else if (view.getId() == com.fenrorex.settings.R.id.tv_cancel) {
                    dialog.cancel();
                }

                isJump = false;
            }
        }, getString(com.fenrorex.settings.R.string.common_jump_conv)).show();
    }

    private void showIntercomDialog() {
        DialogHelper helper = new DialogHelper(this);
        // Same pattern as showConvDialog, but confirm leads to jump2Intercom.
        helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == com.fenrorex.settings.R.id.tv_delete_ok) {
                    jump2Intercom();
                    dialog.cancel();

                } else if (view.getId() == com.fenrorex.settings.R.id.tv_cancel) {
                    dialog.cancel();

                }

                isJump = false;
            }
        }, getString(com.fenrorex.settings.R.string.common_jump_intercom)).show();
    }

    /**
     * 跳到对讲
     */
    private void jump2Intercom() {
        Logger.i("=======按下对讲快捷键");
        // Sends the same "close_tour_audio" broadcast as jump2convsingle, but sends the
        // recover-talkback broadcast instead of stop before routing to intercom with true.
        sendBroadcast(new Intent().setAction("close_tour_audio"));
        BroadcastsUtil.sendRecoverTalkbackBoastcasts(UIUtils.getContext());
        IntercomArouterService.jumpIntercom(true);
    }

    /**
     * showMessage, launchActivity and killMyself are contract methods that do nothing on this
     * screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        // While a scan runs, the search icon is replaced by the progress bar; hideLoading swaps
        // them back.
        mIvSearchDevice.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mIvSearchDevice.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setDetectionToggle(boolean state) {
        // Guarded against a null checkbox, so a presenter call made before initData has found the
        // views is ignored. Because the listener is attached by then, a real state change here
        // also starts or stops discoverability through onCheckedChanged.
        if (null != mDetectionToggle) {
            mDetectionToggle.setChecked(state);
        }
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Gives the presenter the RecyclerView for newly found devices; getBindRecycleView below
        // gives it the list of bonded devices.
        return mRcContetn;
    }

    @Override
    public RecyclerView getBindRecycleView() {

        return mBindRecycle;
    }

    @Override
    public void showBindDevice() {
        // Only the bonded-list title is shown here. The list itself is toggled separately through
        // showOrHideBindRecycleview.
        linear_bind_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrHideSearchRecycleview(boolean flag) {
        if (flag) {
            mRcContetn.setVisibility(View.VISIBLE);
        } else {
            mRcContetn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideBindRecycleview(boolean flag) {
        if (flag == true) {
            mBindRecycle.setVisibility(View.VISIBLE);
        } else {
            mBindRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBindDevie() {
        linear_bind_title.setVisibility(View.GONE);
    }

    @Override
    public void showNormalDevice() {
        // Shows the title above the found-device list; hideNormalDevie hides it again, as the
        // Bluetooth-off branch of onCheckedChanged does directly.
        mLlNormalTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNormalDevie() {
        mLlNormalTitle.setVisibility(View.GONE);
    }
}
