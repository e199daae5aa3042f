/*
 * Holds nickname-click and profile-image display options; clicks start disabled, images shown.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class UserHomeState(
    val enabledNicknameClick: Boolean = false,
    val onClickNickname: ((userNo: Long, nickname: String) -> Unit)? = null,
    val showUserProfileImage: Boolean = true,
)
