/*
 * Drives the real-name verification row of the safe center screen. When the injected flag is off,
 * the row is hidden. Otherwise a tap routes to the certification page through ARouter, and each
 * resume asks the user info core for the verification status of the current uid. The status is
 * observed on the main thread and mapped to a label and colour, and the subscriptions are
 * collected in a CompositeDisposable that onDestroy disposes.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter

import android.content.Context
import android.graphics.Color
import android.support.v4.app.FragmentActivity
import android.view.View
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.user.IUserInfoCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

/**
 * notes: 实名认证
 */
class RealNamePresenter @Inject constructor(
        @Named("enableRealName") private val enableRealName: Boolean,
        private val context: FragmentActivity,
        private val ui: SafeCenterUi.RealNameUi
) : SafeCenterPresenter {

    private val d = CompositeDisposable()

    override fun onCreate() {
        if (enableRealName) {
            ui.container.visibility = View.VISIBLE
            ui.container.run {
                setOnClickListener {
                    ARouter.getInstance().build("/Certify/RealNameAuth").navigation(this@RealNamePresenter.context as Context)
                }
            }
        } else {
            ui.container.visibility = View.GONE
        }
    }

    override fun onResume() {
        if (enableRealName) {
            val uid = LoginUtil.getUid()
            if (uid > 0) {
                // The core is looked up by its interface class and cast back; each resume adds one
                // more subscription to d until onDestroy.
                val userVerify = (ICoreManagerBase.getCore(IUserInfoCore::class.java) as IUserInfoCore)
                        .requestUserVerifyStatus(uid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ status ->
                            ui.realNameState.visibility = View.VISIBLE
                            // A status of 0 shows verified in green and 3 shows under review in
                            // grey; any other number, and a null status, show not verified in
                            // grey.
                            if (status != null) {
                                when (status) {
                                    0 -> {
                                        ui.realNameState.text = "已认证"
                                        ui.realNameState.setTextColor(Color.parseColor("#5bd505"))
                                    }
                                    3 -> {
                                        ui.realNameState.text = "审核中"
                                        ui.realNameState.setTextColor(Color.parseColor("#999999"))
                                    }
                                    else -> {
                                        ui.realNameState.text = "未认证"
                                        ui.realNameState.setTextColor(Color.parseColor("#999999"))
                                    }
                                }
                            } else {
                                ui.realNameState.text = "未认证"
                                ui.realNameState.setTextColor(Color.parseColor("#999999"))
                            }
                        }, {
                            MLog.error("SafeCenter", it)
                            // On error the label is hidden. A later successful request shows it again.
                            ui.realNameState.visibility = View.GONE
                        })
                d.add(userVerify)
            } else {
                // Without a uid no request is made; the text is cleared but its visibility is left
                // as it was.
                ui.realNameState.text = ""
            }
        }
    }

    override fun onDestroy() {
        // Stops any request still running so its callback cannot touch the views of a destroyed
        // screen.
        d.dispose()
    }

}
