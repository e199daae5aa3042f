/*
 * Converts the CrmAbscond JSON object to and from its Kotlin value through Moshi. The constructor
 * gets one delegate adapter per field type from the given Moshi, and every call reuses those
 * delegates. fromJson matches each name against a fixed option table and reads the value through
 * the matching delegate. Only after the closing brace does it check that all six fields arrived,
 * and then it builds the value. toJson writes the same six names in the same order, so its output
 * reads back through fromJson; unknown names dropped on reading are not restored.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.contents.GetContentsPromotionResponse.CrmAbscond
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetContentsPromotionResponse_CrmAbscondJsonAdapter(moshi: Moshi) :
            JsonAdapter<CrmAbscond>() {
                    /**
                     * The position of each name is the index that selectName returns and that the
                     * when branches below test, from 0 for ticketSequence to 5 for crmSequence.
                     * Reordering or inserting a name means renumbering those branches to match.
                     */
                    private val options: JsonReader.Options =
                                JsonReader.Options.of("ticketSequence", "useType", "issueCount",
                "issued", "contentsNo", "crmSequence")

                    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
                emptySet(), "ticketSequence")

                    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(), "useType")

                    /**
                     * This one Int adapter reads issueCount, contentsNo and crmSequence. The name
                     * passed is only a label for the lookup and does not tie the adapter to that
                     * field.
                     */
                    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
                emptySet(), "issueCount")

                    private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "issued")

                    /**
                     * Each field is held as a nullable local, so a field that never appeared can
                     * be told apart from one that was read. When a name repeats, the later value
                     * overwrites the earlier one.
                     */
                    override fun fromJson(reader: JsonReader): CrmAbscond {
                var ticketSequence: Long? = null
                var useType: String? = null
                var issueCount: Int? = null
                var issued: Boolean? = null
                var contentsNo: Int? = null
                var crmSequence: Int? = null

                    reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // selectName leaves an unmatched name unread, so the name must be skipped
                        // before its value. Dropping either call would leave the reader on the
                        // wrong token for the next round.
                        reader.skipValue()
                    }
                        0 -> {
                        ticketSequence = longAdapter.fromJson(reader)
                                // A field that is present but holds JSON null fails here at once,
                                // with a JsonDataException naming the field. It does not wait for
                                // the absent-field checks after the loop.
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
                        4 -> {
                        contentsNo = intAdapter.fromJson(reader)
                                if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                    }
                        5 -> {
                        crmSequence = intAdapter.fromJson(reader)
                                if (crmSequence == null) {
                        throw Util.unexpectedNull("crmSequence", "crmSequence", reader)
                    }
                    }
                    }
                    }
                    reader.endObject()
                    // Fields are checked in field order, so only the first absent one is reported.
                    // For {"useType":"A","issued":true} the error names ticketSequence, even
                    // though four fields are missing.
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
                    if (contentsNo == null) {
                throw Util.missingProperty("contentsNo", "contentsNo", reader)
            }
                    if (crmSequence == null) {
                throw Util.missingProperty("crmSequence", "crmSequence", reader)
            }
                    // After the checks above, every local is smart-cast to non-null, so the
                    // constructor receives plain values.
                    return CrmAbscond(
                ticketSequence = ticketSequence,
                useType = useType,
                issueCount = issueCount,
                issued = issued,
                contentsNo = contentsNo,
                crmSequence = crmSequence
            )
                }

                    /**
                     * A null value is refused outright rather than written as JSON null. Nullable
                     * properties of this type therefore depend on the nullSafe wrapper.
                     */
                    override fun toJson(writer: JsonWriter, value_: CrmAbscond?) {
                if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

                    // Every field is written under its own name, in the option table's order, and
                    // none is ever left out.
                    writer.beginObject()
                    writer.name("ticketSequence")
                    longAdapter.toJson(writer, value_.ticketSequence)
                    writer.name("useType")
                    stringAdapter.toJson(writer, value_.useType)
                    writer.name("issueCount")
                    intAdapter.toJson(writer, value_.issueCount)
                    writer.name("issued")
                    booleanAdapter.toJson(writer, value_.issued)
                    writer.name("contentsNo")
                    intAdapter.toJson(writer, value_.contentsNo)
                    writer.name("crmSequence")
                    intAdapter.toJson(writer, value_.crmSequence)
                    writer.endObject()
                }

                    /**
                     * This only labels the adapter in its string form and plays no part in reading
                     * or writing.
                     */
                    override fun toString(): String {
                return "GeneratedJsonAdapter(" + "GetContentsPromotionResponse.CrmAbscond" + ')'
            }
                }
