/*
 * Pairs a contents title with an optional volume display name.
 */
package com.naver.series.domain.model.comment

data class CommentTitleVolumeName(
    val contentsTitle: String,
    val displayVolumeName: String?
)
