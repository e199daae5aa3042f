/*
 * Object form of a semantics lambda that can be passed to Modifier.semantics, giving the replies
 * button a fixed content description for screen readers.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private object RepliesButtonSemantics : (SemanticsPropertyReceiver) -> Unit {

    fun SemanticsPropertyReceiver.applySemantics() {
        contentDescription = "답글 작성하기 버튼"
    }

    /**
     * Delegates to the extension so its body runs with the receiver in scope.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.applySemantics()
    }
}
