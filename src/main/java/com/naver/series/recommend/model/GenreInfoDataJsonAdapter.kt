/*
 * Converts GenreInfoData to and from a JSON object through Moshi, using per-type adapters fetched
 * once from the Moshi instance when this adapter is built. fromJson collects the fields into
 * locals in whatever order the keys arrive. It then picks one of two constructor calls, depending
 * on whether isChecked was seen. toJson writes all six properties in a fixed order.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenreInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<GenreInfoData>() {
    /**
     * Positions here are the indices selectName returns, from genreNo at 0 to isChecked at 5, so
     * they must match the when branches below and the bit cleared for isChecked.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "genreNo",
        "genreName",
        "serviceType",
        "thumbnail",
        "genreCode",
        "isChecked"
    )

    private val genreNoAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "genreNo")

    /**
     * One adapter serves both genreName and serviceType, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "genreName")

    /**
     * Serves both thumbnail and genreCode, whose results are stored without any null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnail")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isChecked")

    override fun toString(): String = "GeneratedJsonAdapter(GenreInfoData)"

    override fun fromJson(reader: JsonReader): GenreInfoData {
        reader.beginObject()
        // Bit 5 is cleared once isChecked has been read.
        var mask = -1
        // Null here means the key has not been seen yet. An explicit JSON null for a required
        // field throws unexpectedNull while it is read, but a missing key only throws
        // missingProperty after the whole object has been consumed.
        var genreNo: Int? = null
        var genreName: String? = null
        var serviceType: String? = null
        var thumbnail: String? = null
        var genreCode: String? = null
        // Placeholder only: this value reaches the constructor only when the mask shows the key
        // was actually read.
        var isChecked = false
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    genreNo = genreNoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "genreNo", "genreNo", reader
                        )
                }
                1 -> {
                    genreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "genreName",
                        "genreName",
                        reader
                    )
                }
                2 -> {
                    serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceType",
                        "serviceType",
                        reader
                    )
                }
                3 -> {
                    // Thumbnail and genreCode accept null, so an absent key and an explicit null
                    // both leave the local as null.
                    thumbnail = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    genreCode = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isChecked",
                        "isChecked",
                        reader
                    )
                    // Example: -1 and 0x20.inv() gives 0xFFFFFFDF, which as a signed Int is -33,
                    // the value tested after the loop.
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Two constructor calls are needed because Kotlin cannot decide at runtime whether to pass
        // a named argument or fall back to its default; only the second call omits isChecked.
        if (mask == -33) {
            return GenreInfoData(
                genreNo = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader),
                genreName = genreName ?: throw Util.missingProperty(
                    "genreName",
                    "genreName",
                    reader
                ),
                serviceType = serviceType ?: throw Util.missingProperty(
                    "serviceType",
                    "serviceType",
                    reader
                ),
                thumbnail = thumbnail,
                genreCode = genreCode,
                isChecked = isChecked
            )
        }
        // isChecked was absent: its declared default value is used.
        return GenreInfoData(
            genreNo = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader),
            genreName = genreName ?: throw Util.missingProperty(
                "genreName",
                "genreName",
                reader
            ),
            serviceType = serviceType ?: throw Util.missingProperty(
                "serviceType",
                "serviceType",
                reader
            ),
            thumbnail = thumbnail,
            genreCode = genreCode
        )
    }

    override fun toJson(writer: JsonWriter, value: GenreInfoData?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null thumbnail or genreCode comes out as JSON null or is dropped depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value.genreNo)
        writer.name("genreName")
        stringAdapter.toJson(writer, value.genreName)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("genreCode")
        nullableStringAdapter.toJson(writer, value.genreCode)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }
}
