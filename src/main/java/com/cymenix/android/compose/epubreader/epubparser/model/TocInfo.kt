package com.cymenix.android.compose.epubreader.epubparser.model

/**
 * Equality compares all four fields, with the lists compared element by element.
 */
data class TocInfo(
    val from: Int,
    val to: Int,
    val hash: List<Int>,
    val nodeIndices: List<Int>
) {
    override fun toString(): String {
        return "TocInfo(from=$from, to=$to, hash=$hash, nodeIndices=$nodeIndices)"
    }
}
