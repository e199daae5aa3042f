/*
 * Pairs flags for the creator's block and pick menu entries with the callbacks that show their
 * popups.
 */
package com.naver.webtoon.comment.state

import android.content.Context
import androidx.compose.runtime.Stable
import com.naver.webtoon.comment.manager.Comment

/**
 * Both popup callbacks default to no-ops, so enabling a menu without supplying its callback shows
 * nothing, and onSuccess is never invoked.
 */
@Stable
data class CreatorMoreMenuState(
    val enabledBlockByCreatorMenu: Boolean,
    val enabledPickMenu: Boolean,
    val onShowBlockMemberPopup: (context: Context, comment: Comment, onSuccess: () -> Unit) -> Unit = { _, _, _ -> },
    val onShowPickMemberPopup: (context: Context, comment: Comment, onSuccess: () -> Unit) -> Unit = { _, _, _ -> },
)
