/*
 * Holds a resolved start position, where location prefers the CFI over the bookmark URI.
 */
package com.naver.series.feature.viewer.novel.compose

internal data class NovelViewerInitialLocation(
    val cfi: String?,
    val nbooksUri: String?,
) {
    val location: String?
        get() = cfi ?: nbooksUri
}
