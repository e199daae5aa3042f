package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.serializer.GetContentsHomeContentsPriceTagTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * With default Json settings, every property without a default must appear in the JSON, even when
 * its type is nullable. Only resultCode, resultMessage and the coupon fields may be left out.
 */
@Serializable
data class GetContentsHomeResponse(
    val resultCode: String? = null,
    val resultMessage: String? = null,
    val isLogin: Boolean,
    val isAdultAuthenticated: Boolean?,
    val contents: Contents,
    val bannerUrl: String?,
    val bannerLandingUrl: String?,
    val noticeTitle: String?,
    val noticeLandingUrl: String?,
    val eventTitle: String?,
    val eventLandingUrl: String?,
    val hasEvent: Boolean,
    val couponTitle: String? = null,
    val couponLandingUrl: String? = null,
    val couponImageUrl: String? = null,
) {

    companion object {
        /**
         * Builds a response from contents alone: logged out, not adult-authenticated, no event,
         * and null banner, notice, event and coupon fields. resultCode and resultMessage are null.
         */
        fun of(contents: Contents): GetContentsHomeResponse =
            GetContentsHomeResponse(
                isLogin = false,
                isAdultAuthenticated = false,
                contents = contents,
                bannerUrl = null,
                bannerLandingUrl = null,
                noticeTitle = null,
                noticeLandingUrl = null,
                eventTitle = null,
                eventLandingUrl = null,
                hasEvent = false,
            )
    }

    @Serializable
    data class Contents(
        val seriesId: Long,
        val title: String,
        val writer: String,
        @SerialName("saleWorkDay")
        val saleStartDate: Long,
        val customEndWorkDesc: String?,
        val isEnd: Boolean,
        val episodeCount: Int,
        val readCount: Long,
        val promotionIconUrl: String?,
        val thumbnailUrl: String,
        val squareThumbnailUrl: String?,
        val abRatingCd: String,
        val price: Int?,
        val campaignEventPrice: Int?,
        val productType: BuyWebProductType,
        val categoryName: String,
        val isIfPurchased: Boolean,
        val lastReadEpisodeNo: Int?,
        val lastReadEpisodeName: String?,
        val lastReadCpModifiedDate: Long?,
        val vittaLastReadLandingUrl: String?,
        val ticketImageUrl: String?,
        val isCompletedSeries: Boolean,
        val isComingSoonVittaSeries: Boolean,
        val isVittaSeries: Boolean,
        val targetRemoveDate: Long?,
        val isRecentUploadSeries: Boolean,
        val isVittaAgreed: Boolean,
        val isCashPaidSeries: Boolean,
        val isAdultSeries: Boolean,
        val isUsingEpisodeReservation: Boolean,
        val isVoteCreated: Boolean,
        val seriesComment: String?,
        val vittaComment: String,
        val managerUserName: String?,
        val managerUserImageUrl: String?,
        val applyCd: String?,
        val applyCardExpr: String?,
        val ageGradeCd: String,
        val totalRatingCount: Long,
        val totalRatingScore: Long,
        val vittaMinPersonCount: Long,
        val orientationCode: String,
        val episodeBox: EpisodeBox,
        val hasMyReview: Boolean,
        val contentsAgeInfo: GetContentsHomeContentsAgeInfo,
    ) {

        // Concrete type is picked from the "priceTagType" field.
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
        @JsonClassDiscriminator("priceTagType")
        interface ContentsPriceTag {
            /**
             * Every tag type carries this count, so callers can read it without knowing the
             * concrete type.
             */
            val lendRightDayCount: Int

            /**
             * Matches a "priceTagType" value of "CONSISTENT".
             */
            @Serializable
            @SerialName("CONSISTENT")
            data class ConsistentPriceTag(
                override val lendRightDayCount: Int,
            ) : ContentsPriceTag

            data class LocalPriceTag(
                override val lendRightDayCount: Int,
            ) : ContentsPriceTag

            /**
             * The buy price bounds and pass counts are required. The lend, discount and date
             * fields may be null.
             */
            @Serializable
            @SerialName("RANGE")
            data class RangePriceTag(
                val minLendPrice: Int?,
                val maxLendPrice: Int?,
                val minLendPricePassCount: Int?,
                val maxLendPricePassCount: Int?,
                val minDiscountedLendPrice: Int?,
                val maxDiscountedLendPrice: Int?,
                val minDiscountedLendPassCount: Int?,
                val maxDiscountedLendPassCount: Int?,
                val minBuyPrice: Int,
                val maxBuyPrice: Int,
                val minBuyPricePassCount: Int,
                val maxBuyPricePassCount: Int,
                val minDiscountedBuyPrice: Int?,
                val maxDiscountedBuyPrice: Int?,
                val minDiscountedBuyPassCount: Int?,
                val maxDiscountedBuyPassCount: Int?,
                val discountStartDate: Long?,
                val discountEndDate: Long?,
                val limitLendStartDate: Long?,
                val limitLendEndDate: Long?,
                override val lendRightDayCount: Int,
            ) : ContentsPriceTag
        }
    }
}
