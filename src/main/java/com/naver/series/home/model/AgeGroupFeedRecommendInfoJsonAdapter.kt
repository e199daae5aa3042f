/*
 * Converts AgeGroupFeedRecommendInfo to and from a JSON object with one key, userGeneration.
 * fromJson walks the object's names, hands the known key to a boxed Boolean adapter and skips
 * every other key. toJson always writes that key.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgeGroupFeedRecommendInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AgeGroupFeedRecommendInfo>() {
    private val nameOptions = JsonReader.Options.of("userGeneration")

    /**
     * Uses the boxed Boolean type to match the nullable userGeneration field and local.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "userGeneration"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AgeGroupFeedRecommendInfo)"

    override fun fromJson(reader: JsonReader): AgeGroupFeedRecommendInfo {
        reader.beginObject()

        // This stays null when the key is absent, because nothing rejects a missing field.
        var userGeneration: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> userGeneration = booleanAdapter.fromJson(reader)

                -1 -> {
                    // For an unknown name, both the name and its value are skipped so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return AgeGroupFeedRecommendInfo(
            userGeneration = userGeneration
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgeGroupFeedRecommendInfo?) {
        if (value_ == null) {
            // A null top-level value is rejected here, and the message points to nullSafe() for
            // writing nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userGeneration")
        booleanAdapter.toJson(writer, value_.userGeneration)
        writer.endObject()
    }
}
