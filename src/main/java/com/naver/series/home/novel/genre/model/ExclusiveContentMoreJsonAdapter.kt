/*
 * Moshi adapter that reads and writes ExclusiveContentMore as an object with one "genreNo" number.
 * fromJson matches keys against the prebuilt options, skips unknown keys and fails if genreNo is
 * null or missing. toJson always writes exactly that one field.
 */
package com.naver.series.home.novel.genre.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ExclusiveContentMoreJsonAdapter(moshi: Moshi) : JsonAdapter<ExclusiveContentMore>() {

    private val options: JsonReader.Options = JsonReader.Options.of("genreNo")

    private val genreNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),  "genreNo")

    override fun toString(): String = "GeneratedJsonAdapter(${"ExclusiveContentMore"})"

    override fun fromJson(reader: JsonReader): ExclusiveContentMore {
        var genreNo: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "genreNo" and -1 for any other key. If the key repeats, the
            // last value wins.
            when (reader.selectName(options)) {
                0 -> genreNo = genreNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreNo",
                        "genreNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"genreNo":3,"x":1} gives genreNo 3, and {} throws missingProperty.
        return ExclusiveContentMore(
                genreNo = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExclusiveContentMore?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() makes it write null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value_.genreNo)
        writer.endObject()
    }
}
