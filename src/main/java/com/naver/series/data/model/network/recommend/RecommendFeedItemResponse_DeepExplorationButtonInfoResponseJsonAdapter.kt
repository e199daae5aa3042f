/*
 * Converts the button-info object of a deep-exploration feed item between JSON and
 * RecommendFeedItemResponse.DeepExplorationButtonInfoResponse. When the adapter is built, it gets
 * a delegate adapter from the Moshi instance for each property. fromJson reads the object once and
 * matches each name against options, handing each value to its delegate. It builds the result only
 * after the closing brace, so a missing property is reported there. toJson writes both properties
 * in a fixed order through the same delegates.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_DeepExplorationButtonInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedItemResponse.DeepExplorationButtonInfoResponse>() {
    /**
     * selectName returns each name's position in this list, and the when branches in fromJson
     * depend on that order. Adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "firstVolume")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val deepExplorationVolumeResponseAdapter:
            JsonAdapter<RecommendFeedItemResponse.DeepExplorationVolumeResponse>
            = moshi.adapter(RecommendFeedItemResponse.DeepExplorationVolumeResponse::class.java,
            emptySet(), "firstVolume")

    override fun fromJson(reader: JsonReader):
            RecommendFeedItemResponse.DeepExplorationButtonInfoResponse {
        reader.beginObject()
        var text: String? = null
        var firstVolume: RecommendFeedItemResponse.DeepExplorationVolumeResponse? = null
        while (reader.hasNext()) {
            // An unknown name gives -1, and both the name and its value are skipped, so an extra
            // field such as "extra": 1 is ignored. A repeated known name overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> firstVolume = deepExplorationVolumeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstVolume", "firstVolume", reader)
            }
        }
        reader.endObject()
        // Both properties are required. A JSON null is rejected while the loop reads it, and an
        // absent property is rejected here. For example, {"text":"More"} fails on firstVolume.
        return RecommendFeedItemResponse.DeepExplorationButtonInfoResponse(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                firstVolume = firstVolume ?: throw Util.missingProperty("firstVolume", "firstVolume", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RecommendFeedItemResponse.DeepExplorationButtonInfoResponse?) {
        // This adapter does not write a null value itself. Callers that may pass null need the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("firstVolume")
        deepExplorationVolumeResponseAdapter.toJson(writer, value_.firstVolume)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(
            81).append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse" +
            ".DeepExplorationButtonInfoResponse").append(')').toString()
}
