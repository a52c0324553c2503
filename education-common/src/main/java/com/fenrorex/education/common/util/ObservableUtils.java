package com.fenrorex.education.common.util;

import com.fenrorex.education.common.http.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Runs work in the background and answers on the main thread. */
public final class ObservableUtils {

    /** Error code when the work threw. */
    public static final int ERROR_TASK = -1;

    private ObservableUtils() {
    }

    /** Runs source on an I/O thread; each value goes to onSuccess, a throw to onFailed(ERROR_TASK). */
    public static <T> Disposable handle(ApiCallback<T> callback, ObservableOnSubscribe<T> source) {
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    callback.onSuccess(value);
                    callback.onFinish();
                }, error -> {
                    callback.onFailed(ERROR_TASK);
                    callback.onFinish();
                });
    }
}
