/*
 * Converts AutoPassBannerModel to and from a JSON object. Reading walks the object's keys once and
 * matches each against a fixed name table. Each value goes into a nullable local, and the model is
 * built only after the object is closed, so checks for missing required keys run last. Writing
 * emits all six keys in a fixed order, using the same delegate adapters as reading.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AutoPassBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPassBannerModel>() {
    /**
     * The index order here must match the when branches in fromJson, where position 0 is bannerNo
     * and 5 is trackingInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerNo",
        "imageUrl", "backgroundColor", "targetType", "targetValue", "trackingInfo")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "bannerNo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")
    /**
     * Serves trackingInfo for both reading and writing, and unlike the other fields, a null result
     * from it is kept rather than rejected.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "trackingInfo")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AutoPassBannerModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AutoPassBannerModel {
        // The locals start as null so a key that never appeared can be told apart from one that
        // was read, and if a key appears twice the later value wins.
        var bannerNo: Int? = null
        var imageUrl: String? = null
        var backgroundColor: String? = null
        var targetType: String? = null
        var targetValue: String? = null
        var trackingInfo: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once, before the
                    // rest of the object is read, rather than when the model is built.
                    bannerNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerNo",
                        "bannerNo", reader)
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl", "imageUrl", reader)
                }
                2 -> {
                    backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "backgroundColor", "backgroundColor", reader)
                }
                3 -> {
                    targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetType", "targetType", reader)
                }
                4 -> {
                    targetValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetValue", "targetValue", reader)
                }
                5 -> trackingInfo = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that is absent throws only now, after endObject. For example, an object
        // with no targetType fails here even if every other key was valid.
        return AutoPassBannerModel(
            bannerNo = bannerNo ?: throw Util.missingProperty("bannerNo", "bannerNo", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                "backgroundColor", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "targetType",
                reader),
            targetValue = targetValue ?: throw Util.missingProperty("targetValue", "targetValue",
                reader),
            trackingInfo = trackingInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoPassBannerModel?) {
        // Null models are refused here, and callers must wrap the adapter with nullSafe() to write
        // a null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerNo")
        intAdapter.toJson(writer, value.bannerNo)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        writer.name("targetValue")
        stringAdapter.toJson(writer, value.targetValue)
        writer.name("trackingInfo")
        nullableMapOfStringStringAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }
}
