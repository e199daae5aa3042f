/*
 * Holds one serializable viewer update entry and derives a numeric size and file name from it.
 */
package com.naver.series.data.model.network.viewer

import kotlinx.serialization.Serializable

@Serializable
data class NovelViewerUpdateInfoItemResponse(
    val src: String,
    val size: String,
    val version: String
) {
    /**
     * toLong throws NumberFormatException when size is not an integer string.
     */
    val sizeLong: Long = size.toLong()
    /**
     * If src has no slash, the whole src is used.
     */
    val fileName: String = src.substringAfterLast("/")
}
