/*
 * Snapshot of a text selection: flags, location, text, rectangles and the scraps it overlaps.
 */
package com.cymenix.android.compose.epubreader.model

data class WebtoonEPubSelectionChange(
    val isActive: Boolean = false,
    val isMoving: Boolean = false,
    val cfi: String? = null,
    val nbooksUri: String? = null,
    val text: String? = null,
    val rects: List<SelectionRect>? = emptyList(),
    val overlappedScraps: List<WebtoonEPubScrap>? = emptyList(),
) {
    data class SelectionRect(
        val top: Float,
        val left: Float,
        val right: Float,
        val bottom: Float,
    )
}
