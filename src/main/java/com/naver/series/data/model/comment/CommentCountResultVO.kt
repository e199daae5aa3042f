/*
 * Wraps a single required comment count that Moshi reads through a JsonAdapter.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentCountResultVO(
    val count: Int,
) {

}
