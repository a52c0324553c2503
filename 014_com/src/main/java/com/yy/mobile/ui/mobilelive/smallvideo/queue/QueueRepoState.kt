package com.yy.mobile.ui.mobilelive.smallvideo.queue

/**
 * The two states a video queue repository can report: Ready or Loading.
 */
enum class QueueRepoState { Ready, Loading }
