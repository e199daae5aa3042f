/*
 * Holds an ordered source location and splits it at the first "#". "ch1.xhtml#s2" gives path
 * "ch1.xhtml" and fragment "s2", and without "#" the fragment is empty.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

data class ContentPlayOrder(
    val idRef: String? = null,
    val order: Int,
    val tocName: String? = null,
    val sourceLocation: String,
    val isNavPoint: Boolean = false,
) {
    val navPointName = if (isNavPoint) tocName else null
    val sourceParts = sourceLocation.split("#", limit = 2)
    val path = sourceParts.getOrNull(0) ?: ""
    val fragment = sourceParts.getOrNull(1) ?: ""
}
