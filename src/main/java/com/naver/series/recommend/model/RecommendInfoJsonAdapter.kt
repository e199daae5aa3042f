/*
 * Reads and writes RecommendInfo as a JSON object with the keys itemId, itemType, itemNo and
 * userGeneration. fromJson matches each name against a fixed options table, hands its value to a
 * per-type delegate adapter and builds the object after the closing brace. Only itemId is
 * required. toJson writes all four names in a fixed order and refuses a null value.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendInfo>() {
    /**
     * The index of each name here is the number matched by the when branches in fromJson, so
     * reordering this list breaks the field mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "itemType",
        "itemNo", "userGeneration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "itemId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "itemType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "userGeneration")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RecommendInfo").append(')') }

    override fun fromJson(reader: JsonReader): RecommendInfo? {
        var itemId: String? = null
        var itemType: String? = null
        var itemNo: String? = null
        var userGeneration: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for itemId fails at once, while an absent itemId only
                // fails after the whole object has been read.
                0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                    "itemId", reader)
                1 -> itemType = nullableStringAdapter.fromJson(reader)
                2 -> itemNo = nullableStringAdapter.fromJson(reader)
                // A later duplicate key overwrites the earlier value, because each branch simply
                // reassigns its local.
                3 -> userGeneration = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The nullable fields stay null when their keys are absent, so they are passed through as
        // they are.
        return RecommendInfo(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            itemType = itemType,
            itemNo = itemNo,
            userGeneration = userGeneration
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendInfo?) {
        // Null objects must be handled by a nullSafe() wrapper around this adapter, not here.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("itemType")
        // Null values go through the nullable adapters, so itemType, itemNo and userGeneration may
        // be written as JSON null.
        nullableStringAdapter.toJson(writer, value.itemType)
        writer.name("itemNo")
        nullableStringAdapter.toJson(writer, value.itemNo)
        writer.name("userGeneration")
        nullableBooleanAdapter.toJson(writer, value.userGeneration)
        writer.endObject()
    }
}
