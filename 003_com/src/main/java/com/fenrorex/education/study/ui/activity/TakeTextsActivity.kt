/*
 * Runs a camera screen: it takes photos, saves them into the album directory on a background
 * thread, and shows the saved photos in a horizontal strip where they can be previewed or deleted.
 * A capture flows from the CameraView callback to an ImageSaver on a lazily started HandlerThread,
 * then by Message to MyHandler on the main thread, which opens the preview for the new file. mData
 * is the path list shared with the adapter. loadNewPhoto rebuilds it on every onStart, and
 * deletions edit it in place. onDestroy drops pending UI messages and stops the background looper,
 * so no preview opens after the screen is gone.
 */
package com.fenrorex.education.study.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrorex.customcamera.ui.widget.mycamera.CameraView
import com.fenrorex.customcamera.ui.widget.mycamera.IPictureCallback
import com.fenrorex.education.common.ui.BaseMvpActivity
import com.fenrorex.education.common.ui.mvp.IPresenter
import com.fenrorex.education.common.ui.mvp.IView
import com.fenrorex.education.common.util.BitmapUtils
import com.fenrorex.education.common.util.FileUtils
import com.fenrorex.education.common.util.TimeUtils
import com.fenrorex.education.common.util.UIUtils
import com.fenrorex.education.study.R
import com.fenrorex.education.study.ui.adapter.TakeTextsAdapter
import com.fenrorex.logger.Logger

import java.io.File
import java.lang.ref.WeakReference

@Route(path = "/education2/study")
class TakeTextsActivity : BaseMvpActivity<IPresenter>(), IView {

    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var isPause: Boolean = false

    /**
     * Absolute file paths of the album photos, in sorted order; the adapter holds this same list,
     * so every change must be followed by a notify call.
     */
    private val mData = ArrayList<String>()
    private var mAdapter: TakeTextsAdapter? = null
    /**
     * Created on first capture by getBackgroundHandler and nulled in onDestroy once its looper has
     * been asked to quit.
     */
    private var mBackgroundHandler: Handler? = null
    /**
     * Built while the activity is constructed, so the no-argument Handler binds to the main looper
     * and handleMessage runs on the UI thread.
     */
    private val mUiHandler = MyHandler(this@TakeTextsActivity)
    private var mFlashDialog: PopupWindow? = null

    private val mTipCallback = Runnable{
        findViewById<TextView>(R.id.tv_tip)?.visibility = View.GONE
    }

    override fun initContextView(savedInstanceState: Bundle?): Int {
        return R.layout.study_activity_take_texts
    }

    override fun setupActivityComponent() {
        mWidth = UIUtils.getScreenWidth(this)
        mHeight = UIUtils.getScreenHeight(this)
        // Saving is posted to the background handler so that encoding and writing the bitmap stay
        // off the main thread.
        findViewById<CameraView>(R.id.cameraView).setCallback(object : IPictureCallback {
            override fun captureResult(bitmap: Bitmap) {
                getBackgroundHandler().post(ImageSaver(bitmap, mUiHandler))
            }
        })

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = TakeTextsAdapter(this, mData)
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                when (view.id) {
                    R.id.iv_photo -> {
                        showPreview(mData[i])
                    }
                    R.id.iv_delete -> {
                        val path = mData[i]
                        // The entry leaves the list only when the file was actually deleted; the
                        // empty check below runs either way and hides the edit toggle once nothing
                        // is left.
                        if (FileUtils.delete(path)) {
                            mData.remove(path)
                            adapter.notifyDataSetChanged()
                        }
                        if (mData.isEmpty()) {
                            val view = findViewById<TextView>(R.id.tv_edit)
                            view.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })
        mAdapter = adapter

        findViewById<ImageView>(R.id.iv_take_picture).setOnClickListener {
            // A second tap within the dblClick window is dropped, so one press cannot fire two
            // captures.
            if (TimeUtils.dblClick(500)) return@setOnClickListener
            findViewById<CameraView>(R.id.cameraView)?.takePicture()
        }

        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            val adapter = mAdapter ?: return@setOnClickListener
            // Flips the adapter's edit mode and swaps the label, so the same button both enters
            // and leaves edit mode.
            if (adapter.editEnable) {
                adapter.editEnable = false
                findViewById<TextView>(R.id.tv_edit).setText(R.string.study_edit)
            } else {
                adapter.editEnable = true
                findViewById<TextView>(R.id.tv_edit).setText(R.string.study_cancel)
            }
        }
        findViewById<ImageView>(R.id.iv_flash).setOnClickListener {
            if (TimeUtils.dblClick(200)) return@setOnClickListener
            showFlashDialog(it)
        }
    }

    private fun showFlashDialog(anchor: View) {
        closeFlashDialog()
        // The popup is 120dp wide and 120dp plus 2 pixels tall. Any popup already showing is
        // dismissed first, so only one is ever visible.
        mFlashDialog = PopupWindow(UIUtils.dp2px(this, 120F), UIUtils.dp2px(this, 120F) + 2)
        val window = mFlashDialog!!
        val view = LayoutInflater.from(this).inflate(R.layout.study_dialog_flash_layout, null)
        view.findViewById<LinearLayout>(R.id.ll_auto).run {
            setOnClickListener {
                switchFlashMode(2)
            }
        }
        view.findViewById<LinearLayout>(R.id.ll_open).run {
            setOnClickListener {
                switchFlashMode(0)
            }
        }
        view.findViewById<LinearLayout>(R.id.ll_close).run {
            setOnClickListener {
                switchFlashMode(1)
            }
        }
        window.contentView = view
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.study_shape_flash_bg))
        // With NO_GRAVITY, the popup is placed at a fixed offset of 280 by 90 pixels from the
        // window origin, not relative to the anchor's position.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, 280, 90)
    }

    private fun closeFlashDialog() {
        try {
            // The reference is cleared only when a showing popup is dismissed. A hidden popup
            // keeps its reference until showFlashDialog replaces it.
            if (mFlashDialog != null && mFlashDialog!!.isShowing) {
                mFlashDialog!!.dismiss()
                mFlashDialog = null
            }
        } catch (e : Exception) {
            Logger.e("closeFlashDialog error:" + e)
        }
    }

    // model: 0 = on, 1 = off, 2 = auto
    private fun switchFlashMode(model : Int) {
        if (TimeUtils.dblClick(200)) return
        closeFlashDialog()
        val view = findViewById<CameraView>(R.id.cameraView)
        if (view != null) {
            // The icon changes only when the camera accepts the mode. If setFlashMode returns
            // false, the old icon stays.
            if (view.setFlashMode(model)) {
                when (model) {
                    0 -> {
                        findViewById<ImageView>(R.id.iv_flash)?.setImageResource(R.mipmap.study_ic_flash_open)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.iv_flash)?.setImageResource(R.mipmap.study_ic_flash_close)
                    }
                    2 -> {
                        findViewById<ImageView>(R.id.iv_flash)?.setImageResource(R.mipmap.study_ic_flash_auto)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitleStr("")

    }

    /**
     * Rebuilds mData from the album directory. A missing directory, or a null result from
     * listFiles, leaves the list empty and the edit toggle invisible.
     */
    private fun loadNewPhoto() {
        mData.clear()
        val file = File(FileUtils.PATH_ALBUM)
        if (file.exists()) {
            val list = file.listFiles()
            if (list != null && !list.isEmpty()) {
                for (f in list) {
                    if (f.exists())
                        mData.add(f.absolutePath)
                }
            }
        }
        if (!mData.isEmpty())
            // Sorting is by plain string order of the full path, so all files in the one directory
            // are ordered by file name.
            mData.sort()
        findViewById<TextView>(R.id.tv_edit).visibility = if (mData.isEmpty()) View.INVISIBLE else View.VISIBLE
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Holds the activity weakly, so a late message does nothing once the activity is collected or
     * the reference is cleared in onDestroy.
     */
    private class MyHandler(activity: TakeTextsActivity) : Handler() {
        internal var weakReference: WeakReference<TakeTextsActivity>? = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = weakReference?.get() ?: return
            var path: String? = null
            val data = msg.data
            // A message without PATH, which is what ImageSaver sends when saving failed, still
            // reaches showPreview, with a null path.
            if (data != null && data.containsKey("PATH"))
                path = data.getString("PATH")
            activity.showPreview(path)
        }
    }

    /**
     * Used both for a tapped thumbnail and for a freshly saved capture. The album-size limit is
     * applied before every launch.
     */
    internal fun showPreview(path: String?) {
        FileUtils.limitAlbumSize(FileUtils.PATH_ALBUM)
        MyPreViewActivity.launch(this, path, 0)
    }

    /**
     * When the screen launched with REQUEST_CUT returns RESULT_OK, this activity passes RESULT_OK
     * on to its own caller and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CUT -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    killMyself()
                }
            }
        }
    }

    /**
     * Reloading here, rather than in onCreate, picks up photos added or removed while the preview
     * screen was in front.
     */
    override fun onStart() {
        super.onStart()
        loadNewPhoto()
    }

    override fun onResume() {
        super.onResume()
        findViewById<CameraView>(R.id.cameraView)?.onResume()
        if (!isPause){
            findViewById<TextView>(R.id.tv_tip)?.visibility = View.VISIBLE
            // Removing the pending hide before reposting keeps only one timer, so the tip always
            // stays up for 3000 ms after the latest resume.
            findViewById<TextView>(R.id.tv_tip)?.removeCallbacks(mTipCallback)
            findViewById<TextView>(R.id.tv_tip)?.postDelayed(mTipCallback,3000)
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<CameraView>(R.id.cameraView)?.onPause()
        closeFlashDialog()
    }

    // Saves the captured bitmap into the album and reports the file path to the UI handler.
    private class ImageSaver(private var tempBitmap: Bitmap?, private val mUiHandler: Handler) : Runnable {
        /**
         * A message is always sent, even with a null bitmap or a failed write, so the UI side gets
         * a callback for every capture.
         */
        override fun run() {
            val msg = Message.obtain()
            if (tempBitmap != null) {
                val path = FileUtils.createFile(FileUtils.PATH_ALBUM, FileUtils.getPhotoFileName())
                if (BitmapUtils.bitmap2Path(tempBitmap!!, path)) {
                    val data = Bundle()
                    data.putString("PATH", path)
                    msg.data = data
                }
                // The bitmap is recycled whether or not the write succeeded, and the field is
                // nulled, so this runnable must not be run twice.
                tempBitmap!!.recycle()
                tempBitmap = null
            }
            mUiHandler.sendMessage(msg)
        }

    }

    /**
     * A single HandlerThread runs all saves, so they complete one at a time, in the order they
     * were captured.
     */
    private fun getBackgroundHandler(): Handler {
        if (mBackgroundHandler == null) {
            val thread = HandlerThread("background")
            thread.start()
            mBackgroundHandler = Handler(thread.looper)
        }
        return mBackgroundHandler!!
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<TextView>(R.id.tv_tip)?.removeCallbacks(mTipCallback)
        FileUtils.deleteDir(FileUtils.PATH_TEMP, false)
        // Dropping queued messages and clearing the weak reference stops a save that finishes late
        // from launching the preview.
        mUiHandler.removeCallbacksAndMessages(null)
        mUiHandler.weakReference?.clear()
        if (mBackgroundHandler != null) {
            // quitSafely lets saves already queued run to completion before the thread ends, while
            // quit, on older releases, discards them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler!!.looper.quitSafely()
            } else {
                mBackgroundHandler!!.looper.quit()
            }
            mBackgroundHandler = null
        }
    }

    companion object {

        /**
         * Has the same value, 0, that showPreview passes to MyPreViewActivity.launch.
         */
        private val REQUEST_CUT = 0
    }

}
