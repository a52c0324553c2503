/*
 * Turns a command string produced by YYCommandAnalyzer into a server-backed popup and serves the
 * reply's data to JavaScript. process waits two seconds on the main thread and gets the analyzed
 * command. It sends the command through request, and a usable reply is stored as a YYCommandInfo.
 * It then empties the clipboard and shows YYCommandPopupComponent with the reply's URL and data.
 * Every error path clears the subscriptions and the clipboard, and loadYYCommand returns data only
 * once a request has succeeded.
 */
package com.yy.mobile.ui.home.command

import android.content.Context
import com.yy.mobile.RxBus
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.event.ui.YYCommandCloseEvent
import com.yy.mobile.event.ui.YYCommandLoadJsEvent
import com.yy.mobile.http.DefaultRequestParam
import com.yy.mobile.http.RequestError
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.util.ClipboardUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.UriProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * A manager which handle command message.
 */
object YYCommandManager : Any() {

    private const val TAG = "YYCommandManager"
    /**
     * h5 and jsonData sit inside the reply's data object, while code is both the request parameter
     * name and the reply's status field.
     */
    private const val H5 = "h5"
    private const val JSON = "jsonData"
    private const val DATA = "data"
    private const val CODE = "code"

    /**
     * Holds the pending timer and request subscriptions; the subscription to analyze itself is
     * never added here.
     */
    private val mRxEvent = CompositeDisposable()

    /**
     * Set only by doResponse on a zero status code; a nonzero or malformed reply leaves the
     * previous value in place.
     */
    private var mYYCommandInfo: YYCommandInfo? = null

    /**
     * 获取YYCommandInfo, 为解析剪贴板成功的，net_request 需要和此处获取的时同一个YYCommandInfo.
     */
    @get:JvmName("getYYCommandInfo")
    val yyCommandInfo: YYCommandInfo?
        get() = mYYCommandInfo

    /**
     * 关闭YY命令方法
     */
    val closeYYCommand = object : IApiModule.IApiMethod {
        override fun methodName(): String = "closeYYCommand"

        override fun invoke(param: String, callback: IApiModule.IJSCallback?
                            , activity: Context): String {
            RxBus.getDefault().post(YYCommandCloseEvent())
            return ""
        }
    }

    /**
     * 加载YY命令
     */
    val loadYYCommand = object : IApiModule.IApiMethod {
        override fun methodName(): String = "loadYYCommand"

        override fun invoke(param: String, callback: IApiModule.IJSCallback?
                            , activity: Context): String {
            return try {
                RxBus.getDefault().post(YYCommandLoadJsEvent())
                // Takes the second component, the jsonData string; with no stored info it returns
                // an empty string and never calls the callback.
                yyCommandInfo?.let { (_, jasonData) ->
                    val resultStr = JsonParser.toJson(jasonData)
                    // The result is wrapped in single quotes before it reaches the JavaScript
                    // callback.
                    callback?.invokeCallback("'$resultStr'")
                    resultStr
                } ?: ""
            } catch (e: Exception) {
                MLog.error(TAG, "loadYYCommand", e)
                ""
            }
        }
    }

    /**
     * 处理YY命令使流程跑通
     */
    fun process() {
        mRxEvent.add(
                Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe({
                            // Drops the finished timer and any timer still pending from an earlier
                            // process call, so two quick calls lead to one analysis.
                            mRxEvent.clear()
                            YYCommandAnalyzer.analyze()
                                    .subscribe({ command: String ->
                                        MLog.info(TAG, "Command String = $command")
                                        // Cancels any earlier request first, so a late reply to an
                                        // older command cannot show a popup.
                                        mRxEvent.clear()
                                        // request completes empty for a nonzero status code, so
                                        // then neither the popup nor doClear runs.
                                        mRxEvent.add(request(command)
                                                .subscribe({ info: YYCommandInfo ->
                                                    MLog.info(TAG, "Response doResponse= $info")
                                                    // Clears before showing, so the clipboard is emptied
                                                    // first; this also disposes this request's
                                                    // subscription, which has already delivered its
                                                    // value.
                                                    doClear()
                                                    // show returns whether the popup was displayed, and
                                                    // that result is only logged.
                                                    YYCommandPopupComponent.show(YYCommandAnalyzer.from {
                                                        h5Url { info.h5Url }
                                                        jasonData { info.jasonData }
                                                    }.toBundle()).also { isShow ->
                                                        MLog.info(TAG
                                                                , "YYCommandPopupComponent show " +
                                                                "is $isShow")
                                                    }
                                                }, { error: Throwable ->
                                                    doError(error)
                                                }))
                                    }, { error ->
                                        doError(error)
                                    })
                        }, { error: Throwable ->
                            doError(error)
                        })
        )
    }

    /**
     * Shared failure path for the timer, the analysis and the request.
     */
    private fun doError(error: Throwable) {
        doClear()
        MLog.error(TAG, error)
    }

    private fun doClear() {
        mRxEvent.clear()
        ClipboardUtil.setText(BasicConfig.getInstance().appContext, null)
    }

    /**
     * 向服务器查询Json数据等
     */
    fun request(command: String): Maybe<YYCommandInfo> = Maybe.create<YYCommandInfo> { emitter ->
        val params = DefaultRequestParam()
        params.put(CODE, command)
        // subscribeOn makes this submission run on an io thread, and observeOn delivers the result
        // on the main thread.
        RequestManager.instance().submitStringQueryRequest(
                UriProvider.QUERY_YY_COMMAND_FROM_SID, params, object
            : ResponseListener<String> {
            override fun onResponse(response: String) {
                try {
                    // A parsed info completes the Maybe with a value, and a null completes it
                    // empty.
                    doResponse(response)?.also {
                        emitter.onSuccess(it)
                    }
                            ?: emitter.onComplete()
                } catch (e: JSONException) {
                    // Only JSONException is caught, which covers malformed replies and missing
                    // data, h5 or jsonData entries.
                    emitter.onError(e)
                    MLog.error(TAG, "request error:%s", e.message)
                }
            }
        }, object : ResponseErrorListener {
            override fun onErrorResponse(error: RequestError?) {
                emitter.onError(error)
            }
        })
    }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun doResponse(response: String): YYCommandInfo? {
        val jsonObject = JSONObject(response)
        // optInt yields 0 when code is absent, so such a reply counts as success; a code of 1
        // returns null.
        val code: Int = jsonObject.optInt(CODE)
        if (code != 0) {
            MLog.info(TAG, "request code = $code")
            return null
        } else {
            // getJSONObject and getString throw JSONException on a missing entry, and request
            // turns that into an error.
            val data = jsonObject.getJSONObject(DATA)
            val h5Url = data.getString(H5)
            val jasonData = data.getString(JSON)
            mYYCommandInfo = YYCommandInfo(h5Url, jasonData)
        }
        return mYYCommandInfo
    }
}
