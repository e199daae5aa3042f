/*
 * Converts ReceiveGiftBoxResponse to and from JSON for Moshi. Reading walks the object's keys,
 * matches each against a fixed option list and hands the value to a per-type adapter. The object
 * is built only after all keys are read. Writing emits all three fields in the same fixed order.
 */
package com.naver.series.locker.giftbox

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
     * The order of these names sets the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endDate",
            "issueCount", "useType")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "endDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "issueCount")

    private val useTypeAdapter: JsonAdapter<UseType> = moshi.adapter<UseType>(UseType::class.java,
            emptySet(), "useType")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ReceiveGiftBoxResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ReceiveGiftBoxResponse {
        // Each field starts as null so a missing key can be told apart from one that was read;
        // issueCount and useType must be non-null by the end.
        var endDate: Long? = null
        var issueCount: Int? = null
        var useType: UseType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endDate = nullableLongAdapter.fromJson(reader)
                // An explicit JSON null for issueCount is rejected here, while an absent key is
                // caught after the loop by missingProperty.
                1 -> issueCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("issueCount", "issueCount", reader)
                2 -> useType = useTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("useType", "useType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also drops any nested object or array under the unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endDate has no check, so a missing or null endDate both give null.
        return ReceiveGiftBoxResponse(
                endDate = endDate,
                issueCount = issueCount ?: throw Util.missingProperty("issueCount",
                        "issueCount", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceiveGiftBoxResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value.endDate)
        writer.name("issueCount")
        intAdapter.toJson(writer, value.issueCount)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value.useType)
        writer.endObject()
    }
}
