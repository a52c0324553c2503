// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.yy.mobile.RxBus;
import com.yy.mobile.pluginstartlive.exitinterceptor.ExitInterceptor;
import com.yy.mobile.pluginstartlive.template.Scene;
import com.yymobile.core.media.LiveConfigType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;

/** State of one anchor live screen: scene, behaviour, background, exit interceptors. */
public class BaseAnchorLiveViewModule extends ViewModel {
    protected static final String TAG = "AnchorLiveViewModule";
    private final MutableLiveData<Scene> scene = new MutableLiveData<>();
    private final MutableLiveData<LiveConfigType> curBehave = new MutableLiveData<>();
    private final MutableLiveData<View> backgroundView = new MutableLiveData<>();
    public final List<ExitInterceptor> mExitInterceptors = new CopyOnWriteArrayList<>();

    public BaseAnchorLiveViewModule() {
        scene.setValue(Scene.Preview);
        curBehave.setValue(LiveConfigType.Normal);
    }

    public MutableLiveData<Scene> getScene() {
        return scene;
    }

    public MutableLiveData<LiveConfigType> getCurBehave() {
        return curBehave;
    }

    public MutableLiveData<View> getBackgroundView() {
        return backgroundView;
    }

    public void onLiveEnd() {
        onLiveEnd(true);
    }

    public void onLiveEnd(boolean leaveAuthChannel) {
        scene.setValue(Scene.LiveEnd);
    }

    /** Listens for the streaming SDK's publish result. */
    protected void registerPublishResult() {
    }

    /** Kick-off notices the host posts while live. */
    public Observable<Object> registerKickEvent() {
        return RxBus.getDefault().register(KickEvent.class).map(e -> (Object) e);
    }

    public static class KickEvent {
        public final String reason;

        public KickEvent(String reason) {
            this.reason = reason;
        }
    }
}
