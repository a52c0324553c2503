/*
 * Gives activities a shared header bar, a reusable loading dialog, intent and navigation helpers,
 * keyboard hiding and hardware-key shortcuts. The header helpers look up fixed view ids
 * (header_title, back, iv_title_more, header_add_text), so a content view holding them must be set
 * before they are called. mContext is filled in setupActivityComponent and later read by
 * startNewActivity and by the shortcut dialogs. The key shortcuts end in a confirmation dialog
 * whose confirm action jumps to the dialogue or intercom screen.
 */
package com.fenrorex.globalsurf.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.globalsurf.GlobalsurfAvailableService;
import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
import com.fenrorex.bridge.chatandintercom.IntercomArouterService;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.config.Constants;
import com.fenrorex.globalsurf.factory.CustomDialogFactory;
import com.fenrorex.globalsurf.util.KeyBoardUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;
import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.mvp.IPresenter;
import com.fenrorex.universal.utils.WPSUtils;

public abstract class HeaderActivity<P extends IPresenter> extends BaseActivity<P> {

    protected Context mContext;
    /**
     * Created lazily on the first showLoading and kept for the activity's life, so later calls
     * only update its text and show it again.
     */
    private Dialog mLoadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mContext = this;
    }

    public void showLoading() {
        showLoading(R.string.text_loading);
    }

    protected void showLoading(int resource) {
        if (mLoadingDialog == null) {
            mLoadingDialog = CustomDialogFactory.createLoadingDialog(this);
        }
        // The message view is looked up in the dialog on each call, so the dialog layout must
        // contain id_tv_loadingmsg. The text comes from a string resource id, not from a literal.
        TextView loadingTitle = mLoadingDialog.findViewById(R.id.id_tv_loadingmsg);
        loadingTitle.setText(getString(resource));
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Before the first showLoading there is no dialog, and this does nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.header_title);
        tvTitle.setText(title);
        // The back view finishes the activity. It is not made visible here, so it keeps whatever
        // visibility the layout gives it.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setTitle(String title, boolean isBackVisible) {
        TextView tvTitle = findViewById(R.id.header_title);
        tvTitle.setText(title);
        // When hidden, the back view is set to GONE and gets no listener, so it takes no space in
        // the header.
        if (isBackVisible) {
            findViewById(R.id.back).setVisibility(View.VISIBLE);
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            findViewById(R.id.back).setVisibility(View.GONE);
        }
    }

    protected void setTitle(String title, View.OnClickListener onClickListener) {
        TextView tvTitle = findViewById(R.id.header_title);
        tvTitle.setText(title);
        // The caller's listener replaces finish() as the back action; passing null leaves the back
        // view with no listener.
        findViewById(R.id.back).setOnClickListener(onClickListener);
    }

    protected void setTitle(String title, int resouceId, View.OnClickListener onClickListener) {
        TextView tvTitle = findViewById(R.id.header_title);
        tvTitle.setText(title);
        // The right-side icon is made visible with the given drawable and listener, while back
        // keeps the default finish action.
        ImageView iv_title_more = findViewById(R.id.iv_title_more);
        iv_title_more.setVisibility(View.VISIBLE);
        iv_title_more.setImageResource(resouceId);
        iv_title_more.setOnClickListener(onClickListener);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setTitleRightText(String str, View.OnClickListener onClickListener) {
        // Only this call makes the right text visible; nothing in this class hides it again.
        TextView add_text = findViewById(R.id.header_add_text);
        add_text.setVisibility(View.VISIBLE);
        add_text.setText(str);
        add_text.setOnClickListener(onClickListener);
    }

    protected String getIntentData(String flag) {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra(flag);
    }

    protected int getIntentData(String flag, int defaultValue) {
        return getIntent().getIntExtra(flag, defaultValue);
    }

    protected void startNewActivity(Class<?> clazz, boolean isFinish) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
        // finish runs after startActivity, so the new screen has already been requested when this
        // one closes. With isFinish false, the current activity stays on the back stack.
        if (isFinish) {
            finish();
        }
    }

    protected void hideKeybord(Context context, EditText et, View focusView, View clean) {
        // Focus moves from the EditText to focusView; requestFocus succeeds only if focusView can
        // take focus at that moment. The clean view is hidden in the same step.
        KeyBoardUtils.closeKeybord(et, context);
        et.clearFocus();
        focusView.requestFocus();
        focusView.setFocusableInTouchMode(true);
        clean.setVisibility(View.GONE);
    }

    protected void hideKeybord(Context context, EditText et, View focusView) {
        // Same as the four-argument version, but no clean view is touched.
        KeyBoardUtils.closeKeybord(et, context);
        et.clearFocus();
        focusView.requestFocus();
        focusView.setFocusableInTouchMode(true);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A, B and PTT act once per long hold: the ACTION_DOWN with repeat count 11, and
        // only while a flow combo is active. Every event still goes to super, so these shortcuts
        // never consume it.
        int keyCode = event.getKeyCode();
        if (keyCode == Constants.EVENT_KEY_A) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 11) {
                Logger.i("action A");
                boolean isSurfCombo = GlobalsurfAvailableService.INSTANCE.checkSurfCombo();
                if (isSurfCombo) {
                    jumpTranslation();
                }
            }
        } else if (keyCode == Constants.EVENT_KEY_B) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 11) {
                Logger.i("action B");
                boolean isSurfCombo = GlobalsurfAvailableService.INSTANCE.checkSurfCombo();
                if (isSurfCombo) {
                    jumpTranslation();
                }
            }
        } else if (keyCode == Constants.EVENT_KEY_PTT) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 11) {
                Logger.i("action PPT");
                boolean isSurfCombo = GlobalsurfAvailableService.INSTANCE.checkSurfCombo();
                if (isSurfCombo) {
                    jumpIntercom();
                }
            }
        } else if (keyCode == Constants.EVENT_KEY_HOT) {
            // Unlike the other keys, the hotspot key needs no hold and no active combo: every
            // ACTION_DOWN, repeats included, calls startHotspotWPS.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WPSUtils.INSTANCE.startHotspotWPS(this);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void jumpIntercom() {
        DialogHelper helper = new DialogHelper(mContext);
        CenterDialog dialog = helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog centerDialog, View view) {
                // The cancel view only closes the dialog. Any other clicked view closes it and
                // then opens intercom with the argument true.
                if (view.getId() == R.id.tv_cancel) {
                    centerDialog.cancel();
                } else {
                    centerDialog.cancel();
                    IntercomArouterService.jumpIntercom(true);
                }
            }
        }, getString(R.string.glogalsurf_sure_jump_intercom));
        dialog.show();
    }

    private void jumpTranslation() {
        DialogHelper helper = new DialogHelper(mContext);
        CenterDialog dialog = helper.createConvExitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog centerDialog, View view) {
                // Same rule as jumpIntercom: cancel only closes the dialog, and any other view
                // closes it and opens the dialogue screen.
                if (view.getId() == R.id.tv_cancel) {
                    centerDialog.cancel();
                } else {
                    centerDialog.cancel();
                    DialogueArouterService.jumpDialogue();
                }
            }
        }, getString(R.string.glogalsurf_sure_jump_dialogue));
        dialog.show();
    }
}
