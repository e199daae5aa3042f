/*
 * Holds a content rights payload that Moshi or kotlinx.serialization can read; only hasLicense and
 * purchaseSequence are required, and useType is the one mutable field.
 */
package com.naver.series.data.model.network.right

import com.naver.series.data.model.network.shared.contents.LimitOfflineResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ContentsRightResponse(
    val startDate: Long?,
    val endDate: Long?,
    val drmFileUrl: String?,
    val previewDrmFileUrl: String?,
    val hasLicense: Boolean,
    val purchaseSequence: Long,
    var useType: String?,
    val limitOffline: LimitOfflineResponse?
)
