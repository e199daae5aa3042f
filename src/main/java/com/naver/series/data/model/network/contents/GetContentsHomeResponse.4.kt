package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.tag.TagItemResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds no properties of its own and serves only as the namespace for Contents, so encoding an
 * instance of this outer class yields an empty JSON object.
 */
@Serializable
class GetContentsHomeResponse {
    /**
     * No constructor property has a default, so under the default Json configuration every key
     * must be present or decoding throws; the nullable ones still need the key, with an explicit
     * null. Only inService, declared in the body with an initializer, may be absent, and then
     * reads as false.
     */
    @Serializable
    data class Contents(
        @SerialName("contentsNo") val contentsNo: Int,
        @SerialName("serviceType") val serviceType: String,
        @SerialName("serviceStateType") val serviceStateType: String,
        @SerialName("title") val title: String,
        @SerialName("displayPublisher") val displayPublisher: String,
        @SerialName("thumbnailUrl") val thumbnailUrl: String,
        @SerialName("squareThumbnailUrl") val squareThumbnailUrl: String?,
        @SerialName("genreNo") val genreNo: Int,
        @SerialName("volumeOrderType") val volumeOrderType: String?,
        @SerialName("genreName") val genreName: String?,
        @SerialName("displayAuthor") val displayAuthor: String,
        @SerialName("displayAuthor2") val displayAuthor2: String,
        @SerialName("synopsis") val synopsis: String?,
        @SerialName("synopsisTitle") val synopsisTitle: String?,
        @SerialName("synopsisContent") val synopsisContent: String?,
        @SerialName("termination") val termination: Boolean,
        @SerialName("saleVolumeCount") val saleVolumeCount: Long?,
        @SerialName("starScoreAverage") val starScoreAverage: Float,
        @SerialName("publishVolumeCount") val publishVolumeCount: Int,
        @SerialName("freeVolumeCount") val freeVolumeCount: Int,
        @SerialName("volumeSuffix") val volumeSuffix: String,
        @SerialName("relatedContents") val relatedContents: RelatedContents?,
        @SerialName("previewImageUrl") val previewImageUrl: String?,
        @SerialName("tags") val tags: List<TagItemResponse>?,
        @SerialName("noticeList") val noticeList: List<Notice>?,
        @SerialName("timeDeal") val timeDeal: TimeDeal?,
        @SerialName("contentsType") val contentsType: String,
        @SerialName("originalThumbnailUrl") val originalThumbnailUrl: String?,
        @SerialName("contentsPriceTag") val contentsPriceTag: ContentsPriceTag,
        @SerialName("contentsSaleType") val contentsSaleType: String?,
        @SerialName("stoppedVolumeExist") val stoppedVolumeExist: Boolean,
        @SerialName("availableVolumeCount") val availableVolumeCount: Int?,
        @SerialName("bundle") val bundle: Bundle?,
        @SerialName("ageRestrictionDescriptionV2") val ageRestrictionDescriptionV2: String?,
        @SerialName("ageRestrictionTypeV2") val ageRestrictionTypeV2: AgeRestrictionResponse,
        @SerialName("propertyBadgeList") val propertyBadgeList: List<String>?,
        @SerialName("rightBottomBadgeList") val rightBottomBadgeList: List<String>?,
        @SerialName("serial") val serial: Boolean
    ) {
        // Declared outside the constructor so it stays out of equals, hashCode and toString.
        @SerialName("inService")
        val isInService: Boolean = false
    }
}
