package com.naver.webtoon.comment.presenter.components

/**
 * Singleton callback that does nothing when invoked.
 */
private object CutCommentNoop3 : () -> Unit {
    override fun invoke() {}
}
