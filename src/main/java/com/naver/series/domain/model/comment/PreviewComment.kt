/*
 * Summarizes comments for a preview with a total count, optional text and a best flag.
 */
package com.naver.series.domain.model.comment

data class PreviewComment(
    val totalCommentCount: Long,
    val contents: String?,
    val best: Boolean
)
