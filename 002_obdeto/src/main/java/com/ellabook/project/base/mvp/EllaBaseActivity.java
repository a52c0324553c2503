package com.ellabook.project.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import ellax.base.transition.TransitionHelper;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base screen: makes its presenter, publishes its lifecycle for request binding and shows the
 * loading, empty and error pages through TransitionHelper.
 */
public class EllaBaseActivity<P extends MvpPresenter> extends AppCompatActivity implements EllaView {

    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    private P presenter;

    /** Screens without a presenter keep this null. */
    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        lifecycle.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        TransitionHelper.show(this, TransitionHelper.STATE_PROGRESS);
    }

    @Override
    public void stopProgress() {
        TransitionHelper.show(this, TransitionHelper.STATE_CONTENT);
    }

    @Override
    public void showEmpty() {
        TransitionHelper.show(this, TransitionHelper.STATE_EMPTY);
    }

    @Override
    public void showNetworkError() {
        TransitionHelper.show(this, TransitionHelper.STATE_NETWORK_ERROR);
    }
}
