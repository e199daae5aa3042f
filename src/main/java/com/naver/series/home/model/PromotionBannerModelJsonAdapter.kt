/*
 * Converts PromotionBannerModel to and from a JSON object in one pass over its keys, storing each
 * recognized value in a local slot. bannerNo, imageUrl, backgroundColor, targetType and
 * targetValue are required. For these, an explicit null throws inside the loop, and an absent key
 * throws when the model is built. trackingInfo and deeplink stay null when they are absent or
 * null. Writing emits all seven keys in declaration order.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionBannerModel>() {
    /**
     * Positions 0 to 6 are the indexes matched by the when branches in fromJson, so reordering one
     * without the other misroutes values.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bannerNo", "imageUrl", "backgroundColor", "targetType",
                "targetValue", "trackingInfo", "deeplink")
    private val bannerNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bannerNo")
    /**
     * One String adapter serves all four required string fields, because they share a type and
     * carry no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Reads trackingInfo as a String-to-String map.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
                String::class.java), emptySet(), "trackingInfo")
    /**
     * This is kept separate from stringAdapter so that a null deeplink is assigned rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    /**
     * The capacity 42 is exactly the length of GeneratedJsonAdapter(PromotionBannerModel): 21 plus
     * 20 plus 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PromotionBannerModel").append(')')
    }
    override fun fromJson(reader: JsonReader): PromotionBannerModel {
        var bannerNo: Int? = null
        var imageUrl: String? = null
        var backgroundColor: String? = null
        var targetType: String? = null
        var targetValue: String? = null
        var trackingInfo: Map<String, String>? = null
        var deeplink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bannerNo = this.bannerNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerNo",
                        "bannerNo", reader)
                1 -> imageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "imageUrl", reader)
                2 -> backgroundColor = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                        "backgroundColor", reader)
                3 -> targetType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType",
                        "targetType", reader)
                4 -> targetValue = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetValue",
                        "targetValue", reader)
                // There is no null check here, so a JSON null leaves the slot null, the same as an
                // absent key.
                5 -> trackingInfo = this.trackingInfoAdapter.fromJson(reader)
                6 -> deeplink = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognized key and its value are consumed so that the loop continues at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required slot that is still null here means its key never appeared. For example, an
        // object lacking targetType fails only after the whole object is read.
        return PromotionBannerModel(bannerNo ?: throw Util.missingProperty("bannerNo", "bannerNo", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader), targetType
            ?: throw Util.missingProperty("targetType", "targetType", reader), targetValue ?:
            throw Util.missingProperty("targetValue", "targetValue", reader), trackingInfo, deeplink)
    }

    override fun toJson(writer: JsonWriter, value: PromotionBannerModel?) {
        // Null models are refused, so a caller that wants null output must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerNo")
        this.bannerNoAdapter.toJson(writer, value.bannerNo)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value.imageUrl)
        writer.name("backgroundColor")
        this.stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("targetType")
        this.stringAdapter.toJson(writer, value.targetType)
        writer.name("targetValue")
        this.stringAdapter.toJson(writer, value.targetValue)
        writer.name("trackingInfo")
        this.trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.name("deeplink")
        this.nullableStringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
