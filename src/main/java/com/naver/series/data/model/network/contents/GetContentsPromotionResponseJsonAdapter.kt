/*
 * Converts the promotion block of a contents response between JSON and
 * GetContentsPromotionResponse using Moshi's streaming reader and writer. The constructor gets one
 * delegate adapter per distinct field type from the supplied Moshi, and fromJson and toJson hand
 * each field's value to the matching delegate. All twelve fields are optional: reading never fails
 * on a missing key and leaves that field null, while writing always emits all twelve names in a
 * fixed order. Beyond these delegates the adapter keeps no state between calls.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetContentsPromotionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentsPromotionResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting or reordering a name means renumbering every
     * branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dailyFree", "plusFree", "giftBox",
            "hourlyFree", "crmAbscond", "totalTicketCount", "totalPassCount", "ticketShopDescription",
            "userDailyFreeTicketCount", "userHasLimitedFreeTicket", "advertisementReward", "airsPassPayback")

    private val nullableDailyFreePromotionResponseAdapter: JsonAdapter<DailyFreePromotionResponse> =
            moshi.adapter(DailyFreePromotionResponse::class.java, emptySet(), "dailyFree")

    private val nullablePlusFreePromotionAdapter: JsonAdapter<GetContentsPromotionResponse.PlusFreePromotion> =
            moshi.adapter(GetContentsPromotionResponse.PlusFreePromotion::class.java, emptySet(), "plusFree")

    private val nullableGiftBoxAdapter: JsonAdapter<GetContentsPromotionResponse.GiftBox> =
            moshi.adapter(GetContentsPromotionResponse.GiftBox::class.java, emptySet(), "giftBox")

    private val nullableHourlyFreeAdapter: JsonAdapter<GetContentsPromotionResponse.HourlyFree> =
            moshi.adapter(GetContentsPromotionResponse.HourlyFree::class.java, emptySet(), "hourlyFree")

    private val nullableCrmAbscondAdapter: JsonAdapter<GetContentsPromotionResponse.CrmAbscond> =
            moshi.adapter(GetContentsPromotionResponse.CrmAbscond::class.java, emptySet(), "crmAbscond")

    /**
     * This one adapter serves totalTicketCount, totalPassCount and userDailyFreeTicketCount, and
     * it is looked up with the boxed Integer class so its result fits the nullable Int? fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "totalTicketCount")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ticketShopDescription")

    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "userHasLimitedFreeTicket")

    private val nullableAdvertisementRewardResponseAdapter:
            JsonAdapter<GetContentsPromotionResponse.AdvertisementRewardResponse> =
            moshi.adapter(GetContentsPromotionResponse.AdvertisementRewardResponse::class.java, emptySet(),
            "advertisementReward")

    private val nullableAirsPassPaybackResponseAdapter:
            JsonAdapter<GetContentsPromotionResponse.AirsPassPaybackResponse> =
            moshi.adapter(GetContentsPromotionResponse.AirsPassPaybackResponse::class.java, emptySet(),
            "airsPassPayback")

    /**
     * Returns a fixed label naming the target type, for identifying this adapter when debugging;
     * 50 is only the initial StringBuilder capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetContentsPromotionResponse").append(')')
    }

    /**
     * Example: for {"totalTicketCount":3,"extra":true}, selectName returns 5 for the first key, so
     * totalTicketCount becomes 3; the second key gives -1 and is skipped, and the other eleven
     * fields stay null.
     */
    override fun fromJson(reader: JsonReader): GetContentsPromotionResponse {
        // Every local starts null so a key absent from the JSON leaves its field null in the
        // result; a key that appears twice keeps its last value.
        var dailyFree: DailyFreePromotionResponse? = null
        var plusFree: GetContentsPromotionResponse.PlusFreePromotion? = null
        var giftBox: GetContentsPromotionResponse.GiftBox? = null
        var hourlyFree: GetContentsPromotionResponse.HourlyFree? = null
        var crmAbscond: GetContentsPromotionResponse.CrmAbscond? = null
        var totalTicketCount: Int? = null
        var totalPassCount: Int? = null
        var ticketShopDescription: String? = null
        var userDailyFreeTicketCount: Int? = null
        var userHasLimitedFreeTicket: Boolean? = null
        var advertisementReward: GetContentsPromotionResponse.AdvertisementRewardResponse? = null
        var airsPassPayback: GetContentsPromotionResponse.AirsPassPaybackResponse? = null
        // beginObject and the matching endObject require the current value to be a JSON object; an
        // array or primitive here makes the reader throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dailyFree = nullableDailyFreePromotionResponseAdapter.fromJson(reader)
                1 -> plusFree = nullablePlusFreePromotionAdapter.fromJson(reader)
                2 -> giftBox = nullableGiftBoxAdapter.fromJson(reader)
                3 -> hourlyFree = nullableHourlyFreeAdapter.fromJson(reader)
                4 -> crmAbscond = nullableCrmAbscondAdapter.fromJson(reader)
                5 -> totalTicketCount = nullableIntAdapter.fromJson(reader)
                6 -> totalPassCount = nullableIntAdapter.fromJson(reader)
                7 -> ticketShopDescription = nullableStringAdapter.fromJson(reader)
                8 -> userDailyFreeTicketCount = nullableIntAdapter.fromJson(reader)
                9 -> userHasLimitedFreeTicket = nullableBooleanAdapter.fromJson(reader)
                10 -> advertisementReward = nullableAdvertisementRewardResponseAdapter.fromJson(reader)
                11 -> airsPassPayback = nullableAirsPassPaybackResponseAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed as both a name and a value so the reader is
                    // positioned on the next key when hasNext runs again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetContentsPromotionResponse(
                dailyFree = dailyFree,
                plusFree = plusFree,
                giftBox = giftBox,
                hourlyFree = hourlyFree,
                crmAbscond = crmAbscond,
                totalTicketCount = totalTicketCount,
                totalPassCount = totalPassCount,
                ticketShopDescription = ticketShopDescription,
                userDailyFreeTicketCount = userDailyFreeTicketCount,
                userHasLimitedFreeTicket = userHasLimitedFreeTicket,
                advertisementReward = advertisementReward,
                airsPassPayback = airsPassPayback
        )
    }

    /**
     * Writes the keys in the same order as options, passing each field, null or not, to its
     * delegate adapter, which decides how a null is written.
     */
    override fun toJson(writer: JsonWriter, value_: GetContentsPromotionResponse?) {
        // A null response object is rejected rather than written; callers that need a JSON null
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyFree")
        nullableDailyFreePromotionResponseAdapter.toJson(writer, value_.dailyFree)
        writer.name("plusFree")
        nullablePlusFreePromotionAdapter.toJson(writer, value_.plusFree)
        writer.name("giftBox")
        nullableGiftBoxAdapter.toJson(writer, value_.giftBox)
        writer.name("hourlyFree")
        nullableHourlyFreeAdapter.toJson(writer, value_.hourlyFree)
        writer.name("crmAbscond")
        nullableCrmAbscondAdapter.toJson(writer, value_.crmAbscond)
        writer.name("totalTicketCount")
        // The same Int adapter writes three different fields; only the preceding name call tells
        // them apart in the output.
        nullableIntAdapter.toJson(writer, value_.totalTicketCount)
        writer.name("totalPassCount")
        nullableIntAdapter.toJson(writer, value_.totalPassCount)
        writer.name("ticketShopDescription")
        nullableStringAdapter.toJson(writer, value_.ticketShopDescription)
        writer.name("userDailyFreeTicketCount")
        nullableIntAdapter.toJson(writer, value_.userDailyFreeTicketCount)
        writer.name("userHasLimitedFreeTicket")
        nullableBooleanAdapter.toJson(writer, value_.userHasLimitedFreeTicket)
        writer.name("advertisementReward")
        nullableAdvertisementRewardResponseAdapter.toJson(writer, value_.advertisementReward)
        writer.name("airsPassPayback")
        nullableAirsPassPaybackResponseAdapter.toJson(writer, value_.airsPassPayback)
        writer.endObject()
    }
}
