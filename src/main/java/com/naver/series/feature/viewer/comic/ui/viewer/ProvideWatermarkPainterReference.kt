package com.naver.series.feature.viewer.comic.ui.viewer

internal class ProvideWatermarkPainterReference(
    private val activity: ComicViewerActivity
) : suspend () -> Any? {
    /**
     * The activity is asked again on every invocation, so each call gets its current painter.
     */
    override suspend fun invoke(): Any? {
        return activity.provideWatermarkPainter()
    }
}
