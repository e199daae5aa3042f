/*
 * Reads and writes SubGenre as a JSON object keyed genreNo and genreName. fromJson collects each
 * value into a nullable local and skips other keys, then constructs SubGenre after endObject. A
 * key present with a null value throws at once, while an absent key throws only after the whole
 * object is consumed. toJson writes both keys in a fixed order and refuses a null value.
 */
package com.naver.series.home.comic.genres.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubGenreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubGenre>() {

    /**
     * Index 0 and 1 here match the branches of the when in fromJson, so both must change together.
     */
    private val nameOptions: JsonReader.Options =
        JsonReader.Options.of(
            "genreNo",
            "genreName"
        )

    private val genreNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "genreNo")

    private val genreNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "genreName")


    override fun toString(): String = "GeneratedJsonAdapter(SubGenre)"

    override fun fromJson(reader: JsonReader): SubGenre {
        reader.beginObject()

        var genreNo: Int? = null
        var genreName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // If a key repeats, the last value read wins.
                0 -> genreNo = genreNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreNo", "genreNo", reader)
                1 -> genreName = genreNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreName", "genreName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"genreNo":3} arrives here with genreName still null and throws
        // missingProperty for genreName.
        return SubGenre(
            genreNo = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader),
            genreName = genreName ?: throw Util.missingProperty("genreName", "genreName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubGenre?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value.genreNo)
        writer.name("genreName")
        genreNameAdapter.toJson(writer, value.genreName)
        writer.endObject()
    }
}
