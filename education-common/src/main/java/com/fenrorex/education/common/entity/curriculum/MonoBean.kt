package com.fenrorex.education.common.entity.curriculum

/** The backend's id of this device (monoid). */
class MonoBean {
    var monoid: String? = null
}
