/*
 * Lists the actions a memo menu can offer, each tied to the string resource that supplies its
 * visible label.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import androidx.annotation.StringRes
import com.naver.series.feature.viewer.novel.R

enum class NovelViewerMemoMenuAction(
    @StringRes
    val textResId: Int
) {
    ADD_MEMO(R.string.viewer_memo_add_memo_menu),
    EDIT_MEMO(R.string.viewer_memo_edit_memo_menu),
    SHARE(R.string.viewer_memo_share_menu),
    DELETE(R.string.viewer_memo_delete_menu)
}
