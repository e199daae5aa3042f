package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.serializer.GetContentsHomeContentsPriceTagTypeSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement

/**
 * Fields with defaults may be missing from the JSON. soldOut treats a missing key as false, but
 * keeps an explicit null as null.
 */
@Serializable
data class GetContentsHomeResponse(
    private val totalPurchaseCount: Long? = null,
    private val purchaseCount: Int? = null,
    private val purchaseEnable: Boolean = false,
    private val soldOut: Boolean? = false,
    private val contents: Contents,
    private val myMemberInfo: MemberInfo? = null,
    private val episodeGroupInfo: GetContentsHomeEpisodeGroupInfoResponse? = null,
    private val membershipPaymentInfo: GetContentsHomeMembershipPaymentInfoResponse? = null,
    private val updatePurchaseEndDateTime: Instant? = null,
    private val adultAuthBlockInfo: AdultAuthBlockInfo? = null,
    private val starReviewReactionVisible: Boolean? = null,
    private val retroactivelyDeletedMyStarReview: Boolean = false,
    private val mySupporterInfo: MySupporterInfo? = null,
    private val deprecatedAttributes: JsonElement? = null,
    val debugInfo: JsonElement? = null,
) {
    companion object {
        // Builds a response that carries only the given contents.
        fun of(contents: Contents): GetContentsHomeResponse = GetContentsHomeResponse(
            purchaseEnable = false,
            soldOut = false,
            contents = contents,
            myMemberInfo = null,
            episodeGroupInfo = null,
            membershipPaymentInfo = null,
            updatePurchaseEndDateTime = null,
            adultAuthBlockInfo = null,
            starReviewReactionVisible = null,
            retroactivelyDeletedMyStarReview = false,
        )
    }

    @Serializable
    data class Contents(
        val title: String,
    ) {
        /**
         * The custom serializer handles this interface, and "priceTagType" is the JSON key named
         * as the class discriminator.
         */
        @Serializable(with = GetContentsHomeContentsPriceTagTypeSerializer::class)
        @JsonClassDiscriminator("priceTagType")
        sealed interface ContentsPriceTag {
            val lendRightDayCount: Int

            @Serializable
            class Undefine : ContentsPriceTag {
                @Transient
                override val lendRightDayCount: Int = 0
            }

            @Serializable
            class RangePriceTag : ContentsPriceTag
        }

        /**
         * content and registerDate have no defaults, so with default Json settings their keys must
         * be present, even if null.
         */
        @Serializable
        data class Notice(
            val title: String,
            val content: String?,
            val exposeEndDate: Long,
            val registerDate: Long?,
        )
    }
}
