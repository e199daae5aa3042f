/*
 * Two flags turn the professional author badge and the page owner badge on or off.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class CreatorBadgeState(
    val enabledProfessionalAuthorBadge: Boolean,
    val enabledPageOwnerBadge: Boolean,
)
