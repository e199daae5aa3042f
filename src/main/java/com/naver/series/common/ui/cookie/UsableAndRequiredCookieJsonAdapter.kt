/*
 * Reads and writes UsableAndRequiredCookie as a JSON object with three int fields, matching names
 * by index through JsonReader.Options and using one Int adapter for all of them. fromJson gathers
 * each field into a nullable local and skips unknown keys. It builds the object only after
 * endObject, so an explicit null throws unexpectedNull and an absent key throws missingProperty.
 * toJson rejects a null value and writes the fields in a fixed order.
 */
package com.naver.series.common.ui.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class UsableAndRequiredCookieJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsableAndRequiredCookie>() {
    /**
     * The order here sets the indices 0, 1 and 2 that selectName returns below.
     */
    private val options =
        JsonReader.Options.of(
            "usablePassCount",
            "needPassCount",
            "deficientPassCount",
        )
    /**
     * The primitive int adapter is shared by all three fields, and the name argument appears only
     * in Moshi error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "usablePassCount")

    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(").append("UsableAndRequiredCookie")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): UsableAndRequiredCookie {
        reader.beginObject()
        // Null means the key has not been seen yet, which is how missing keys are found after the
        // loop.
        var usablePassCount: Int? = null
        var needPassCount: Int? = null
        var deficientPassCount: Int? = null

        while (reader.hasNext()) {
            // selectName returns an index into options, or -1 for an unknown name, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    usablePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "usablePassCount",
                        "usablePassCount",
                        reader,
                    )

                1 ->
                    needPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "needPassCount",
                        "needPassCount",
                        reader,
                    )

                2 ->
                    deficientPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deficientPassCount",
                        "deficientPassCount",
                        reader,
                    )

                -1 -> {
                    // Both the name and its value must be consumed, e.g. {"extra":[1,2]}, or the
                    // reader would stay misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"usablePassCount":3,"needPassCount":5} reaches here with
        // deficientPassCount still null and throws missingProperty.
        return UsableAndRequiredCookie(
            usablePassCount = usablePassCount ?: throw Util.missingProperty(
                "usablePassCount",
                "usablePassCount",
                reader,
            ),
            needPassCount = needPassCount ?: throw Util.missingProperty("needPassCount", "needPassCount", reader),
            deficientPassCount = deficientPassCount ?: throw Util.missingProperty(
                "deficientPassCount",
                "deficientPassCount",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UsableAndRequiredCookie?,
    ) {
        if (value_ == null) {
            // Null has to be handled by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are always written in the order usable, need, deficient.
        writer.name("usablePassCount")
        intAdapter.toJson(writer, value_.usablePassCount)
        writer.name("needPassCount")
        intAdapter.toJson(writer, value_.needPassCount)
        writer.name("deficientPassCount")
        intAdapter.toJson(writer, value_.deficientPassCount)
        writer.endObject()
    }
}
