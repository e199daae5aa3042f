/*
 * States of a list that tracks only the source refresh.
 */
package com.naver.webtoon.comment.presenter.paging3

enum class RemotePresentationState {
    INITIAL,
    SOURCE_LOADING,
    PRESENTED,
}
