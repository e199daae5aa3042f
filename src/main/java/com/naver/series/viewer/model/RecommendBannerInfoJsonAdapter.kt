/*
 * Reads and writes RecommendBannerInfo as a JSON object with two integer keys, sharing one
 * primitive Int adapter from Moshi. fromJson requires both keys to be present with non-null values
 * and throws otherwise, while any other keys are ignored. toJson writes both keys in a fixed
 * order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendBannerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendBannerInfo>() {
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("RecommendBannerInfo")
            append(')')
        }

    /**
     * Index 0 is recommendBannerNo and 1 is mappingContentsNo, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "recommendBannerNo",
            "mappingContentsNo",
        )

    /**
     * Int::class.javaPrimitiveType is never null for Int, so the !! cannot throw. The resulting
     * adapter serves both fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "recommendBannerNo",
        )

    override fun fromJson(reader: JsonReader): RecommendBannerInfo {
        // Nullable locals let a key that was never seen be told apart from any real int, including
        // 0.
        var recommendBannerNo: Int? = null
        var mappingContentsNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the adapter for this key throws at once instead of being stored.
                    recommendBannerNo =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recommendBannerNo",
                            "recommendBannerNo",
                            reader,
                        )
                }

                1 -> {
                    mappingContentsNo =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mappingContentsNo",
                            "mappingContentsNo",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown keys and their values, including nested structures, are skipped
                    // without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws only after the whole object has been consumed. For example,
        // {"recommendBannerNo":3} passes the first check and then fails on mappingContentsNo.
        return RecommendBannerInfo(
            recommendBannerNo =
                recommendBannerNo ?: throw Util.missingProperty(
                    "recommendBannerNo",
                    "recommendBannerNo",
                    reader,
                ),
            mappingContentsNo =
                mappingContentsNo ?: throw Util.missingProperty(
                    "mappingContentsNo",
                    "mappingContentsNo",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendBannerInfo?,
    ) {
        // A null value cannot be written; callers must wrap this adapter with nullSafe to emit
        // JSON null.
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
}
