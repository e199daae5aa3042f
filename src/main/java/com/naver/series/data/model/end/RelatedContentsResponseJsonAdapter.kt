/*
 * Converts RelatedContentsResponse to and from JSON, sending all five properties through one
 * RelatedContentsInfoResponse adapter because they share a type. fromJson maps each key by its
 * index in options to a local, skips unknown keys and leaves a property null when its key is
 * absent. toJson writes the five keys in a fixed order and throws on a null top-level value.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * RelatedContentsInfoResponse
 * ```
 */
class RelatedContentsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RelatedContentsResponse>() {
    /**
     * A name's position in this list is its selectName result, from bundleContents at 0 to
     * mappedNovelContents at 4, and it is matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("bundleContents", "serialContents",
                                  "separatedVolumeContents", "mappedComicContents",
                                  "mappedNovelContents")

    /**
     * Despite its name, this single adapter serves every property in both fromJson and toJson.
     */
    private val bundleContentsAdapter: JsonAdapter<RelatedContentsInfoResponse?> =
            moshi.adapter(RelatedContentsInfoResponse::class.java, emptySet(), "bundleContents")

    override fun fromJson(reader: JsonReader): RelatedContentsResponse {
        var bundleContents: RelatedContentsInfoResponse? = null
        var serialContents: RelatedContentsInfoResponse? = null
        var separatedVolumeContents: RelatedContentsInfoResponse? = null
        var mappedComicContents: RelatedContentsInfoResponse? = null
        var mappedNovelContents: RelatedContentsInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each nested object is parsed by a full call into the info adapter, which reads
                // up to its closing brace before the loop asks for the next key.
                0 -> bundleContents = bundleContentsAdapter.fromJson(reader)
                1 -> serialContents = bundleContentsAdapter.fromJson(reader)
                2 -> separatedVolumeContents = bundleContentsAdapter.fromJson(reader)
                3 -> mappedComicContents = bundleContentsAdapter.fromJson(reader)
                4 -> mappedNovelContents = bundleContentsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole nested value, so an unknown nested object does
                    // not leave the reader out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"serialContents":{"contentsNo":7}} sets only serialContents, with contentsNo 7
        // and isDiscount null; the other four properties are null.
        return RelatedContentsResponse(bundleContents = bundleContents,
                                       serialContents = serialContents,
                                       separatedVolumeContents = separatedVolumeContents,
                                       mappedComicContents = mappedComicContents,
                                       mappedNovelContents = mappedNovelContents)
    }

    override fun toJson(writer: JsonWriter, value_: RelatedContentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bundleContents")
        bundleContentsAdapter.toJson(writer, value_.bundleContents)
        writer.name("serialContents")
        bundleContentsAdapter.toJson(writer, value_.serialContents)
        writer.name("separatedVolumeContents")
        bundleContentsAdapter.toJson(writer, value_.separatedVolumeContents)
        writer.name("mappedComicContents")
        bundleContentsAdapter.toJson(writer, value_.mappedComicContents)
        writer.name("mappedNovelContents")
        bundleContentsAdapter.toJson(writer, value_.mappedNovelContents)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the text: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RelatedContentsResponse").append(')')
    }
}
