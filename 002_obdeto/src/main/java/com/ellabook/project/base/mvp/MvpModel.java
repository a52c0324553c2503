package com.ellabook.project.base.mvp;

/**
 * A model reports its results to the presenter that created it.
 */
public interface MvpModel<P extends MvpPresenter> {

    void attachPresenter(P presenter);
}
