package com.ellabook.project.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import ellax.base.transition.TransitionHelper;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base page: makes its presenter, publishes its lifecycle for request binding, receives EventBus
 * events while created when it declares @Subscribe methods, and shows the loading, empty and error
 * pages through TransitionHelper.
 */
public class EllaBaseFragment<P extends MvpPresenter> extends Fragment implements EllaView {

    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
    private P presenter;

    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    private boolean subscribes() {
        for (Class<?> c = getClass(); c != EllaBaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycle.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (subscribes() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lifecycle.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycle.onNext(FragmentEvent.DETACH);
        super.onDetach();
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
