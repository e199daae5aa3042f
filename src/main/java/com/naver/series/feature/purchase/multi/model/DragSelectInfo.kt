/*
 * Groups drag-selection values: pointer position, auto-scroll velocity, last processed index,
 * force flag.
 */
package com.naver.series.feature.purchase.multi.model

data class DragSelectInfo(
    val forceSelected: Boolean,
    val prevProcessedIndex: Int,
    val position: Float,
    val autoScrollVelocity: Float
)
