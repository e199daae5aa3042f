/*
 * Holds a contents number and a volume number, compared together by data-class equality.
 */
package com.naver.series.common.ui.viewer

data class ViewerContentsId(
    val contentsNo: Int,
    val volumeNo: Int
)
