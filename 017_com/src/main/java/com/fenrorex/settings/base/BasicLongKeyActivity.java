/*
 * Base activity that turns a long press of one of four device keys into a confirmation dialog,
 * then routes to the dialogue screen, the intercom screen, or an SOS upload. Key codes are read
 * from Device in onCreate, and dispatchKeyEvent compares incoming events against them. The
 * isHandler latch lets each hold fire only once. The SOS path chains a location check, a
 * confirmation dialog, a network ping and an HTTP post. It reuses one request entity built by
 * getSosParams and stores that same object locally once the server accepts it.
 */
package com.fenrorex.settings.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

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
import com.fenrorex.moui.common.utils.HttpUtils;
import com.fenrorex.moui.common.utils.NetUtils;
import com.fenrorex.moui.common.utils.SpUtil;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.constant.UrlConstant;
import com.fenrorex.moui.common.entity.SOSMessageRequestEntity;
import com.fenrorex.universal.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 处理长按快捷键（对话、对讲、SOS）的Activity基类
 */

public abstract class BasicLongKeyActivity extends BasicActivity {

    /**
     * Set once a long press has been acted on and cleared on the key's ACTION_UP, so one hold
     * opens only one dialog; while set, every key event is consumed.
     */
    private boolean isHandler = false;

    private boolean isJump;

    /**
     * Only read and written through isSelf and setSelf here.
     */
    private boolean isSelf;

    /**
     * The four key codes stay 0 until onCreate fills them from Device.
     */
    private int KEY_A_CODE;

    private int KEY_B_CODE;

    private int KEY_INTERCOM;
    private int KEY_HOT_WPS;

    /**
     * The list, the wrapper and the child entity are reused for every SOS request. The child is an
     * inner instance bound to mSOSEntity, so fields set on it later show up when mSOSEntity is
     * serialized.
     */
    private List<SOSMessageRequestEntity.MessageRequestChildEntity> messages = new ArrayList<>();
    private SOSMessageRequestEntity mSOSEntity = new SOSMessageRequestEntity();
    private SOSMessageRequestEntity.MessageRequestChildEntity entity = mSOSEntity.new MessageRequestChildEntity();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Device device = Device.build();
        KEY_A_CODE = device.getKEY_A_CODE();
        KEY_B_CODE = device.getKEY_B_CODE();
        KEY_INTERCOM = device.getKEY_INTERCOM();
        KEY_HOT_WPS = device.getKEY_HOT_WPS();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible again, isJump starts out false.
        isJump = false;
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Repeat count 20 marks a long press: for a held A key, repeats 0 to 19 go to super,
        // repeat 20 opens the dialog and sets the latch, and later repeats are swallowed by the
        // final return.
        if (keyCode == KEY_A_CODE && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20 && !isHandler) {
          showConvDialog();
            isHandler = true;
            return true;
        } else if (keyCode == KEY_B_CODE && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20 &&
                !isHandler) {
            showConvDialog();
            isHandler = true;
            return true;
        } else if (keyCode == KEY_INTERCOM && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20 &&
                !isHandler) {
            showIntercomDialog();
            isHandler = true;
            return true;
        } else if (keyCode == KEY_HOT_WPS && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20 &&
                !isHandler) {
            // Unlike the branches above, this one does not return here; it still returns true
            // through isHandler at the end.
            showSOSDialog();
            isHandler = true;
        } else if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KEY_HOT_WPS || keyCode == KEY_A_CODE || keyCode ==
                        KEY_B_CODE || keyCode == KEY_INTERCOM)) {
            // Releasing any of the four keys clears the latch, and with isHandler now false this
            // ACTION_UP is passed on to super.
            isHandler = false;
        }
        return isHandler || super.dispatchKeyEvent(event);
    }

    private void showSOSDialog() {
        // The SOS dialog is offered only when latitude and longitude are both set past
        // Double.MIN_VALUE and longitude is non-zero; otherwise the user gets a location-failed
        // toast.
        if (Double.MIN_VALUE != CommonApplication.mLocationBean.getLatitude() && Double.MIN_VALUE != CommonApplication
                .mLocationBean.getLongitude()
                && CommonApplication
                .mLocationBean.getLongitude() != 0) {
            DialogHelper helper = new DialogHelper(this);
            helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void OnCenterItemClick(final CenterDialog dialog, View view) {
                    if (view.getId() == R.id.tv_delete_ok) {// 确定
                        BasicLongKeyActivity.this.showProgressDialog();
                        // The post goes out only if the ping reports a connection; otherwise the
                        // progress dialog is closed and the confirm dialog stays open.
                        NetUtils.ping(new NetUtils.NetUtilsCallBack() {
                            @Override
                            public void netWorkResult(boolean isConnect) {
                                if (isConnect) {
                                    HttpRequestClient.getInstance().httpPost(mContext,
                                            UrlConstant.COMPLAIN,
                                            getSosParams(), new HttpCallBackDecorate() {
                                                @Override
                                                public void onBefore() {
                                                    super.onBefore();
                                                    showProgressDialog();
                                                }

                                                @Override
                                                public void onSuccess(String res) {
                                                    try {
                                                        SOSMessageRequestEntity bean = new Gson().fromJson(res,
                                                                SOSMessageRequestEntity.class);
                                                        // Only a parsed response with code 8000 updates
                                                        // preferences and stores the message. Any other code
                                                        // leaves no trace and shows no toast.
                                                        if (bean != null && bean.getCode() == 8000) {
                                                            //发送消息后更新数据库
                                                            SpUtil.setString(mContext, "help_device_id", Utils
                                                                    .INSTANCE.getSN());
                                                            SpUtil.setBoolean(mContext, "help_state", false);
                                                            if (entity != null) {
                                                                // Takes the sponsor id from the first returned
                                                                // message, so an empty msgs list throws and lands in
                                                                // the catch below, which shows the failure toast.
                                                                entity.setSponsorid(bean.getMsgs().get(0)
                                                                        .getSponsorid());
                                                                entity.setReplierid(bean.getTid());
                                                                // Persists the whole wrapper, whose child entity is
                                                                // the one just sent by getSosParams and now also
                                                                // carries the ids from the server.
                                                                SOSMessageAouterService.saveSOSMessage(new Gson()
                                                                        .toJson(mSOSEntity));
                                                                Logger.i("common_module:上传sos消息成功");
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        UIUtils.showToast(getString(R.string
                                                                .common_module_upload_sos_failed));
                                                    }

                                                }

                                                @Override
                                                public void onError(String error) {
                                                    // Errors and failures are logged and shown to the user. The progress
                                                    // dialog is still closed in onAfter.
                                                    Logger.i("common_module:上传sos消息失败");
                                                    UIUtils.showToast(getString(R.string
                                                            .common_module_upload_sos_failed));
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    Logger.i("common_module:上传sos消息失败");
                                                    UIUtils.showToast(getString(R.string
                                                            .common_module_upload_sos_failed));
                                                }

                                                @Override
                                                public void onAfter(String callJson) {
                                                    super.onAfter(callJson);
                                                    BasicLongKeyActivity.this.dimissProgressDialog();
                                                }
                                            });
                                    // Closes the confirm dialog right after queuing the request;
                                    // the progress dialog stays up until onAfter.
                                    dialog.dismiss();
                                } else {
                                    BasicLongKeyActivity.this.dimissProgressDialog();
                                    UIUtils.showToast(getString(R.string.common_module_no_network));
                                }
                            }
                        });
                    } else if (view.getId() == R.id.tv_cancel) {// 取消
                        dialog.dismiss();
                    }
                }
            }, getString(R.string.common_module_sos_message)).show();
        } else {
            UIUtils.showToast(getString(R.string.common_module_moui_location_init_failed));
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    private Map<String, Object> getSosParams() {
        // Clearing both first makes every request carry exactly one message built from the current
        // location, not values left over from an earlier send.
        messages.clear();
        entity.clear();
        entity.setSerialNumber(Utils.INSTANCE.getSN());
        entity.setContent("收到求助，请处理");
        entity.setLng(CommonApplication.mLocationBean.getLongitude());
        entity.setLat(CommonApplication.mLocationBean.getLatitude());
        entity.setLocation(CommonApplication.mLocationBean.getAddress());
        messages.add(entity);
        Map<String, Object> params = new ArrayMap<>();
        params.put("msgType", "4");
        params.put("msgs", messages);
        // The map is passed through HttpUtils.getAllParams, and its result is what gets posted.
        return HttpUtils.getAllParams(params);
    }

    private void jump2convsingle() {

        Logger.i("=======按下对讲翻译快捷键");
        // Stops tour audio and talkback before opening the dialogue screen.
        sendBroadcast(new Intent().setAction("close_tour_audio"));
        BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
        DialogueArouterService.jumpDialogue();
    }


    private void showConvDialog() {
        DialogHelper helper = new DialogHelper(this);
        helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(final CenterDialog dialog, View view) {
                if (view.getId() == com.fenrorex.settings.R.id.tv_delete_ok) {
                    jump2convsingle();
                    // The dialog is cancelled after the jump has started, and Cancel simply
                    // cancels it.
                    dialog.cancel();
                } else if (view.getId() == com.fenrorex.settings.R.id.tv_cancel) {
                    dialog.cancel();
                }
            }
        }, getString(com.fenrorex.settings.R.string.common_jump_conv)).show();
    }


    private void showIntercomDialog() {
        DialogHelper helper = new DialogHelper(this);
        helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(final CenterDialog dialog, View view) {
                if (view.getId() == com.fenrorex.settings.R.id.tv_delete_ok) {
                    jump2Intercom();

                    dialog.cancel();

                } else if (view.getId() == com.fenrorex.settings.R.id.tv_cancel) {
                    dialog.cancel();
                }
            }
        }, getString(com.fenrorex.settings.R.string.common_jump_intercom)).show();
    }


    /**
     * 跳转到对讲页面
     */
    private void jump2Intercom() {
        Logger.i("=======按下对讲快捷键");
        sendBroadcast(new Intent().setAction("close_tour_audio"));
        // Unlike the dialogue shortcut, this sends the recover-talkback broadcast before entering
        // intercom.
        BroadcastsUtil.sendRecoverTalkbackBoastcasts(UIUtils.getContext());
        IntercomArouterService.jumpIntercom(true);
    }

    /************************************Getter and Setter*********************************************/

    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        this.isJump = jump;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(final boolean self) {
        this.isSelf = self;
    }

}
