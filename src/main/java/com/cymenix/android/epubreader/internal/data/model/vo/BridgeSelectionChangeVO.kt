/*
 * Carries one selection-change event as a kotlinx.serialization class, where every field except
 * the two flags may be null.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeSelectionChangeVO(
    val isActive: Boolean,
    val isMoving: Boolean,
    val cfi: String?,
    val nbooksUri: String?,
    val text: String?,
    val rects: List<Rect>?,
    val overlapped: List<BridgeUpdateScrapDataVO>?
) {
    /**
     * Gives one rectangle of the selection by its four edges.
     */
    @Serializable
    data class Rect(
        val top: Float,
        val left: Float,
        val right: Float,
        val bottom: Float
    )
}
