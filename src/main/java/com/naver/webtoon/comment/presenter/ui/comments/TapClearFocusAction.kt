/*
 * A tap callback that clears focus through the FocusManager every time it is invoked. The tap
 * offset is ignored.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class TapClearFocusAction(
    private val focusManager: FocusManager,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }

}
