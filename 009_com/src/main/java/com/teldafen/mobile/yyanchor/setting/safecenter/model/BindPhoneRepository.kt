/*
 * Asks the account server whether a user has a bound phone number and returns the answer as an
 * RxJava Single. The query parameters are built when requestPhoneBindState is called, but the HTTP
 * request is sent only when the Single is subscribed, and each subscription sends it again. A
 * failed request, a non-zero result or a malformed body reaches the subscriber as an error.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.model

import com.teldafen.mobile.magnet.southpole.Magnet
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.DefaultRequestParam
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.util.VersionUtil
import com.yymobile.core.UrlSettings
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import org.json.JSONObject

class BindPhoneRepository @Inject constructor() {

    fun requestPhoneBindState(uid: Long): Single<Boolean> {
        val url = UrlSettings.UDB_PHONE_BIND_STATE_URL
        val params = DefaultRequestParam()
        params.put("token", Magnet.webToken)
        params.put("platform", "2")
        params.put("uid", uid.toString())
        params.put("version", VersionUtil.getLocalVer(BasicConfig.getInstance().appContext).versionNameWithoutSnapshot)

        // The token and version were read above, so a later subscription reuses those values
        // rather than reading fresh ones.
        return Single.create { emitter ->
            RequestManager.instance().submitStringQueryRequest(url, params,
                    ResponseListener<String> {
                        try {
                        val result = JSONObject(it)
                        val res = result.optInt("result")
                        // A missing result field reads as 0 and counts as success.
                        if (res != 0) {
                            // caught below and passed to the emitter
                            throw IOException("reqPhoneBindState result = $res")
                        }
                        val data = result.getJSONObject("data")
                        // Only a mobile_status of 0 emits true:
                        // {"result":0,"data":{"mobile_status":0}} gives true, any other status
                        // gives false, and a missing data object throws JSONException, which goes
                        // to onError.
                        val userState = data.optInt("mobile_status")
                        emitter.onSuccess(userState == 0)
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }, ResponseErrorListener {
                emitter.onError(it)
            }, false)

        }
    }

}
