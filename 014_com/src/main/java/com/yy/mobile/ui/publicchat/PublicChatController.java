/*
 * Links a chat data model to a view listener and adjusts the chat list or opens another channel in
 * reply to bus events. init runs once until onDispose: it binds events, initialises the model,
 * registers a flush listener that forwards model updates to the view listener, and creates the
 * dialog manager. Most handlers return early while no view listener is set. canClick, turned off
 * while the chat input is open, blocks both the playing layout update and the air ticket jump.
 * onDispose unbinds events, dismisses dialogs, releases the model and clears the listener and
 * context so init can run again.
 */
package com.yy.mobile.ui.publicchat;

import android.content.Context;
import android.widget.RelativeLayout;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatInputSwitch_EventArgs;
import com.yy.mobile.plugin.main.events.IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs;
import com.yy.mobile.plugin.main.events.IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoPlayInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.playstatus.AudienceVideoPlayStatusEvent;
import com.yy.mobile.ui.basicchanneltemplate.Temp;
import com.yy.mobile.ui.publicchat.model.IPublicChatFlushDataListener;
import com.yy.mobile.ui.publicchat.model.IPublicChatViewListener;
import com.yy.mobile.ui.publicchat.model.PublicChatBaseModel;
import com.yy.mobile.ui.publicchat.model.event.AirTicketClickEvent;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.gift.GiftChannelMessage;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.mobilelive.MobileLiveType;

import java.util.ArrayList;
import java.util.Collection;

public class PublicChatController implements EventCompat {
    private static final String TAG = "PublicChatController";

    private PublicChatBaseModel publicChatModel;
    private IPublicChatViewListener publicChatViewListener;
    private Context mContext;
    /**
     * Set by init and cleared by onDispose; guards against binding events and initialising the
     * model twice.
     */
    private boolean isInit = false;
    private DialogLinkManager dialogFactory;

    private EventBinder mPublicChatControllerSniperEventBinder;
    /**
     * False while the chat input is open, as set by onChatInputSwitch.
     */
    private boolean canClick = true;

    public PublicChatController(PublicChatBaseModel publicChatModel) {
        this.publicChatModel = publicChatModel;
    }

    public void init(Context context) {
        // The context is replaced before the guard, so a repeated init changes the context used by
        // toChannel while the dialog manager keeps the one it was built with.
        this.mContext = context;
        if (isInit) {
            return;
        }
        isInit = true;
        onEventBind();
        publicChatModel.initModel(mContext);
        publicChatModel.setFlushDataListener(publicChatFlushDataListener);
        dialogFactory = new DialogLinkManager(context);
    }

    public void setPublicChatViewListener(IPublicChatViewListener publicChatViewListener) {
        this.publicChatViewListener = publicChatViewListener;
    }

    public void resetMessage() {
    }

    private IPublicChatFlushDataListener publicChatFlushDataListener = new IPublicChatFlushDataListener() {
        @Override
        public void setChatData(Collection<? extends ChannelMessage> messages) {
            if (publicChatViewListener != null) {
                // Copies the messages into a new list before handing them to the view.
                publicChatViewListener.onSetChatData(new ArrayList<ChannelMessage>(messages));
            }
        }

        @Override
        public void updateGiftDrawable(GiftChannelMessage message) {
            if (publicChatViewListener != null) {
                publicChatViewListener.onUpdateGiftDrawable(message);
            }
        }

        @Override
        public void updateMergeMessage(MergeChannelMessage mergeChannelMessage) {
            if (publicChatViewListener != null) {
                publicChatViewListener.onUpdateMergeMessage(mergeChannelMessage);
            }
        }
    };

    @BusEvent
    public void onVideoPlayStatusChanged(AudienceVideoPlayStatusEvent event) {
        MLog.info(TAG, "onVideoPlayStatusChanged called with: " + "event = [" + event + "]");
        // Only PLAYING is handled; other statuses are only logged.
        switch (event.playStatus) {
            case PLAYING:
                onVideoPlaying(event.videoPlayInfo);
                break;
        }
    }

    private void onVideoPlaying(VideoPlayInfo videoPlayInfo) {
        if (publicChatViewListener == null) {
            return;
        }

        if (publicChatModel != null) {
            // canClick is consulted only when a model is present.
            if (!this.canClick) {
                return;
            }
        }

        // Fewer than two streams plus a business id, no mobile live type, NOT_LIVING or zero
        // streams selects the normal list layout; otherwise the listener measures the UI location.
        // For example one stream with no business id while the mobile live type is set and not
        // NOT_LIVING falls to the else branch, as do two or more streams.
        if (ICoreManagerBase.getMediaCore().getStreamListSize() < 2 && ( Temp.getCurrentBussinessId() != null
                || ((IMobileLiveCore) ICoreManagerBase.getCore(IMobileLiveCore.class)).getMobileLiveType() == null
                || ((IMobileLiveCore) ICoreManagerBase.getCore(IMobileLiveCore.class)).getMobileLiveType() == MobileLiveType.NOT_LIVING
                || ICoreManagerBase.getMediaCore().getStreamListSize() < 1
        )) {
            publicChatViewListener.onSetChatListLayoutParams(false);
        } else {
            publicChatViewListener.onMeasureUILocation(false);
        }
    }

    @BusEvent
    public void onChatInputSwitch(IChatEmotionClient_onChatInputSwitch_EventArgs busEventArgs) {

        boolean isInput = busEventArgs.getChatInputSwitch();
        if (publicChatModel != null) {
            if (publicChatViewListener == null) {
                return;
            }

            // Opening the input switches the list to its input layout and disables clicks; closing
            // restores both.
            if (isInput) {
                publicChatViewListener.onSetChatListLayoutParams(true);
                canClick = false;
            } else {
                publicChatViewListener.onSetChatListLayoutParams(false);
                canClick = true;
            }
        }

    }

    @BusEvent
    public void onMediaVideoBasicStopFlagSwitch(IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs busEventArgs) {
        boolean stopFlag = busEventArgs.getStopFlag();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[onMediaVideoBasicStopFlagSwitch] stopFlag = " + stopFlag);
        }

        // With no listener the public common show flag is left untouched as well.
        if (publicChatViewListener == null) {
            return;
        }

        if (stopFlag) {
            boolean isShow = ((IChatEmotionCore) ICoreManagerBase.getCore(IChatEmotionCore.class)).getChatInputState();
            // The small layout uses the current chat input state and the width the listener
            // reports for that state.
            publicChatViewListener.onSetSmallChatListLayoutParams(isShow, publicChatViewListener.onGetLayoutWidth(isShow));
            ICoreManagerBase.getChannelLinkCore().setPublicCommonShowByAudioAndVideo(true);
        } else {
            ICoreManagerBase.getChannelLinkCore().setPublicCommonShowByAudioAndVideo(false);
        }
    }

    @BusEvent
    public void onShowAirTicketClickedTip(final AirTicketClickEvent event) {

        if (!this.canClick) {
            return;
        }

        if (dialogFactory == null) {
            dialogFactory = new DialogLinkManager(mContext);
        }

        // Any dialog still shown is dismissed before a new jump or prompt.
        dialogFactory.dismissDialog();

        // A logged-in user who is mobile-live jumps at once; anyone else first confirms leaving
        // the current live room, and only OK jumps.
        if (ICoreManagerBase.getCore(IMobileLiveCore.class) != null && ((IMobileLiveCore) ICoreManagerBase.getCore(IMobileLiveCore.class)).isLoginUserMobileLive()) {
            toChannel(event);
        } else {
            OkCancelDialog dialog = new OkCancelDialog("您确定要离开此直播间吗？", "确定", "取消", true, true, new OkCancelDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    toChannel(event);
                }
            });
            dialogFactory.showDialog(dialog);
        }


    }

    private void toChannel(AirTicketClickEvent event) {
        if (mContext == null || publicChatModel == null) {
            return;
        }
        if (event != null) {
            // Only a positive top sid triggers the join; the sub sid is passed as given.
            if (event.getTopSid() > 0) {
                JoinChannelIntent.instance(event.getTopSid(), event.getSubSid()).src("90001").build().joinChannel(mContext);
            }
        }
    }

    public void onDispose() {
        onEventUnBind();
        dialogFactory.dismissDialog();
        publicChatModel.deInitModel();

        // Resetting isInit lets a later init bind events and initialise the model again.
        isInit = false;
        publicChatViewListener = null;
        mContext = null;
    }

    @BusEvent(sync = true)
    public void onUpdateChatLayoutParams(IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs busEventArgs) {
        RelativeLayout.LayoutParams params = busEventArgs.getParams();
        // Logs the height, or null when no params were sent.
        MLog.info(TAG, "onUpdateChatLayoutParams params height = :" + (params != null ? params.height : null));
        if (publicChatViewListener != null) {
            publicChatViewListener.onUpdateLayoutParams(params);
        }
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused across bind and unbind cycles.
        if (mPublicChatControllerSniperEventBinder == null) {
            mPublicChatControllerSniperEventBinder = new PublicChatController$$EventBinder();
        }

        mPublicChatControllerSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Unbinding is skipped when events were never bound.
        if (mPublicChatControllerSniperEventBinder != null) {
            mPublicChatControllerSniperEventBinder.unBindEvent();
        }
    }
}
