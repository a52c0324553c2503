package com.ellabook.project.base.mvp;

/**
 * Holds the view it was made for and creates its model on first use.
 */
public abstract class MvpModelPresenter<V extends EllaView, M extends MvpModel> implements MvpPresenter {

    private final V view;
    private M model;

    public MvpModelPresenter(V view) {
        this.view = view;
    }

    public abstract M createModel();

    public V getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public M getModel() {
        if (model == null) {
            model = createModel();
            model.attachPresenter(this);
        }
        return model;
    }
}
