/*
 * Holds the service ticket id together with the page id and page group id, both of which may be
 * null.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class CoreState(
    val serviceTicketId: String,
    val pageId: String?,
    val pageGroupId: String?,
)
