/*
 * Holds the user's login status and a callback that requests login, taking three String arguments.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class LoginState(
    val isLogin: Boolean,
    val onRequestLogin: (isPageSubscribed: String, membersOnly: String, loginPagerTabId: String) -> Unit,
)
