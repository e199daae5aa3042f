/*
 * Converts HourlyFreePromotionModelVO to and from a JSON object with six keys: five integers read
 * and written through one shared Int adapter, and description through a String adapter. fromJson
 * sends each key by its index in options into a nullable local and skips unknown keys. It
 * constructs the value only after endObject and fails on any null or absent field. toJson writes
 * all six keys in declaration order and throws on a null value instead of emitting JSON null.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HourlyFreePromotionModelVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HourlyFreePromotionModelVO>() {

    /**
     * Positions 0 to 5 in this list are the branch numbers used in fromJson, so the list order and
     * the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "comicTicketCount", "comicTicketMaxCount", "description", "novelTicketCount",
        "novelTicketMaxCount", "remainTime"
    )
    /**
     * This adapter is reused for every Int field, not just comicTicketCount, since all five share
     * the same type with no qualifier annotations.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "comicTicketCount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): HourlyFreePromotionModelVO {
        // Null here marks a key not yet seen, and a repeated key overwrites the earlier value.
        var comicTicketCount: Int? = null
        var comicTicketMaxCount: Int? = null
        var description: String? = null
        var novelTicketCount: Int? = null
        var novelTicketMaxCount: Int? = null
        var remainTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field fails at once through unexpectedNull; for example,
                // "remainTime": null is rejected even though the key is present.
                0 -> comicTicketCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comicTicketCount", "comicTicketCount", reader)
                1 -> comicTicketMaxCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comicTicketMaxCount", "comicTicketMaxCount", reader)
                2 -> description =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> novelTicketCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("novelTicketCount", "novelTicketCount", reader)
                4 -> novelTicketMaxCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("novelTicketMaxCount", "novelTicketMaxCount", reader)
                5 -> remainTime =
                     intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainTime", "remainTime", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value; for example, an extra "banner" key holding a nested object is
                    // passed over entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run after endObject, so a key absent from the object is
        // reported only once the whole object has been consumed.
        return HourlyFreePromotionModelVO(
            comicTicketCount = comicTicketCount
                ?: throw Util.missingProperty("comicTicketCount", "comicTicketCount", reader),
            comicTicketMaxCount = comicTicketMaxCount
                ?: throw Util.missingProperty("comicTicketMaxCount", "comicTicketMaxCount", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            novelTicketCount = novelTicketCount
                ?: throw Util.missingProperty("novelTicketCount", "novelTicketCount", reader),
            novelTicketMaxCount = novelTicketMaxCount
                ?: throw Util.missingProperty("novelTicketMaxCount", "novelTicketMaxCount", reader),
            remainTime = remainTime
                ?: throw Util.missingProperty("remainTime", "remainTime", reader))
    }

    override fun toJson(writer: JsonWriter, value: HourlyFreePromotionModelVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comicTicketCount")
        intAdapter.toJson(writer, value.comicTicketCount)
        writer.name("comicTicketMaxCount")
        intAdapter.toJson(writer, value.comicTicketMaxCount)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("novelTicketCount")
        intAdapter.toJson(writer, value.novelTicketCount)
        writer.name("novelTicketMaxCount")
        intAdapter.toJson(writer, value.novelTicketMaxCount)
        writer.name("remainTime")
        intAdapter.toJson(writer, value.remainTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "HourlyFreePromotionModelVO" + ")"
    }

}
