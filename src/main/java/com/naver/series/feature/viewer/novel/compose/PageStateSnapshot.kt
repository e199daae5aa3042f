/*
 * Bundles one reading position's page state into a data class, so snapshots compare by value;
 * bookmark locations are held separately for the left and right page.
 */
package com.naver.series.feature.viewer.novel.compose

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings

internal data class PageStateSnapshot(
    val cfi: String?,
    val nbooksUri: String?,
    val progress: Float,
    val isLastPage: Boolean,
    val page: Int?,
    val endCfi: String?,
    val bookmarks: List<*>,
    val viewerType: NovelViewerSelectedSettings.ViewerType?,
    val hasPageBookmark: Boolean,
    val leftPageBookmarkCfis: List<String>,
    val rightPageBookmarkCfis: List<String>
)
