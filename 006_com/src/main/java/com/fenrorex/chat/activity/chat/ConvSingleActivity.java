/*
 * Runs the two-language conversation screen, where holding the device's physical A or B key
 * switches the presenter to that side's language and releasing it stops recognition. Dagger
 * injects the presenter in setupActivityComponent, which also reads the device key codes. The
 * presenter then drives the screen through the view callbacks below. initView runs only from
 * setAdapter, so the view fields stay null until the presenter supplies an adapter. The key_statu
 * field records which key is held so the other key is ignored until release. The presenter can
 * read it through getKeyStatu.
 */
package com.fenrorex.chat.activity.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.chat.R;
import com.fenrorex.langcommon.entity.Device;
import com.fenrorex.langcommon.util.DialogHelper;
import com.fenrorex.langcommon.util.IntercomUtils;
import com.fenrorex.langcommon.util.StatusBarCompat;
import com.fenrorex.langcommon.view.CommonDialog;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.utils.WPSUtils;
import com.fenrorex.view.UIProgressView;

@Route(path = "/dialogue/main")
public class ConvSingleActivity extends BaseActivity<ConPresenter> implements ConvContract.IConView, View.OnClickListener {
    /**
     * Matched in onActivityResult to decide whether the returned language id is saved as side A or
     * side B.
     */
    public static final int REQUEST_CODE_ALANGUAGE = 257;//A选定的 语言列表
    public static final int REQUEST_CODE_BLANGUAGE = 258;//B选定的 语言列表
    /**
     * Comes from the "fastjump" intent extra and is cleared by the first stopRecognition call, so
     * it only affects one stop.
     */
    private boolean fastJump;
    RecyclerView recyclerView;
    TextView mLanguageATv;
    TextView mLanguageBTv;
    private ImageView mic_speaking;
    private TextView tv_title;
    private LinearLayout linear_left;
    private LinearLayout linear_right;
    private AnimationDrawable volumeAnim;
    /**
     * Filled from Device in setupActivityComponent and compared against every key event in
     * dispatchKeyEvent.
     */
    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_STUDY;
    private RelativeLayout volumeLayout;
    private ImageView animView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Binds a ConvModel built on this activity and injects mPresenter; build() throws if the
        // model is missing.
        DaggerConComponent.builder().convModel(new ConvModel(this)).build().inject(this);
        Device device = Device.build();
        KEY_A_CODE = device.getKEY_A_CODE();
        KEY_B_CODE = device.getKEY_B_CODE();
        KEY_INTERCOM = device.getKEY_INTERCOM();
        KEY_STUDY = device.getKEY_STUDY();
    }

    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this, getResources().getColor(R.color.chat_color_title_bg));
        fastJump = getIntent().getBooleanExtra("fastjump", false);
        // Broadcasts intercom as disabled while this screen exists; onDestroy broadcasts the
        // matching enable.
        setIntercomEnable(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Re-enables intercom before the base teardown, undoing the broadcast sent in onCreate.
        setIntercomEnable(true);
        super.onDestroy();
    }

    @Override
    public int initContextView(Bundle bundle) {
        return R.layout.conv_single;
    }

    /**
     * Binds and wires the views; the other view callbacks dereference these fields, so they must
     * not run before setAdapter has called this.
     */
    private void initView() {
        linear_left = (LinearLayout) findViewById(R.id.linear_left);
        linear_left.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.conversation));
        recyclerView = (RecyclerView) findViewById(R.id.page_chating_content);
        mLanguageATv = (TextView) findViewById(R.id.tv_language_A);
        findViewById(R.id.rt_language_A).setOnClickListener(this);
        mLanguageBTv = (TextView) findViewById(R.id.tv_language_B);
        findViewById(R.id.rt_language_B).setOnClickListener(this);
        mic_speaking = (ImageView) findViewById(R.id.icon_turnyi);
        linear_right = (LinearLayout) findViewById(R.id.linear_ok);
        linear_right.setOnClickListener(this);
        volumeLayout = (RelativeLayout) findViewById(R.id.intercom_anim_layout);
        animView = (ImageView) findViewById(R.id.icm_anim_view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.initData();
    }

    /**
     * click事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rt_language_A) {//点击A语言
            mPresenter.settingALanguage();
        } else if (view.getId() == R.id.rt_language_B) {
            mPresenter.settingBLanguage();//点击B语言
        } else if (view.getId() == R.id.linear_left) {
            showExitDialog();
        } else if (view.getId() == R.id.linear_ok) {
        }
    }

    /**
     * Which language key is currently held: KEY_A, KEY_B or NONE when neither is down.
     */
    private ConvModel.Key_Statu key_statu = ConvModel.Key_Statu.NONE;
    private UIProgressView loadingview;

    /**
     * 物理按键逻辑：A、B键按下切换对应语言，抬起时停止识别
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Example: if A goes down while B is held, the event is consumed and nothing changes.
        // Auto-repeated A downs find key_statu already KEY_A, so switchALanguage runs once per
        // press.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KEY_A_CODE) {// A按键落下的逻辑
            //互斥
            if (key_statu == ConvModel.Key_Statu.KEY_B) {
                return true;
            }
            //加载中或已有按键按下时不处理
            if (!isLoadingShow() && ConvModel.Key_Statu.NONE == key_statu) {
                mPresenter.switchALanguage();
                key_statu = ConvModel.Key_Statu.KEY_A;
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KEY_B_CODE) {// B按键落下的逻辑
            //互斥
            if (key_statu == ConvModel.Key_Statu.KEY_A) {
                return true;
            }
            //加载中或已有按键按下时不处理
            if (!isLoadingShow() && ConvModel.Key_Statu.NONE == key_statu) {
                mPresenter.switchBLanguage();
                key_statu = ConvModel.Key_Statu.KEY_B;

            }
            return true;//拦截系统默认操作
        }

        //A或B按键抬起
        if ((keyCode == KEY_A_CODE || keyCode == KEY_B_CODE) && event.getAction() == KeyEvent.ACTION_UP) {
            Logger.i("key_A or key_B is up");
            if (!(keyCode == KEY_A_CODE && key_statu == ConvModel.Key_Statu.KEY_B)
                    && !(keyCode == KEY_B_CODE && key_statu == ConvModel.Key_Statu.KEY_A)) {
                stopRecognition();
            }

            if (keyCode == KEY_A_CODE && key_statu != ConvModel.Key_Statu.KEY_B) {
                key_statu = ConvModel.Key_Statu.NONE;
            } else if ((keyCode == KEY_B_CODE || keyCode == KEY_STUDY) && key_statu != ConvModel.Key_Statu.KEY_A) {
                key_statu = ConvModel.Key_Statu.NONE;
            }
            return true;
        }

        // The intercom dialog only opens once the key's auto-repeat count passes 20, so a plain
        // tap does nothing here.
        if (keyCode == KEY_INTERCOM && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 20) {
            showIntercomDialog();
        } else if (keyCode == Device.build().getKEY_HOT() && event.getAction() == KeyEvent.ACTION_DOWN) {
            WPSUtils.INSTANCE.startHotspotWPS(this, true);
        }
        // A and B events return before this point, so only other keys reach the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * @param requestCode 语言A或B 选择后的回调
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results count. With no data the language is not saved, yet preferences
        // are still re-read so the labels refresh. A missing "CheckedLangId" extra saves id 0.
        if (requestCode == REQUEST_CODE_ALANGUAGE && resultCode == RESULT_OK) {
            if (data != null) {
                int languageId = data.getIntExtra("CheckedLangId", 0);
                mPresenter.saveALanguage(languageId);
            }
            mPresenter.readPreferences();
        } else if (requestCode == REQUEST_CODE_BLANGUAGE && resultCode == RESULT_OK) {
            if (data != null) {
                int languageId = data.getIntExtra("CheckedLangId", 0);
                mPresenter.saveBLanguage(languageId);
            }
            mPresenter.readPreferences();
        }
    }

    /**
     * 停止语音识别，快速跳转进入时首次传false
     */
    private void stopRecognition() {
        // After a fast-jump entry, the first stop passes false and every later stop passes true.
        if (fastJump) {
            mPresenter.stopRecognition(false);
            fastJump = false;
        } else {
            mPresenter.stopRecognition(true);
        }
    }

    /**
     * 退出弹窗
     */
    private void showExitDialog() {
        // Confirming stops all playback before finishing, so audio does not outlive the screen.
        CommonDialog dialog = DialogHelper.createExitDialog(this);
        dialog.setOnClickListener(R.id.tv_sure, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                mPresenter.stopAllPlay();
                dialog.dismiss();
                finish();
            }
        });
        dialog.setOnClickListener(R.id.tv_cancel, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 跳转对讲弹窗
     */
    private void showIntercomDialog() {
        // Reuses the exit dialog layout with different text. Confirming stops playback and opens
        // intercom without finishing this activity.
        CommonDialog dialog = DialogHelper.createExitDialog(this);
        dialog.setText(R.id.tv_content, getString(R.string.jump_intercom));
        dialog.setOnClickListener(R.id.tv_sure, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                mPresenter.stopAllPlay();
                dialog.cancel();
                IntercomUtils.startFastJumpIntercom(ConvSingleActivity.this);
            }
        });
        dialog.setOnClickListener(R.id.tv_cancel, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading() {
        // A new progress view is created on each call and replaces the field, so hideLoading and
        // isLoadingShow only track the latest one.
        loadingview = new UIProgressView(this);
        loadingview.setCancelable(true);//是否能取消
        loadingview.show();

        // When the user cancels the progress view, the presenter's removeQueue is called.
        loadingview.setOnCancelLinstener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mPresenter.removeQueue();
            }
        });
    }

    /**
     * 加载框是否正在显示
     */
    @Override
    public boolean isLoadingShow() {
        // dispatchKeyEvent uses this to ignore A/B presses while a load is in progress.
        if (loadingview != null && loadingview.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void hideLoading() {
        if (loadingview != null) {
            loadingview.dismiss();
        }
    }

    @Override
    public void refresh() {
        // Scrolls to the last item so the newest message is visible.
        int position = recyclerView.getAdapter().getItemCount() - 1;
        recyclerView.scrollToPosition(position);

    }

    @Override
    public void requestFocusWithItem(int position) {
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Views are bound here, before the layout manager and adapter are attached to
        // recyclerView.
        initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        // Every launch for a result carries a "fast" extra set to true.
        intent.putExtra("fast", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showMessage(final String message) {
        // Posting to the UI thread lets the presenter report messages from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ConvSingleActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void showAMsg() {
        //暂时不用
    }

    @Override
    public void showALanguage(Language language) {
        // A null language leaves the previous label unchanged.
        if (language != null) {
            mLanguageATv.setText(language.getName());
        }
    }

    @Override
    public void showBLanguage(Language language) {
        if (language != null) {
            mLanguageBTv.setText(language.getName());
        }
    }

    @Override
    public void showCallCenter() {
        linear_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCallCenter() {
        linear_right.setVisibility(View.GONE);
    }

    @Override
    public void showRecordAnim() {
        volumeLayout.setVisibility(View.VISIBLE);
        // The icon's drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable) animView.getDrawable();
        drawable.start();
    }

    @Override
    public void stopRecordAnim() {
        volumeLayout.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) animView.getDrawable();
        drawable.stop();
    }

    @Override
    public void startPlayAnim() {
        //暂时不用

    }

    @Override
    public void stopPlayAnim() {
        //暂时不用

    }

    /**
     * @param enable 是否启用对讲，通过广播通知
     */
    private void setIntercomEnable(boolean enable) {
        // Announces the intercom state through a broadcast with this action and the
        // "IntercomEnabled" extra, so any registered receiver can react.
        Intent intent = new Intent();
        intent.setAction("com.fenrorex.partner.intercom_Enabled");
        intent.putExtra("IntercomEnabled", enable);
        sendBroadcast(intent);
    }

    @Override
    public ConvModel.Key_Statu getKeyStatu() {
        return key_statu;
    }
}
