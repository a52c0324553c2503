package com.yy.live.module.heart;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.mobile.entlive.events.IAuthClient_onSignDetailsTodyResp_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onHeartFailure_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onIncreaseHeartNum_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onQueryInfo_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onSendHeartSucceed_EventArgs;
import com.duowan.mobile.entlive.events.ISignInClient_onSignedIn_EventArgs;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;

/** The send-heart panel: the user's hearts and whether he signed in today. */
public class SendHeartFragment extends PopupComponent {
    private TextView mHeartText;
    private int mHeartNum = -1;
    private boolean mSigned;
    private EventBinder<SendHeartFragment> mBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHeartText = new TextView(inflater.getContext());
        mHeartText.setGravity(Gravity.CENTER);
        mHeartText.setPadding(24, 24, 24, 24);
        render();
        return mHeartText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBinder == null) mBinder = new SendHeartFragment$$EventBinder();
        mBinder.bindEvent(this);
    }

    @Override
    public void onDestroyView() {
        if (mBinder != null) mBinder.unBindEvent();
        super.onDestroyView();
    }

    public void onSendHeartSucceed(IChannelHeartClient_onSendHeartSucceed_EventArgs e) {
        mHeartNum = e.heartNum;
        render();
    }

    public void onQueryInfo(IChannelHeartClient_onQueryInfo_EventArgs e) {
        mHeartNum = e.heartNum;
        render();
    }

    public void onIncreaseHeartNum(IChannelHeartClient_onIncreaseHeartNum_EventArgs e) {
        mHeartNum = e.heartNum;
        render();
    }

    public void onHeartFailure(IChannelHeartClient_onHeartFailure_EventArgs e) {
        if (getContext() != null) Toast.makeText(getContext(), e.msg == null ? "送心失败" : e.msg, Toast.LENGTH_SHORT).show();
    }

    public void onSignDetailsTodyResp(IAuthClient_onSignDetailsTodyResp_EventArgs e) {
        mSigned = e.signed;
        render();
    }

    public void onSignedIn(ISignInClient_onSignedIn_EventArgs e) {
        mSigned = true;
        render();
    }

    public CharSequence getHeartText() {
        return mHeartText == null ? null : mHeartText.getText();
    }

    private void render() {
        if (mHeartText == null) return;
        mHeartText.setText((mHeartNum < 0 ? "送心" : "我的心: " + mHeartNum) + (mSigned ? " (今日已签到)" : ""));
    }
}
