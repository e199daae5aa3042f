package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.serializer.GetContentsHomeContentsPriceTagTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class GetContentsHomeResponse(
    @SerialName("content")
    val content: Contents,
) {
    @Serializable
    data class Contents(
        @SerialName("productId")
        val productId: Int,
        @SerialName("priceTag")
        val priceTag: ContentsPriceTag,
    ) {
        /**
         * The "priceTagType" field names the subtype, but decoding goes through
         * GetContentsHomeContentsPriceTagTypeSerializer instead of the generated polymorphic
         * serializer.
         */
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
        @JsonClassDiscriminator("priceTagType")
        sealed interface ContentsPriceTag {
            /**
             * Every price tag subtype must supply this, so callers can read it without checking
             * which subtype they hold.
             */
            val lendRightDayCount: Int

            /**
             * Matches "CONSISTENT" in priceTagType. Only buyPrice, buyPricePassCount and
             * lendRightDayCount are non-null, so a response missing any of them fails to decode.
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

        }
    }
}
