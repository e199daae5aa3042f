package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * This singleton implements the function type, so one instance serves every use as a semantics
 * block.
 */
private object UserSemanticsClear2 : (SemanticsPropertyReceiver) -> Unit {

    // Sets no properties, so the cleared node stays without semantics.
    fun SemanticsPropertyReceiver.clearSemantics() {
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.clearSemantics()
    }
}
