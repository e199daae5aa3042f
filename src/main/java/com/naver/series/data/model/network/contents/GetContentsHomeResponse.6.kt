package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.serializer.GetContentsHomeContentsPriceTagTypeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class GetContentsHomeResponse(
    val contents: Contents
) {
    companion object {
        fun of(contents: Contents): GetContentsHomeResponse = GetContentsHomeResponse(contents = contents)
    }

    /**
     * A null bundle is accepted.
     */
    @Serializable
    data class Contents(
        val priceTag: ContentsPriceTag,
        private val bundle: Bundle?,
    ) {

        /**
         * These fields are only decoded; bundlePurchased falls back to false when the key is
         * absent.
         */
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

        /**
         * Decoding goes through the named custom serializer rather than plugin-generated
         * polymorphism, so any new subtype must be handled there as well.
         */
        @JsonClassDiscriminator("priceTagType")
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
        sealed interface ContentsPriceTag {
            val lendRightDayCount: Int

            /**
             * Buy price and pass count are required and decoding fails without them; every lend
             * and discount field accepts null.
             */
            @Serializable
            class ConsistentPriceTag(
                val lendPrice: Int?,
                val lendPricePassCount: Int?,
                val discountedLendPrice: Int?,
                val discountedLendPassCount: Int?,
                val buyPrice: Int,
                val buyPricePassCount: Int,
                val discountedBuyPrice: Int?,
                val discountedBuyPassCount: Int?,
                val discountStartDate: Long?,
                val discountEndDate: Long?,
                val limitLendStartDate: Long?,
                val limitLendEndDate: Long?,
                override val lendRightDayCount: Int,
            ) : ContentsPriceTag
        }
    }

}
