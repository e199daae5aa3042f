/*
 * Converts RecommendInfoVO to and from a JSON object using Moshi. In fromJson, the options table
 * maps each known key to an index, and the when branches dispatch on that index. itemId is backed
 * by its own adapter and must be present and non-null. One shared nullable String adapter reads
 * and writes the other four fields. Unknown keys are skipped, so extra fields in the input do not
 * cause a failure.
 */
package com.naver.series.data.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RecommendInfoVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendInfoVO>() {
    /**
     * Each name's position is the index selectName returns, so reordering this list means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "itemType", "sessionId",
        "itemNo", "airsBypass")

    private val itemIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "itemId")

    /**
     * Serves itemType, sessionId, itemNo and airsBypass, since all four are plain nullable
     * Strings.
     */
    private val itemTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "itemType")

    public override fun toJson(writer: JsonWriter, value_: RecommendInfoVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the five keys in a fixed order, each followed by its value from the matching
        // adapter.
        writer.beginObject()
        writer.name("itemId")
        itemIdAdapter.toJson(writer, value_.itemId)
        writer.name("itemType")
        itemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("sessionId")
        itemTypeAdapter.toJson(writer, value_.sessionId)
        writer.name("itemNo")
        itemTypeAdapter.toJson(writer, value_.itemNo)
        writer.name("airsBypass")
        itemTypeAdapter.toJson(writer, value_.airsBypass)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RecommendInfoVO {
        // The locals start as null, so any key absent from the input leaves its field null.
        var itemId: String? = null
        var itemType: String? = null
        var sessionId: String? = null
        var itemNo: String? = null
        var airsBypass: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for itemId fails here right away, before the rest of the
                // object is read.
                0 -> itemId = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "itemId",
                        reader)
                // A null value is accepted, and if a key repeats, the last value read wins.
                1 -> itemType = itemTypeAdapter.fromJson(reader)
                2 -> sessionId = itemTypeAdapter.fromJson(reader)
                3 -> itemNo = itemTypeAdapter.fromJson(reader)
                4 -> airsBypass = itemTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key; for
                    // example, {"itemId":"7","x":1} yields itemId "7" with the other fields null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If itemId was never seen, it is still null here and fails with missingProperty instead
        // of producing a partial object.
        return RecommendInfoVO(
                itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                itemType = itemType,
                sessionId = sessionId,
                itemNo = itemNo,
                airsBypass = airsBypass
                )
    }

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RecommendInfoVO").append(')')
        }
}
