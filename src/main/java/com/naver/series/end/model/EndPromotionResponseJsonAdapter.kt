/*
 * Moshi adapter that reads and writes EndPromotionResponse as a flat JSON object keyed by its ten
 * property names. fromJson walks the object once and matches each name against the options table
 * by index. It hands the value to the delegate adapter for that property's type and skips unknown
 * names. toJson writes all ten names in declaration order and passes every value, null or not, to
 * the same delegates. The Int, String and Boolean delegates are each shared by properties of that
 * type.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndPromotionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndPromotionResponse>() {

    /**
     * Each name's position in this list is the branch number used in fromJson, so reordering or
     * inserting a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dailyFree",
        "plusFree", "giftBox", "hourlyFree", "crmAbscond", "totalTicketCount",
        "ticketShopDescription", "userDailyFreeTicketCount", "userHasDailyFreeTicket",
        "userHasHourlyFreeTicket")

    /**
     * Each delegate is created once per adapter instance from the supplied Moshi and reused for
     * every read and write.
     */
    private val dailyFreeAdapter: JsonAdapter<DailyFreePromotionModel?> = moshi.adapter(
        DailyFreePromotionModel::class.java, emptySet(), "dailyFree")

    private val plusFreeAdapter: JsonAdapter<PlusFreePromotionModel?> =
        moshi.adapter(PlusFreePromotionModel::class.java, emptySet(), "plusFree")

    private val giftBoxAdapter: JsonAdapter<GiftBoxPromotionModel?> =
        moshi.adapter(GiftBoxPromotionModel::class.java, emptySet(), "giftBox")

    private val hourlyFreeAdapter: JsonAdapter<HourlyFreePromotionModel?> =
        moshi.adapter(HourlyFreePromotionModel::class.java, emptySet(), "hourlyFree")

    private val crmAbscondAdapter: JsonAdapter<CrmAbscondModel?> =
        moshi.adapter(CrmAbscondModel::class.java, emptySet(), "crmAbscond")

    /**
     * Shared by totalTicketCount and userDailyFreeTicketCount; javaObjectType requests boxed
     * Integer, so a JSON null can be read as null instead of failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalTicketCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ticketShopDescription")

    /**
     * Shared by userHasDailyFreeTicket and userHasHourlyFreeTicket.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userHasDailyFreeTicket")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EndPromotionResponse").append(')')
    }

    /**
     * Every local starts as null, so a key absent from the JSON leaves that property null, and a
     * key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): EndPromotionResponse {
        var dailyFree: DailyFreePromotionModel? = null
        var plusFree: PlusFreePromotionModel? = null
        var giftBox: GiftBoxPromotionModel? = null
        var hourlyFree: HourlyFreePromotionModel? = null
        var crmAbscond: CrmAbscondModel? = null
        var totalTicketCount: Int? = null
        var ticketShopDescription: String? = null
        var userDailyFreeTicketCount: Int? = null
        var userHasDailyFreeTicket: Boolean? = null
        var userHasHourlyFreeTicket: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any name not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value must be consumed, or the next
                    // hasNext and selectName would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dailyFree = dailyFreeAdapter.fromJson(reader)
                1 -> plusFree = plusFreeAdapter.fromJson(reader)
                2 -> giftBox = giftBoxAdapter.fromJson(reader)
                3 -> hourlyFree = hourlyFreeAdapter.fromJson(reader)
                4 -> crmAbscond = crmAbscondAdapter.fromJson(reader)
                5 -> totalTicketCount = nullableIntAdapter.fromJson(reader)
                6 -> ticketShopDescription = nullableStringAdapter.fromJson(reader)
                7 -> userDailyFreeTicketCount = nullableIntAdapter.fromJson(reader)
                8 -> userHasDailyFreeTicket = nullableBooleanAdapter.fromJson(reader)
                9 -> userHasHourlyFreeTicket = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace; the object is only built after the entire JSON object has
        // been read.
        reader.endObject()
        return EndPromotionResponse(
            dailyFree = dailyFree,
            plusFree = plusFree,
            giftBox = giftBox,
            hourlyFree = hourlyFree,
            crmAbscond = crmAbscond,
            totalTicketCount = totalTicketCount,
            ticketShopDescription = ticketShopDescription,
            userDailyFreeTicketCount = userDailyFreeTicketCount,
            userHasDailyFreeTicket = userHasDailyFreeTicket,
            userHasHourlyFreeTicket = userHasHourlyFreeTicket
        )
    }

    /**
     * Only the top-level value is rejected when null; property values that are null are still
     * handed to their delegate adapters after their names are written.
     */
    override fun toJson(writer: JsonWriter, value_: EndPromotionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyFree")
        dailyFreeAdapter.toJson(writer, value_.dailyFree)
        writer.name("plusFree")
        plusFreeAdapter.toJson(writer, value_.plusFree)
        writer.name("giftBox")
        giftBoxAdapter.toJson(writer, value_.giftBox)
        writer.name("hourlyFree")
        hourlyFreeAdapter.toJson(writer, value_.hourlyFree)
        writer.name("crmAbscond")
        crmAbscondAdapter.toJson(writer, value_.crmAbscond)
        writer.name("totalTicketCount")
        nullableIntAdapter.toJson(writer, value_.totalTicketCount)
        writer.name("ticketShopDescription")
        nullableStringAdapter.toJson(writer, value_.ticketShopDescription)
        writer.name("userDailyFreeTicketCount")
        nullableIntAdapter.toJson(writer, value_.userDailyFreeTicketCount)
        writer.name("userHasDailyFreeTicket")
        nullableBooleanAdapter.toJson(writer, value_.userHasDailyFreeTicket)
        writer.name("userHasHourlyFreeTicket")
        nullableBooleanAdapter.toJson(writer, value_.userHasHourlyFreeTicket)
        writer.endObject()
    }
}
