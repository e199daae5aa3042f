/*
 * Carries the loaded comment settings, whose only field is the fan score configuration.
 */
package com.naver.webtoon.comment.presenter.ui

import com.naver.webtoon.comment.state.FanScoreConfig

data class CommentConfig(
    val fanScore: FanScoreConfig,
)
