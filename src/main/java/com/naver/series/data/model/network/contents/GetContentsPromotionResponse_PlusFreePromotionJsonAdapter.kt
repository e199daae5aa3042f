package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.contents.GetContentsPromotionResponse.PlusFreePromotion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The key set and types match the GiftBox adapter exactly, so the same JSON object decodes as
 * either. Only the Kotlin result type differs.
 */
class GetContentsPromotionResponse_PlusFreePromotionJsonAdapter(moshi: Moshi) :
            JsonAdapter<PlusFreePromotion>() {
                    /**
                     * A name's index in this list is its branch number in fromJson. The two must
                     * change together.
                     */
                    private val options: JsonReader.Options =
                                JsonReader.Options.a("ticketSequence", "useType", "issueCount",
                "issued")

                    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.javaPrimitiveType,
                emptySet(), "ticketSequence")

                    private val stringAdapter: JsonAdapter<String> =
                moshi.f(String::class.java, emptySet(), "useType")

                    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType,
                emptySet(), "issueCount")

                    private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.f(Boolean::class.javaPrimitiveType, emptySet(), "issued")

                    override fun fromJson(reader: JsonReader): PlusFreePromotion {
                // Each local is null until its key arrives. A duplicate key replaces the earlier
                // value.
                var ticketSequence: Long? = null
                var useType: String? = null
                var issueCount: Int? = null
                var issued: Boolean? = null

                    reader.m()
                while (reader.q()) {
                    when (reader.P(options)) {
                        -1 -> {
                        // Unknown name, skip it.
                        reader.U()
                        reader.Z()
                    }
                        0 -> {
                        ticketSequence = longAdapter.fromJson(reader)
                                // A null value for a present key fails here, before later keys are
                                // read.
                                if (ticketSequence == null) {
                        throw Util.y("ticketSequence",
                            "ticketSequence", reader)
                    }
                    }
                        1 -> {
                        useType = stringAdapter.fromJson(reader)
                                if (useType == null) {
                        throw Util.y("useType", "useType", reader)
                    }
                    }
                        2 -> {
                        issueCount = intAdapter.fromJson(reader)
                                if (issueCount == null) {
                        throw Util.y("issueCount", "issueCount", reader)
                    }
                    }
                        3 -> {
                        issued = booleanAdapter.fromJson(reader)
                                if (issued == null) {
                        throw Util.y("issued", "issued", reader)
                    }
                    }
                    }
                    }
                    reader.o()
                    // Runs after the whole object is read, so a missing key is told apart from an
                    // explicit null. With {} the error names ticketSequence.
                    if (ticketSequence == null) {
                throw Util.p("ticketSequence", "ticketSequence", reader)
            }
                    if (useType == null) {
                throw Util.p("useType", "useType", reader)
            }
                    if (issueCount == null) {
                throw Util.p("issueCount", "issueCount", reader)
            }
                    if (issued == null) {
                throw Util.p("issued", "issued", reader)
            }
                    return PlusFreePromotion(
                ticketSequence = ticketSequence,
                useType = useType,
                issueCount = issueCount,
                issued = issued
            )
                }

                    override fun toJson(writer: JsonWriter, value_: PlusFreePromotion?) {
                // Null input is rejected instead of written. The message names the wrapper that
                // allows null.
                if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

                    // Keys are written in this fixed order, and unknown input keys are dropped.
                    writer.n()
                    writer.v("ticketSequence")
                    longAdapter.toJson(writer, value_.ticketSequence)
                    writer.v("useType")
                    stringAdapter.toJson(writer, value_.useType)
                    writer.v("issueCount")
                    intAdapter.toJson(writer, value_.issueCount)
                    writer.v("issued")
                    booleanAdapter.toJson(writer, value_.issued)
                    writer.r()
                }

                    override fun toString(): String {
                return "GeneratedJsonAdapter(" +
                "GetContentsPromotionResponse.PlusFreePromotion" + ')'
            }
                }
