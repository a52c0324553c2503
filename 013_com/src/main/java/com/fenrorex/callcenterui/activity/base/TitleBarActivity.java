/*
 * Base activity for the call-center screens. It tints the status bar and binds the title bar's
 * back view after every setContentView call. It routes each key event through a long-press handler
 * that offers jumps to intercom or dialogue, or starts a hotspot WPS. Subclasses assign mILogin
 * before calling setContentView(int), because that overload runs login(), and onRestart closes the
 * screen when no login is present. It also provides a one-second timer that calls the overridable
 * timing() on the UI thread, and a waiting dialog that a DialogHandler dismisses after 15 seconds.
 */
package com.fenrorex.callcenterui.activity.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
import com.fenrorex.bridge.chatandintercom.IntercomArouterService;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.util.CallState;
import com.fenrorex.callcenterui.util.IntentUtil;
import com.fenrorex.callcenterui.util.UiCommon;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.fenrorex.moui.common.utils.LongKeyHandler;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.universal.utils.WPSUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TitleBarActivity extends AppCompatActivity implements View.OnClickListener{
    public ImageView mIv_back;
    public TextView title_tv_right,mTv_title;
    /**
     * Starts at 1 and is raised by subclasses in timing(); nothing here resets it.
     */
    public int mlCount = 1;
    /**
     * Null until initDialog() runs; showDialog and cancelProgress do nothing while it is null.
     */
    protected Dialog dialog;
    protected Timer timer = null;
    protected TimerTask task = null;
    /**
     * Holds the handler from the latest showDialog call so that a new showing can drop the
     * previous pending timeout.
     */
    protected DialogHandler mDialogHandler;
    /**
     * Subclasses assign this before setContentView(int); while it is null, login() opens the login
     * screen and onRestart() finishes the activity.
     */
    protected ILogin mILogin = null;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if(Build.VERSION.SDK_INT >= 21){
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_module_main_background));
        }
        mContext = this;
        // The key handler is built here so it exists before any key event reaches
        // dispatchKeyEvent, which calls it directly.
        initKeyListeners();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload runs login(); the View-based overloads only bind the title bar.
        login();
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }

    /**
     * Every layout passed to setContentView must contain tv_back, or the setOnClickListener call
     * throws; title_tv_right gets no listener here, so onClick reaches setTvFunction only if a
     * subclass registers one.
     */
    public void initView() {
        mIv_back = findViewById(com.fenrorex.callcenterui.R.id.tv_back);
        mTv_title = findViewById(com.fenrorex.callcenterui.R.id.tv_title);
        title_tv_right = findViewById(com.fenrorex.callcenterui.R.id.title_tv_right);
        mIv_back.setOnClickListener(this);
    }

    public void setTitleText(int id) {
        mTv_title.setText(id);
    }

    public void setTitleText(String str) {
        mTv_title.setText(str);
    }

    /**
     * Hook called from onClick for title_tv_right; it is empty by default.
     */
    public void setTvFunction() {
    }

    public void login() {
        // A logged-in user's token becomes the CallCenter mono id; otherwise the login activity is
        // opened by its action string and this screen stays underneath.
        if (mILogin != null && mILogin.isLogin()) {
            CallCenter.getCr().setMonoId(mILogin.getToken());
            Logger.i("=============monoId:" + mILogin.getToken());
        } else {
            IntentUtil.startActivity(this, "com.fenrorex.moui.common.mine.login");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the login screen without logging in closes this screen instead of leaving
        // it open.
        if (mILogin == null || !mILogin.isLogin()) {
            finish();
        }
    }

    public void start() {
        // Cancelling the old timer first keeps repeated start() calls from stacking tickers.
        stop();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so timing() is posted to the UI
                // thread, where subclasses may touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timing();
                    }
                });
            }
        };
        // The first tick comes after one second, then one every second until stop() cancels the
        // timer.
        timer.schedule(task, 1000, 1000);
    }

    public void stop() {
        if (null != task) {
            task.cancel();
        }
        if (null != timer) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Per-second hook for subclasses; it is empty here.
     */
    public void timing() {
    }

    public void initDialog() {
        dialog = new Dialog(this, com.fenrorex.callcenterui.R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(com.fenrorex.callcenterui.R.layout.dialog_waiting, null);
        dialog.setContentView(view);
        // Non-cancelable, so the back key cannot close the waiting dialog; it closes through
        // cancelProgress, which the timeout also calls.
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // Clearing the old handler's queue stops an earlier timeout from closing this new
            // showing early.
            if (mDialogHandler != null) mDialogHandler.removeCallbacksAndMessages(null);
            mDialogHandler = new DialogHandler();
            // Timeout of 15 × 1000 = 15000 ms; if the dialog has already closed, cancelProgress
            // does nothing but the toast can still appear.
            mDialogHandler.sendMessageDelayed(new Message(), 15 * 1000);
        }
    }

    public void cancelProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Created on the UI thread in showDialog, so handleMessage runs there and may dismiss the
     * dialog.
     */
    class DialogHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            cancelProgress();
            // The network toast is shown only while CallState reports REGISTERED; otherwise the
            // dialog just closes.
            if (CallState.callState == CallState.REGISTERED) {
                UiCommon.showToast(TitleBarActivity.this, getString(com.fenrorex.callcenterui.R.string.network_anomalies));
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == com.fenrorex.callcenterui.R.id.tv_back) {
            finish();
        } else if (v.getId() == com.fenrorex.callcenterui.R.id.title_tv_right) {
            setTvFunction();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        Logger.i("=======进入按键监听");
        // Events the long-press handler consumes stop here; all others go through normal dispatch.
        boolean handler = mKeyHandler.handler(event);
        return handler || super.dispatchKeyEvent(event);

    }

    private LongKeyHandler mKeyHandler;
    private void initKeyListeners() {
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
                // The TargetApi annotation only quiets the API-level lint check and adds no
                // runtime guard.
                WPSUtils.INSTANCE.startHotspotWPS(mContext,true);
            }
        };
    }

    /**
     * Asks for confirmation; on OK it broadcasts close_tour_audio and a stop-talkback broadcast,
     * then jumps through DialogueArouterService.
     */
    private void showConvDialog() {
        DialogHelper dialogHelp = new DialogHelper(this);
        dialogHelp.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    Logger.i("=======按下对讲翻译快捷键");
                    sendBroadcast(new Intent().setAction("close_tour_audio"));
                    BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                    DialogueArouterService.jumpDialogue();
                    dialog.cancel();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.cancel();
                }
            }
        }, getString(R.string.common_module_jump_conv)).show();
    }

    /**
     * Same confirmation flow as showConvDialog, but it sends a recover-talkback broadcast and
     * jumps to intercom.
     */
    private void showIntercomDialog() {
        DialogHelper dialogHelp = new DialogHelper(this);
        dialogHelp.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    Logger.i("=======按下对讲快捷键");
                    sendBroadcast(new Intent().setAction("close_tour_audio"));
                    BroadcastsUtil.sendRecoverTalkbackBoastcasts(UIUtils.getContext());
                    IntercomArouterService.jumpIntercom(true);
                    dialog.cancel();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.cancel();
                }
            }
        }, getString(R.string.common_module_jump_intercom)).show();
    }
}
