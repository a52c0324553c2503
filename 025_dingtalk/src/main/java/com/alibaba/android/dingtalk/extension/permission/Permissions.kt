/*
 * Permission identifier strings, all under the dingtalk.permission prefix, that code refers to
 * through these constants instead of literals.
 */
package com.alibaba.android.dingtalk.extension.permission

object Permissions {

    /**
     * The PERSONAL constants cover the user's own data, unlike the EMP ones below, which concern
     * other staff.
     */
    const val PERMISSION_READ_PERSONAL_DETAIL = "dingtalk.permission.READ_PERSONAL_DETAIL"
    const val PERMISSION_READ_PERSONAL_MOBILE = "dingtalk.permission.READ_PERSONAL_MOBILE"
    const val PERMISSION_READ_PERSONAL_EMP_DETAIL = "dingtalk.permission.READ_PERSONAL_EMP_DETAIL"

    /**查询企业中的人脉
     */
    const val PERMISSION_QUERY_RELATION = "dingtalk.permission.QUERY_RELATION"

    /**其他人员详情
     */
    const val PERMISSION_QUERY_EMP_DETAIL = "dingtalk.permission.QUERY_EMP_DETAIL"

    /**其他人员手机号码
     */
    const val PERMISSION_READ_EMP_MOBILE = "dingtalk.permission.READ_EMP_MOBILE"
    const val PERMISSION_READ_DEPT_DETAIL = "dingtalk.permission.READ_DEPT_DETAIL"
}
