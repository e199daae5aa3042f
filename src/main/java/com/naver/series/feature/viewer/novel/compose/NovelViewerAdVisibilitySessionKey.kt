package com.naver.series.feature.viewer.novel.compose

/**
 * The viewer session an end-view ad belongs to: the volume shown, or Unset before a volume is
 * open.
 */
internal sealed class NovelViewerAdVisibilitySessionKey {

    data class Session(
        val contentsNo: Int,
        val volumeNo: Int,
    ) : NovelViewerAdVisibilitySessionKey()

    data object Unset : NovelViewerAdVisibilitySessionKey()
}
