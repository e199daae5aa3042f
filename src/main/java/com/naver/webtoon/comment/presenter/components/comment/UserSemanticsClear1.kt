package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * As a function-type singleton, it serves as a semantics block without allocating a lambda each
 * use.
 */
private object UserSemanticsClear1 : (SemanticsPropertyReceiver) -> Unit {

    // Sets no properties, so the cleared node stays without semantics.
    fun SemanticsPropertyReceiver.clearSemantics() {
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.clearSemantics()
    }
}
