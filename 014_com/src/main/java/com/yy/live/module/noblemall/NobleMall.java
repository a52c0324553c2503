package com.yy.live.module.noblemall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.live.basic.ELBasicModule;
import com.yy.live.module.noble.core.NobleCoreImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.channel.userinterfaceQueue.QueueFactory;
import com.yymobile.core.channel.userinterfaceQueue.QueueManager;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;

/**
 * The noble-mall module of the live room (it lives with the plugin because it is a module of the
 * plugin's module framework): shows the noble-mall warnings that the noble core queues, each for
 * its time, and opens the mall page when tapped.
 */
public class NobleMall extends ELBasicModule<Object> {
    public static final String QUEUE = "noble_mall_warn";

    /** A seat of the super-seat row. */
    public static class SuperSeatInfo {
        public long uid;
        public String nick;
        public int nobleLevel;
    }

    private TextView mWarnView;
    private QueueManager mQueue;
    private final Runnable mShowNext = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    @Override
    public void onCreateView() {
        ViewGroup box = mModuleContext == null ? null : mModuleContext.getView(0);
        if (box == null || mContext == null) return;
        mWarnView = new TextView(mContext);
        mWarnView.setVisibility(View.GONE);
        box.addView(mWarnView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mQueue = QueueFactory.createQueueManager(QUEUE);
        mQueue.setStop(false);
        showNext();
    }

    private void showNext() {
        if (mWarnView == null || mComponent == null || mComponent.getHandler() == null) return;
        QueueMessage message = mQueue.poll();
        if (message == null || !(message.object instanceof NobleCoreImpl.NobleMallWarnInfo)) {
            mWarnView.setVisibility(View.GONE);
            mComponent.getHandler().postDelayed(mShowNext, 1000);
            return;
        }
        final NobleCoreImpl.NobleMallWarnInfo info = (NobleCoreImpl.NobleMallWarnInfo) message.object;
        mWarnView.setText(info.text);
        mWarnView.setVisibility(View.VISIBLE);
        mWarnView.setOnClickListener(v -> {
            NavigationUtilApi api = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
            if (api != null && mComponent.getActivity() != null) api.toJSSupportedWebView(mComponent.getActivity(), info.url);
        });
        mComponent.getHandler().postDelayed(mShowNext, message.delay);
    }

    public CharSequence getShownWarning() {
        return mWarnView != null && mWarnView.getVisibility() == View.VISIBLE ? mWarnView.getText() : null;
    }

    @Override
    public void onDispose() {
        if (mComponent != null && mComponent.getHandler() != null) mComponent.getHandler().removeCallbacks(mShowNext);
        if (mQueue != null) mQueue.setStop(true);
        super.onDispose();
    }

    @Override
    public void onOrientationChanges(boolean isLandscape) {
        if (mWarnView != null && isLandscape) mWarnView.setVisibility(View.GONE);
    }
}
