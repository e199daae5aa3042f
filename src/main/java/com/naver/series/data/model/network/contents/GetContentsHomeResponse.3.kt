package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.serializer.GetContentsHomeContentsPriceTagTypeSerializer
import com.naver.series.data.model.network.tag.TagItemResponse
import kotlinx.serialization.Serializable

/**
 * Every property here lacks a default, so kotlinx.serialization rejects a payload missing any of
 * them. An empty bannerList or contentsCuration decodes; an absent one does not.
 */
@Serializable
data class GetContentsHomeResponse(val bestChallenge: BestChallenge,
    val todayUpdate: TodayUpdate,
    val isPayingUser: Boolean,
    val attendance: Attendance,
    val timeDeals: TimeDeals,
    val firstDealBanner: FirstDealBanner,
    val bannerList: List<Banner>,
    val contentsCuration: List<ContentsCuration>,
    val myEpisodes: MyEpisodes,
    val signInTips: SignInTips,
    val challengeBadge: ChallengeBadge) {
    /**
     * Only stoppedVolumeExist, availableVolumeCount and ageRestrictionDescriptionV2 have defaults,
     * so only they may be left out of the payload. contentsPriceTag is read by its own serializer.
     * The badge lists may be null and may also hold null entries.
     */
    @Serializable
    data class Contents(val contentsNo: Int,
        val serviceType: String,
        val serviceStateType: String,
        val title: String,
        val displayPublisher: String,
        val thumbnailUrl: String,
        val squareThumbnailUrl: String?,
        val genreNo: Int,
        val volumeOrderType: String?,
        val genreName: String?,
        val displayAuthor: String,
        val displayAuthor2: String,
        val synopsis: String?,
        val synopsisTitle: String?,
        val synopsisContent: String?,
        val termination: Boolean,
        val saleVolumeCount: Long?,
        val starScoreAverage: Float,
        val publishVolumeCount: Int,
        val freeVolumeCount: Int,
        val volumeSuffix: String,
        val relatedContents: RelatedContents?,
        val previewImageUrl: String?,
        val tags: List<TagItemResponse>?,
        val noticeList: List<Notice>?,
        val timeDeal: TimeDeal?,
        val contentsType: String,
        val originalThumbnailUrl: String?,
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
        val contentsPriceTag: ContentsPriceTag,
        val contentsSaleType: String?,
        val stoppedVolumeExist: Boolean = false,
        val availableVolumeCount: Int? = null,
        val bundle: Bundle?,
        val ageRestrictionDescriptionV2: String? = null,
        val ageRestrictionTypeV2: AgeRestrictionResponse,
        val propertyBadgeList: List<String?>?,
        val rightBottomBadgeList: List<String?>?,
        val serial: Boolean) {
        // Derived from the service state; "Y" means the contents are in service.
        private val isInService = serviceStateType == "Y"
    }
}
