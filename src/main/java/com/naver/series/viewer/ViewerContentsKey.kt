/*
 * Value key made of contents number, volume number and user id, compared field by field.
 */
package com.naver.series.viewer

data class ViewerContentsKey(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String
)
