package com.ellabook.project.base.mvp;

public interface MvpPresenter {
}
