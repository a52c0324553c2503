package com.fenrorex.education.common.entity.evaluation

/** Score of a read-aloud attempt, 0..100. */
class EvaluateEntity {
    @JvmField
    var total_score: Float = 0f

    override fun toString(): String = "EvaluateEntity(total_score=$total_score)"
}
