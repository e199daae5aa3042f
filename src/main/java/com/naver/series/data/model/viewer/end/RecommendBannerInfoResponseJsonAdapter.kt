/*
 * Reads and writes RecommendBannerInfoResponse as a JSON object with two integer fields, using one
 * shared Int adapter for both. Reading matches names against a prebuilt options table, skips
 * unknown keys, and throws if either field is null or absent. Writing emits both fields in a fixed
 * order.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException

class RecommendBannerInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendBannerInfoResponse>() {
    /**
     * The order here sets what selectName returns: 0 for recommendBannerNo and 1 for
     * mappingContentsNo.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("recommendBannerNo", "mappingContentsNo")

    /**
     * One adapter serves both fields, since each is a plain primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "recommendBannerNo"
    )

    override fun fromJson(reader: JsonReader): RecommendBannerInfoResponse {
        // These nullable locals record whether each key was seen, and a repeated key overwrites
        // the earlier value.
        var recommendBannerNo: Int? = null
        var mappingContentsNo: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recommendBannerNo =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recommendBannerNo",
                        "recommendBannerNo",
                        reader
                    )

                1 -> mappingContentsNo =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mappingContentsNo",
                        "mappingContentsNo",
                        reader
                    )

                -1 -> {
                    // An unknown name, such as {"extra":1}, is dropped together with its value, so
                    // parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key, as in {"recommendBannerNo":3}, throws here instead of defaulting to zero.
        return RecommendBannerInfoResponse(
            recommendBannerNo = recommendBannerNo ?: throw Util.missingProperty(
                "recommendBannerNo", "recommendBannerNo", reader
            ),
            mappingContentsNo = mappingContentsNo ?: throw Util.missingProperty(
                "mappingContentsNo", "mappingContentsNo", reader
            )
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: RecommendBannerInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recommendBannerNo")
        intAdapter.toJson(writer, value.recommendBannerNo)
        writer.name("mappingContentsNo")
        intAdapter.toJson(writer, value.mappingContentsNo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendBannerInfoResponse)"
    }
}
