/*
 * Converts RecommendInfo to and from JSON objects with Moshi. fromJson walks the object's keys,
 * matches each against the options table by index and hands the value to a string adapter, then
 * builds the data class after endObject. toJson writes all five keys in a fixed order, nulls
 * included. Both delegate adapters are taken once from the Moshi instance in the constructor and
 * reused on every call.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendInfo>() {
    /**
     * Order matters: selectName returns a position in this list, so 0 is itemId and 4 is
     * airsBypass, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "itemType", "sessionId", "itemNo", "airsBypass")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "itemId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "itemType")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("RecommendInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RecommendInfo {
        var itemId: String? = null
        var itemType: String? = null
        var sessionId: String? = null
        var itemNo: String? = null
        var airsBypass: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null itemId throws right away instead of waiting for the
                // missing-property check after the loop.
                0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                    "itemId", reader)
                // An absent key and an explicit null both leave itemType null.
                1 -> itemType = nullableStringAdapter.fromJson(reader)
                2 -> sessionId = nullableStringAdapter.fromJson(reader)
                3 -> itemNo = nullableStringAdapter.fromJson(reader)
                4 -> airsBypass = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If itemId never appeared, missingProperty throws, so an object like {"itemType":"x"}
        // fails here.
        return RecommendInfo(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            itemType = itemType,
            sessionId = sessionId,
            itemNo = itemNo,
            airsBypass = airsBypass
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendInfo?) {
        if (value == null) {
            // Null values must go through nullSafe() instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("itemType")
        nullableStringAdapter.toJson(writer, value.itemType)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("itemNo")
        nullableStringAdapter.toJson(writer, value.itemNo)
        writer.name("airsBypass")
        nullableStringAdapter.toJson(writer, value.airsBypass)
        writer.endObject()
    }
}
