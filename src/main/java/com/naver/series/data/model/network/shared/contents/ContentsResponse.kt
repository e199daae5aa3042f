/*
 * Holds one contents item as decoded from a network response and exposes it through
 * AbstractContentsResponse. Both kotlinx.serialization and Moshi codegen annotations are applied,
 * so either library can decode the same JSON into this class. The companion factory builds a
 * filled-in placeholder instance that callers can use where no server data is available.
 */
package com.naver.series.data.model.network.shared.contents

import com.naver.series.data.model.network.recentread.UnreadVolumeResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * During decoding, a property that has a default takes it when its key is absent. Properties
 * without a default must be supplied, and the nullable ones among them accept an explicit null.
 * For example, a missing totalVolumeCount becomes 0, but buyVolumeCount has no default and has to
 * appear in the JSON.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class ContentsResponse(
    // region AbstractContentsResponse
    override val contentsNo: Int,
    override val serviceType: String,
    override val title: String,
    override val synopsis: String?,
    override val thumbnail: String,
    val squareThumbnailUrl: String?,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int = 0,
    override val webtoon: Boolean = false,
    override val webNovel: Boolean = false,
    override val exclusive: Boolean = false,
    override val propertyBadgeList: List<String?>?,
    override val stateBadge: String?,
    override val timeDealEndDate: Long = 0L,
    override val dailyFreeEndDate: Long = 0L,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    override val genreName: String?,
    override val termination: Boolean = false,
    override val promotionBadgeList: List<String?>?,
    override val extraBadgeList: List<ExtraBadgeResponse>?,
    override val rightBottomBadgeList: List<String?>?,
    override val ageRestrictionTypeV2: AgeRestrictionResponse,
    // endregion AbstractContentsResponse
    val editedByAdmin: Boolean?,
    val genreNo: Int?,
    val contentsType: String?,
    val lastReadLandingVolume: VolumeResponse?,
    val totalVolumeCount: Int = 0,
    val buyVolumeCount: Int?,
    val newLegend: Boolean?,
    val unreadVolume: UnreadVolumeResponse?,
    val integrationLogList: List<IntegrationLogResponse>?,
    val starScoreAverage: Float?,
    val saleVolumeCount: Long?,
    val serial: Boolean?
) : AbstractContentsResponse {

    companion object {
        /**
         * Builds a new placeholder on each call, using zero numbers, empty strings, "ALL" as the
         * service type and "NONE" as the state badge. Arguments left out, such as freeVolumeCount,
         * webtoon, webNovel and exclusive, take their constructor defaults of 0 and false.
         * buyVolumeCount is 0 and integrationLogList is an empty list, while the badge lists are
         * null.
         */
        fun getDefaultValue() = ContentsResponse(
            contentsNo = 0,
            serviceType = "ALL",
            title = "",
            synopsis = "",
            thumbnail = "",
            squareThumbnailUrl = "",
            displayAuthorName = "",
            displayPublishCompanyName = "",
            ageRestrictionTypeV2 = AgeRestrictionResponse(null, 0),
            editedByAdmin = null,
            genreNo = null,
            contentsType = null,
            lastReadLandingVolume = null,
            buyVolumeCount = 0,
            unreadVolume = null,
            newLegend = null,
            totalVolumeCount = 0,
            integrationLogList = emptyList(),
            starScoreAverage = null,
            saleVolumeCount = null,
            serial = null,
            termination = false,
            propertyBadgeList = null,
            stateBadge = "NONE",
            timeDealEndDate = 0,
            dailyFreeEndDate = 0,
            saleVolumeCountDescription = "",
            volumeUnitName = "",
            genreName = null,
            promotionBadgeList = null,
            extraBadgeList = null,
            rightBottomBadgeList = null,
        )
    }
}
