// Host stand-in (live-streaming host sign-in SDK stand-in).
package com.teldafen.mobile.magnet.southpole

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import com.teldafen.mobile.magnet.core.repo.LoginFailed
import com.teldafen.mobile.magnet.core.repo.LoginVerifyFailed
import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.magnet.core.verify.VerifyHandler
import com.teldafen.mobile.magnet.core.verify.VerifyStrategy
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Login SDK and its server: accounts and passwords are checked against the table below; an account
 * with a second step gets that verification asked and its code checked. No network.
 */
object Magnet {
    class Account(val uid: Long, val password: String, val verify: List<VerifyStrategy> = emptyList(),
                  val code: String = "", val phone: String = "")

    /** The server's account table. */
    @JvmField
    val accounts: MutableMap<String, Account> = linkedMapOf(
        "anchor" to Account(10001, "anchor123"),
        "piccode" to Account(10002, "anchor123", listOf(VerifyStrategy.PICCODE), "7k3q"),
        "smscode" to Account(10003, "anchor123", listOf(VerifyStrategy.SMSCODE, VerifyStrategy.SMS_UP), "482913", "138****0001"),
        "smsup" to Account(10004, "anchor123", listOf(VerifyStrategy.SMS_UP), "ZC8812", "138****0002"),
        "mobtoken" to Account(10005, "anchor123", listOf(VerifyStrategy.MOBTOKEN, VerifyStrategy.HWTOKEN), "650211"),
        "hwtoken" to Account(10006, "anchor123", listOf(VerifyStrategy.HWTOKEN), "908172"),
        "slide" to Account(10007, "anchor123", listOf(VerifyStrategy.SLIDE), "slide-ok"))

    const val SMS_GATEWAY = "106900000000"
    const val SLIDE_URL = "http://localhost/udb/slide"

    @Volatile var uid: Long = 0L
        private set
    @Volatile var webToken: String = ""
        private set
    /** Uids the server also sees logged in on another device. */
    @JvmField val otherDeviceUids: MutableSet<Long> = mutableSetOf()
    /** Last SMS the server sent: phone to code. */
    @Volatile var lastSentSms: Pair<String, String>? = null
        private set
    private val upSms = mutableSetOf<String>()

    val isLogined: Boolean get() = uid != 0L

    /** The SMS gateway received an upward SMS with this content. */
    @JvmStatic fun receiveUpSms(content: String) { synchronized(upSms) { upSms.add(content) } }

    @JvmStatic fun logout() {
        uid = 0L
        webToken = ""
    }

    @JvmStatic fun otp(appId: String): String = if (isLogined) "otp-$appId-$uid" else ""

    /** Password login; a second step, when the account has one, goes through [handler]. */
    @JvmStatic fun login(account: String, password: String, handler: VerifyHandler?): Single<Long> = Single.create { emitter ->
        val acc = accounts[account]
        if (acc == null || acc.password != password) {
            emitter.onError(LoginFailed(1000012, "账号或密码错误"))
            return@create
        }
        if (acc.verify.isEmpty()) {
            emitter.onSuccess(succeed(acc))
            return@create
        }
        if (handler == null) {
            emitter.onError(LoginFailed(1000060, "需要二次验证"))
            return@create
        }
        val callback = object : FinishVerifyCallback {
            override fun continueLogin(strategy: VerifyStrategy, code: String) {
                if (code == acc.code) emitter.onSuccess(succeed(acc))
                else emitter.onError(LoginVerifyFailed(1000061, "验证码错误"))
            }

            override fun abortLogin(reason: String) {
                emitter.onError(LoginFailed(-1, reason))
            }

            override fun refreshPicCode(): Single<Bitmap> = Single.fromCallable { captcha(acc.code) }

            override fun requestSmsCode(): Single<Boolean> = Single.fromCallable {
                if (acc.phone.isEmpty()) throw LoginVerifyFailed(1000062, "未绑定密保手机")
                lastSentSms = acc.phone to acc.code
                true
            }

            override fun smsCodeLogin(): Single<Boolean> = Single.fromCallable {
                val arrived = synchronized(upSms) { upSms.remove(acc.code) }
                if (arrived) emitter.onSuccess(succeed(acc))
                arrived
            }
        }
        handler.handle(acc.verify.map { nextVerify(it, acc) }, callback)
    }

    private fun succeed(acc: Account): Long {
        uid = acc.uid
        webToken = UUID.randomUUID().toString()
        return acc.uid
    }

    private fun nextVerify(s: VerifyStrategy, acc: Account): NextVerify = when (s) {
        VerifyStrategy.PICCODE -> NextVerify(s, png(captcha(acc.code)), 1, null)
        VerifyStrategy.SLIDE -> NextVerify(s, Base64.encodeToString("<a href=\"$SLIDE_URL?uid=${acc.uid}\">".toByteArray(), Base64.NO_WRAP), 4, null)
        VerifyStrategy.SMS_UP -> NextVerify(s, "", 0, "{\"gateway\":\"$SMS_GATEWAY\",\"code\":\"${acc.code}\"}")
        VerifyStrategy.SMSCODE -> NextVerify(s, "", 0, acc.phone)
        else -> NextVerify(s, "", 0, null)
    }

    private fun captcha(code: String): Bitmap {
        val bmp = Bitmap.createBitmap(120, 48, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(code, 10f, 32f, Paint().apply { color = Color.BLACK; textSize = 28f })
        return bmp
    }

    private fun png(bmp: Bitmap): String {
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
