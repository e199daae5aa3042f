/*
 * Sorts a last-read location into a CFI or a bookmark URI for the viewer's initial location.
 * Anything else gives a location whose fields are both null.
 */
package com.naver.series.feature.viewer.novel.compose

import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation

internal object NovelViewerInitialLocationResolver {

    private val URI_PREFIXES = listOf("NBOOKMARK", "NIMAGEBOOK", "HLURI")

    fun resolve(location: NovelViewerLastReadLocation?): NovelViewerInitialLocation {
        // Null input, unknown subtypes and null stored strings all fall through to the empty
        // location.
        val rawLocation = when (location) {
            is NovelViewerLastReadLocation.Local -> location.location
            is NovelViewerLastReadLocation.Remote -> location.remoteLocation
            is NovelViewerLastReadLocation.Speech -> location.location
            else -> null
        } ?: return NovelViewerInitialLocation(cfi = null, nbooksUri = null)

        // Prefix tests ignore case, so "EPUBCFI(/6/4)" counts as a CFI and "hluri..." counts as a
        // URI.
        if (rawLocation.startsWith("epubcfi", ignoreCase = true)) {
            return NovelViewerInitialLocation(cfi = rawLocation, nbooksUri = null)
        }

        val isBookmarkUri = URI_PREFIXES.any { prefix ->
            rawLocation.startsWith(prefix, ignoreCase = true)
        }
        return if (isBookmarkUri) {
            NovelViewerInitialLocation(cfi = null, nbooksUri = rawLocation)
        } else {
            NovelViewerInitialLocation(cfi = null, nbooksUri = null)
        }
    }
}
