/*
 * Runs a camera screen that captures photos of text, keeps them in an album folder shown as a
 * horizontal strip, and sends a chosen photo through a cropping preview to the presenter for
 * recognition. A capture flows from the CameraView callback to ImageSaver on a background
 * HandlerThread, then to MyHandler on the UI thread, then through showPreview to
 * TakePreviewActivity, and finally through onActivityResult and recognizeImage to the presenter.
 * The presenter answers in recognizeResult. isPause keeps the camera stopped while a recognition
 * is pending, and restore clears it and restarts the camera on every failure path.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrorex.customcamera.ui.widget.camera.CameraView
import com.fenrorex.customcamera.ui.widget.camera.base.AspectRatio
import com.fenrorex.education.common.ui.BaseMvpActivity
import com.fenrorex.education.common.util.BitmapUtils
import com.fenrorex.education.common.util.FileUtils
import com.fenrorex.education.common.util.NetworkUtils
import com.fenrorex.education.common.util.TimeUtils
import com.fenrorex.education.common.util.UIUtils
import com.fenrorex.education.study.R
import com.fenrorex.education.study.ui.activity.contract.TakeTextsContract
import com.fenrorex.education.study.ui.activity.model.TakeTextsModel
import com.fenrorex.education.study.ui.activity.presenter.TakeTextsPresenter
import com.fenrorex.education.study.ui.adapter.TakeTextsAdapter
import com.fenrorex.logger.Logger
import kotlinx.android.synthetic.main.study_activity_take_texts2.*
import java.io.File
import java.lang.ref.WeakReference

class TakeTexts2Activity : BaseMvpActivity<TakeTextsContract.Presenter>(), TakeTextsContract.View {
    /**
     * Created while the activity is constructed, so the no-argument Handler binds to that thread's
     * looper; messages from ImageSaver are handled there.
     */
    private val mUiHandler: MyHandler = MyHandler(this@TakeTexts2Activity)
    private var mBackgroundHandler: Handler? = null
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var isPause = false
    /**
     * The crop output file is created on the first preview and reused for every later crop;
     * onDestroy removes it along with PATH_TEMP.
     */
    private var tmpPath : String? = null
    val mData : MutableList<String> = mutableListOf()
    private var mAdapter: TakeTextsAdapter? = null

    override fun initContextView(savedInstanceState: Bundle?): Int = R.layout.study_activity_take_texts2

    override fun setupActivityComponent() {
        mPresenter = TakeTextsPresenter(TakeTextsModel(this), this)
        mWidth = UIUtils.getScreenWidth(this)
        mHeight = UIUtils.getScreenHeight(this)
        // The screen size is reduced by its GCD and passed as height:width; for example, 1080x1920
        // has a GCD of 120, which gives AspectRatio.of(16, 9).
        val mGcd: Int = UIUtils.mGCD(mWidth, mHeight)
        cameraView2.addCallback(mCallback)
        cameraView2.setAspectRatio(AspectRatio.of(mHeight / mGcd, mWidth / mGcd))

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = TakeTextsAdapter(this, mData).apply {
            bindToRecyclerView(recyclerView)
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.iv_photo -> {
                        showPreview(mData[position], false)
                    }

                    R.id.iv_delete -> {
                        // The entry leaves the strip only when the file was actually deleted, so
                        // the list never shows a photo that is gone while its file remains.
                        val filePath = mData[position]
                        if(FileUtils.delete(filePath)) {
                            mData.remove(filePath)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        iv_take_picture.setOnClickListener {
            // A tap is ignored when TimeUtils.dblClick(500) reports true, so a quick second tap
            // does not start another capture.
            if (TimeUtils.dblClick(500)) {
                return@setOnClickListener
            }
            cameraView2?.run {
                takePicture()
            }
        }
        tv_edit.setOnClickListener {
            if(null == mAdapter) return@setOnClickListener
            // Switches the adapter's edit mode and shows the matching label: the cancel text while
            // editing and the edit text otherwise.
            if (mAdapter!!.editEnable) {
                mAdapter!!.editEnable = false
                tv_edit.setText(R.string.study_edit)
            } else {
                mAdapter!!.editEnable = true
                tv_edit.setText(R.string.study_cancel)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitleStr("")
        loadNewPhoto()
    }


    /**
     * Rebuilds mData from the album directory listing in the order listFiles returns it; a missing
     * or empty directory leaves the strip empty.
     */
    private fun loadNewPhoto(){
        mData.clear()
        val file = File(FileUtils.PATH_ALBUM)
        if (file.exists()) {
            val files = file.listFiles()
            if (!files.isNullOrEmpty()) {
                for (f in files) {
                    if (f.exists()) mData.add(f.absolutePath)
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Starts a single background thread on first use, so saves from several captures run one after
     * another; onDestroy quits its looper and clears the field.
     */
    private fun getBackgroundHandler(): Handler {
        if(mBackgroundHandler == null){
            val thread = HandlerThread("background")
            thread.start()
            mBackgroundHandler = Handler(thread.looper)
        }
        return mBackgroundHandler!!
    }


    /**
     * Called from a strip tap with refresh false and from MyHandler after a save with refresh
     * true, so the new photo appears in the strip. A null path means the save failed, and the
     * camera is restarted.
     */
    internal fun showPreview(path: String?, refresh: Boolean) {
        with(FileUtils) {
            limitAlbumSize(PATH_ALBUM)
            if(refresh) loadNewPhoto()
            if (null == path) {
                showMessage(R.string.study_text_picture_failed)
                restore()
                return
            }
            if(tmpPath == null){
                // If the temp file cannot be created, the preview is not opened and the failure is
                // reported the same way as a failed save.
                tmpPath = createFile(PATH_TEMP, getPhotoFileName()) ?: run {
                    showMessage(R.string.study_text_picture_failed)
                    restore()
                    return
                }
            }
        }

        val intent = Intent(this, TakePreviewActivity::class.java)
        intent.putExtra("preview_path", path)
        // The preview reads the photo from preview_path and is given tmpPath as preview_result,
        // which is the file recognizeImage later reads.
        intent.putExtra("preview_result", tmpPath)
        intent.putExtra("preview_cut", true)
        launchActivityForResult(intent, REQUEST_CUT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CUT -> if (resultCode == Activity.RESULT_OK) {
                // onActivityResult runs before onResume, so setting isPause here stops onResume
                // from restarting the camera while recognition is pending. Any result other than
                // RESULT_OK leaves isPause false, and the camera restarts.
                isPause = true
                recognizeImage(tmpPath)
            }
        }
    }

    private fun recognizeImage(path: String?) {
        with(FileUtils) {
            limitAlbumSize(PATH_ALBUM)
            loadNewPhoto()
            if (null == path) {
                showMessage(R.string.study_text_recognizer_failed)
                restore()
                return
            }
        }
        // With no network the request is not sent; the camera is restarted and the screen stays
        // open.
        if(!NetworkUtils.hasNetwork(mContext)) {
            showMessage(R.string.network_not_to_force)
            restore()
            return
        }
        mPresenter?.recognitionImage(path!!)
    }

    override fun recognizeResult(result: String) {
        // The UI work is posted with runOnUiThread so it runs on the main thread even if the
        // presenter calls back from another thread. An empty string counts as failure; any other
        // text is logged and the screen closes.
        runOnUiThread {
            if (result.isEmpty()) {
                showMessage(R.string.study_text_recognizer_failed)
                restore()
            } else {
                Logger.d("====recognizeResult:$result")
                killMyself()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(!isPause) cameraView2?.start()
    }

    override fun onStop() {
        super.onStop()
        cameraView2?.stop()
    }

    /**
     * Shared by every failure path so the user can take another photo right away.
     */
    private fun restore(){
        isPause = false
        cameraView2?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending preview messages are dropped and the weak reference is cleared, so a save that
        // finishes late cannot open a preview for a destroyed activity.
        mUiHandler.removeCallbacksAndMessages(null)
        mUiHandler.weakReference?.clear()
        FileUtils.deleteDir(FileUtils.PATH_TEMP, false)
        // Looper.quitSafely exists only from API 18, so quit is used on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBackgroundHandler?.looper?.quitSafely()
        } else {
            mBackgroundHandler?.looper?.quit()
        }
        mBackgroundHandler = null
    }

    private val mCallback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView?) {}

        override fun onCameraClosed(cameraView: CameraView?) {}

        override fun onPictureTaken(cameraView: CameraView?, data: ByteArray?) {
            // The screen size goes to ImageSaver, which uses it when decoding the captured bytes
            // into a bitmap.
            getBackgroundHandler().post(ImageSaver(data, mUiHandler, mWidth, mHeight))
        }
    }

    companion object {
        private const val REQUEST_CUT = 0

        // Holds the activity weakly so pending messages don't leak it; opens the preview for the saved photo
        class MyHandler(activity: TakeTexts2Activity) : android.os.Handler() {
            var weakReference: WeakReference<TakeTexts2Activity>? = null

            init {
                weakReference = WeakReference(activity)
            }
            override fun handleMessage(msg: android.os.Message?) {
                super.handleMessage(msg)
                if (null == weakReference) return
                val activity = weakReference?.get() ?: return
                var path: String? = null
                // If the message carries no PATH, path stays null and showPreview reports the
                // capture as failed.
                if (null != msg?.data) {
                    if (msg.data.containsKey("PATH")) {
                        path = msg.data.getString("PATH")
                    }
                }
                activity.showPreview(path, true)
            }
        }

        // Decodes the captured bytes, saves them to the album and reports the saved path to the UI handler
        class ImageSaver(private var bytes: ByteArray?,
                         private val mUiHandler: Handler,
                         private val mWidth: Int,
                         private val mHeight: Int) : Runnable {
            /**
             * A message is sent every time; its Bundle holds PATH only when the bitmap was decoded
             * and written, so MyHandler can tell success from failure.
             */
            override fun run() {
                val msg = Message.obtain()
                var bitmap: Bitmap? = BitmapUtils.getBitmapFromBytes(bytes, mWidth, mHeight)
                // The byte array reference is cleared as soon as it is decoded, so the raw capture
                // data is not held while the file is written.
                bytes = null
                bitmap?.run {
                    val path = FileUtils.createFile(FileUtils.PATH_ALBUM, FileUtils.getPhotoFileName())
                    if (BitmapUtils.bitmap2Path((bitmap!!), path)) {
                        val data = Bundle()
                        data.putString("PATH", path)
                        msg.data = data
                    }
                    // The bitmap is recycled after writing, whether or not the write succeeded.
                    bitmap?.recycle()
                    bitmap = null
                }
                mUiHandler.sendMessage(msg)
            }
        }
    }
}
