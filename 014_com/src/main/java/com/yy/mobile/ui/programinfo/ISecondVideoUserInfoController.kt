/*
 * Controls showing and removing the second-video host header information, with release defaulting
 * to the removal call.
 */
package com.yy.mobile.ui.programinfo

/**
 * 二视频的主播头部信息
 */
interface ISecondVideoUserInfoController{


    /**
     * 显示二视频主持人头部的信息
     */
    fun showSecondVideoInfoComponent()


    /**
     * 移除二视频主持人头部的信息，并释放资源
     */
    fun removeSecondVideoInfoComponent()

    /**
     * 释放资源
     */
    fun release() {
        // Release only delegates to removal, so an implementer with extra resources must override
        // it.
        removeSecondVideoInfoComponent()
    }
}
