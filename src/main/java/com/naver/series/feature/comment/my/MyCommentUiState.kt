/*
 * Pairs a comment count with a service-type filter as one value.
 */
package com.naver.series.feature.comment.my

import com.naver.series.common.ui.common.ServiceTypeState

data class MyCommentUiState(
    val commentCount: Int,
    val serviceTypeFilter: ServiceTypeState
)
