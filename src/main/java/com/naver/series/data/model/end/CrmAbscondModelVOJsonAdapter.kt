/*
 * Converts CrmAbscondModelVO to and from a JSON object with six required keys, using Moshi's
 * streaming reader and writer. The constructor gets one delegate adapter per value type from the
 * given Moshi instance, and toJson and fromJson share them; the Int adapter serves issueCount,
 * contentsNo and crmSequence. Reading matches keys against a prebuilt options table and keeps each
 * value in a nullable local. The object is built only after the closing brace is consumed and
 * every key has been seen.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrmAbscondModelVOJsonAdapter(moshi: Moshi) : JsonAdapter<CrmAbscondModelVO>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * keep the same order; for example "issued" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketSequence",
        "useType", "issueCount", "issued", "contentsNo", "crmSequence")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
        "ticketSequence")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "useType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "issueCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "issued")

    /**
     * Writes all six keys in a fixed order; a null value is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: CrmAbscondModelVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketSequence")
        this.longAdapter.toJson(writer, value_.ticketSequence)
        writer.name("useType")
        this.stringAdapter.toJson(writer, value_.useType)
        writer.name("issueCount")
        this.intAdapter.toJson(writer, value_.issueCount)
        writer.name("issued")
        this.booleanAdapter.toJson(writer, value_.issued)
        writer.name("contentsNo")
        this.intAdapter.toJson(writer, value_.contentsNo)
        writer.name("crmSequence")
        this.intAdapter.toJson(writer, value_.crmSequence)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CrmAbscondModelVO {
        reader.beginObject()
        var ticketSequence: Long? = null
        var useType: String? = null
        var issueCount: Int? = null
        var issued: Boolean? = null
        var contentsNo: Int? = null
        var crmSequence: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails at once; if a key repeats, the later
                // value replaces the earlier one.
                0 -> ticketSequence = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketSequence",
                        "ticketSequence", reader)
                1 -> useType = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useType",
                        "useType", reader)
                2 -> issueCount = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issueCount",
                        "issueCount", reader)
                3 -> issued = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issued",
                        "issued", reader)
                4 -> contentsNo = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentsNo",
                        "contentsNo", reader)
                5 -> crmSequence = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("crmSequence",
                        "crmSequence", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with missingProperty,
        // checked in constructor argument order, so with both useType and issued absent the error
        // names useType.
        return CrmAbscondModelVO(
            ticketSequence ?: throw Util.missingProperty("ticketSequence",
                "ticketSequence", reader),
            useType ?: throw Util.missingProperty("useType",
                "useType", reader),
            issueCount ?: throw Util.missingProperty("issueCount",
                "issueCount", reader),
            issued ?: throw Util.missingProperty("issued",
                "issued", reader),
            contentsNo ?: throw Util.missingProperty("contentsNo",
                "contentsNo", reader),
            crmSequence ?: throw Util.missingProperty("crmSequence",
                "crmSequence", reader)
        )
    }

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(CrmAbscondModelVO)"; 39 is only the builder's initial
        // capacity.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("CrmAbscondModelVO").append(')').toString()
    }
}
