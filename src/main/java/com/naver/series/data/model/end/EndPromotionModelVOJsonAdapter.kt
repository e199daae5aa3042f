/*
 * Converts EndPromotionModelVO to and from a JSON object whose eleven keys are all optional, using
 * Moshi. Nested promotion objects are delegated to adapters for their own types. Scalar fields
 * share one nullable adapter per type, so the three count fields all go through
 * nullableIntAdapter. fromJson collects each recognised key into a local variable, skips anything
 * else and builds the object after endObject. toJson writes all eleven keys back in the same order
 * as options.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndPromotionModelVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndPromotionModelVO>() {

    /**
     * Each name's position is the index selectName returns, which the branches 0 to 10 in fromJson
     * depend on. toJson spells the names out separately and does not read this list, so a renamed
     * key must be changed in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dailyFree",
        "plusFree",
        "giftBox",
        "hourlyFree",
        "crmAbscond",
        "totalTicketCount",
        "totalPassCount",
        "ticketShopDescription",
        "userDailyFreeTicketCount",
        "userHasLimitedFreeTicket",
        "advertisementReward"
    )

    /**
     * Typed as nullable because each promotion block may be absent, in which case it stays null in
     * the built object.
     */
    private val dailyFreePromotionResponseAdapter: JsonAdapter<DailyFreePromotionResponse?> = moshi.adapter(
        DailyFreePromotionResponse::class.java,
        emptySet(),
        "dailyFree"
    )

    private val plusFreePromotionModelVOAdapter: JsonAdapter<PlusFreePromotionModelVO?> = moshi.adapter(
        PlusFreePromotionModelVO::class.java,
        emptySet(),
        "plusFree"
    )

    private val giftBoxPromotionModelVOAdapter: JsonAdapter<GiftBoxPromotionModelVO?> = moshi.adapter(
        GiftBoxPromotionModelVO::class.java,
        emptySet(),
        "giftBox"
    )

    private val hourlyFreePromotionModelVOAdapter: JsonAdapter<HourlyFreePromotionModelVO?> = moshi.adapter(
        HourlyFreePromotionModelVO::class.java,
        emptySet(),
        "hourlyFree"
    )

    private val crmAbscondModelVOAdapter: JsonAdapter<CrmAbscondModelVO?> = moshi.adapter(
        CrmAbscondModelVO::class.java,
        emptySet(),
        "crmAbscond"
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter to match the Int? fields. This
     * single instance serves totalTicketCount, totalPassCount and userDailyFreeTicketCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "totalTicketCount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ticketShopDescription"
    )

    /**
     * Boolean likewise uses the boxed type, so userHasLimitedFreeTicket can remain null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "userHasLimitedFreeTicket"
    )

    private val advertisementRewardVOAdapter: JsonAdapter<EndPromotionModelVO.AdvertisementRewardVO?> = moshi.adapter(
        EndPromotionModelVO.AdvertisementRewardVO::class.java,
        emptySet(),
        "advertisementReward"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EndPromotionModelVO)"

    override fun fromJson(reader: JsonReader): EndPromotionModelVO {
        reader.beginObject()

        var dailyFree: DailyFreePromotionResponse? = null
        var plusFree: PlusFreePromotionModelVO? = null
        var giftBox: GiftBoxPromotionModelVO? = null
        var hourlyFree: HourlyFreePromotionModelVO? = null
        var crmAbscond: CrmAbscondModelVO? = null
        var totalTicketCount: Int? = null
        var totalPassCount: Int? = null
        var ticketShopDescription: String? = null
        var userDailyFreeTicketCount: Int? = null
        var userHasLimitedFreeTicket: Boolean? = null
        var advertisementReward: EndPromotionModelVO.AdvertisementRewardVO? = null

        // No field is checked for presence or null. An absent key and an explicit null both leave
        // the variable null, and a repeated key keeps the last value read. For example,
        // {"totalTicketCount":3,"foo":1} yields totalTicketCount 3 and every other field null,
        // with foo skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dailyFree = dailyFreePromotionResponseAdapter.fromJson(reader)
                1 -> plusFree = plusFreePromotionModelVOAdapter.fromJson(reader)
                2 -> giftBox = giftBoxPromotionModelVOAdapter.fromJson(reader)
                3 -> hourlyFree = hourlyFreePromotionModelVOAdapter.fromJson(reader)
                4 -> crmAbscond = crmAbscondModelVOAdapter.fromJson(reader)
                5 -> totalTicketCount = nullableIntAdapter.fromJson(reader)
                6 -> totalPassCount = nullableIntAdapter.fromJson(reader)
                7 -> ticketShopDescription = nullableStringAdapter.fromJson(reader)
                8 -> userDailyFreeTicketCount = nullableIntAdapter.fromJson(reader)
                9 -> userHasLimitedFreeTicket = nullableBooleanAdapter.fromJson(reader)
                10 -> advertisementReward = advertisementRewardVOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every argument is passed as read, so a field the JSON left out stays null here rather
        // than taking any default.
        return EndPromotionModelVO(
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
            advertisementReward = advertisementReward
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EndPromotionModelVO?
    ) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // All eleven names are emitted in a fixed order whatever their values, so the output
        // layout does not depend on which fields are set. Whether a null pair actually appears in
        // the output is left to the writer and the delegate adapter.
        writer.beginObject()
        writer.name("dailyFree")
        dailyFreePromotionResponseAdapter.toJson(writer, value.dailyFree)
        writer.name("plusFree")
        plusFreePromotionModelVOAdapter.toJson(writer, value.plusFree)
        writer.name("giftBox")
        giftBoxPromotionModelVOAdapter.toJson(writer, value.giftBox)
        writer.name("hourlyFree")
        hourlyFreePromotionModelVOAdapter.toJson(writer, value.hourlyFree)
        writer.name("crmAbscond")
        crmAbscondModelVOAdapter.toJson(writer, value.crmAbscond)
        writer.name("totalTicketCount")
        nullableIntAdapter.toJson(writer, value.totalTicketCount)
        writer.name("totalPassCount")
        nullableIntAdapter.toJson(writer, value.totalPassCount)
        writer.name("ticketShopDescription")
        nullableStringAdapter.toJson(writer, value.ticketShopDescription)
        writer.name("userDailyFreeTicketCount")
        nullableIntAdapter.toJson(writer, value.userDailyFreeTicketCount)
        writer.name("userHasLimitedFreeTicket")
        nullableBooleanAdapter.toJson(writer, value.userHasLimitedFreeTicket)
        writer.name("advertisementReward")
        advertisementRewardVOAdapter.toJson(writer, value.advertisementReward)
        writer.endObject()
    }
}
