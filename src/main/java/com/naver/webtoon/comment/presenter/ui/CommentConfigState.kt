package com.naver.webtoon.comment.presenter.ui

/**
 * Load state of the comment config: Loading until CommentConfigLoader returns, then Loaded.
 */
sealed interface CommentConfigState {
    data object Loading : CommentConfigState

    data class Loaded(val config: CommentConfig) : CommentConfigState
}
