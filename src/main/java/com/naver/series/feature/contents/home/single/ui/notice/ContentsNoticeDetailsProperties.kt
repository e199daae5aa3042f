/*
 * Inputs for the details section: nullable body, more-link flag, tap callback.
 */
package com.naver.series.feature.contents.home.single.ui.notice

internal data class ContentsNoticeDetailsProperties(
    val firstNoticeContent: String?,
    val hasMoreNotices: Boolean,
    val onClickNoticeMore: () -> Unit,
)
