/*
 * Forwards the face-detection choice to the video SDK. It either enables the Venus library and
 * gives the publisher's camera the model paths, or enables the ST library.
 */
package com.teldafen.mobile.yyanchor.facedetection

import com.yy.mediaframework.YYVideoSDK
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.anchor.Publisher

object VenusAdapter {

    private const val TAG = "VenusAdapter"

    fun switchFaceDetectionSdk(useVenus: Boolean, paths: Array<String>?) {
        MLog.info(TAG, "switchFaceDetectionSdk called, useVenus = $useVenus, paths = $paths")
        // paths is used only when useVenus is true; the ST branch ignores it.
        if (useVenus) {
            YYVideoSDK.getInstance().enableVenusLibrary(true)
            Publisher.getInstance().apply {
                camera.setVenusFaceModelPathOption(paths)
            }
        } else {
            YYVideoSDK.getInstance().enableSTLibrary(true)
        }
    }
}
