/*
 * Holds flags for reactions on replies and likes, plus a callback that navigates to a creator's
 * home page using a user id and nickname.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class CreatorReactionState(
    val enabledRepliesReaction: Boolean,
    val enabledLikeReaction: Boolean,
    val onNavigateCreatorHome: (userId: String, nickName: String) -> Unit,
)
