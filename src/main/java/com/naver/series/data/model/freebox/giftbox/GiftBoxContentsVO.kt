/*
 * Describes one content item that can be decoded with kotlinx.serialization. The overridden
 * properties fill the ContentSummary contract, so the item can be passed wherever a summary is
 * expected. The remaining properties add gift-box data, such as the issue count, the issued flag,
 * the use type and the free-ticket sequence number.
 */
package com.naver.series.data.model.freebox.giftbox

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.end.VolumeModelResponse
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.data.model.recentread.UnreadVolumeVO
import com.naver.series.data.model.contents.ContentSummary
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a property with a default such as freeVolumeCount, termination or
 * totalVolumeCount may be left out of the input and takes that value (0, false, 0L or "").
 * Properties without a default must be present, even nullable ones such as synopsis. The same
 * holds for issueCount, issued, useType and contentsFreeTicketSequence.
 */
@Serializable
data class GiftBoxContentsVO(
    override val contentsNo: Int,
    override val serviceType: String,
    override val title: String,
    override val synopsis: String?,
    override val thumbnail: String,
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
    override val extraBadgeList: List<ExtraBadgeEntity>?,
    override val rightBottomBadgeList: List<String?>?,
    override val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val squareThumbnailUrl: String?,
    val editedByAdmin: Boolean?,
    val genreNo: Int?,
    val contentsType: String?,
    val lastReadLandingVolume: VolumeModelResponse?,
    val totalVolumeCount: Int = 0,
    val newLegend: Boolean?,
    val recommendInfo: RecommendInfoVO?,
    val unreadVolume: UnreadVolumeVO?,
    val integrationLogList: List<IntegrationLogVO>?,
    val issueCount: Int,
    val issued: Boolean,
    val useType: String,
    val contentsFreeTicketSequence: Long
) : ContentSummary
