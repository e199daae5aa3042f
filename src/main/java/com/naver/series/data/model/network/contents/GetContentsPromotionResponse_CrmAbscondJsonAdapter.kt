package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.contents.GetContentsPromotionResponse.CrmAbscond
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Decodes and encodes CrmAbscond as a JSON object with six required keys. Keys not listed are
 * skipped, so a decode followed by an encode keeps only these six.
 */
class GetContentsPromotionResponse_CrmAbscondJsonAdapter(moshi: Moshi) :
            JsonAdapter<CrmAbscond>() {
                    /**
                     * A name's position in this list is its branch number in fromJson, from
                     * "ticketSequence" as 0 to "crmSequence" as 5. Reordering names without
                     * renumbering the branches stores values in the wrong fields.
                     */
                    private val options: JsonReader.Options =
                                JsonReader.Options.a("ticketSequence", "useType", "issueCount",
                "issued", "contentsNo", "crmSequence")

                    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.javaPrimitiveType,
                emptySet(), "ticketSequence")

                    private val stringAdapter: JsonAdapter<String> =
                moshi.f(String::class.java, emptySet(), "useType")

                    /**
                     * This one Int adapter serves issueCount, contentsNo and crmSequence. The name
                     * passed is only the first of them.
                     */
                    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType,
                emptySet(), "issueCount")

                    private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.f(Boolean::class.javaPrimitiveType, emptySet(), "issued")

                    override fun fromJson(reader: JsonReader): CrmAbscond {
                // Each local stays null until its key is read, so null here means "not seen yet".
                // A repeated key overwrites the earlier value.
                var ticketSequence: Long? = null
                var useType: String? = null
                var issueCount: Int? = null
                var issued: Boolean? = null
                var contentsNo: Int? = null
                var crmSequence: Int? = null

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
                                // A key that is present with a null value fails here, before any
                                // later keys are read.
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
                        4 -> {
                        contentsNo = intAdapter.fromJson(reader)
                                if (contentsNo == null) {
                        throw Util.y("contentsNo", "contentsNo", reader)
                    }
                    }
                        5 -> {
                        crmSequence = intAdapter.fromJson(reader)
                                if (crmSequence == null) {
                        throw Util.y("crmSequence", "crmSequence", reader)
                    }
                    }
                    }
                    }
                    reader.o()
                    // Missing keys are checked in this fixed order. An empty object reports
                    // ticketSequence whatever order the input used.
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
                    if (contentsNo == null) {
                throw Util.p("contentsNo", "contentsNo", reader)
            }
                    if (crmSequence == null) {
                throw Util.p("crmSequence", "crmSequence", reader)
            }
                    // Reached only when all six values were seen and non-null.
                    return CrmAbscond(
                ticketSequence = ticketSequence,
                useType = useType,
                issueCount = issueCount,
                issued = issued,
                contentsNo = contentsNo,
                crmSequence = crmSequence
            )
                }

                    override fun toJson(writer: JsonWriter, value_: CrmAbscond?) {
                // This adapter never writes null. Callers that need a nullable value must use the
                // wrapper the message names.
                if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

                    // Keys are written in this fixed order, not in the order they were read.
                    writer.n()
                    writer.v("ticketSequence")
                    longAdapter.toJson(writer, value_.ticketSequence)
                    writer.v("useType")
                    stringAdapter.toJson(writer, value_.useType)
                    writer.v("issueCount")
                    intAdapter.toJson(writer, value_.issueCount)
                    writer.v("issued")
                    booleanAdapter.toJson(writer, value_.issued)
                    writer.v("contentsNo")
                    intAdapter.toJson(writer, value_.contentsNo)
                    writer.v("crmSequence")
                    intAdapter.toJson(writer, value_.crmSequence)
                    writer.r()
                }

                    override fun toString(): String {
                return "GeneratedJsonAdapter(" + "GetContentsPromotionResponse.CrmAbscond" + ')'
            }
                }
