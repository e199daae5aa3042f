/*
 * Holds the details of one content item as read from JSON by Moshi: titles, authors, synopsis,
 * volume counts, lending and purchase prices, age restriction and bundle data. It extends
 * PriceInfoGettable and overrides its price, discount, date and sale-type properties with the
 * constructor values, so that base class works from this model's fields. The primary constructor
 * carries the Moshi mapping; the secondary one takes the fields up to restrictionAge, fills the
 * newer ones with fixed values and builds ageRestrictionTypeV2 from the rule type and age. Two
 * flags, isInService and isBundleContents, are derived once from string fields whenever either
 * constructor runs.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.end.Notice
import com.naver.series.data.model.end.RelatedContentsResponse
import com.naver.series.data.model.end.SaleVolumeCount
import com.naver.series.data.model.end.TimeDealResponse
import com.naver.series.data.model.tag.TagItemVO
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.common.ContentsType
import com.squareup.moshi.Json

@Keep
data class EndContentsModel(
    val userId: String = "",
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
    @Json(name = "synopsisContent")
    val synopsis: String?,
    val synopsisTitle: String?,
    val termination: Boolean, // 완결 여부
    val saleVolumeCount: SaleVolumeCount?,
    val starScoreAverage: Float,
    val publishVolumeCount: Int, // 전체 회차 수
    val freeVolumeCount: Int, // 무료 회차 수
    val volumeSuffix: String, // 회차 접미사
    val relatedContents: RelatedContentsResponse?,
    val previewImageUrl: String?,
    val tags: List<TagItemVO>?,
    val notices: List<Notice>?,
    val timeDeal: TimeDealResponse?,
    val lendTicketUnitPassCount: Int?,
    val buyTicketUnitPassCount: Int?,
    val lendRightDayCount: Int,
    val contentsType: String,
    val originalThumbnailUrl: String?,
    override val lendPricePassCount: Int?,
    override val lendPrice: Int?,
    override val lendDiscount: Int?,
    override val lendDiscountPassCount: Int?,
    override val buyPrice: Int?,
    override val buyPricePassCount: Int?,
    override val buyDiscount: Int?,
    override val buyDiscountPassCount: Int?,
    override val limitLendEndDate: Long?,
    override val discountEndDate: Long?,
    override val discountStartDate: Long?,
    override val contentsSaleType: String?,
    val ageRestrictionRuleType: AgeRestrictionRuleTypeEntity = AgeRestrictionRuleTypeEntity.NONE,
    val restrictionAge: Int = 0,
    val stoppedVolumeExist: Boolean = false,
    val availableVolumeCount: Int? = null,
    val bundle: BundleData?,
    val extraBadgeList: List<ExtraBadge>?,
    val ageRestrictionDescriptionV2: String? = null,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity
) : PriceInfoGettable() {

    // 연령 제한 정보까지만 받는 생성자. 나머지 필드는 기본값으로 채우고 ageRestrictionTypeV2는 규칙 타입과 나이로 생성
    constructor(
        userId: String,
        contentsNo: Int,
        serviceType: String,
        serviceStateType: String,
        title: String,
        displayPublisher: String,
        thumbnailUrl: String,
        squareThumbnailUrl: String?,
        genreNo: Int,
        volumeOrderType: String?,
        genreName: String?,
        displayAuthor: String,
        displayAuthor2: String,
        synopsis: String?,
        synopsisTitle: String?,
        termination: Boolean, // 완결 여부
        saleVolumeCount: SaleVolumeCount?,
        starScoreAverage: Float,
        publishVolumeCount: Int, // 전체 회차 수
        freeVolumeCount: Int, // 무료 회차 수
        volumeSuffix: String, // 회차 접미사
        relatedContents: RelatedContentsResponse?,
        previewImageUrl: String?,
        tags: List<TagItemVO>?,
        notices: List<Notice>?,
        timeDeal: TimeDealResponse?,
        lendTicketUnitPassCount: Int?,
        buyTicketUnitPassCount: Int?,
        lendRightDayCount: Int,
        contentsType: String,
        originalThumbnailUrl: String?,
        lendPricePassCount: Int?,
        lendPrice: Int?,
        lendDiscount: Int?,
        lendDiscountPassCount: Int?,
        buyPrice: Int?,
        buyPricePassCount: Int?,
        buyDiscount: Int?,
        buyDiscountPassCount: Int?,
        limitLendEndDate: Long?,
        discountEndDate: Long?,
        discountStartDate: Long?,
        contentsSaleType: String?,
        ageRestrictionRuleType: AgeRestrictionRuleTypeEntity,
        restrictionAge: Int
    ) : this(
        userId = userId,
        contentsNo = contentsNo,
        serviceType = serviceType,
        serviceStateType = serviceStateType,
        title = title,
        displayPublisher = displayPublisher,
        thumbnailUrl = thumbnailUrl,
        squareThumbnailUrl = squareThumbnailUrl,
        genreNo = genreNo,
        volumeOrderType = volumeOrderType,
        genreName = genreName,
        displayAuthor = displayAuthor,
        displayAuthor2 = displayAuthor2,
        synopsis = synopsis,
        synopsisTitle = synopsisTitle,
        termination = termination,
        saleVolumeCount = saleVolumeCount,
        starScoreAverage = starScoreAverage,
        publishVolumeCount = publishVolumeCount,
        freeVolumeCount = freeVolumeCount,
        volumeSuffix = volumeSuffix,
        relatedContents = relatedContents,
        previewImageUrl = previewImageUrl,
        tags = tags,
        notices = notices,
        timeDeal = timeDeal,
        lendTicketUnitPassCount = lendTicketUnitPassCount,
        buyTicketUnitPassCount = buyTicketUnitPassCount,
        lendRightDayCount = lendRightDayCount,
        contentsType = contentsType,
        originalThumbnailUrl = originalThumbnailUrl,
        lendPricePassCount = lendPricePassCount,
        lendPrice = lendPrice,
        lendDiscount = lendDiscount,
        lendDiscountPassCount = lendDiscountPassCount,
        buyPrice = buyPrice,
        buyPricePassCount = buyPricePassCount,
        buyDiscount = buyDiscount,
        buyDiscountPassCount = buyDiscountPassCount,
        limitLendEndDate = limitLendEndDate,
        discountEndDate = discountEndDate,
        discountStartDate = discountStartDate,
        contentsSaleType = contentsSaleType,
        ageRestrictionRuleType = ageRestrictionRuleType,
        restrictionAge = restrictionAge,
        stoppedVolumeExist = false,
        availableVolumeCount = null,
        bundle = null,
        extraBadgeList = null,
        ageRestrictionTypeV2 = AgeRestrictionTypeEntity(ageRestrictionRuleType, restrictionAge),
    )

    // Compares the raw string exactly, so only "Y" counts as in service; "y", an empty string or
    // any other value gives false. Being a body property rather than a constructor parameter, it
    // is not an argument of copy(), which recomputes it from the copied serviceStateType when it
    // runs the primary constructor.
    val isInService: Boolean = serviceStateType == "Y"
    // Depends only on contentsType through ContentsType.fromName and never reads bundle. A bundle
    // content can therefore have bundle == null, which the secondary constructor always produces.
    // Like isInService, it is fixed at construction and left out of equals.
    val isBundleContents: Boolean = ContentsType.fromName(contentsType) == ContentsType.BUNDLE
}
