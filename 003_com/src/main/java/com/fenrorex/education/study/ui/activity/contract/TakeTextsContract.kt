/*
 * Defines the model, view and presenter roles for recognizing text in a photo: the presenter takes
 * an image path, the model runs recognition and reports through a callback, and the view receives
 * the resulting text.
 */
package com.fenrorex.education.study.ui.activity.contract

import com.fenrorex.education.common.listener.IOCRRecognitionCallback
import com.fenrorex.education.common.ui.mvp.IModel
import com.fenrorex.education.common.ui.mvp.IPresenter
import com.fenrorex.education.common.ui.mvp.IView

interface TakeTextsContract {
    interface Model : IModel {
        fun recognizeImage(
            session: Int, path: String,
            srcLang: Int, dstLang: Int,
            callback: IOCRRecognitionCallback
        )
    }

    interface View : IView {
        fun recognizeResult(result: String)
    }

    interface Presenter : IPresenter {
        fun recognitionImage(path: String)
    }
}
