/*
 * Converts GenreMenu to and from a JSON object keyed genreNo, genreName, serviceType and
 * thumbnail. fromJson gathers each value into a nullable local and ignores other keys. It builds
 * the object only after endObject, throwing when a key is absent or holds null. toJson writes the
 * same four keys in a fixed order and rejects a null value.
 */
package com.naver.series.home.comic.genres.model

import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GenreMenuJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GenreMenu>() {

    /**
     * Positions 0 to 3 in this list are the branch numbers of the when in fromJson, so reordering
     * the names means reordering those branches.
     */
    private val nameOptions: JsonReader.Options =
        JsonReader.Options.of("genreNo", "genreName", "serviceType", "thumbnail")

    private val genreNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "genreNo")

    private val genreNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "genreName")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")


    override fun toString(): String = "GeneratedJsonAdapter(GenreMenu)"

    override fun fromJson(reader: JsonReader): GenreMenu {
        reader.beginObject()

        var genreNo: Int? = null
        var genreName: String? = null
        var serviceType: ServiceType? = null
        var thumbnail: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // A JSON null throws here at once rather than counting as missing, and a repeated
                // key overwrites the earlier value.
                0 -> genreNo = genreNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreNo", "genreNo", reader)
                1 -> genreName = genreNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreName", "genreName", reader)
                2 -> serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                // The thumbnail shares the String adapter kept for genreName, since both fields
                // are plain strings.
                3 -> thumbnail = genreNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen leaves its local null, so missingProperty is thrown; for example, an
        // object carrying the other three keys but no thumbnail fails on thumbnail here.
        return GenreMenu(
            genreNo = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader),
            genreName = genreName ?: throw Util.missingProperty("genreName", "genreName", reader),
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GenreMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value.genreNo)
        writer.name("genreName")
        genreNameAdapter.toJson(writer, value.genreName)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value.serviceType)
        writer.name("thumbnail")
        // The thumbnail is written with the same String adapter it is read with.
        genreNameAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
