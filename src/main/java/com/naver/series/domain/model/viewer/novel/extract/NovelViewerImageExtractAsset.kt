/*
 * Bundles two URL strings and an Int font color into one immutable value.
 */
package com.naver.series.domain.model.viewer.novel.extract

data class NovelViewerImageExtractAsset(
    val thumbnailUrl: String,
    val backgroundUrl: String,
    val fontColor: Int,
)
