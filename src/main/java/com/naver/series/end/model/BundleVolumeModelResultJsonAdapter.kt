/*
 * Converts BundleVolumeModelResult to and from a JSON object. fromJson collects volumes, hasMore
 * and publishVolumeCount into nullable locals as their keys appear, in any order, and skips
 * unknown keys. It builds the result only after endObject. All three fields are required and none
 * may be JSON null. toJson writes the three keys in a fixed order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BundleVolumeModelResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BundleVolumeModelResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("volumes",
            "hasMore", "publishVolumeCount")

    /**
     * A parameterized List<BundleVolumeModel> type makes Moshi decode each element with the
     * BundleVolumeModel adapter, so any element error propagates out of this adapter. An empty
     * array gives an empty list, which passes the required check.
     */
    private val volumesAdapter: JsonAdapter<List<BundleVolumeModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BundleVolumeModel::class.java),
            emptySet(), "volumes")

    private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasMore")

    private val publishVolumeCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "publishVolumeCount")

    override fun fromJson(reader: JsonReader): BundleVolumeModelResult {
        reader.beginObject()
        var volumes: List<BundleVolumeModel>? = null
        var hasMore: Boolean? = null
        var publishVolumeCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately here, while an absent key fails only when the
                // result is constructed.
                0 -> volumes = volumesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumes",
                        "volumes", reader)
                1 -> hasMore = hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMore", "hasMore", reader)
                2 -> publishVolumeCount = publishVolumeCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publishVolumeCount", "publishVolumeCount",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The skipped value may be nested, and a repeated known key simply overwrites
                    // the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"volumes":[],"hasMore":false} throws missingProperty for
        // publishVolumeCount.
        return BundleVolumeModelResult(
                volumes = volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
                hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
                publishVolumeCount = publishVolumeCount ?: throw Util.missingProperty("publishVolumeCount", "publishVolumeCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BundleVolumeModelResult?) {
        // A null value is refused, so callers need nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volumes")
        volumesAdapter.toJson(writer, value_.volumes)
        writer.name("hasMore")
        hasMoreAdapter.toJson(writer, value_.hasMore)
        writer.name("publishVolumeCount")
        publishVolumeCountAdapter.toJson(writer, value_.publishVolumeCount)
        writer.endObject()
    }

    /**
     * A capacity of 45 equals the length of "GeneratedJsonAdapter(BundleVolumeModelResult)", which
     * is 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BundleVolumeModelResult").append(')')
    }
}
