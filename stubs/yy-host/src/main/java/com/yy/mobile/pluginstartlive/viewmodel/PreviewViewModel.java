// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.pluginstartlive.startlivecore.PreviewInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** What the anchor set on the preview screen: title, label, cover. */
public class PreviewViewModel extends ViewModel {
    private final BehaviorSubject<PreviewInfo> preview = BehaviorSubject.createDefault(new PreviewInfo());
    private PreviewInfo saved;

    public Observable<PreviewInfo> getPreviewData() {
        return preview;
    }

    public void setPreview(PreviewInfo info) {
        preview.onNext(info);
    }

    public void saveCoverAndLabel() {
        saved = preview.getValue();
    }

    public PreviewInfo getSaved() {
        return saved;
    }

    public static PreviewViewModel getWithinRepository(FragmentActivity activity) {
        return ViewModelProviders.of(activity, PreviewRepoUtil.repo).get(PreviewViewModel.class);
    }
}
