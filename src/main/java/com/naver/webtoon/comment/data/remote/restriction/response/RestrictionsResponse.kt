/*
 * Wraps one page of restriction entries with total and maximum counts; pagination may be absent.
 */
package com.naver.webtoon.comment.data.remote.restriction.response

import com.naver.webtoon.comment.data.remote.post.response.Pagination

data class RestrictionsResponse(
    val pagination: Pagination?,
    val restrictions: List<RestrictionBody>,
    val totalRestrictionCount: Int,
    val maxRestrictionCount: Int,
)
