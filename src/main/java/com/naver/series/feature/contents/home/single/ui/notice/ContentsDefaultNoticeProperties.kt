/*
 * Holds the notice row's inputs: the first notice, a more-notices flag, the caller-owned expanded
 * state, and the click callback.
 */
package com.naver.series.feature.contents.home.single.ui.notice

import androidx.compose.runtime.State
import com.naver.series.domain.model.contentshome.ContentsHome

data class ContentsDefaultNoticeProperties(
    val firstNotice: ContentsHome.Notice,
    val hasMoreNotices: Boolean,
    val showNoticeDetails: State<Boolean>,
    val onClickNotice: () -> Unit,
)
