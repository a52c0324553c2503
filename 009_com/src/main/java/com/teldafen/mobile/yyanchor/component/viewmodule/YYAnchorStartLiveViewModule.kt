/*
 * Drives the go-live flow: startLive chains a pre-check, network and login checks, validation of
 * the first preview data, and an agreement check before handing the preview to the anchor live
 * core. publishState tracks progress, moving from Idle to Pending to Publishing, or back to Idle
 * on any error.
 */
package com.teldafen.mobile.yyanchor.component.viewmodule

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.pluginstartlive.component.PublishState
import com.yy.mobile.pluginstartlive.component.api.StartLiveCheckCore
import com.yy.mobile.pluginstartlive.component.viewmodule.LiveAgreementError
import com.yy.mobile.pluginstartlive.component.viewmodule.LoginError
import com.yy.mobile.pluginstartlive.component.viewmodule.NetworkError
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementCore
import com.yy.mobile.pluginstartlive.startlivecore.getCore
import com.yy.mobile.pluginstartlive.viewmodel.PreviewRepoUtil
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yy.mobile.util.NetworkUtils
import com.yymobile.core.ICoreManagerBase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class YYAnchorStartLiveViewModule : ViewModel() {

    companion object {
        private const val TAG = "YYAnchorStartLiveViewModule"
    }

    /**
     * Created on first access and seeded with Idle through postValue, so observers see Idle only
     * after the main thread runs the post.
     */
    val publishState by lazy {
        MutableLiveData<PublishState>().apply {
            postValue(PublishState.Idle)
        }
    }

    fun startLive(activity: FragmentActivity): Completable {
        // Pending is posted as soon as startLive is called, even if the returned Completable is
        // never subscribed.
        publishState.postValue(PublishState.Pending)
        return checkBeforeStartLive()
            .flatMapCompletable {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    throw NetworkError()
                }
                if (!LoginUtil.isLogined()) {
                    throw LoginError()
                }
                Completable.complete()
            }
            .andThen(ViewModelProviders.of(activity, PreviewRepoUtil.repo)[PreviewViewModel::class.java]
                .previewData
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The title and the popular label must both be non-empty. firstOrError keeps
                    // only the first preview and errors if the stream completes without one.
                    if (it.mConversation.isEmpty()) {
                        throw TitleEmptyException()
                    }
                    if (it.mPopularLabel.isEmpty()) {
                        throw LabelEmptyException()
                    }
                    it
                }
                .firstOrError())
            .flatMapCompletable { info ->
                if (getCore(IAgreementCore::class.java)?.liveAgreement == true) {
                    getCore(IAnchorLiveCore::class.java)?.startLive(info)
                } else {
                    throw LiveAgreementError()
                }
            }
            .doOnError {
                // Any failure anywhere in the chain puts the state back to Idle, as it was before
                // startLive.
                this.publishState.postValue(PublishState.Idle)
            }
            .doOnComplete {
                this.publishState.postValue(PublishState.Publishing)
            }
    }

    /**
     * Falls back to a Single emitting false when no StartLiveCheckCore is available.
     */
    private fun checkBeforeStartLive(): Single<Boolean> {
        return ICoreManagerBase.getCore(StartLiveCheckCore::class.java)
                ?.preCheck()
                ?: Single.just(false)
    }
}
