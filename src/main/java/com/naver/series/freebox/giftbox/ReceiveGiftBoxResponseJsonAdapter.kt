/*
 * Reads and writes ReceiveGiftBoxResponse as a JSON object with three fields. fromJson matches
 * each name against the options table, hands the value to that field's Moshi adapter and skips
 * unknown names. It then requires issueCount and useType to be present and non-null. toJson writes
 * all three fields in a fixed order.
 */
package com.naver.series.freebox.giftbox

import com.naver.series.end.constants.UseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiveGiftBoxResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiveGiftBoxResponse>() {
    /**
     * The indexes 0, 1 and 2 map to the when branches in fromJson, so reordering these names would
     * route values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endDate", "issueCount", "useType")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "endDate")
    /**
     * Typed as nullable so that an explicit JSON null reaches the named unexpectedNull check
     * below.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "issueCount")
    private val useTypeAdapter: JsonAdapter<UseType?> = moshi.adapter(UseType::class.javaObjectType, emptySet(), "useType")

    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("ReceiveGiftBoxResponse").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ReceiveGiftBoxResponse {
        reader.beginObject()
        // All three locals start as null, so after the loop a key that never appeared can be told
        // apart from a key that was read.
        var endDate: Long? = null
        var issueCount: Int? = null
        var useType: UseType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // endDate accepts null; a repeated key simply overwrites the earlier value.
                0 -> endDate = nullableLongAdapter.fromJson(reader)
                // An explicit null fails at once, and the error names the field and the reader's
                // position.
                1 -> issueCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                2 -> useType = useTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useType", "useType", reader)

                -1 -> {
                    // Both the name and its value must be consumed, or the reader would lose its
                    // place in the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys fail here; for example, {"issueCount":2} throws for useType, while a
        // missing endDate stays null.
        return ReceiveGiftBoxResponse(
            endDate,
            issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReceiveGiftBoxResponse?
    ) {
        // Nulls are rejected here; callers that need them must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.name("issueCount")
        intAdapter.toJson(writer, value_.issueCount)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }
}
