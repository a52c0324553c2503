package com.yy.mobile.ui.programinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldafen.mobile.spdt.Spdt;
import com.yy.live.module.followguide.FollowGuideModule;
import com.yy.live.module.followguide.IFollowGuideFragment;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.programinfo.mvp.IProgramInfoPresenter;
import com.yy.mobile.ui.programinfo.mvp.IProgramInfoView;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreError;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.user.IUserCore;
import com.yymobile.core.user.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The programme-info header of a live room: the anchor's portrait, nick and online count and a
 * follow button. Subclasses say whose header it is and react to the channel through the
 * *Abstract hooks.
 */
public abstract class BaseProgramInfoFragment extends Component implements IProgramInfoView, IFollowGuideFragment {
    private static final String TAG = "BaseProgramInfoFragment";

    protected long mUid;
    protected boolean isNeedClearData = true;
    protected boolean showNoble;
    protected Context mContext;
    protected IChannelLinkCore channelLinkCore;
    protected ImageView mAnchorImg;
    protected ImageView mAuthVImg;
    protected TextView mAnchorName;
    protected TextView mOnlineCount;
    protected TextView mFollowBtn;
    protected View mRootView;

    private IProgramInfoPresenter mPresenter;
    private FollowGuideModule mFollowGuideModule;
    private boolean mHasQueryFollow;
    private boolean mFollowed;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public abstract void onCreateAbstract(Bundle savedInstanceState);

    public abstract boolean requestSubscribeActionAbstract();

    public abstract void onCreateViewAbstract(View view);

    public abstract void noRepeatClickAbstract();

    public abstract void leaveCurrentChannelAbstract(ChannelInfo info);

    public abstract void onJoinChannelSuccessAbstract(ChannelInfo info);

    public abstract boolean onShowUnNeedNobleAbstract();

    public abstract boolean hideUpdateFollow();

    public abstract void setOnRequestDetailUserInfo(long userId, UserInfo info, boolean isLocalData, CoreError error);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        channelLinkCore = ICoreManagerBase.getChannelLinkCore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateAbstract(savedInstanceState);
        if (mPresenter != null) mPresenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_program_info, container, false);
        mAnchorImg = mRootView.findViewById(R.id.iv_anchor_portrait);
        mAuthVImg = mRootView.findViewById(R.id.iv_anchor_auth_v);
        mAnchorName = mRootView.findViewById(R.id.tv_anchor_nick);
        mOnlineCount = mRootView.findViewById(R.id.tv_online_count);
        mFollowBtn = mRootView.findViewById(R.id.tv_follow);
        mFollowBtn.setOnClickListener(v -> onFollowClick());
        mAnchorImg.setOnClickListener(v -> {
            if (mPresenter != null) mPresenter.clickAnchorInfo(mUid);
        });
        onCreateViewAbstract(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDisposables.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
                    if (e.getInfo() != null && e.getInfo().userId == mUid) setOnRequestDetailUserInfo(mUid, e.getInfo(), false, null);
                }));
        mDisposables.add(RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
                    if (e.getAnchorUid() == mUid && e.getSuccess()) setFollowed(true);
                }));
        mDisposables.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
                    if (isLiveRoomUsage()) refreshAnchorInfo(true, getUidAbstract(), "onJoinChannelSuccess");
                    onJoinChannelSuccessAbstract(e.getInfo());
                    if (mFollowGuideModule != null) mFollowGuideModule.onJoinChannelSuccess();
                }));
        mDisposables.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> leaveCurrentChannelAbstract(channelLinkCore.getCurrentChannelInfo())));
        mFollowGuideModule = followGuide();
        IMobileLiveCore live = ICoreManagerBase.getCore(IMobileLiveCore.class);
        if (live != null) onUpdateOnlineCount(live.getCurrentOnlineCount() + "人");
        if (mUid != 0) refreshAnchorInfo(true, mUid, "onViewCreated");
        mFollowBtn.setVisibility(hideUpdateFollow() ? View.GONE : View.VISIBLE);
    }

    /** The flavour's follow guide, if this flavour has one. */
    private FollowGuideModule followGuide() {
        try {
            return Spdt.of(SpdtFollowGuide.class).getFollowGuideMode(this, isChannelOfficial());
        } catch (IllegalStateException e) {
            MLog.info(TAG, "no follow guide in this flavour");
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        if (mFollowGuideModule != null) mFollowGuideModule.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        super.onOrientationChanged(isLandscape);
        if (mFollowGuideModule != null) mFollowGuideModule.onOrientationChanged(isLandscape);
    }

    public void setProgramInfoPresenter(IProgramInfoPresenter presenter) {
        mPresenter = presenter;
    }

    public IProgramInfoPresenter getProgramInfoPresenter() {
        return mPresenter;
    }

    /** In a live room the header follows the channel's anchor; otherwise it shows the uid it was made for. */
    public boolean isLiveRoomUsage() {
        return getArguments() == null || !getArguments().containsKey("extra_uid");
    }

    /** The uid of the channel's anchor (first on the mic). */
    public long getUidAbstract() {
        return ProgramInfoGetUidUtils.getCurrentChannelTopMicId();
    }

    public long getCurrentUid() {
        return mUid;
    }

    /** Loads the anchor's info (and whether he is followed) for a new uid. */
    public void refreshAnchorInfo(boolean force, long uid, String from) {
        MLog.info(TAG, "refreshAnchorInfo uid=" + uid + " from " + from);
        if (uid == 0 || (!force && uid == mUid)) return;
        mUid = uid;
        ICoreManagerBase.getCore(IUserCore.class).requestDetailUserInfo(uid, false);
        if (requestSubscribeActionAbstract()) requestSubscribe();
    }

    public void requestSubscribe() {
        ISubscribeCore core = ICoreManagerBase.getCore(ISubscribeCore.class);
        mHasQueryFollow = core != null;
        setFollowed(core != null && core.isSubscribed(mUid));
    }

    private void onFollowClick() {
        noRepeatClickAbstract();
        if (mUid == 0 || mFollowed) return;
        if (!LoginUtil.isLogined()) {
            LoginUtil.showLoginDialog(getActivity());
            return;
        }
        if (mPresenter != null) mPresenter.profileAnchor(mUid);
        ICoreManagerBase.getCore(ISubscribeCore.class).subscribe(mUid);
    }

    private void setFollowed(boolean followed) {
        mFollowed = followed;
        if (mFollowBtn != null) {
            mFollowBtn.setText(followed ? R.string.str_followed : R.string.str_follow);
            if (followed && mFollowGuideModule != null) mFollowGuideModule.dismissTips();
        }
    }

    public void setUserInfo(UserInfo info) {
        if (info == null) return;
        setAnchorName(info.nickName);
        if (info.iconUrl_144_144 != null) ImageLoader.loadImage(mAnchorImg, info.iconUrl_144_144);
    }

    public void onSetNickName(String name) {
        setAnchorName(name);
    }

    public void setAnchorName(String name) {
        if (mAnchorName != null) mAnchorName.setText(name);
    }

    public void onUpdateOnlineCount(String count) {
        if (mOnlineCount != null) mOnlineCount.setText(count);
    }

    public String getAnchorName() {
        return mAnchorName == null ? null : String.valueOf(mAnchorName.getText());
    }

    public String getOnlineCountText() {
        return mOnlineCount == null ? null : String.valueOf(mOnlineCount.getText());
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public Context provideContext() {
        return getContext();
    }

    @Override
    public View getFollowIcon() {
        return mFollowBtn;
    }

    @Override
    public boolean isChannelOfficial() {
        return false;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    @Override
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean hasQueryFollow() {
        return mHasQueryFollow;
    }

    @Override
    public boolean isFollowed() {
        return mFollowed;
    }

    @Override
    public boolean isChatInputShow() {
        return false;
    }
}
