/*
 * Runs the start-live button on the anchor preview screen. It inflates the button and shares the
 * activity-scoped view model that starts the stream. It observes that model's publish state to
 * switch the button label and lock it. A click starts a subscription to the start-live stream,
 * which is kept in a composite disposable and cleared on each new attempt and on destroy. On
 * success it moves the anchor scene to formal live and saves the cover and label. Each error type
 * is routed to a toast, a dialog, a login prompt, an agreement prompt or an auth handler.
 */
package com.teldafen.mobile.yyanchor.component.preview.startlive

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldafen.mobile.yyanchor.R
import com.teldafen.mobile.yyanchor.component.preview.YYAnchorStartLiveHiidoStatic
import com.teldafen.mobile.yyanchor.component.viewmodule.LabelEmptyException
import com.teldafen.mobile.yyanchor.component.viewmodule.TitleEmptyException
import com.teldafen.mobile.yyanchor.component.viewmodule.YYAnchorStartLiveViewModule
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.YYAuthError
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.impl.MiddlewareAuthCore
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.impl.MiddlewareAuthError
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.pluginstartlive.BaseAnchorLiveViewModule
import com.yy.mobile.pluginstartlive.component.PublishState
import com.yy.mobile.pluginstartlive.component.api.StartLiveCheckCore
import com.yy.mobile.pluginstartlive.component.viewmodule.LiveAgreementError
import com.yy.mobile.pluginstartlive.component.viewmodule.LoginError
import com.yy.mobile.pluginstartlive.component.viewmodule.NetworkError
import com.yy.mobile.pluginstartlive.component.viewmodule.SyncDataError
import com.yy.mobile.pluginstartlive.startlivecore.getCore
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveViewModuleCore
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementCore
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementResult
import com.yy.mobile.pluginstartlive.startlivecore.livekit.impl.LiveKitPublishImpl.PublishError
import com.yy.mobile.pluginstartlive.startlivecore.yyimpl.YYChannelCoreImpl.MultiKickOffError
import com.yy.mobile.pluginstartlive.template.Scene
import com.yy.mobile.pluginstartlive.util.printStackTraceToLog
import com.yy.mobile.pluginstartlive.viewmodel.CoverUploadFailException
import com.yy.mobile.pluginstartlive.viewmodel.PreviewException
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.ui.dialog.IUnionDialogCore
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.ui.utils.dialog.MobileLiveFeedback
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.ent.EntError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Open so that subclasses can override the publish-state observer, the click flow and the error
 * dispatch.
 */
open class YYAnchorStartLiveComponent: Component<MvpPresenter<MvpView>, MvpView>() {
  companion object {
    private const val TAG = "YYAnchorStartLiveComponent"
  }


  protected var rootView: View? = null
  protected var startLiveLoadingDialog: ProgressDialog? = null

  protected var viewModule: YYAnchorStartLiveViewModule? = null

  protected var anchorLiveViewModule: BaseAnchorLiveViewModule? = null

  /**
   * Holds the subscription of the current start attempt, because onStartLive clears it before
   * adding a new one.
   */
  protected var mStartLiveDisposable: CompositeDisposable = CompositeDisposable()

  protected var mTvStartLive: TextView? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // attachToRoot is false, so the returned view is attached by the framework instead of by this
    // inflate call.
    rootView = inflater.inflate(R.layout.fragment_yyanchor_start_live, container, false)
    // The layout must contain tv_startlive as a TextView, because the non-null cast throws if the
    // lookup returns null or another view type.
    mTvStartLive = rootView?.let { it.findViewById<View>(R.id.tv_startlive) as TextView }
    // Scoped to the activity rather than this component, so every component of the same activity
    // gets the same model instance and its publish state.
    viewModule = activity?.run {
      ViewModelProviders.of(this).get(YYAnchorStartLiveViewModule::class.java)
    }
    // If the activity is null, this and viewModule stay null, and the later safe calls then do
    // nothing.
    anchorLiveViewModule = activity?.run {
      ICoreManagerBase.getCore(IAnchorLiveViewModuleCore::class.java).getAnchorLiveViewModule(this)
    }

    // The observer is set up before the click listener, so the button already reflects a pending
    // publish when it becomes usable.
    observerPublishState()
    mTvStartLive?.setOnClickListener {
      YYAnchorStartLiveHiidoStatic.onClickStartLive()
      onStartLive()
    }

    YYAnchorStartLiveHiidoStatic.toPreview()
    return rootView
  }

  /**
   * The observer is bound to the activity lifecycle, so updates stop once the activity is
   * destroyed, not when this component's view goes away.
   */
  open fun observerPublishState() {
    activity?.let { act ->
      viewModule?.run {
        this.publishState?.observe(act, Observer<PublishState>{
          mTvStartLive?.apply {
            // While publishing is Pending, the button cannot be clicked, which blocks a second
            // start. Every other state restores the label and clickability.
            if (it == PublishState.Pending) {
              text = "直播连接中..."
              isClickable = false
            } else {
              text = "开始直播"
              isClickable = true
            }
          }
        })
      }
    }
  }

  /**
   * Each call replaces any earlier attempt. A retry from the agreement dialog also comes back
   * through here.
   */
  open fun onStartLive() {
    // Disposing the previous subscription keeps a stale attempt from firing its success or error
    // callbacks after a new one begins.
    mStartLiveDisposable.clear()
    activity?.let { act ->
      viewModule?.run {
        // A null stream from startLive skips the subscription entirely. observeOn moves both
        // callbacks to the main thread because they touch views and dialogs.
        startLive(act)?.observeOn(AndroidSchedulers.mainThread())
          ?.let {
            val disposable = it.subscribe(Action {
              YYAnchorStartLiveHiidoStatic.onStartLiveSuc()
              MLog.info(TAG, "开播成功")
              // Moving the scene to FormalLive is what leaves the preview state, and saving cover
              // and label happens only after a successful start.
              anchorLiveViewModule?.getScene()?.setValue(Scene.FormalLive)
              PreviewViewModel.getWithinRepository(act)?.saveCoverAndLabel()
            }, Consumer<Throwable> { error ->
              MLog.error(TAG, "开播失败，error is：$error")
              // The error is logged before the dispatch, so even errors that show no UI are
              // recorded.
              printStackTraceToLog(error)
              //处理开播失败异常
              dealWithStartLiveError(act, error)
            })
            disposable?.let { d -> mStartLiveDisposable.add(d) }
          }
      }
    }
  }

  /**
   * Types are tested top to bottom and the first match wins. An error that matches two branches
   * takes the earlier one, so reordering changes which message appears.
   */
  open fun dealWithStartLiveError(act: FragmentActivity, error: Throwable) {
    if (error is NetworkError) {
      SingleToastUtil.showToast("网络有问题，请检查")
    } else if (error is LoginError) {
      LoginUtil.showLoginDialog(act)
    } else if (error is LiveAgreementError) {
      // The user is asked to accept the agreement, and accepting restarts the whole flow.
      dealWithAgreementError()
    } else if (error is YYAuthError) {
      dealWithAuthError(error)
    } else if (error is MiddlewareAuthError) {
      dealWithAuthError(error)
    } else if (error is PreviewException) {
      MLog.error(TAG, "开播失败，error is：PreviewException")
    } else if (error is EntError) {
      SingleToastUtil.showToast("当前网络状态不佳，请检查后重试")
    } else if (error is CoverUploadFailException) {
      SingleToastUtil.showToast("当前网络状态不佳，请检查后重试")
    } else if (error is PublishError) {
      SingleToastUtil.showToast("当前网络状态不佳，请检查后重试")
    } else if (error is SyncDataError) {
      SingleToastUtil.showToast("服务器开小差了，点“开始直播”重试")
    } else if (error is TitleEmptyException) {
      SingleToastUtil.showToast("必须设置标题才可以开播哦")
    } else if(error is LabelEmptyException) {
      SingleToastUtil.showToast("必须设置标签才可以开播哦")
    } else if (error is MultiKickOffError) {
      // This reports that the anchor is already in another channel and asks them to leave it
      // first.
      DialogLinkManager(act).showContentOkDialog(
        "您当前在别的频道中，请先退出频道", "知道了", true, true, null)
    }else {
      // Any type not listed above falls through to the generic handler.
      onDefaultError(error)
    }
  }

  /**
   * The check core gets the first chance to handle the error. If the core is absent or returns
   * false, a generic failure dialog shows the error message.
   */
  private fun onDefaultError(error: Throwable) {
    var startLiveCheckCore = ICoreManagerBase.getCore(StartLiveCheckCore::class.java)
    var handle = startLiveCheckCore?.onStartLiveFail(error) ?: false
    if (!handle) {
      // The dialog needs both a fragment manager and an activity, so nothing is shown if either is
      // gone.
      fragmentManager?.let {
        activity?.run {
          val unionDialogCore = getCore(IUnionDialogCore::class.java)
          unionDialogCore?.showOkDialog(it, "", "开播失败，${error.message}", "我知道了", true)
        }
      }
    }
  }

  /**
   * Without a context, no prompt is shown and the attempt simply ends.
   */
  private fun dealWithAgreementError() {
    context?.let {
      var agreementCore = getCore(IAgreementCore::class.java)
      agreementCore?.showLiveAgreementDialog(it, object : IAgreementResult {
        override fun onAgree() {
          onStartLive()
        }

        override fun onDisagree() {
          //to do nothing
        }
      })
    }
  }

  /**
   * The error info is passed to AnchorAuthCommonUiResponse, which decides what to show.
   */
  private fun dealWithAuthError(authError: YYAuthError) {
    activity?.let { act ->
      fragmentManager?.let {
        val startLiveUiResponse = AnchorAuthCommonUiResponse(act)
        startLiveUiResponse.onAuthResult(authError.errorInfo)
      }
    }
  }

  /**
   * The code is mapped to a dialog. Violation codes offer a rules page, region limits and frozen
   * accounts offer support, and any other code shows a plain failure dialog.
   */
  private fun dealWithAuthError(authError: MiddlewareAuthError) {
    activity?.let { act ->
      fragmentManager?.let { fm ->
        when (authError.code) {
          // OK opens the rules page named by the string resource, through the router, in this
          // activity.
          MiddlewareAuthCore.RESULT_AUTH_FAILED_CLASSA_VIOLATION,
          MiddlewareAuthCore.RESULT_AUTH_FAILED_CLASSB_VIOLATION,
          MiddlewareAuthCore.RESULT_AUTH_FAILED_CLASSC_VIOLATION,
          MiddlewareAuthCore.RESULT_AUTH_FAILED_CLASS_VIOLATION -> {
            val unionDialogCore = getCore(IUnionDialogCore::class.java)
            unionDialogCore?.showOkCancelDialog(fm, "", authError.msg, "点击查看", "知道了",
              true, true, object : OkCancelDialogListener {
              override fun onCancel() {
              }

              override fun onOk() {
                ARouter.getInstance().build(
                  Uri.parse(getString(com.yy.mobile.pluginstartlive.R.string.meipai_manage_rule_h5))
                ).navigation(act)
              }
            })
          }
          // OK opens the feedback service center for the current activity.
          MiddlewareAuthCore.RESULT_AUTH_FAILED_RIGION_LIMIT, MiddlewareAuthCore.RESULT_AUTH_FAILED_ACCOUNT_FREEZED -> {
            //地区限制、账号冻结
            val unionDialogCore = getCore(IUnionDialogCore::class.java)
            unionDialogCore?.showOkCancelDialog(fm, "", authError.msg, "联系客服", "知道了",
              true, true, object : OkCancelDialogListener {
              override fun onCancel() {
              }

              override fun onOk() {
                MobileLiveFeedback.gotoFeedbackServerCenter(activity, 2, -1)
              }
            })
          }

          else -> {
            // An unmatched code shows the server message prefixed with the failure text.
            val unionDialogCore = getCore(IUnionDialogCore::class.java)
            unionDialogCore?.showOkDialog(fm, "", "开播失败，${authError.msg}", "我知道了", true)
          }
        }
      }
    }
  }


  /**
   * The subscription is cleared before the base teardown, so no callback reaches a destroyed
   * component.
   */
  override fun onDestroy() {
    mStartLiveDisposable.clear()
    startLiveLoadingDialog?.dismiss()
    super.onDestroy()
  }

}
