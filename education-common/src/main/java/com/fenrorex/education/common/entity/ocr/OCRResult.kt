package com.fenrorex.education.common.entity.ocr

/** Text read from an image (boundlessSrcText) and its translation (boundlessDstText). */
class OCRResult(val session: Int, val boundlessSrcText: String, val boundlessDstText: String)
