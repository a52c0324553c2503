/*
 * Drives the bind-phone row of the safe center screen. When the injected flag is off, the row is
 * hidden and nothing else happens. Otherwise a tap opens the bind page, and each resume fetches
 * the bind state again through BindPhoneRepository. Results are observed on the main thread before
 * they touch views, and each subscription goes into one CompositeDisposable that onDestroy
 * disposes, so callbacks stop once the screen is gone.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter

import android.graphics.Color
import android.support.v4.app.FragmentActivity
import android.view.View
import com.teldafen.mobile.yyanchor.setting.safecenter.model.BindPhoneRepository
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

/**
 * notes: 绑定手机号
 */
class BindPhonePresenter @Inject constructor(
        @Named("enableBindPhone") private val enableBindPhone: Boolean,
        private val context: FragmentActivity,
        private val ui: SafeCenterUi.BindPhoneUi,
        private val repo: BindPhoneRepository
) : SafeCenterPresenter {

    private val d = CompositeDisposable()

    override fun onCreate() {
        if (enableBindPhone) {
            ui.container.visibility = View.VISIBLE
            ui.container.setOnClickListener {
                NavigationUtils.toBindPhoneNumberActivity(context)
            }
        } else {
            ui.container.visibility = View.GONE
        }
    }

    override fun onResume() {
        if (enableBindPhone) {
            val uid = LoginUtil.getUid()
            if (uid > 0) {
                // The label is hidden while the request runs; on error it stays hidden, so no
                // earlier state is left on screen.
                ui.bindState.visibility = View.GONE
                val bindPhone = repo.requestPhoneBindState(uid).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            MLog.info(TAG, "reqPhoneBindState state = $it")
                            ui.bindState.visibility = View.VISIBLE
                            if (it) {
                                ui.bindState.text = "已绑定"
                                ui.bindState.setTextColor(Color.parseColor("#5bd505"))
                            } else {
                                ui.bindState.text = "未绑定"
                                ui.bindState.setTextColor(Color.parseColor("#999999"))
                            }
                        }, {
                            MLog.error(TAG, "reqPhoneBindState error = $it")
                        })
                // Disposed together in onDestroy; an RxJava CompositeDisposable disposes anything
                // added after it has itself been disposed.
                d.add(bindPhone)
            } else {
                // With no logged-in uid nothing is fetched and the label is blanked.
                ui.bindState.text = ""
            }
        }
    }

    override fun onDestroy() {
        d.dispose()
    }

    companion object {
        private const val TAG = "SafeCenter"
    }

}
