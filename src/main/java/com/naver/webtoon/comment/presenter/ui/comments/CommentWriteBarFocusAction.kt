/*
 * Wraps a FocusRequester as a no-argument callback, so invoking it requests focus for the
 * requester's target.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import androidx.compose.ui.focus.FocusRequester

class CommentWriteBarFocusAction(
    private val focusRequester: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
    }
}
