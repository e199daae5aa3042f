/*
 * Converts HourlyFreePromotionModel to and from a JSON object with six keys. All five Int
 * properties share one adapter, and description uses a String adapter. fromJson walks the object's
 * keys in whatever order they arrive and stores each value in a nullable local. It builds the
 * model only after endObject, throwing if any key was absent or any value was null. toJson
 * reverses this, writing every key in declaration order, and it rejects a null model.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HourlyFreePromotionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HourlyFreePromotionModel>() {

    /**
     * selectName returns a key's index in this list, and the numbered branches in fromJson depend
     * on it: "description" gives 2 and "remainTime" gives 5. Reordering the keys here without
     * reordering those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comicTicketCount",
            "comicTicketMaxCount", "description", "novelTicketCount", "novelTicketMaxCount",
            "remainTime")

    /**
     * One Int adapter instance serves comicTicketCount, comicTicketMaxCount, novelTicketCount,
     * novelTicketMaxCount and remainTime; the property name passed here only accompanies the
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "comicTicketCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("HourlyFreePromotionModel").append(')') }

    override fun fromJson(reader: JsonReader): HourlyFreePromotionModel {
        // Each local stays null until its key is read, so after the loop a null local means the
        // key never appeared.
        var comicTicketCount: Int? = null
        var comicTicketMaxCount: Int? = null
        var description: String? = null
        var novelTicketCount: Int? = null
        var novelTicketMaxCount: Int? = null
        var remainTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input such as {"remainTime":30,"extra":true,...}, "remainTime" selects branch 5,
            // while "extra" is not in options and returns -1.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key whose value is JSON null fails here at once; a duplicated key
                    // just replaces the earlier value.
                    comicTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comicTicketCount",
                            "comicTicketCount", reader)
                }
                1 -> {
                    comicTicketMaxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comicTicketMaxCount",
                            "comicTicketMaxCount", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                }
                3 -> {
                    novelTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("novelTicketCount",
                            "novelTicketCount", reader)
                }
                4 -> {
                    novelTicketMaxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("novelTicketMaxCount",
                            "novelTicketMaxCount", reader)
                }
                5 -> {
                    remainTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainTime",
                            "remainTime", reader)
                }
                -1 -> {
                    // The name and then its value must both be skipped; skipping only the name
                    // would leave the unknown value to be read as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required: the first local still null causes a missing-property
        // exception naming that key, and no partial model is returned.
        return HourlyFreePromotionModel(
                comicTicketCount = comicTicketCount ?: throw Util.missingProperty("comicTicketCount",
                        "comicTicketCount", reader),
                comicTicketMaxCount = comicTicketMaxCount ?: throw Util.missingProperty("comicTicketMaxCount",
                        "comicTicketMaxCount", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                        reader),
                novelTicketCount = novelTicketCount ?: throw Util.missingProperty("novelTicketCount",
                        "novelTicketCount", reader),
                novelTicketMaxCount = novelTicketMaxCount ?: throw Util.missingProperty("novelTicketMaxCount",
                        "novelTicketMaxCount", reader),
                remainTime = remainTime ?: throw Util.missingProperty("remainTime", "remainTime", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: HourlyFreePromotionModel?) {
        // A null model throws here instead of being written as JSON null; wrapping the adapter
        // with nullSafe() handles nulls before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order that matches the constructor's parameter order,
        // whatever order the input had when it was read.
        writer.beginObject()
        writer.name("comicTicketCount")
        intAdapter.toJson(writer, value_.comicTicketCount)
        writer.name("comicTicketMaxCount")
        intAdapter.toJson(writer, value_.comicTicketMaxCount)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("novelTicketCount")
        intAdapter.toJson(writer, value_.novelTicketCount)
        writer.name("novelTicketMaxCount")
        intAdapter.toJson(writer, value_.novelTicketMaxCount)
        writer.name("remainTime")
        intAdapter.toJson(writer, value_.remainTime)
        writer.endObject()
    }
}
