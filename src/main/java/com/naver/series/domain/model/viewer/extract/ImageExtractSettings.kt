/*
 * Immutable value of four integer selections; data class gives equality and copy().
 */
package com.naver.series.domain.model.viewer.extract

data class ImageExtractSettings(
    val backgroundImageIndex: Int,
    val fontFamilyIndex: Int,
    val fontScaleLevel: Int,
    val sizeInfoIndex: Int
)
