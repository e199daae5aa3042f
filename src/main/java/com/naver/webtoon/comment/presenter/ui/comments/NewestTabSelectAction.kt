/*
 * Fixes the NEWEST tab as the argument to a tab-selection callback, giving a no-argument action
 * that selects it.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import com.naver.webtoon.comment.model.CommentTab

class NewestTabSelectAction(
    private val onTabSelected: (CommentTab) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTabSelected(CommentTab.NEWEST)
    }
}
