/*
 * Envelope for a comment response: a success flag, a code, an optional message, a date string, and
 * an optional payload of type T that defaults to null.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentResponse<out T>(
  val success: Boolean,
  var code: String,
  val message: String?,
  val date: String,
  val result: T? = null
)
