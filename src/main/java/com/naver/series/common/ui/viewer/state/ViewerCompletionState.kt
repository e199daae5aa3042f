/*
 * Groups an end-view flag, content and volume numbers, and two optional untyped lists.
 */
package com.naver.series.common.ui.viewer.state

data class ViewerCompletionState(
    val endViewShow: Boolean,
    val contentsNo: Int,
    val volumeNo: Int,
    val integrationLogList: List<Any>?,
    val appsFlyerEventList: List<Any>?
)
