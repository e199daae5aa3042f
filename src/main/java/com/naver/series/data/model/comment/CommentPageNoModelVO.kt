/*
 * Moshi model with a generated adapter that carries one page number.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentPageNoModelVO(
    val page: Int,
)
