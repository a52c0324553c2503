/*
 * Authorizes starting and stopping a live broadcast by sending AnchorVideo requests through the
 * ent core and mapping the replies. onCheckChannel builds a StartLivingReq from preview data and
 * throws a nonzero result as a MiddlewareAuthError, so the failure reaches subscribers as a stream
 * error. On success it emits an AuthRsp with code 0. onLeaveChannel sends a StopLivingReq and
 * returns the first reply. Subclasses supply the appid that both requests carry.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth.impl

import com.yy.ent.mobile.anchor.startlive.pb.nano.AnchorVideo
import com.yy.mobile.pluginstartlive.startlivecore.PreviewInfo
import com.yy.mobile.pluginstartlive.startlivecore.auth.AuthRsp
import com.yy.mobile.pluginstartlive.startlivecore.auth.IAuthCore
import com.yy.mobile.pluginstartlive.startlivecore.auth.StopAuthRsp
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.ent.protos.IEntProtocol
import io.reactivex.Flowable
import io.reactivex.Single

abstract class MiddlewareAuthCoreImpl : IAuthCore {

    /**
     * Read each time a request is built.
     */
    abstract val appid: Int

    override fun onCheckChannel(previewCoverData: PreviewInfo): Flowable<AuthRsp> {
        return AnchorVideo.StartLivingReq().apply {
            appId = appid
            title = previewCoverData.mConversation
            photo = previewCoverData.mCoverPath
            tag = previewCoverData.mPopularLabel
            local = ""
            terminal = "android"
        }.let { req ->
            ICoreManagerBase.getEntCore().sendAsFlowable(AnchorVideo.StartLivingRsp::class.java, req as IEntProtocol).map {
                MLog.info(TAG, "recive auth result, code:${it.result}, reason:${it.reason}, actId:${it.actid}, sid:${it.topcid}")
                // Throwing inside map ends the Flowable with an error; for example, result 10002
                // arrives as a MiddlewareAuthError with RESULT_AUTH_FAILED_ACCOUNT_FREEZED.
                if (it.result != 0) {
                    throw MiddlewareAuthError(MiddlewareAuthCore.fromCode(it.result), it.reason,
                        it.topcid.toLong(), it.subcid.toLong())
                } else {
                    AuthRsp(0, it.topcid, it.subcid, it.reason, it.actid)
                }
            }
        }
    }

    override fun onLeaveChannel(): Single<StopAuthRsp> {
        return AnchorVideo.StopLivingReq().apply {
            appId = appid
        }.let { stopLivingReq ->
            ICoreManagerBase.getEntCore().sendAsFlowable(AnchorVideo.StopLivingRsp::class.java, stopLivingReq as IEntProtocol).map {
                // The result code is passed through unchecked, and firstOrError fails if the
                // stream completes with no reply.
                StopAuthRsp(it.result, it.actid, it.reason)
            }.firstOrError()
        }
    }

    companion object {
        protected const val TAG = "MiddlewareAuthCore"
    }
}
