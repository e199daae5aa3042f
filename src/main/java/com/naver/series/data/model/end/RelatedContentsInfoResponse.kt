/*
 * Two nullable fields; the generated Moshi adapter leaves either one null when it is missing.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedContentsInfoResponse(
    val contentsNo: Int?,
    val isDiscount: Boolean?
)
