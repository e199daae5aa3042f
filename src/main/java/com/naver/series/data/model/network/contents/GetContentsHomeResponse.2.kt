package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.naver.series.data.model.network.tag.TagItemResponse
import kotlinx.serialization.Serializable

/**
 * Under the default Json configuration, decoding fails if a field without a default is missing,
 * even a nullable one, so those keys must always be sent. Fields with a `= null` default may be
 * left out.
 */
@Serializable
data class GetContentsHomeResponse(
    val advertisement: Map<String, String>? = null,
    val appsFlyerEventList: List<String>? = null,
    val concern: Boolean,
    val concernSuggestion: Boolean?,
    val contents: Contents,
    val contentsStateBadgeType: String?,
    val event: Event?,
    val firstVolume: VolumeResponse?,
    val lastRead: LastRead?,
    val maxDiscountPassCount: Int?,
    val offerContents: OfferContents?,
    val push: Boolean,
    val relatedInfoList: List<String>? = null,
    val deepInsight: List<String>? = null,
    val integrationLogList: List<String>? = null
) {
    /**
     * The same presence rule applies here. `stoppedVolumeExist` falls back to false and
     * `availableVolumeCount` to null when absent.
     */
    @Serializable
    data class Contents(
        val contentsNo: Int,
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
        val contentsPriceTag: ContentsPriceTag,
        val contentsSaleType: String?,
        val stoppedVolumeExist: Boolean = false,
        val availableVolumeCount: Int? = null,
        val bundle: Bundle?,
        val ageRestrictionDescriptionV2: String? = null,
        val ageRestrictionTypeV2: AgeRestrictionResponse,
        val propertyBadgeList: List<String>?,
        val rightBottomBadgeList: List<String>?,
        val serial: Boolean
    ) {
        // Falls back to the service state when the field is absent from the payload.
        val isInService: Boolean = serviceStateType == "Y"
    }

    companion object {
        /**
         * Builds a response from the contents alone. Every flag is false, and every other field is
         * null, including the list and map fields that take their defaults.
         */
        fun of(contents: Contents): GetContentsHomeResponse {
            return GetContentsHomeResponse(
                concern = false,
                concernSuggestion = false,
                contents = contents,
                contentsStateBadgeType = null,
                event = null,
                firstVolume = null,
                lastRead = null,
                maxDiscountPassCount = null,
                offerContents = null,
                push = false
            )
        }
    }
}
