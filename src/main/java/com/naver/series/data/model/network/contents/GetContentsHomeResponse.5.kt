package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import kotlinx.serialization.Serializable

/**
 * The payload sits under one "contents" key. The property is private, so outside code cannot read
 * it, but kotlinx serialization still decodes it.
 */
@Serializable
class GetContentsHomeResponse(
    private val contents: Contents // 작품 정보
) {
    /**
     * Under default Json settings, every property here without a default value must appear in the
     * response, even the nullable ones, or decoding throws. Only the four defaulted properties may
     * be left out. For example, a missing isInService decodes as false.
     */
    @Serializable
    class Contents(
        val contentsNo: Int, // 작품 번호
        val serviceType: String,
        val serviceStateType: String,
        val title: String, // 제목
        val displayPublisher: String,
        val thumbnailUrl: String, // 작품 세로 썸네일
        val squareThumbnailUrl: String?, // 작품 정사각 썸네일
        val genreNo: Int, // 장르 번호
        val volumeOrderType: String?,
        val genreName: String?, // 장르명
        val displayAuthor: String,
        val displayAuthor2: String,
        val synopsis: String?, // 시놉시스
        val synopsisTitle: String?,
        val synopsisContent: String?,
        val termination: Boolean, // 연재 종료 유무
        val saleVolumeCount: Long?, // 판매량
        val starScoreAverage: Float, // 별점 평점
        val publishVolumeCount: Int, // 작품 회차수
        val freeVolumeCount: Int, // 작품 회차 중 무료수
        val volumeSuffix: String,
        val relatedContents: RelatedContents?,
        val previewImageUrl: String?,
        val tags: List<ContentTag>?, // 작품 태그
        val noticeList: List<ContentsRequestFornew>?,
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
        val propertyBadgeList: List<PropertyBadge>?,
        val rightBottomBadgeList: List<RightBottomBadge>?,
        val serial: Boolean,
        val isInService: Boolean = false, // 작품 판매 상태
    )
}
