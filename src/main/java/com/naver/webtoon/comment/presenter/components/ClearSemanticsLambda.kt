/*
 * A semantics block that sets no properties on the receiver it is given.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ClearSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
