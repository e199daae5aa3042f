/*
 * Converts AgeGroupFeedRecommendInfoVO to and from a JSON object with one userGeneration key.
 * fromJson scans keys against a prebuilt options table and hands values to Moshi's boxed Boolean
 * adapter. toJson always writes the key, even when the value is null.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgeGroupFeedRecommendInfoVOJsonAdapter(moshi: Moshi) : JsonAdapter<AgeGroupFeedRecommendInfoVO>() {
    /**
     * In selectName results, index 0 maps to userGeneration and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userGeneration")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userGeneration")

    override fun toString(): String = "GeneratedJsonAdapter(${"AgeGroupFeedRecommendInfoVO"})"

    override fun fromJson(reader: JsonReader): AgeGroupFeedRecommendInfoVO {
        // Stays null when the key is missing, so a missing key and an explicit JSON null read the
        // same.
        var userGeneration: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    userGeneration = this.booleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AgeGroupFeedRecommendInfoVO(
            userGeneration
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgeGroupFeedRecommendInfoVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userGeneration")
        this.booleanAdapter.toJson(writer, value_.userGeneration)
        writer.endObject()
    }
}
