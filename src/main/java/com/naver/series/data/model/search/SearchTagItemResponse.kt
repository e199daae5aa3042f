/*
 * Holds one search tag's fields, serializable with kotlinx.serialization; only editDate may be
 * null.
 */
package com.naver.series.data.model.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchTagItemResponse(
    val tagSeq: Int,
    val serviceType: String,
    val hashTagName: String,
    val editDate: Long?,
    val registrationDate: Long,
    val appNoExposureYn: String,
)
