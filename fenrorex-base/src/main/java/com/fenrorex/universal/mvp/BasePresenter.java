package com.fenrorex.universal.mvp;

/**
 * Presenter holding its model and view; onDestroy lets go of both.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mView;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.mView = view;
    }

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mView = null;
    }
}
