/*
 * Stages a list passes through: remote refresh, source reload, display or error.
 */
package com.naver.webtoon.comment.presenter.paging3

enum class MediatorPresentationState {
    INITIAL,
    REMOTE_LOADING,
    SOURCE_LOADING,
    PRESENTED,
    ERROR,
}
