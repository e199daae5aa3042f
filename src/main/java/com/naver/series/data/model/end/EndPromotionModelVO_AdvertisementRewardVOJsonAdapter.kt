/*
 * Converts EndPromotionModelVO.AdvertisementRewardVO to and from a JSON object with three optional
 * keys. It uses one nullable String adapter and one nullable Int adapter that both count fields
 * share. fromJson reads recognised keys into locals, skips the rest and builds the object after
 * endObject, and toJson writes the three keys in the same order.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndPromotionModelVO_AdvertisementRewardVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndPromotionModelVO.AdvertisementRewardVO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "maxAdvertisementRewardCount",
        "advertisementRewardCount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * Looked up under the name maxAdvertisementRewardCount, but also used for
     * advertisementRewardCount, since both are boxed Int? values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxAdvertisementRewardCount"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EndPromotionModelVO.AdvertisementRewardVO)"

    override fun fromJson(reader: JsonReader): EndPromotionModelVO.AdvertisementRewardVO {
        reader.beginObject()

        var description: String? = null
        var maxAdvertisementRewardCount: Int? = null
        var advertisementRewardCount: Int? = null

        // Nothing here checks that advertisementRewardCount stays within
        // maxAdvertisementRewardCount. Missing or null keys leave the field null, so
        // {"description":"x"} gives both counts null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> maxAdvertisementRewardCount = nullableIntAdapter.fromJson(reader)
                2 -> advertisementRewardCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return EndPromotionModelVO.AdvertisementRewardVO(
            description = description,
            maxAdvertisementRewardCount = maxAdvertisementRewardCount,
            advertisementRewardCount = advertisementRewardCount
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EndPromotionModelVO.AdvertisementRewardVO?
    ) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // The value itself must be non-null, but each of its three fields may be null and is still
        // passed to the delegate under its name.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("maxAdvertisementRewardCount")
        nullableIntAdapter.toJson(writer, value.maxAdvertisementRewardCount)
        writer.name("advertisementRewardCount")
        nullableIntAdapter.toJson(writer, value.advertisementRewardCount)
        writer.endObject()
    }
}
