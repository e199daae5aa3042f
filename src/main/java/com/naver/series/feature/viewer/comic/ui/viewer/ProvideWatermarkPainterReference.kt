/*
 * Adapts the activity's provideWatermarkPainter into a suspend function value, and each invocation
 * asks the activity again.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.comicviewer.imageloader.markingdots.WatermarkPainter

internal class ProvideWatermarkPainterReference(
    private val activity: ComicViewerActivity
) : suspend () -> WatermarkPainter? {
    override suspend fun invoke(): WatermarkPainter? {
        return activity.provideWatermarkPainter()
    }
}
