package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.serializer.GetContentsHomeContentsPriceTagTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
class GetContentsHomeResponse {
    @Serializable
    class Contents {

        /**
         * Decoding goes through the custom serializer; the priceTagType key in the JSON names
         * which subtype to build.
         */
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
        @JsonClassDiscriminator(discriminator = "priceTagType")
        sealed interface ContentsPriceTag {
            /**
             * Chosen when priceTagType is "RANGE". The buy prices, their pass counts and
             * lendRightDayCount are non-null with no defaults, so they must arrive as numbers. The
             * lend, discount and date fields may be null, so callers must handle null for them.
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
                val lendRightDayCount: Int
            ) : ContentsPriceTag

        }
    }
}
