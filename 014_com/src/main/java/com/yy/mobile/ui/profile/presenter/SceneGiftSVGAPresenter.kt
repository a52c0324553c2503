/*
 * Plays a one-shot SVGA animation centred over a scene gift icon inside a container. playSvgaAnim
 * attaches the reused image view at 48dp square and positions it after the icon's next layout. It
 * then parses the URL and starts the drawable when parsing succeeds. Start, finish and error are
 * reported to the caller's lambdas. Pending parses live in one CompositeDisposable, which
 * stopSvgaAnim clears before detaching the view.
 */
package com.yy.mobile.ui.profile.presenter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.utils.SvgaUtil
import com.yy.mobile.util.log.MLog
import com.yyproto.utils.FP

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SceneGiftSVGAPresenter(
    private val context: Context,
    private val container: ViewGroup,
    private val sceneGiftIcon: View
) {
    private val TAG = "SceneGiftSVGAController"
    /**
     * Inflated once and reused by every play; it is null when the layout root is not an
     * SVGAImageView.
     */
    private var mSvgaImageView: SVGAImageView? = null
    /**
     * Cleared on stop so that a parse finishing later never starts the removed view.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private var mOnClickListener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener?) {
        mOnClickListener = listener
    }

    init {
        // Inflated without a parent and attached only when playing; one loop with clearsAfterStop
        // makes it play once and then go blank.
        mSvgaImageView = LayoutInflater.from(context).inflate(R.layout.layout_scene_svga, null) as? SVGAImageView
        mSvgaImageView?.let {
            it.bringToFront()
            it.loops = 1
            it.clearsAfterStop = true
            it.setOnClickListener {
                mOnClickListener?.onClick(it)
            }
        }
    }

    fun stopSvgaAnim() {
        mCompositeDisposable.clear()
        mSvgaImageView?.apply {
            stopAnimation()
            container.removeView(this)
        }
    }

    fun playSvgaAnim(
        url: String,
        startRunnable: () -> Unit,
        onFinishRunnable: () -> Unit,
        onErrorRunnable: () -> Unit
    ) {
        // Without a view nothing can play, so the error callback runs at once.
        if (mSvgaImageView == null) {
            onErrorRunnable()
            return
        }
        mSvgaImageView?.apply {
            // addView throws if the view still has a parent, so it is detached first.
            if (parent != null) {
                (parent as? ViewGroup)?.removeView(this)
            }
            // 48 dp converted to pixels by the system density; for example, density 3.0 gives a
            // 144 px square.
            container.addView(
                this,
                (Resources.getSystem().displayMetrics.density * 48).toInt(),
                (Resources.getSystem().displayMetrics.density * 48).toInt()
            )
            updateLayout(this)
            // Results arrive on the main thread; an empty URL or a failed parse runs
            // onErrorRunnable.
            mCompositeDisposable.add(
                parseAndStartSvgaAnim(
                    this@SceneGiftSVGAPresenter.context,
                    url,
                    this,
                    null,
                    object :
                        SVGACallback {

                        // Lets startRunnable fire only on the first frame step; finishing rearms
                        // it for the next run.
                        var isStarted = false

                        override fun onFinished() {
                            isStarted = false
                            onFinishRunnable.invoke()
                        }

                        override fun onPause() {
                        }

                        override fun onRepeat() {
                        }

                        override fun onStep(frame: Int, percentage: Double) {
                            if (!isStarted) {
                                isStarted = true
                                startRunnable.invoke()
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { MLog.info(TAG, "play success") },
                        { onErrorRunnable.invoke(); MLog.info(TAG, "play error: ${it.message}") })
            )
        }
    }

    private fun startSvgaAnim(
        svgaImageView: SVGAImageView,
        svgaVideoEntity: SVGAVideoEntity,
        dynamicEntity: SVGADynamicEntity?,
        callback: SVGACallback
    ) {
        svgaImageView.apply {
            // Stops any running animation before swapping the callback and drawable, so the new
            // entity starts from its beginning.
            stopAnimation()
            setCallback(callback)
            val drawable =
                if (dynamicEntity == null) {
                    SVGADrawable(svgaVideoEntity)
                } else {
                    SVGADrawable(svgaVideoEntity, dynamicEntity)
                }
            setImageDrawable(drawable)
            startAnimation()
        }
    }

    /**
     * On subscription, takes the first parsed entity and starts it; an empty parse stream becomes
     * an error through firstOrError.
     */
    private fun parseAndStartSvgaAnim(
        context: Context,
        svgaUrl: String,
        sVGAImageView: SVGAImageView,
        dynamicEntity: SVGADynamicEntity?,
        callback: SVGACallback
    ): Single<SVGAVideoEntity> {
        MLog.info(TAG, "play svgaUrl :${svgaUrl}")
        return if (!FP.empty(svgaUrl)) {
            SvgaUtil.parserSvgaUrl(context, svgaUrl)
                .firstOrError()
                .doOnSuccess {
                    startSvgaAnim(sVGAImageView, it, dynamicEntity, callback)
                }
        } else {
            Single.error(Throwable("empty svarUrl"))
        }
    }

    private fun updateLayout(child: View) {
        // A GONE icon is never laid out, so making it INVISIBLE lets it get a position while
        // staying hidden.
        if (sceneGiftIcon.visibility == View.GONE) {
            sceneGiftIcon.visibility = View.INVISIBLE
        }
        // svga 定位数值
        sceneGiftIcon.post {
            // Runs after the icon's next layout pass. Example: an icon at window (100, 200) sized
            // 60x60 has its centre at (130, 230). With the container at (0, 50), that becomes
            // (130, 180), and a 144 px child gets left and top margins of 58 and 108.
            child.layoutParams.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    val coordinate = intArrayOf(0, 0)
                    // 求出sceneGiftIcon中心的坐标值
                    sceneGiftIcon.getLocationInWindow(coordinate)
                    var centerX = coordinate[0] + sceneGiftIcon.width / 2
                    var centerY = coordinate[1] + sceneGiftIcon.height / 2
                    // 求出父View左上角的坐标值
                    container.getLocationInWindow(coordinate)
                    // 求出sceneGiftIcon中心相对于父View左上角的坐标值
                    centerX -= coordinate[0]
                    centerY -= coordinate[1]
                    // 求出left
                    this.leftMargin = centerX - child.width / 2
                    // 求出top
                    this.topMargin = centerY - child.height / 2
                    // Reassigning the params requests a new layout, so the margins take effect.
                    child.layoutParams = this
                }
            }
        }
    }
}
