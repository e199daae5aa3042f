/*
 * Converts the HourlyFree JSON object, which has five Int fields and one String description, to
 * and from its Kotlin value through Moshi. The constructor fetches an Int delegate and a String
 * delegate once. fromJson matches each name against the option table and reads the value through
 * the right delegate. After the object closes, it requires all six fields before building the
 * value. toJson writes the six names in option order, so its output reads back through fromJson.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.contents.GetContentsPromotionResponse.HourlyFree
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetContentsPromotionResponse_HourlyFreeJsonAdapter(moshi: Moshi) :
            JsonAdapter<HourlyFree>() {
                    /**
                     * The position of each name is the index that selectName returns and the
                     * branch number tested below. For example, comicTicketCount is 0 and
                     * remainTime is 5.
                     */
                    private val options: JsonReader.Options =
                                JsonReader.Options.of("comicTicketCount", "comicTicketMaxCount",
                "description", "novelTicketCount", "novelTicketMaxCount", "remainTime")

                    /**
                     * This single Int adapter reads all five Int fields. The name given is only a
                     * label for the lookup.
                     */
                    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
                emptySet(), "comicTicketCount")

                    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(), "description")

                    /**
                     * The locals stay null until their name is seen, and that is how an absent
                     * field is detected after the loop. When a name repeats, the last value wins.
                     */
                    override fun fromJson(reader: JsonReader): HourlyFree {
                var comicTicketCount: Int? = null
                var comicTicketMaxCount: Int? = null
                var description: String? = null
                var novelTicketCount: Int? = null
                var novelTicketMaxCount: Int? = null
                var remainTime: Int? = null

                    reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // selectName leaves an unmatched name unread. Both the name and its value
                        // must be skipped here before the next name can be matched.
                        reader.skipValue()
                    }
                        0 -> {
                        comicTicketCount = intAdapter.fromJson(reader)
                                // A field present as JSON null throws a JsonDataException naming
                                // that field right away. This error is separate from the
                                // absent-field error below.
                                if (comicTicketCount == null) {
                        throw Util.unexpectedNull("comicTicketCount",
                            "comicTicketCount", reader)
                    }
                    }
                        1 -> {
                        comicTicketMaxCount = intAdapter.fromJson(reader)
                                if (comicTicketMaxCount == null) {
                        throw Util.unexpectedNull("comicTicketMaxCount",
                            "comicTicketMaxCount", reader)
                    }
                    }
                        2 -> {
                        description = stringAdapter.fromJson(reader)
                                if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    }
                        3 -> {
                        novelTicketCount = intAdapter.fromJson(reader)
                                if (novelTicketCount == null) {
                        throw Util.unexpectedNull("novelTicketCount",
                            "novelTicketCount", reader)
                    }
                    }
                        4 -> {
                        novelTicketMaxCount = intAdapter.fromJson(reader)
                                if (novelTicketMaxCount == null) {
                        throw Util.unexpectedNull("novelTicketMaxCount",
                            "novelTicketMaxCount", reader)
                    }
                    }
                        5 -> {
                        remainTime = intAdapter.fromJson(reader)
                                if (remainTime == null) {
                        throw Util.unexpectedNull("remainTime", "remainTime", reader)
                    }
                    }
                    }
                    }
                    reader.endObject()
                    // Fields are checked in field order, so only the first absent one is named.
                    // For an object holding only description and remainTime, the error names
                    // comicTicketCount.
                    if (comicTicketCount == null) {
                throw Util.missingProperty("comicTicketCount", "comicTicketCount", reader)
            }
                    if (comicTicketMaxCount == null) {
                throw Util.missingProperty("comicTicketMaxCount", "comicTicketMaxCount", reader)
            }
                    if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            }
                    if (novelTicketCount == null) {
                throw Util.missingProperty("novelTicketCount", "novelTicketCount", reader)
            }
                    if (novelTicketMaxCount == null) {
                throw Util.missingProperty("novelTicketMaxCount", "novelTicketMaxCount", reader)
            }
                    if (remainTime == null) {
                throw Util.missingProperty("remainTime", "remainTime", reader)
            }
                    // All locals are smart-cast to non-null here. No range checks are made, so a
                    // negative count, or a count above its max count, passes through unchanged.
                    return HourlyFree(
                comicTicketCount = comicTicketCount,
                comicTicketMaxCount = comicTicketMaxCount,
                description = description,
                novelTicketCount = novelTicketCount,
                novelTicketMaxCount = novelTicketMaxCount,
                remainTime = remainTime
            )
                }

                    /**
                     * A null value throws rather than being written as JSON null, so nullable
                     * HourlyFree properties depend on the nullSafe wrapper.
                     */
                    override fun toJson(writer: JsonWriter, value_: HourlyFree?) {
                if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

                    // All six fields are always written, and none is skipped.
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

                    override fun toString(): String {
                return "GeneratedJsonAdapter(" + "GetContentsPromotionResponse.HourlyFree" + ')'
            }
                }
