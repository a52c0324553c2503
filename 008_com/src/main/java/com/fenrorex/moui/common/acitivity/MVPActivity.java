/*
 * Base activity built on IMVPActivity that adds a loading dialog, a header helper and three
 * hardware long-press shortcuts. Every key event goes first to a LongKeyHandler. Each long-press
 * opens a confirmation dialog, and nothing happens until its confirm button is clicked. Two
 * shortcuts call the beforeJump hook, broadcast stops for tour playback and talkback, and then
 * navigate to the dialogue or intercom screen. The third posts an SOS message with the device
 * serial number and the application's stored location, and saves the request entity as JSON on a
 * success code; one list and one child entity, held in fields, are cleared and refilled for each
 * request.
 */
package com.fenrorex.moui.common.acitivity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.messagemodule.SOSMessageAouterService;
import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
import com.fenrorex.bridge.chatandintercom.IntercomArouterService;
import com.fenrorex.logger.Logger;
import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.model.common.http.client.HttpRequestClient;
import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.constant.UrlConstant;
import com.fenrorex.moui.common.entity.SOSMessageRequestEntity;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;
import com.fenrorex.moui.common.mvp.IPresenter;
import com.fenrorex.moui.common.utils.ActivityCollector;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.fenrorex.moui.common.utils.HttpUtils;
import com.fenrorex.moui.common.utils.LongKeyHandler;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.universal.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MVPActivity<P extends IPresenter> extends IMVPActivity<P> {

    /**
     * Built once in onCreate; dispatchKeyEvent dereferences it for every key event, so key
     * handling depends on that call.
     */
    private LongKeyHandler mKeyHandler;
    /**
     * Sent as the "msgs" parameter; after each getSosParams it holds only the single reused
     * entity.
     */
    private List<SOSMessageRequestEntity.MessageRequestChildEntity> messages = new ArrayList<>();
    /**
     * Outer object of entity; after a successful SOS response it is serialized with Gson and
     * passed to SOSMessageAouterService.saveSOSMessage.
     */
    private SOSMessageRequestEntity mSOSEntity = new SOSMessageRequestEntity();
    /**
     * This inner instance is bound to mSOSEntity and reused for every SOS request. getSosParams
     * clears and refills it each time.
     */
    private SOSMessageRequestEntity.MessageRequestChildEntity entity = mSOSEntity.new MessageRequestChildEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initKeyListeners();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissProgressDialog();
    }

    @Override
    public void initHeader(String title) {
        // Both header views are optional: a layout without R.id.back or R.id.header_title skips
        // that part.
        View back = findViewById(R.id.back);
        if (null != back) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        TextView headTitle = (TextView) findViewById(R.id.header_title);
        if (headTitle != null) headTitle.setText(title);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDialog() {
        // Returns early when finishing or destroyed (isDestroyed needs API 17, hence @TargetApi),
        // then follows three cases: a visible dialog is left alone, a hidden one is shown again as
        // it is, and a missing one is built with the default loading text.
        if (isFinishing()||isDestroyed()) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        } else if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
            return;
        }

        if (null == progressDialog)
            progressDialog = new Dialog(mContext, R.style.common_module_progress_dialog);
        progressDialog.setContentView(R.layout.common_module_dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(getString(R.string.loading_data));
        progressDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDialog(String dialogText) {
        if (isFinishing()||isDestroyed()) return;
        // Besides the finishing/destroyed check, it shows only while ActivityCollector lists this
        // activity's class. Unlike showDialog(), it rebuilds the content and sets the given text
        // on every call, even while the dialog is visible.
        boolean isExit = ActivityCollector.isActivityExist(getClass());
        Log.i("nulltext", "" + isExit);
        if (!isExit) {
            return;
        }
        if (null == progressDialog)
            progressDialog = new Dialog(this, R.style.common_module_progress_dialog);
        progressDialog.setContentView(R.layout.common_module_dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(dialogText);
        progressDialog.show();
    }

    public void dimissProgressDialog() {
        // Posted to the UI thread so HTTP callbacks on other threads can call it; progressDialog
        // is read when the runnable runs.
        runOnUiThread(new Runnable() {
            @Override
            @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                if (progressDialog != null) progressDialog.dismiss();
            }
        });

    }


    protected String getIntentData(String flag) {
        // Returns null when the intent has no String extra under flag.
        return getIntent().getStringExtra(flag);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.i("=======进入按键监听", new Object[0]);
        // When the long-press handler consumes the event, super is skipped and views never receive
        // it; otherwise dispatch continues as normal. Every key event is logged first.
        boolean handler = mKeyHandler.handler(event);
        return handler || super.dispatchKeyEvent(event);
    }

    private void initKeyListeners() {
        // Each callback only opens a confirmation dialog; the action itself runs from that
        // dialog's confirm button.
        mKeyHandler = new LongKeyHandler(mContext) {
            @Override
            public void onIntercomLongPressed() {
                showIntercomDialog();
            }

            @Override
            public void onDialogueLongPressed() {
                showConvDialog();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onHotWpsLongPressed() {
                showSOSDialog();
            }
        };
    }

    private void showSOSDialog() {
        DialogHelper helper = new DialogHelper(this);
        // The same dialog builder as the other shortcuts, with SOS text: the ok button sends the
        // message and the cancel button only closes the dialog.
        helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    // getSosParams runs at click time, so the serial number and location are read
                    // at that moment; the dialog is dismissed as soon as the request starts,
                    // without waiting for the response.
                    HttpRequestClient.getInstance().httpPost(mContext,
                            UrlConstant.SEND_SOS_MESSAGE, getSosParams(), new HttpCallBackDecorate() {

                                @Override
                                public void onBefore() {
                                    super.onBefore();
                                    // showLoading here and hideLoading in onAfter bracket the
                                    // request.
                                    showLoading();
                                }

                                @Override
                                public void onSuccess(String response) {
                                    SOSMessageRequestEntity bean = new Gson().fromJson(response, SOSMessageRequestEntity.class);
                                    // Only a parsed response whose code equals 8000 is saved; a
                                    // null result or any other code is ignored with no message to
                                    // the user.
                                    if (null != bean && bean.getCode() == 8000) {
                                        if (null != entity) {
                                            // Before saving, the shared entity gets the first
                                            // returned message's sponsorid and the response's tid
                                            // as replierid, so bean.getMsgs() needs at least one
                                            // element here.
                                            entity.setSponsorid(bean.getMsgs().get(0).getSponsorid());
                                            entity.setReplierid(bean.getTid());
                                            SOSMessageAouterService.saveSOSMessage(new Gson().toJson(mSOSEntity));
                                            Logger.i("common_module:上传sos消息成功");
                                        }
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // Errors and failures are logged and shown to the user. Nothing
                                    // is retried or saved.
                                    Logger.i("common_module:上传sos消息失败");
                                    UIUtils.showToast(getString(R.string.common_module_upload_sos_failed));
                                }

                                @Override
                                public void onFail(String error) {
                                    Logger.i("common_module:上传sos消息失败");
                                    UIUtils.showToast(getString(R.string.common_module_upload_sos_failed));
                                }

                                @Override
                                public void onAfter(String response) {
                                    super.onAfter(response);
                                    hideLoading();
                                }
                            });
                    dialog.dismiss();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        }, getString(R.string.common_module_sos_message)).show();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    private Map<String, Object> getSosParams() {
        // Both are cleared first so no entry or field from an earlier SOS request carries over;
        // entity is the same object each time, so the success callback updates the one from the
        // latest call.
        messages.clear();
        entity.clear();
        entity.setSerialNumber(Utils.INSTANCE.getSN());
        // Content is sent empty; longitude, latitude and address come from
        // CommonApplication.mLocationBean as it stands now.
        entity.setContent("");
        entity.setLng(CommonApplication.mLocationBean.getLongitude());
        entity.setLat(CommonApplication.mLocationBean.getLatitude());
        entity.setLocation(CommonApplication.mLocationBean.getAddress());
        messages.add(entity);
        // The map holds msgType and the one-element msgs list; what gets posted is the result of
        // HttpUtils.getAllParams on it.
        Map<String, Object> params = new ArrayMap<>();
        params.put("msgType", "4");
        params.put("msgs", messages);
        return HttpUtils.getAllParams(params);
    }

    private void showConvDialog() {
        DialogHelper helper = new DialogHelper(this);
        helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    // The subclass hook runs before the stop broadcasts and the navigation.
                    beforeJump();
                    Logger.i("=======按下对讲翻译快捷键");
                    // Tour playback and talkback are told to stop before switching to the dialogue
                    // screen; the intercom shortcut does the same in the same order.
                    BroadcastsUtil.sendStopTourPlayBroadcast(mContext);
                    BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                    DialogueArouterService.jumpDialogue();
                    dialog.cancel();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.cancel();
                }
            }
        }, getString(R.string.common_module_jump_conv)).show();
    }

    private void showIntercomDialog() {
        DialogHelper helper = new DialogHelper(this);
        helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    beforeJump();
                    Logger.i("=======按下对讲快捷键");
                    BroadcastsUtil.sendStopTourPlayBroadcast(mContext);
                    BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                    IntercomArouterService.jumpIntercom(true);
                    dialog.cancel();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.cancel();
                }
            }
        }, getString(R.string.common_module_jump_intercom)).show();
    }

    /**
     * Empty by default; only the confirm buttons of the dialogue and intercom shortcuts call it,
     * just before their broadcasts.
     */
    protected void beforeJump() {

    }
}
