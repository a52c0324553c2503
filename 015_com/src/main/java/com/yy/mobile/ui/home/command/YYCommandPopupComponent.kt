/*
 * Shows a centered, dimmed dialog fragment that hosts a web page and closes on an event-bus signal
 * or a close button. show() gets the current FragmentActivity from the dialog link manager core
 * and passes it to showInternal. That method reuses a fragment already registered under the tag,
 * or creates one, merges the bundle into its arguments and shows it. Once the view exists,
 * onViewCreated reads a URL and JSON from the arguments, embeds a web view child fragment and
 * waits up to five seconds for a load event. A second subscription dismisses the dialog on a close
 * event, and onDestroyView disposes both subscriptions.
 */
package com.yy.mobile.ui.home.command

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.yy.mobile.RxBus
import com.yy.mobile.event.ui.YYCommandCloseEvent
import com.yy.mobile.event.ui.YYCommandLoadJsEvent
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase

import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

internal class YYCommandPopupComponent : BasePopupComponent() {

    companion object {
        val TAG = "YYCommandPopupComponent"
        /**
         * Returns true only when a fragment was shown; a missing core, a missing manager, an
         * invalid activity or a context that is not a FragmentActivity each log and return false.
         */
        fun show(bundle: Bundle): Boolean {
            val dialogLinkManagerCore =
                ICoreManagerBase.getCore(IDialogLinkManagerCore::class.java)
            if (dialogLinkManagerCore == null) {
                MLog.error(TAG, "IDialogLinkManagerCore:NULL")
                return false
            }
            val mDialogLinkManager = dialogLinkManagerCore.dialogLinkManager
            if (mDialogLinkManager == null) {
                MLog.error(TAG, "DialogLinkManager:NULL")
                return false
            }
            if (!mDialogLinkManager.checkActivityValid()) {
                MLog.error(TAG, "DialogLinkManager checkActivityValid:false")
                return false
            }
            // The context is read with get(), so it may be null, and a null value fails the
            // FragmentActivity check below.
            val context = mDialogLinkManager.mContext.get()
            if (context !is FragmentActivity) {
                MLog.error(TAG, "getCurrentFragmentActivity context:NULL")
                return false
            }
            val temFragment = showInternal(context,
                context.supportFragmentManager,
                bundle,
                YYCommandPopupComponent::class.java,
                TAG)
            return temFragment != null
        }

        /**
         * Checks run in order: a finishing activity, a destroyed activity (isDestroyed exists only
         * from API 17), then a null manager or class; each logs and returns null without showing
         * anything.
         */
        private fun showInternal(act: Activity?,
                                 manager: FragmentManager?,
                                 bundle: Bundle?,
                                 cls: Class<out PopupComponent?>?,
                                 tag: String?): Fragment? =
            if (act == null || act.isFinishing) {
                MLog.error(TAG, "[showInternal] act == null || act.isFinishing")
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed) {
                MLog.error(TAG, "[showInternal] Build.VERSION.SDK_INT >= 17 && act.isDestroyed")
                null
            } else if (manager == null || cls == null) {
                MLog.error(TAG, "[showInternal] manager == null || cls == null")
                null
            } else {
                // Looking up the tag first lets a repeated call reuse the existing instance
                // instead of adding a second dialog.
                var temFragment = manager.findFragmentByTag(tag)
                if (temFragment == null) {
                    temFragment = if (bundle != null) {
                        Fragment.instantiate(act, cls.canonicalName, bundle)
                    } else {
                        Fragment.instantiate(act, cls.canonicalName)
                    }
                }
                // For a reused fragment, keys in the new bundle overwrite the old values, while
                // keys absent from it are kept.
                if (bundle != null) {
                    temFragment?.arguments?.putAll(bundle)
                }
                (temFragment as PopupComponent).show(manager, tag)
                temFragment
            }
    }
    /**
     * Both are assigned in doOnSubscribe callbacks inside onViewCreated, so they can cancel the
     * load-event wait and the close-event listener.
     */
    private lateinit var mShowDisposable: Disposable
    private lateinit var mHideDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 16973838)
    }

    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        MLog.info(TAG, "onCreateDialog")
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside does not close the dialog, so it closes only through the close button,
        // the close event or code calling dismiss.
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            // A 40% dim behind a transparent window background means only the inflated layout is
            // visible, centered on screen.
            window.setDimAmount(0.4f)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent's result is discarded; the dialog shows the layout inflated below, which is
        // not attached to the container here.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_fragment_yy_command, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Either value is null when its key is missing, and the URL is passed unchanged to the
            // web view factory.
            val url = arguments!!.getString(YYCommandInfo.H5_URL)
            val jsData = arguments!!.getString(YYCommandInfo.JSON)
            // firstOrError keeps only the first load event, and if none arrives within 5000 ms the
            // timeout sends an error to the error handler. The web view fragment is created in
            // doOnSubscribe, so the page starts loading as the wait begins.
            RxBus.getDefault()
                .register(YYCommandLoadJsEvent::class.java)
                .firstOrError()
                .timeout(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable : Disposable ->
                    mShowDisposable = disposable
                    // 加载js html页面
                    val webViewFragmentApi: WebViewFragmentApi =
                        CoreApiManager.getInstance().getApi(WebViewFragmentApi::class.java)
                    val fragment = webViewFragmentApi.createWebViewFragment(url, true, null, false)
                    // A null fragment from the factory skips the add, and commitAllowingStateLoss
                    // lets the add go through even after state has been saved.
                    if (fragment != null) {
                        val ft = childFragmentManager.beginTransaction()
                        ft.add(R.id.YYCommandContainer, fragment).commitAllowingStateLoss()
                    }
                }
                .subscribe(
                    { result ->
                        mShowDisposable.dispose()
                        MLog.info(TAG, "url:$url, jsonData:$jsData")
                    }
                ) { throwable ->
                    mShowDisposable.dispose()
                    MLog.info(TAG, "error:" + throwable.message)
                }
        } else {
            MLog.info(TAG, "arguments:$arguments")
        }
        // This lambda is shared by the close event, its error path and the close button. It
        // disposes the close-event subscription before dismissing, so a later event cannot dismiss
        // the dialog again.
        val dismiss: () -> Unit = {
            val isDisposed = mHideDisposable.isDisposed
            mHideDisposable.dispose()
            this@YYCommandPopupComponent.dismiss()
        }
        // Unlike the load-event wait, this subscription has no first or timeout, so it stays
        // active until it is disposed.
        RxBus.getDefault()
            .register(YYCommandCloseEvent::class.java)
            .doOnSubscribe { disposable: Disposable -> mHideDisposable = disposable }
            .subscribe(
                { result ->
                    dismiss()
                }
            ) { throwable ->
                dismiss()
                MLog.info(TAG, "error:" + throwable.message)
            }
        // This finds the close button in the view just created.
        val closeView = this.view!!.findViewById<ImageView>(R.id.YYCommandClose)
        closeView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Disposing both subscriptions here stops their handlers from running against a destroyed
     * view; in RxJava, disposing an already disposed Disposable does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val isDisposed = mShowDisposable.isDisposed
        mShowDisposable.dispose()
        val isDisposedHide = mHideDisposable.isDisposed
        mHideDisposable.dispose()
    }
}
