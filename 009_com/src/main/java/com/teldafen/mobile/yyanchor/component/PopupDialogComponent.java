/*
 * Shows an undimmed strip across the top of the screen that offers to close or continue the live
 * broadcast, with a hint of how many viewers are online. A caller builds it with newInstance, may
 * set an exit listener and then calls show. After that, onCreate picks the theme, onCreateDialog
 * shapes the window and onCreateView fills the text and wires the buttons. Both buttons hide the
 * panel, but only the close button reaches the exit listener.
 */
package com.teldafen.mobile.yyanchor.component;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldafen.mobile.yyanchor.R;
import com.yy.mobile.perf.PerfSDK;
import com.yy.mobile.statistic.StatisticService;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.statistic.PersonalProfilePageLoadSampling;

public class PopupDialogComponent extends BasePopupComponent {

    public static final String FLAG_DIM_BEHIND = "flag_dim_behind";
    public static final String FLAG_OPEN_NOBEL = "flag_open_nobel";
    public static final String FLAG_HIDE_PRIVATE_CHAT = "flag_hide_private_chat";
    public static final String TAG = "Personal_Info_Popup_-Fragment";
    public static final String FLAG_SCENE_REPLAY = "flag_scene_replay";
    public static final String FLAG_TREASURELOVE = "flag_treasureLove";
    public static final String FLAG_IS_ANCHOR_MYSELF = "flag_is_anchor_myself";

    public static final String EXTRA_UID = "Extra_Uid";
    public static final String EXTRA_PARAMS = "Extra_Params";

    /**
     * The full-screen choice travels in the arguments Bundle, so onCreate can read it again when
     * the framework recreates the fragment.
     */
    public static PopupDialogComponent newInstance(boolean isFullScreen) {
        PopupDialogComponent fragment = new PopupDialogComponent();
        Bundle args = new Bundle();
        args.putBoolean("isFullScreen", isFullScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统主题资源 id，全屏时使用全屏主题
        int style = 16973833;
        // If there are no arguments, as when the fragment is built by its constructor instead of
        // newInstance, or if the flag is false, the default theme stays.
        if (getArguments() != null && getArguments().getBoolean("isFullScreen")) {
            style = 16973834;
        }
        setStyle(0, style);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).titleBar(R.id.mFyTop).init();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside closes the panel without ever calling the exit listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Set animation
        mDialog.getWindow().setWindowAnimations(R.style.slide_shake_animation);
        final Window win = mDialog.getWindow();
        // Together these make a full-width strip at the top that is only as tall as its layout.
        win.setGravity(Gravity.TOP);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置dimAmount为0.0，避免弹窗后面的画面变暗
        final WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.dimAmount = 0.0f;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return mDialog;
    }

    public void setExitClickListener(View.OnClickListener clickListener) {
        clickExitListener = clickListener;
    }

    /**
     * Adds the fragment only if nothing holds this tag yet, so repeated calls with one tag do not
     * stack copies. commitAllowingStateLoss permits the add after the activity's state is saved,
     * and any exception is only logged, which leaves no panel and gives the caller no signal.
     */
    public void show(FragmentManager fragmentManager, String Tag) {
        if (fragmentManager.findFragmentByTag(Tag) == null) {
            try {
                FragmentTransaction mFT = fragmentManager.beginTransaction();
                mFT.add(PopupDialogComponent.this, Tag);
                mFT.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                MLog.error(TAG, "checkFragmentManager IllegalStateException " + e);
            } catch (Exception e) {
                MLog.error(TAG, "checkFragmentManager Exception " + e);
            }
        }
    }

    private TextView hintMsg;
    private TextView titleMsg;
    private Button cancelButton;
    private Button okButton;
    /**
     * Stays null until setExitClickListener is called; it is read at click time, so it may be set
     * before or after show.
     */
    private View.OnClickListener clickExitListener;

    private static final int CLICK_BLANK = 0;
    private static final int CLICK_CANCEL = 1;
    private static final int CLICK_OK = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((PersonalProfilePageLoadSampling) StatisticService.instance().get(PersonalProfilePageLoadSampling.class)).begin();
        PerfSDK.instance().start(50021, "personal_profile_page_load_timecost");
        // Inflated with no parent, so the root's XML layout params are dropped, and the window
        // size set in onCreateDialog governs.
        View mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mobilelive_leave_popup_dialog, null);
        titleMsg = (TextView) mRootView.findViewById(R.id.title_msg);
        hintMsg = (TextView) mRootView.findViewById(R.id.hint_msg);

        // Example: a count of 5 gives 4, and the hint shows 4 filled into the tips string. A count
        // of 1 gives 0 and a count of 0 gives -1, and in both cases the hint keeps the visibility
        // its layout gives it.
        long onlineUserCount = ICoreManagerBase.getCore(IMobileLiveCore.class).getCurrentOnlineCount() - 1; // 获取在线人数去除自己
        // 判断是否有观众在线
        if (onlineUserCount > 0) {
            hintMsg.setVisibility(View.VISIBLE);
            Spanned spannedText = Html.fromHtml(getString(R.string.vv_vivo_live_leave_title_tips, onlineUserCount));
            // The tips string may carry HTML markup; the text falls back to an empty string if
            // parsing yields null.
            hintMsg.setText(spannedText != null ? (CharSequence) spannedText : "");
        }

        cancelButton = (Button) mRootView.findViewById(R.id.live_close);
        okButton = (Button) mRootView.findViewById(R.id.live_continue);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.info(TAG, "stop live [关闭直播] button clicked");
                // Hides before notifying, so the listener runs after the panel is gone; with no
                // listener set, the click only hides.
                hide();

                if (clickExitListener != null) {
                    clickExitListener.onClick(v);
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.info(TAG, "stop live [继续直播] button clicked");
                hide();
            }
        });
        return mRootView;
    }

    private void userStopLive() {

    }
}
