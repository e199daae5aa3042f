package com.naver.webtoon.comment.presenter.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Passed to clearAndSetSemantics; sets no properties, so the title's own semantics are cleared.
internal object AppBarTitleSemantics : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Must stay empty: any property set here would replace the cleared title semantics.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
