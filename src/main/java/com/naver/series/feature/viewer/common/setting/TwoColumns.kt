package com.naver.series.feature.viewer.common.setting

/**
 * The items of the left and the right settings column, in column order.
 */
data class TwoColumns<T>(
    val left: List<T>,
    val right: List<T>,
)
