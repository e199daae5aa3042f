package com.naver.series.feature.contents.home.single.ui.offline

/**
 * [onClick] retries loading the contents home.
 */
internal data class ContentsOfflineNoticeProperties(
    val onClick: () -> Unit,
)
