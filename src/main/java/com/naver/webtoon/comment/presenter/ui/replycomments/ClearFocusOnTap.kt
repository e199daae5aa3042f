/*
 * Tap callback that ignores the tapped position and clears the current focus through the given
 * FocusManager.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class ClearFocusOnTap(private val focusManager: FocusManager) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
