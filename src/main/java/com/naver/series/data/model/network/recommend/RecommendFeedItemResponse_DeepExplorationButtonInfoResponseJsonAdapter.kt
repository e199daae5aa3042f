package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both fields are required; whether a key is missing or explicitly null, parsing fails instead of
 * producing a partial object.
 */
class RecommendFeedItemResponse_DeepExplorationButtonInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedItemResponse.DeepExplorationButtonInfoResponse>() {
    /**
     * Keep these names in the same order as the numbered branches in fromJson: 0 is text, 1 is
     * firstVolume.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("text", "firstVolume")

    private val stringAdapter: JsonAdapter<String> =
        moshi.f(String::class.java, emptySet(), "text")

    private val deepExplorationVolumeResponseAdapter:
            JsonAdapter<RecommendFeedItemResponse.DeepExplorationVolumeResponse>
            = moshi.f(RecommendFeedItemResponse.DeepExplorationVolumeResponse::class.java,
            emptySet(), "firstVolume")

    override fun fromJson(reader: JsonReader):
            RecommendFeedItemResponse.DeepExplorationButtonInfoResponse {
        reader.m()
        var text: String? = null
        var firstVolume: RecommendFeedItemResponse.DeepExplorationVolumeResponse? = null
        while (reader.q()) {
            // If a key repeats, the later value wins, because each branch simply reassigns its
            // local.
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                // An explicit null throws here; a key that never appears throws below, when the
                // constructor arguments are checked.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.y("text", "text", reader)
                1 -> firstVolume = deepExplorationVolumeResponseAdapter.fromJson(reader)
                    ?: throw Util.y("firstVolume", "firstVolume", reader)
            }
        }
        reader.o()
        return RecommendFeedItemResponse.DeepExplorationButtonInfoResponse(
                text = text ?: throw Util.p("text", "text", reader),
                firstVolume = firstVolume ?: throw Util.p("firstVolume", "firstVolume", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RecommendFeedItemResponse.DeepExplorationButtonInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.n()
        writer.v("text")
        stringAdapter.toJson(writer, value_.text)
        writer.v("firstVolume")
        deepExplorationVolumeResponseAdapter.toJson(writer, value_.firstVolume)
        writer.r()
    }

    /**
     * Capacity 81 is the exact result length: 21 for "GeneratedJsonAdapter(", 59 for the class
     * name, 1 for ")".
     */
    override fun toString(): String = StringBuilder(
            81).append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse" +
            ".DeepExplorationButtonInfoResponse").append(')').toString()
}
