/*
 * Suspend two-argument function that packs a touch section and a text-recognition flag into a
 * Pair, in argument order, with no other work.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.comic.ComicViewerTouchSection

internal class TouchSectionPairFunction :
    suspend (ComicViewerTouchSection, Boolean) -> Pair<ComicViewerTouchSection, Boolean> {
    override suspend fun invoke(
        touchSection: ComicViewerTouchSection,
        isTextRecognitionEnabled: Boolean
    ): Pair<ComicViewerTouchSection, Boolean> {
        return touchSection to isTextRecognitionEnabled
    }
}
