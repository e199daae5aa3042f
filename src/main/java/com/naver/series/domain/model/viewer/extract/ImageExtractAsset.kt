/*
 * Immutable value holding two image URL strings and an integer font color.
 */
package com.naver.series.domain.model.viewer.extract

data class ImageExtractAsset(
    val thumbnailUrl: String,
    val backgroundUrl: String,
    val fontColor: Int
)
