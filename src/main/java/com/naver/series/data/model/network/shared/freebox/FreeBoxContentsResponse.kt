/*
 * Holds one content entry of a free box listing as decoded from network JSON. The shared content
 * fields come from AbstractContentsResponse, and the extra nullable fields add free-ticket, issue,
 * reading-progress and logging data. kotlinx.serialization builds the decoder from the
 * constructor, and equality and copying come from the data class.
 */
package com.naver.series.data.model.network.shared.freebox

import com.naver.series.data.model.network.recentread.UnreadVolumeResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AbstractContentsResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a key may be left out only when its property has a default. For
 * example, a payload without "exclusive" or "timeDealEndDate" decodes to false and 0L. A payload
 * without "genreName" or "issued" fails to decode, even though those properties are nullable,
 * unless the Json instance turns off explicit nulls.
 */
@Serializable
data class FreeBoxContentsResponse(
    override val ageRestrictionTypeV2: AgeRestrictionResponse,
    override val contentsNo: Int,
    override val dailyFreeEndDate: Long = 0L,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val exclusive: Boolean = false,
    override val extraBadgeList: List<ExtraBadgeResponse>?,
    override val freeVolumeCount: Int = 0,
    override val genreName: String?,
    override val promotionBadgeList: List<String>?,
    override val propertyBadgeList: List<String>?,
    override val rightBottomBadgeList: List<String>?,
    override val saleVolumeCountDescription: String?,
    override val serviceType: String,
    override val stateBadge: String?,
    override val synopsis: String?,
    override val termination: Boolean = false,
    override val thumbnail: String,
    override val timeDealEndDate: Long = 0L,
    override val title: String,
    override val volumeUnitName: String?,
    override val webNovel: Boolean = false,
    override val webtoon: Boolean = false,
    val contentsFreeTicketSequence: Long?,
    val contentsType: String?,
    val editedByAdmin: Boolean?,
    val expectedPreferences: Int?,
    val genreNo: Int?,
    val integrationLogList: List<IntegrationLogResponse>?,
    val issueCount: Int?,
    val issued: Boolean?,
    val lastReadLandingVolume: VolumeResponse?,
    val newLegend: Boolean?,
    val recentReadState: Boolean?,
    val squareThumbnailUrl: String?,
    val totalVolumeCount: Int?,
    val unreadVolume: UnreadVolumeResponse?,
    val useType: String?,
) : AbstractContentsResponse
