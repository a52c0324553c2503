/*
 * Shows the live-room entrance marquee through a MarqueeController that the component builds in
 * onCreateView and drives with its own lifecycle. Cavalier task events are turned into styled
 * spannable text and shown directly by the controller. Noble-enter broadcasts, including one left
 * pending in INNobleCore, go another way. They are wrapped in a TaskChannelMessage and posted as
 * an append-revenue-message event on PluginBus. The event binder is bound in onViewCreated and
 * unbound in onDestroyView, so the handlers are wired only while a view exists.
 */
package com.yy.social.ui;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.duowan.mobile.entlive.events.INNobleClient_onNobleEnterBroadCast_EventArgs;
import com.duowan.mobile.entlive.events.IPublicChatBroadcastClient_appendRevenueMessage_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ICavalierClient_onComsueTaskMarquee_EventArgs;
import com.yy.mobile.plugin.main.events.IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.marquee.MarqueeController;
import com.yy.mobile.ui.publicchat.PublicChatRevenueController;
import com.yy.mobile.ui.startask.TaskChannelMessage;
import com.yy.live.module.noble.EntIdentityIconSet;
import com.yy.mobile.ui.widget.CustomImageSpan;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.noble.INNobleCore;
import com.yymobile.core.noble.NNobleEnterBroadCastEntity;

import java.util.HashMap;
import java.util.Map;

public class MarqueeComponent extends Component {
    private static final String TAG = "MarqueeComponent";
    private View mRootView;
    private MarqueeController mMarqueeController;


    public static MarqueeComponent newInstance() {
        MarqueeComponent component = new MarqueeComponent();
        return component;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_marquee_view, container, false);
        RelativeLayout parentView = mRootView.findViewById(R.id.marquee_component);
        // A recreated view would otherwise leave the old controller alive with no reference to it.
        if (mMarqueeController != null) {
            mMarqueeController.onDestroy();
        }
        mMarqueeController = new MarqueeController(getContext(), parentView, MarqueeController.LiveRoomType.ILIVE);

        MLog.info(TAG, "MarqueeComponent onCreateView");
        // 处理 nobleEnterBroadCast 消息
        NNobleEnterBroadCastEntity mNobleEnterBroadCastEntity = ((INNobleCore)ICoreManagerBase.getCore(INNobleCore.class)).getNobleEnterBroadCastEntity();
        // The read flag is set before posting, so a pending broadcast is replayed only once even
        // if the view is created again. The current user's uid is sent with level 0.
        if (mNobleEnterBroadCastEntity != null && !mNobleEnterBroadCastEntity.isRead) {
            ((INNobleCore)ICoreManagerBase.getCore(INNobleCore.class)).setNobleEnterBroadCastReadState(true);
            setBroadCastMessage(LoginUtil.getUid(), mNobleEnterBroadCastEntity.nick, 0, mNobleEnterBroadCastEntity.extendInfo, mNobleEnterBroadCastEntity.nobleType, TaskChannelMessage.MessageType.Noble);
        }
        return mRootView;
    }

    @BusEvent(sync = true)
    public void onComsueTaskMarquee(ICavalierClient_onComsueTaskMarquee_EventArgs event) {
        long uid = event.getUid();
        int level = event.getLevel();
        String name = event.getName();
        int nobleLevel = event.getNobleLevel();

        MLog.info(TAG, "onComsueTaskMarquee uid:" + uid + ", level:" + level + ", name:" + name + ", nobleLevel:" + nobleLevel);
        // Without a controller (before the first onCreateView), the event is logged and dropped.
        if (mMarqueeController != null) {
            String marqueeMsg = setMessageFormat(name, nobleLevel, level);
            Drawable drawable = null;

            // This condition must match the one in setMessageFormat. The icon is only placed where
            // the "[noblelv]" placeholder exists; otherwise indexOf would return -1.
            if (nobleLevel > 0 && level > 0) {
                int width = (int) ResolutionUtils.convertDpToPixel(20, getContext());
                int height = (int) ResolutionUtils.convertDpToPixel(20, getContext());
                drawable = getResources().getDrawable(EntIdentityIconSet.getIconResId(nobleLevel));
                drawable.setBounds(0, 0, width, height);
            }

            SpannableString text = new SpannableString(marqueeMsg);
            int userNameLength = name.length();
            // Indices 0 to 2 cover the two-character greeting; the space at index 2 gets no span
            // in this step.
            text.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without an icon the bold range starts at index 3, right after "欢迎 ".
            int spanStart = 3;
            // Example with name "Ann", nobleLevel 2 and level 5: the text is "欢迎 [noblelv]Ann
            // 进入直播间". The placeholder spans 3 to 12 and is replaced by the icon, so the bold name
            // runs from 12 to 15.
            if (drawable != null) {
                int start = marqueeMsg.indexOf("[noblelv]");
                int end = start + "[noblelv]".length();
                int dip = (int) ResolutionUtils.convertDpToPixel(3, getContext());
                text.setSpan(new CustomImageSpan(drawable, 2, dip, dip),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStart = end;
            }

            text.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanStart + userNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.NORMAL), spanStart + userNameLength, marqueeMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A noble with user level 0 gets the noble style plus the event's extend info. Every
            // other case, including one with both levels above 0 that shows the icon, uses the
            // level style.
            if (level == 0 && nobleLevel > 0) {
                mMarqueeController.setNolbleStyle(nobleLevel, text, event.getmExtendInfo());
            } else {
                mMarqueeController.setStyle(level, text);
            }
        }
    }

    /**
     * Builds "欢迎 " + optional "[noblelv]" + name + " 进入直播间". The greeting is always two characters
     * plus a space, which fixes the offsets that onComsueTaskMarquee uses for its spans.
     */
    private String setMessageFormat(String userName, int nobleLevel, int userLevel) {
        StringBuilder text = new StringBuilder();
        text.append("欢迎");
        text.append(" ");
        if (nobleLevel > 0 && userLevel > 0) {
            text.append("[noblelv]");
        }
        text.append(userName);
        text.append(" ");
        text.append("进入直播间");
        return text.toString();
    }

    @BusEvent(sync = true)
    public void onShowRevenueMarque(IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs event) {
        boolean isShow = event.getIsShow();
        // Only a false flag acts. A true flag does not re-show the marquee here.
        if (mMarqueeController != null && !isShow) {
            mMarqueeController.hideView();
        }
    }

    /**
     * 进入直播间广播
     */
    @BusEvent(busType = 1, busName = "plugin_pluginunionlive", sync = true)
    public void onNobleEnterBroadCast(INNobleClient_onNobleEnterBroadCast_EventArgs event) {
        long uid = event.mUid;
        String nickName = event.mNick;
        int nobleLevelId = event.mType;
        HashMap<String, String> extendInfo = event.mExtendInfo;
        // In landscape the broadcast is dropped, not deferred, so it is never shown later.
        if (isLandScape()) {//横屏的时候不显示
            return;
        }
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "wwd onNobleEnterBroadCast");
        }
        setBroadCastMessage(uid, nickName, 0, extendInfo, nobleLevelId, TaskChannelMessage.MessageType.Noble);

    }

    /**
     * Nothing is displayed here. The message goes to the public-chat revenue queue at COMSUME_TASK
     * priority. The time is 4000 for Normal and 3000 for Noble; other types leave the field unset.
     */
    private void setBroadCastMessage(long uid, String nickName, int level, Map<String, String> extendInfo,
                                     int nobleLevelId, TaskChannelMessage.MessageType messageType) {

        TaskChannelMessage tcMessage = new TaskChannelMessage();
        tcMessage.uid = uid;
        tcMessage.nickname = nickName;
        if (messageType == TaskChannelMessage.MessageType.Normal) {
            tcMessage.time = 4000;
        } else if (messageType == TaskChannelMessage.MessageType.Noble) {
            tcMessage.time = 3000;
        }
        tcMessage.level = level;
        tcMessage.nobleLevel = nobleLevelId;
        tcMessage.extendInfo = extendInfo;
        PluginBus.INSTANCE.get().post(new IPublicChatBroadcastClient_appendRevenueMessage_EventArgs(tcMessage, PublicChatRevenueController.Priority.COMSUME_TASK));
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        super.onOrientationChanged(isLandscape);
        if (mMarqueeController != null) {
            mMarqueeController.onOrientationChanges(isLandscape);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMarqueeController != null) {
            mMarqueeController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMarqueeController != null) {
            mMarqueeController.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMarqueeController != null) {
            mMarqueeController.onDestroy();
        }
    }

    /**
     * Returns false when detached from an activity, so noble broadcasts are still posted in that
     * state.
     */
    protected boolean isLandScape() {
        if (getActivity() != null) {
            int ori = getActivity().getResources().getConfiguration().orientation;
            return ori == Configuration.ORIENTATION_LANDSCAPE;
        }
        return false;
    }

    /**
     * Created once and reused across view recreations; bindEvent and unBindEvent are paired with
     * the view lifecycle.
     */
    private EventBinder mMarqueeComponentSniperEventBinder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (mMarqueeComponentSniperEventBinder == null) {
            mMarqueeComponentSniperEventBinder = new MarqueeComponent$$EventBinder();
        }
        // Binding happens before super.onViewCreated, so handlers are registered before the base
        // class finishes its view setup.
        mMarqueeComponentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The controller is not destroyed here. That waits for onDestroy, or for the next
        // onCreateView, which replaces it.
        super.onDestroyView();
        if (mMarqueeComponentSniperEventBinder != null) {
            mMarqueeComponentSniperEventBinder.unBindEvent();
        }
    }
}
