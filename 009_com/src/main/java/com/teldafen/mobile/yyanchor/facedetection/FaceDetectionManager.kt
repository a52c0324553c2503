/*
 * Switches face detection between the Venus and ST libraries and makes sure the Venus model files
 * are on disk first. setFDSdk records the chosen type in a static field. For Venus, it passes
 * seven model paths to VenusAdapter at once if the model directory already holds files. Otherwise
 * it unzips the archive named by VENUS_MODEL_NAME on an IO thread and switches afterwards on the
 * main thread.
 */
package com.teldafen.mobile.yyanchor.facedetection

import android.annotation.SuppressLint

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.FileUtil
import com.yy.mobile.util.RxUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import tv.athena.util.toast.ToastUtil

class FaceDetectionManager {

    companion object {

        private const val TAG = "FaceDetectionManager"

        const val FD_TYPE_UNKNOWN = 0

        const val FD_TYPE_ST = 1

        const val FD_TYPE_VENUS = 2

        /**
         * Resolved once when the companion loads, under the app's internal files directory.
         * VENUS_MODEL_DIR ends with a separator so that file names can be appended directly.
         */
        private val VENUS_MODEL_BASE_DIR =
                BasicConfig.getInstance().appContext.filesDir.absolutePath + File.separator + "venus_model"

        private val VENUS_MODEL_DIR = VENUS_MODEL_BASE_DIR + File.separator + "venus_face_data" + File.separator

        private const val VENUS_MODEL_NAME = "venus_model/venus_cpu_data_model.zip"

        /**
         * Starts as FD_TYPE_UNKNOWN, so the first call with a known type always switches.
         */
        private var mCurrentSdk = FD_TYPE_UNKNOWN

        fun setFDSdk(fdSdk: Int) {
            if (BasicConfig.getInstance().isDebuggable) {
                ToastUtil.showToast(if (fdSdk == FD_TYPE_VENUS) "使用venus" else "使用商汤")
            }
            MLog.info(TAG, "setFDSdk called, fdSdk = $fdSdk, mCurrentSdk = $mCurrentSdk")
            // Unknown types are ignored and repeat calls do nothing further. For example, calling
            // with FD_TYPE_VENUS twice unzips or switches only once, though the debug toast and
            // log still run each time.
            if (fdSdk == FD_TYPE_UNKNOWN || mCurrentSdk == fdSdk) {
                return
            }
            mCurrentSdk = fdSdk
            if (mCurrentSdk == FD_TYPE_VENUS) {
                // 使用venus
                if (modelFileExist()) {
                    VenusAdapter.switchFaceDetectionSdk(true, prepareVenusModelFile())
                } else {
                    unzipModelFileAndSetPath()
                }
            } else {
                // 使用商汤
                VenusAdapter.switchFaceDetectionSdk(false, null)
            }
        }

        @SuppressLint("CheckResult")
        private fun unzipModelFileAndSetPath() {
            Flowable.just(VENUS_MODEL_NAME)
                    .subscribeOn(Schedulers.io())
                    .map { fileName ->
                        FileUtil.unzip(BasicConfig.getInstance().appContext, fileName, getModelFileDir().absolutePath)
                        prepareVenusModelFile()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // setFDSdk sets mCurrentSdk before the unzip starts, so this skips the
                        // switch if a later call chose ST. The completion toast shows either way.
                        if (mCurrentSdk == FD_TYPE_VENUS) {
                            VenusAdapter.switchFaceDetectionSdk(true, prepareVenusModelFile())
                        }
                        SingleToastUtil.showToast("venus人脸初始化完成")
                    }, RxUtils.errorConsumer(TAG))
        }

        private fun modelFileExist(): Boolean {
            // list() returns null when the directory is missing, so a missing directory and an
            // empty one both count as absent.
            val fileList = File(VENUS_MODEL_DIR).list()
            return fileList != null && fileList.isNotEmpty()
        }

        /**
         * Builds the fixed paths model0 through model6 under VENUS_MODEL_DIR and only logs whether
         * each one exists.
         */
        internal fun prepareVenusModelFile(): Array<String> {
            val paths = Array(7) { "" }
            paths[0] = VENUS_MODEL_DIR + "model0.vnmodel"
            paths[1] = VENUS_MODEL_DIR + "model1.vnmodel"
            paths[2] = VENUS_MODEL_DIR + "model2.vnmodel"
            paths[3] = VENUS_MODEL_DIR + "model3.vnmodel"
            paths[4] = VENUS_MODEL_DIR + "model4.vnmodel"
            paths[5] = VENUS_MODEL_DIR + "model5.vnmodel"
            paths[6] = VENUS_MODEL_DIR + "model6.vnmodel"
            checkFile(paths)
            return paths
        }

        private fun checkFile(models: Array<String>) {
            MLog.info(TAG, "checkFile called")
            for (model in models) {
                val f = File(model)
                MLog.info(TAG, "checkFile called, f.exists() = " + f.exists() + ", path = " + model)
            }
        }


        /**
         * Creates the base directory on first use so the unzip has a target.
         */
        internal fun getModelFileDir(): File {
            val modelFileDir = File(VENUS_MODEL_BASE_DIR)
            if (!modelFileDir.exists()) {
                modelFileDir.mkdirs()
            }
            return modelFileDir
        }

    }

}
