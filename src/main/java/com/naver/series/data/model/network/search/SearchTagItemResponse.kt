/*
 * Holds one search hashtag decoded by kotlinx.serialization; only editDate may be null, and every
 * field must be present.
 */
package com.naver.series.data.model.network.search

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
