/*
 * A callback that sends the FanScoreNotSupported intent to the given CommentSdkViewModel each time
 * it is invoked.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import com.naver.webtoon.comment.presenter.ui.CommentSdkViewModel

internal class FanScoreNotSupportedAction(
    private val model: CommentSdkViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onIntent(CommentSdkViewModel.UiIntent.FanScoreNotSupported)
    }
}
