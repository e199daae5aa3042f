/*
 * Describes one ranked content item from a network response: its overall rank, rank change and
 * rank badge, plus the shared content fields required by AbstractContentsResponse and integration
 * log entries. Both kotlinx.serialization and Moshi-generated adapters can parse it.
 */
package com.naver.series.data.model.network.shared.rank

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AbstractContentsResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Absent keys take the Kotlin defaults shown, such as empty author name, false flags and 0L end
 * dates. Non-null fields without defaults, such as totalRank or title, must be present or parsing
 * fails. The badge lists may themselves be null and may also contain null entries.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RankedContentsResponse(
    val totalRank: Int,
    val totalRankDiff: Int,
    val rankBadge: String?,
    override val contentsNo: Int,
    override val serviceType: String,
    override val title: String,
    override val synopsis: String?,
    override val thumbnail: String,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int,
    override val webtoon: Boolean,
    override val webNovel: Boolean,
    override val exclusive: Boolean = false,
    override val ageRestrictionTypeV2: AgeRestrictionResponse,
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
    val integrationLogList: List<IntegrationLogResponse>?
) : AbstractContentsResponse
