/*
 * Holds a start index, an end index, and lists of titles and indices.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

data class TocInfo(
    val startIndex: Int,
    val endIndex: Int,
    val titles: List<String>,
    val indices: List<Int>
) {
    override fun toString(): String {
        return "TocInfo(startIndex=$startIndex, endIndex=$endIndex, titles=$titles, indices=$indices)"
    }
}
