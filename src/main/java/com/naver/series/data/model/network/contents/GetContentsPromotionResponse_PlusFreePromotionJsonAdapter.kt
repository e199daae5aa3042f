/*
 * Converts the PlusFreePromotion JSON object to and from its Kotlin value through Moshi. It has
 * the same four fields and the same read and write rules as the GiftBox adapter: ticketSequence as
 * Long, useType as String, issueCount as Int and issued as Boolean. The constructor fetches the
 * delegates once. fromJson maps names through the option table, rejects fields that are null or
 * absent, and ignores unknown names. toJson writes all four names in table order.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.contents.GetContentsPromotionResponse.PlusFreePromotion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetContentsPromotionResponse_PlusFreePromotionJsonAdapter(moshi: Moshi) :
            JsonAdapter<PlusFreePromotion>() {
                    /**
                     * The indices 0 to 3 that selectName returns follow this order, and they must
                     * match the when branches below.
                     */
                    private val options: JsonReader.Options =
                                JsonReader.Options.of("ticketSequence", "useType", "issueCount",
                "issued")

                    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
                emptySet(), "ticketSequence")

                    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(), "useType")

                    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
                emptySet(), "issueCount")

                    private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "issued")

                    /**
                     * The nullable locals record which fields were seen. A duplicate name
                     * overwrites the earlier value, so the last occurrence is kept.
                     */
                    override fun fromJson(reader: JsonReader): PlusFreePromotion {
                var ticketSequence: Long? = null
                var useType: String? = null
                var issueCount: Int? = null
                var issued: Boolean? = null

                    reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // selectName does not consume an unmatched name, so skipName and skipValue
                        // are both needed, in this order.
                        reader.skipValue()
                    }
                        0 -> {
                        ticketSequence = longAdapter.fromJson(reader)
                                // JSON null for a listed field fails immediately with a
                                // JsonDataException naming the field. This happens even if a later
                                // duplicate of that name would carry a value.
                                if (ticketSequence == null) {
                        throw Util.unexpectedNull("ticketSequence",
                            "ticketSequence", reader)
                    }
                    }
                        1 -> {
                        useType = stringAdapter.fromJson(reader)
                                if (useType == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                    }
                        2 -> {
                        issueCount = intAdapter.fromJson(reader)
                                if (issueCount == null) {
                        throw Util.unexpectedNull("issueCount", "issueCount", reader)
                    }
                    }
                        3 -> {
                        issued = booleanAdapter.fromJson(reader)
                                if (issued == null) {
                        throw Util.unexpectedNull("issued", "issued", reader)
                    }
                    }
                    }
                    }
                    reader.endObject()
                    // Fields are checked in declaration order, so {"issued":false} reports
                    // ticketSequence as missing rather than all three absent fields.
                    if (ticketSequence == null) {
                throw Util.missingProperty("ticketSequence", "ticketSequence", reader)
            }
                    if (useType == null) {
                throw Util.missingProperty("useType", "useType", reader)
            }
                    if (issueCount == null) {
                throw Util.missingProperty("issueCount", "issueCount", reader)
            }
                    if (issued == null) {
                throw Util.missingProperty("issued", "issued", reader)
            }
                    // The checks above smart-cast every local to non-null, so these arguments need
                    // no further conversion.
                    return PlusFreePromotion(
                ticketSequence = ticketSequence,
                useType = useType,
                issueCount = issueCount,
                issued = issued
            )
                }

                    /**
                     * A null value is never written as JSON null; it throws instead. Wrapping the
                     * adapter with nullSafe is the way to allow null.
                     */
                    override fun toJson(writer: JsonWriter, value_: PlusFreePromotion?) {
                if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

                    // Every field is written unconditionally, in table order.
                    writer.beginObject()
                    writer.name("ticketSequence")
                    longAdapter.toJson(writer, value_.ticketSequence)
                    writer.name("useType")
                    stringAdapter.toJson(writer, value_.useType)
                    writer.name("issueCount")
                    intAdapter.toJson(writer, value_.issueCount)
                    writer.name("issued")
                    booleanAdapter.toJson(writer, value_.issued)
                    writer.endObject()
                }

                    override fun toString(): String {
                return "GeneratedJsonAdapter(" +
                "GetContentsPromotionResponse.PlusFreePromotion" + ')'
            }
                }
