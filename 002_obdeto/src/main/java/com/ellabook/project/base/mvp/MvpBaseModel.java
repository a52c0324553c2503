package com.ellabook.project.base.mvp;

public class MvpBaseModel<P extends MvpPresenter> implements MvpModel<P> {

    private P presenter;

    @Override
    public void attachPresenter(P presenter) {
        this.presenter = presenter;
    }

    public P getPresenter() {
        return presenter;
    }
}
