/*
 * A shared no-argument callback that does nothing when invoked, for places that require an action.
 */
package com.naver.webtoon.comment.presenter.ui.comments

object CommentsLoadingEmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
