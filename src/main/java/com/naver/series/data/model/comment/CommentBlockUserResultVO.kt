/*
 * Carries four nullable result fields for blocking a comment user. @Keep protects the class from
 * shrinking, and Moshi reads it through its own JsonAdapter.
 */
package com.naver.series.data.model.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentBlockUserResultVO(
    val resultType: String?,
    val commentNo: Long?,
    val objectId: String?,
    val idNo: String?,
) {

}
