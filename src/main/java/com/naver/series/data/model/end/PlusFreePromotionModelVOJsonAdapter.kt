/*
 * Converts PlusFreePromotionModelVO to and from a JSON object, using one Moshi adapter per
 * property that is fetched once when the adapter is built. fromJson collects each key's value into
 * a nullable local and only then calls the constructor, so a JSON null or an absent key throws
 * rather than taking a default. toJson writes all four keys in a fixed order and refuses a null
 * value.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * kotlin.Long
 * kotlin.String
 * kotlin.Int
 * kotlin.Boolean
 * ```
 */
class PlusFreePromotionModelVOJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlusFreePromotionModelVO>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson: ticketSequence is 0 and issued is 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("ticketSequence", "useType", "issueCount", "issued")

    private val ticketSequenceAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "ticketSequence")

    private val useTypeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "useType")

    private val issueCountAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "issueCount")

    private val issuedAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "issued")

    override fun fromJson(reader: JsonReader): PlusFreePromotionModelVO {
        // Each local stays null until its key is read; a null left after the loop means the key
        // was absent, which the constructor call reports through missingProperty.
        var ticketSequence: Long? = null
        var useType: String? = null
        var issueCount: Int? = null
        var issued: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field is reported as unexpectedNull, which is
                    // separate from the missingProperty error for an absent key.
                    ticketSequence = ticketSequenceAdapter.fromJson(reader) ?: throw
                                                                                    Util.unexpectedNull("ticketSequence",
                                                                                                        "ticketSequence",
                                                                                                        reader)
                }
                1 -> {
                    useType = useTypeAdapter.fromJson(reader) ?: throw
                                                                      Util.unexpectedNull("useType",
                                                                                          "useType",
                                                                                          reader)
                }
                2 -> {
                    issueCount = issueCountAdapter.fromJson(reader) ?: throw
                                                                              Util.unexpectedNull("issueCount",
                                                                                                  "issueCount",
                                                                                                  reader)
                }
                3 -> {
                    issued = issuedAdapter.fromJson(reader) ?: throw
                                                                      Util.unexpectedNull("issued",
                                                                                          "issued",
                                                                                          reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the key and skipValue drops the whole
                    // value, nested objects included, so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"ticketSequence":5,"useType":"A","issueCount":1} has no issued key, so the
        // last elvis throws missingProperty for issued.
        return PlusFreePromotionModelVO(ticketSequence = ticketSequence ?: throw
                Util.missingProperty("ticketSequence", "ticketSequence", reader),
                useType = useType ?: throw
                        Util.missingProperty("useType", "useType", reader),
                issueCount = issueCount ?: throw
                        Util.missingProperty("issueCount", "issueCount", reader),
                issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlusFreePromotionModelVO?) {
        // value_ is nullable only because the overridden signature allows it; a null fails here
        // instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written in the same order each time, so output from toJson reads back
        // through fromJson.
        writer.beginObject()
        writer.name("ticketSequence")
        ticketSequenceAdapter.toJson(writer, value_.ticketSequence)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.name("issueCount")
        issueCountAdapter.toJson(writer, value_.issueCount)
        writer.name("issued")
        issuedAdapter.toJson(writer, value_.issued)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the text built, 21 + 24 + 1 characters, so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlusFreePromotionModelVO").append(')')
    }
}
