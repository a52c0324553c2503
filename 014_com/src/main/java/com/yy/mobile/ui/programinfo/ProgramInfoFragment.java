/*
 * Program-info fragment that fills in the abstract hooks of BaseProgramInfoFragment. It reads an
 * anchor uid and a clear-data flag from its arguments and shows a loading nick name or a fixed
 * placeholder depending on whether a uid is known. It hides the follow control when the uid is 0.
 * In live-room usage the uid is replaced by getUidAbstract() before it is used.
 */
package com.yy.mobile.ui.programinfo;

import android.os.Bundle;
import android.view.View;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yymobile.core.CoreError;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.user.UserInfo;

public class ProgramInfoFragment extends BaseProgramInfoFragment {
    public static final String TAG = "ProgramInfoFragment";

    public static ProgramInfoFragment newInstance() {
        ProgramInfoFragment fragment = new ProgramInfoFragment();

        return fragment;
    }

    /**
     * Only the uid is stored, so onCreateAbstract falls back to true for IS_NEED_CLEAR_DATA.
     */
    public static ProgramInfoFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("extra_uid", uid);
        ProgramInfoFragment fragment = new ProgramInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ProgramInfoFragment newInstance(boolean isNeedClearData) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_NEED_CLEAR_DATA", isNeedClearData);
        ProgramInfoFragment fragment = new ProgramInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateAbstract(Bundle savedInstanceState) {
        // The no-argument factory sets no arguments, so getArguments() returns null and both
        // fields take the defaults: clear data true, uid 0.
        if (getArguments() != null) {
            isNeedClearData = getArguments().getBoolean("IS_NEED_CLEAR_DATA", true);
            mUid = getArguments().getLong("extra_uid", 0);
        } else {
            isNeedClearData = true;
            mUid = 0;
        }
    }

    @Override
    public boolean requestSubscribeActionAbstract() {
        return true;
    }

    @Override
    public void onCreateViewAbstract(View view) {
        if (isLiveRoomUsage()) {
            mUid = getUidAbstract();
        }
        // For example, a uid of 0 from the boolean-only factory outside a live room leads to the
        // fixed placeholder text rather than the loading string.
        if (mUid != 0) {
            onSetNickName(mContext.getString(R.string.str_default_loading_nick));
        } else {
            onSetNickName("主播暂时不在");
        }
    }

    @Override
    public void noRepeatClickAbstract() {
    }

    @Override
    public void leaveCurrentChannelAbstract(ChannelInfo info) {

    }

    @Override
    public void onJoinChannelSuccessAbstract(ChannelInfo info) {

    }

    @Override
    public boolean onShowUnNeedNobleAbstract() {
        return showNoble;
    }

    @Override
    public boolean hideUpdateFollow() {
        // Unlike onCreateViewAbstract, this refreshes the uid only when channelLinkCore is also
        // non-null.
        if (channelLinkCore != null && isLiveRoomUsage()) {
            mUid = getUidAbstract();
        }
        return mUid == 0;
    }

    @Override
    public void setOnRequestDetailUserInfo(long userId, UserInfo info, boolean isLocalData, CoreError error) {
        setUserInfo(info);
    }

}
