/*
 * Reads and writes Genre as a JSON object through three field adapters, each taken from Moshi once
 * at construction. fromJson accepts the keys in any order and gathers them into local nullables.
 * It builds Genre only after the object closes, so genreNo and genreName must be present and
 * non-null, while genreType may be absent or null. Unknown keys are skipped, and the two String
 * adapters differ only in their declared nullability.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenreJsonAdapter(moshi: Moshi) : JsonAdapter<Genre>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("genreNo", "genreType", "genreName")
    /**
     * Uses the primitive int type, matching the non-null genreNo field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "genreNo")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "genreType")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "genreName")
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Genre").append(')')
    }

    override fun fromJson(reader: JsonReader): Genre {
        // intValue and stringValue hold genreNo and genreType. Each stays null until its key is
        // read.
        var intValue: Int? = null
        var stringValue: String? = null
        var genreName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> intValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "genreNo",
                    "genreNo",
                    reader
                )
                // There is no null check here, so a missing key and an explicit null both leave
                // genreType null.
                1 -> stringValue = nullableStringAdapter.fromJson(reader)
                2 -> genreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "genreName",
                    "genreName",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"genreNo":3,"genreName":"x"} yields Genre(3, null, "x"), while dropping
        // genreName throws missingProperty.
        return Genre(
            genreNo = intValue ?: throw Util.missingProperty("genreNo", "genreNo", reader),
            genreType = stringValue,
            genreName = genreName ?: throw Util.missingProperty("genreName", "genreName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Genre?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("genreNo")
        intAdapter.toJson(writer, value_.genreNo)
        writer.name("genreType")
        nullableStringAdapter.toJson(writer, value_.genreType)
        writer.name("genreName")
        stringAdapter.toJson(writer, value_.genreName)
        writer.endObject()
    }
}
