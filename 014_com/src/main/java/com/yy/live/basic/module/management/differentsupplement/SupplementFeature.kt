/*
 * Wraps a DiffSupplement with an id from a shared counter that increases by one per instance;
 * equality and hashing use only that id, so two instances holding the same diff are still unequal.
 */
package com.yy.live.basic.module.management.differentsupplement

class SupplementFeature {

    /**
     * 增量功能
     */
    val diffSupplement: DiffSupplement

    val uniqueId: Int

    private companion object {
        private var uniqueIdProvider = 0
    }

    constructor(diff: DiffSupplement) {
        diffSupplement = diff
        uniqueId = uniqueIdProvider++
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SupplementFeature

        if (uniqueId != other.uniqueId) return false

        return true
    }

    override fun hashCode(): Int {
        return uniqueId
    }

}
