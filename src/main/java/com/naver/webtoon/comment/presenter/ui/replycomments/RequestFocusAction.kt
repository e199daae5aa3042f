/*
 * Wraps a FocusRequester as a () -> Unit callback that requests focus when invoked.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.ui.focus.FocusRequester

private class RequestFocusAction(
    private val requester: FocusRequester,
) : () -> Unit {

    /**
     * 포커스 요청.
     */
    override fun invoke() {
        // The requester must already be attached to a composed node, or Compose throws.
        requester.requestFocus()
    }
}
