/*
 * Handles one recognition request: it shows loading, asks the model to recognize the image, then
 * on success or error hides loading and passes text to the view.
 */
package com.fenrorex.education.study.ui.activity.presenter

import com.fenrorex.education.common.entity.ocr.OCRResult
import com.fenrorex.education.common.listener.IOCRRecognitionCallback
import com.fenrorex.education.common.ui.mvp.BasePresenter
import com.fenrorex.education.study.ui.activity.contract.TakeTextsContract

class TakeTextsPresenter(model: TakeTextsContract.Model, view: TakeTextsContract.View) :
    BasePresenter<TakeTextsContract.Model, TakeTextsContract.View>(model, view),
    TakeTextsContract.Presenter {

    override fun recognitionImage(path: String) {
        mRootView?.showLoading()
        // Session 0 and code 3 for both source and destination language are fixed here; the safe
        // calls on mModel and mRootView skip the work once either is null.
        mModel?.recognizeImage(0, path, 3, 3, object : IOCRRecognitionCallback {
            // The error code is not passed on; the view receives an empty string in place of
            // recognized text.
            override fun onError(errorCode: Int) {
                mRootView?.hideLoading()
                mRootView?.recognizeResult("")
            }

            override fun onResult(result: OCRResult) {
                mRootView?.hideLoading()
                // Only the result's boundlessDstText reaches the view.
                mRootView?.recognizeResult(result.boundlessDstText)
            }
        })
    }
}
