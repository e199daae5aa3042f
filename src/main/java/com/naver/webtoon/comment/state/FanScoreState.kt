package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

/**
 * Loads the fan score settings of an episode's comments from the host app.
 */
@Stable
class FanScoreState(
    val fetchConfig: suspend (serviceTicketId: String, pageId: String, categoryId: String?) -> FanScoreConfig,
)
