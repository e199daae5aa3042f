/*
 * Holds one content-rights record for Moshi and kotlinx serialization; hasLicense and
 * purchaseSequence are the only non-null fields, and useType alone is mutable.
 */
package com.naver.series.data.model.right

import com.naver.series.data.model.end.LimitOfflineVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ContentsRightResponse(
    val startDate: Long?,
    val endDate: Long?,
    val drmFileUrl: String?,
    val previewDrmFileUrl: String?,
    val hasLicense: Boolean,
    val purchaseSequence: Long,
    var useType: String?,
    val limitOffline: LimitOfflineVO?
)
