/*
 * Reads and writes UsableAndRequiredCookie as a JSON object of three integer counts. fromJson
 * scans the object, matches each key through options into a nullable local, and skips unknown keys
 * together with their values. It builds the object only after endObject, so every count must be
 * present and non-null. toJson writes all three keys in declaration order through the one Int
 * adapter.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsableAndRequiredCookieJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsableAndRequiredCookie>() {
    /**
     * selectName returns index 0, 1 or 2 for these names in this order, and -1 for any other name.
     */
    private val options: Options = Options.of("usablePassCount", "needPassCount", "deficientPassCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "usablePassCount")

    /**
     * 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UsableAndRequiredCookie").append(')')
    }

    override fun fromJson(reader: JsonReader): UsableAndRequiredCookie {
        var usablePassCount: Int? = null
        var needPassCount: Int? = null
        var deficientPassCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull at once and names the key, instead of leaving
                // the local null.
                0 -> usablePassCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("usablePassCount", "usablePassCount", reader)
                1 -> needPassCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("needPassCount", "needPassCount", reader)
                2 -> deficientPassCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deficientPassCount", "deficientPassCount", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null. For example, an object holding only usablePassCount
        // fails on needPassCount with missingProperty.
        return UsableAndRequiredCookie(
            usablePassCount = usablePassCount ?: throw Util.missingProperty("usablePassCount",
                "usablePassCount", reader),
            needPassCount = needPassCount ?: throw Util.missingProperty("needPassCount",
                "needPassCount", reader),
            deficientPassCount = deficientPassCount ?: throw Util.missingProperty("deficientPassCount",
                "deficientPassCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UsableAndRequiredCookie?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usablePassCount")
        intAdapter.toJson(writer, value.usablePassCount)

        writer.name("needPassCount")
        intAdapter.toJson(writer, value.needPassCount)

        writer.name("deficientPassCount")
        intAdapter.toJson(writer, value.deficientPassCount)

        writer.endObject()
    }
}
