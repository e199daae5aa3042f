/*
 * Reads and writes BundleRecommendResult as a two-key JSON object. The title string and the list
 * of BundleRecommendItemModel entries each go to an adapter fetched from Moshi, and each list item
 * is parsed by whatever adapter Moshi supplies for that model. Both properties are nullable, so
 * there are no required-field checks.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BundleRecommendResultJsonAdapter(moshi: Moshi) : JsonAdapter<BundleRecommendResult>() {
    /**
     * The indices 0 and 1 returned by selectName map to the when branches in fromJson, so this
     * order must match them.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "contentsList")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val contentsListAdapter: JsonAdapter<List<BundleRecommendItemModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BundleRecommendItemModel::class.java), emptySet(),
                    "contentsList")

    /**
     * Missing keys and explicit nulls both yield null, unknown keys are skipped, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BundleRecommendResult {
        var title: String? = null
        var contentsList: List<BundleRecommendItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    contentsList = contentsListAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BundleRecommendResult(title, contentsList)
    }

    /**
     * A null value throws, so nullable callers must use nullSafe(); otherwise both keys are
     * written in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: BundleRecommendResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BundleRecommendResult)"
}
