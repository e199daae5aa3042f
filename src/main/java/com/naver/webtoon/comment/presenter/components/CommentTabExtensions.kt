/*
 * Maps each CommentTab to a display label, a fan flag and a title string resource.
 */
package com.naver.webtoon.comment.presenter.components

import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.R

/**
 * Returns hardcoded Korean text instead of a string resource, so the label does not change with
 * the device locale.
 */
internal fun CommentTab.toLabel(): String {
    return when (this) {
        CommentTab.BEST -> "인기순"
        CommentTab.NEWEST -> "최신순"
        CommentTab.FAN -> "찐팬 댓글"
    }
}

/**
 * The when has no else branch, so a new CommentTab value will not compile until it is handled
 * here.
 */
internal fun CommentTab.isFan(): Boolean {
    return when (this) {
        CommentTab.BEST, CommentTab.NEWEST -> false
        CommentTab.FAN -> true
    }
}

/**
 * isCut picks the cut variant; for example, NEWEST with isCut = true gives
 * commentsdk_comment_tab_cut_newest.
 */
fun CommentTab.titleRes(isCut: Boolean): Int {
    return when (this) {
        CommentTab.BEST -> if (isCut) R.string.commentsdk_comment_tab_cut_best else R.string.commentsdk_comment_tab_best
        CommentTab.NEWEST -> if (isCut) R.string.commentsdk_comment_tab_cut_newest else R.string.commentsdk_comment_tab_newest
        CommentTab.FAN -> if (isCut) R.string.commentsdk_comment_tab_cut_fan else R.string.commentsdk_comment_tab_fan
    }
}
