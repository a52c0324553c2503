package com.fenrorex.education.common.entity.evaluation

/** A read-aloud attempt to score: the text read, the recording and its length in seconds. */
class EvaluateRequest {
    var language: String? = null
    var category: String? = null
    var text: String? = null
    var audioPath: String? = null
    var duration: Int = 0
}
