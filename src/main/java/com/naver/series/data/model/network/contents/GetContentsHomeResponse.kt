/*
 * Describes the JSON payload of a content home response as kotlinx.serialization data classes. The
 * top-level response wraps one Contents record, plus optional sections for events, last read
 * position, offers, insights and analytics. Decoding starts at GetContentsHomeResponse and
 * descends into the nested types. The price tag inside Contents is the one polymorphic part, and
 * it goes through a custom serializer. A payload may omit properties that have defaults, and the
 * companion's of builds a response in code from a Contents alone.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.RelatedInfoResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.data.model.network.shared.serializer.GetContentsHomeContentsPriceTagTypeSerializer
import com.naver.series.data.model.network.tag.TagItemResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Among the constructor parameters, only advertisement, appsFlyerEventList, relatedInfoList,
 * deepInsight and integrationLogList have defaults, so these fall back to null when their keys are
 * missing. concern, contents and push are non-null and have no fallback.
 */
@Serializable
data class GetContentsHomeResponse(
    val advertisement: Map<String, String>? = null,
    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null,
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
    val relatedInfoList: List<RelatedInfoResponse>? = null,
    val deepInsight: List<DeepInsight>? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null
) {
    /**
     * The core record of the work. Of its constructor parameters, only three have defaults:
     * stoppedVolumeExist (false), availableVolumeCount (null) and ageRestrictionDescriptionV2
     * (null). Counts such as publishVolumeCount and freeVolumeCount, and the starScoreAverage
     * float, are non-null with no default, so they must come from the payload or the caller.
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
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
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

        // bundlePurchased is the only parameter with a default, and it is false when the key is
        // missing. The pass counts, discountRate and the original contents fields are required.
        @Suppress("unused")
        @Serializable
        data class Bundle(
            val originalContentsNo: Int,
            val originalContentsTitle: String,
            val discountPassCount: Int,
            val needPassCount: Int,
            val discountRate: Int,
            val composition: String,
            val bundleType: String?,
            val endDateString: String?,
            val bundleNoticesInfo: String?,
            val bundlePurchased: Boolean = false,
        )

        // Sealed, so the kinds of price tag are closed to the four nested classes, and a when over
        // a ContentsPriceTag can be exhaustive without an else. The same custom serializer is
        // named here and on the contentsPriceTag property. "priceTagType" is the discriminator
        // key, and CONSISTENT and RANGE are the serial names the two annotated variants carry.
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
        @JsonClassDiscriminator("priceTagType")
        sealed interface ContentsPriceTag {
            /**
             * Shared by every variant, so callers can read the lending period without checking the
             * concrete kind. Undefine fixes it at 0.
             */
            val lendRightDayCount: Int

            /**
             * Fixed-price variant. The buy price and its pass count are required, while every
             * lend, discount and date field is nullable. Each SerialName repeats the property
             * name, so the JSON keys match the Kotlin names.
             */
            @Serializable
            @SerialName("CONSISTENT")
            data class ConsistentPriceTag(
                @SerialName("lendPrice")
                val lendPrice: Int?,
                @SerialName("lendPricePassCount")
                val lendPricePassCount: Int?,
                @SerialName("discountedLendPrice")
                val discountedLendPrice: Int?,
                @SerialName("discountedLendPassCount")
                val discountedLendPassCount: Int?,
                @SerialName("buyPrice")
                val buyPrice: Int,
                @SerialName("buyPricePassCount")
                val buyPricePassCount: Int,
                @SerialName("discountedBuyPrice")
                val discountedBuyPrice: Int?,
                @SerialName("discountedBuyPassCount")
                val discountedBuyPassCount: Int?,
                @SerialName("discountStartDate")
                val discountStartDate: Long?,
                @SerialName("discountEndDate")
                val discountEndDate: Long?,
                @SerialName("limitLendStartDate")
                val limitLendStartDate: Long?,
                @SerialName("limitLendEndDate")
                val limitLendEndDate: Long?,
                @SerialName("lendRightDayCount")
                override val lendRightDayCount: Int,
            ) : ContentsPriceTag

            data class LocalPriceTag(
                override val lendRightDayCount: Int,
            ) : ContentsPriceTag

            /**
             * Range variant. Each price is given as a min and max pair. The buy bounds and their
             * pass counts are non-null, and the lend and discount bounds are nullable.
             */
            @Serializable
            @SerialName("RANGE")
            data class RangePriceTag(
                // 해당 작품의 가장 낮은 대여 가격
                val minLendPrice: Int?,
                // 해당 작품의 가장 높은 대여 가격
                val maxLendPrice: Int?,
                // 해당 작품의 가장 낮은 대여 가격이 적용되는 이용권 장수
                val minLendPricePassCount: Int?,
                // 해당 작품의 가장 높은 대여 가격이 적용되는 이용권 장수
                val maxLendPricePassCount: Int?,
                // 해당 작품의 가장 낮은 할인된 대여 가격
                val minDiscountedLendPrice: Int?,
                // 해당 작품의 가장 높은 할인된 대여 가격
                val maxDiscountedLendPrice: Int?,
                // 해당 작품의 가장 낮은 대여 할인 가격이 적용되는 이용권 장수
                val minDiscountedLendPassCount: Int?,
                // 해당 작품의 가장 높은 대여 할인 가격이 적용되는 이용권 장수
                val maxDiscountedLendPassCount: Int?,
                // 해당 작품의 가장 낮은 구매 가격
                val minBuyPrice: Int,
                // 해당 작품의 가장 높은 구매 가격
                val maxBuyPrice: Int,
                // 해당 작품의 가장 낮은 구매 가격이 적용되는 이용권 장수
                val minBuyPricePassCount: Int,
                // 해당 작품의 가장 높은 구매 가격이 적용되는 이용권 장수
                val maxBuyPricePassCount: Int,
                // 해당 작품의 가장 낮은 구매 할인 가격
                val minDiscountedBuyPrice: Int?,
                // 해당 작품의 가장 높은 구매 할인 가격
                val maxDiscountedBuyPrice: Int?,
                // 해당 작품의 가장 낮은 구매 할인 가격이 적용되는 이용권 장수
                val minDiscountedBuyPassCount: Int?,
                // 해당 작품의 가장 높은 구매 할인 가격이 적용되는 이용권 장수
                val maxDiscountedBuyPassCount: Int?,
                // 할인 시작 일시
                val discountStartDate: Long?,
                // 할인 종료 일시
                val discountEndDate: Long?,
                // 대여 제한 시작 일시
                val limitLendStartDate: Long?,
                // 대여 제한 종료 일시
                val limitLendEndDate: Long?,
                // 대여 가격으로 책 대여 시 만료될 때 까지의 기간
                override val lendRightDayCount: Int
            ) : ContentsPriceTag

            /**
             * Empty variant declared as a plain class, not a data class. Two instances are
             * therefore not equal under ==, unlike two equal-valued instances of the data class
             * variants.
             */
            @Serializable
            class Undefine : ContentsPriceTag {
                @Transient
                override val lendRightDayCount: Int = 0
            }
        }

        // exposeEndDate is a required Long timestamp, while registerDate may be null.
        @Serializable
        data class Notice(
            val title: String,
            val content: String?,
            val exposeEndDate: Long,
            val registerDate: Long?,
        )

        // Declared with var, so each link can be reassigned after decoding, unlike the val fields
        // elsewhere in the model. Any of the five links may be null.
        @Serializable
        data class RelatedContents(
            var bundleContents: Item?,
            var serialContents: Item?,
            var separatedVolumeContents: Item?,
            var mappedComicContents: Item?,
            var mappedNovelContents: Item?
        ) {
            /**
             * Both fields are nullable, so a non-null Item does not by itself guarantee a
             * contentsNo.
             */
            @Serializable
            data class Item(
                val contentsNo: Int?,
                val isDiscount: Boolean?
            )
        }

        // Holds one required end timestamp as a Long.
        @Serializable
        data class TimeDeal(
            val timeDealEndDate: Long
        )
    }

    /**
     * eventNo and backgroundColor are the only non-null fields. Every other display field may be
     * null, including the eventDetailImageWidth and eventDetailImageHeight pair.
     */
    @Serializable
    data class Event(
        val eventNo: Long,
        val eventDescription: String?,
        val bannerType: String?,
        val mainDescription: String?,
        val subDescription: String?,
        val imageUrl: String?,
        val copyright: String?,
        val backgroundColor: String,
        val remainDayString: String?,
        val passIssuable: Boolean?,
        val eventDetailBannerType: String?,
        val eventDetailImageUrl: String?,
        val eventDetailImageWidth: Int?,
        val eventDetailImageHeight: Int?,
        val eventType: String?
    )

    /**
     * Both parts are nullable, and each SerialName equals its property name, so the JSON keys are
     * unchanged.
     */
    @Serializable
    data class LastRead(
        @SerialName(value = "lastReadLandingVolume") val lastReadLandingVolume: VolumeResponse?,
        @SerialName(value = "lastReadVolumeNo") val lastReadVolumeNo: Int?,
    )

    /**
     * title and contentsList may each be null independently. The SerialName values equal the
     * property names.
     */
    @Serializable
    data class OfferContents(
        @SerialName(value = "title") val title: String?,
        @SerialName(value = "contentsList") val contentsList: List<Item>?,
    ) {
        /**
         * displayAuthorName falls back to an empty string when the key is missing. contentsNo,
         * title, thumbnail, serviceType and ageRestrictionTypeV2 are required.
         */
        @Serializable
        data class Item(
            val contentsNo: Int,
            val title: String,
            val thumbnail: String,
            val serviceType: String,
            val propertyBadgeList: List<String>?,
            val displayAuthorName: String = "",
            val ageRestrictionTypeV2: AgeRestrictionResponse,
            val stateBadge: String?,
            val extraBadgeList: List<ExtraBadgeResponse>?
        )
    }

    /**
     * keywords defaults to null when absent, while title and content are required.
     */
    @Serializable
    data class DeepInsight(
        val title: String,
        val content: String,
        val keywords: List<String>? = null
    )

    companion object {
        /**
         * Builds a response around a single Contents. concern, concernSuggestion and push are set
         * to false, and the other named fields are set to null. The five parameters left out take
         * their defaults of null. For example, of(c).contents is c, of(c).push is false, and both
         * of(c).event and of(c).deepInsight are null.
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
