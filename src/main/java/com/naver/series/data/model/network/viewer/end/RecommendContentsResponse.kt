/*
 * Holds one recommended contents item decoded from a network response, and can be decoded by both
 * Moshi, through a generated adapter, and kotlinx.serialization. Because it implements
 * AbstractContentsResponse, code that takes that interface can use it alongside other contents
 * responses.
 */
package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.contents.AbstractContentsResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Both libraries fill a missing JSON field from its Kotlin default, so a payload without
 * "exclusive" decodes as false and one without "dailyFreeEndDate" as 0. A missing non-null field
 * that has no default, such as "title", makes decoding fail.
 */
@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class RecommendContentsResponse(
    override val contentsNo: Int,
    override val dailyFreeEndDate: Long = 0L,
    override val displayAuthorName: String = "",
    override val exclusive: Boolean = false,
    override val freeVolumeCount: Int,
    override val propertyBadgeList: List<String?>?,
    override val serviceType: String,
    override val stateBadge: String?,
    override val synopsis: String?,
    override val termination: Boolean = false,
    override val thumbnail: String,
    override val timeDealEndDate: Long = 0L,
    override val title: String,
    override val webtoon: Boolean,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    override val displayPublishCompanyName: String?,
    override val webNovel: Boolean,
    override val genreName: String?,
    override val promotionBadgeList: List<String?>?,
    override val extraBadgeList: List<ExtraBadgeResponse>?,
    override val rightBottomBadgeList: List<String?>?,
    override val ageRestrictionTypeV2: AgeRestrictionResponse
) : AbstractContentsResponse
