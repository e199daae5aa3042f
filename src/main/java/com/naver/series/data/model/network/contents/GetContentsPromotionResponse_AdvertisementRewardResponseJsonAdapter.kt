/*
 * Converts the advertisement-reward part of the promotion response between JSON and
 * GetContentsPromotionResponse.AdvertisementRewardResponse with Moshi's streaming API. All three
 * fields are optional, so reading fills what is present and leaves the rest null, and writing
 * emits all three names in a fixed order.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetContentsPromotionResponse_AdvertisementRewardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentsPromotionResponse.AdvertisementRewardResponse>() {
    /**
     * Indexes 0 to 2 here match the when branches in fromJson, so this order must not change
     * without renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "maxAdvertisementRewardCount",
            "advertisementRewardCount")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * Both count fields share this boxed Int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "maxAdvertisementRewardCount")

    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("GetContentsPromotionResponse.AdvertisementRewardResponse")
                .append(')')
    }

    /**
     * Example: {"description":"x","advertisementRewardCount":2} gives description "x",
     * advertisementRewardCount 2 and a null maxAdvertisementRewardCount, since that key never
     * appears.
     */
    override fun fromJson(reader: JsonReader):
            GetContentsPromotionResponse.AdvertisementRewardResponse {
        var description: String? = null
        var maxAdvertisementRewardCount: Int? = null
        var advertisementRewardCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> maxAdvertisementRewardCount = nullableIntAdapter.fromJson(reader)
                2 -> advertisementRewardCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key is skipped name and value together so the loop lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetContentsPromotionResponse.AdvertisementRewardResponse(
                description = description,
                maxAdvertisementRewardCount = maxAdvertisementRewardCount,
                advertisementRewardCount = advertisementRewardCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetContentsPromotionResponse.AdvertisementRewardResponse?) {
        // A null value throws instead of writing JSON null; wrap with nullSafe() where null must
        // be allowed.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("maxAdvertisementRewardCount")
        nullableIntAdapter.toJson(writer, value_.maxAdvertisementRewardCount)
        writer.name("advertisementRewardCount")
        nullableIntAdapter.toJson(writer, value_.advertisementRewardCount)
        writer.endObject()
    }
}
