/*
 * Inputs for the collapsible notice: the notice, a more-notices flag, and the more callback.
 */
package com.naver.series.feature.contents.home.single.ui.notice

import com.naver.series.domain.model.contentshome.ContentsHome

internal data class ContentsNoticeProperties(
    val notice: ContentsHome.Notice,
    val hasMoreNotices: Boolean,
    val onClickNoticeMore: () -> Unit,
)
