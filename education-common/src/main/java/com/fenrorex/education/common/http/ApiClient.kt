package com.fenrorex.education.common.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenrorex.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

/**
 * JSON POST client of the education backend. The body is the map as JSON; the answer is
 * {"code": 8000, "data": ...} on success, its data parsed into the callback's type argument
 * (String keeps the JSON text); another code goes to onFailed(code), a failed connection to
 * onFailed(ERROR_NETWORK). The host of the URLs the code names (https://api.example) is replaced by
 * the setting BASE_URL_PROPERTY when it is set, e.g. http://127.0.0.1:PORT.
 */
class ApiClient private constructor() {

    companion object {
        const val BASE_URL_PROPERTY = "education.api.base"
        const val DEFAULT_HOST = "https://api.example"
        const val CODE_SUCCESS = 8000
        const val ERROR_NETWORK = -6
        const val ERROR_DATA = 9000

        private val instance = ApiClient()

        fun getInstance(): ApiClient = instance

        /** The URL the request goes to, after the base URL setting. */
        @JvmStatic
        fun resolve(url: String): String {
            val base = System.getProperty(BASE_URL_PROPERTY)
            return if (!base.isNullOrEmpty() && url.startsWith(DEFAULT_HOST)) base.trimEnd('/') + url.substring(DEFAULT_HOST.length) else url
        }
    }

    private class Failure(val code: Int) : Exception("code $code")

    fun post(url: String, params: Map<String, Any?>, callback: ApiCallback<*>): Disposable {
        @Suppress("UNCHECKED_CAST")
        val cb = callback as ApiCallback<Any?>
        val type = dataType(callback)
        return Observable.fromCallable {
            val answer = request(resolve(url), JSON.toJSONString(params))
            Holder(try { parse(answer, type) } catch (e: RuntimeException) { throw Failure(ERROR_DATA) })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cb.onSuccess(it.value)
                cb.onFinish()
            }, {
                Logger.e("request $url failed: $it")
                cb.onFailed(if (it is Failure) it.code else ERROR_NETWORK)
                cb.onFinish()
            })
    }

    private class Holder(val value: Any?)

    private fun dataType(callback: ApiCallback<*>): Type {
        var c: Class<*>? = callback.javaClass
        while (c != null && c.superclass != ApiCallback::class.java) c = c.superclass
        val generic = c?.genericSuperclass
        return if (generic is ParameterizedType) generic.actualTypeArguments[0] else Any::class.java
    }

    private fun request(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode != 200) throw IOException("HTTP " + connection.responseCode)
            val out = ByteArrayOutputStream()
            connection.inputStream.use { it.copyTo(out) }
            return String(out.toByteArray(), Charsets.UTF_8)
        } finally {
            connection.disconnect()
        }
    }

    private fun parse(answer: String, type: Type): Any? {
        val json: JSONObject = JSON.parseObject(answer) ?: throw Failure(ERROR_DATA)
        val code = json.getIntValue("code")
        if (code != CODE_SUCCESS) throw Failure(code)
        val data = json.get("data") ?: return null
        val text = if (data is String) data else JSON.toJSONString(data)
        return if (type == String::class.java || type == Any::class.java) text else JSON.parseObject<Any>(text, type)
    }
}
