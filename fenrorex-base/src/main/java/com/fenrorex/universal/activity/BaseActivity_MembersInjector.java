package com.fenrorex.universal.activity;

import com.fenrorex.universal.mvp.IPresenter;

import javax.inject.Provider;

/**
 * Injector of BaseActivity's presenter field, in the form Dagger generates for a base class;
 * subclasses' generated injectors call injectMPresenter.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
