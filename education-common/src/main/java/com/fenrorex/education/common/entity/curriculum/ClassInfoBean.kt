package com.fenrorex.education.common.entity.curriculum

/** A course the backend made from chosen words: its id, owner device and word ids. */
class ClassInfoBean {
    var tid: String? = null
    var monoid: Long = 0
    var from: Int = 0
    var classLanguage: Int = 0
    var words: List<String>? = null
}
