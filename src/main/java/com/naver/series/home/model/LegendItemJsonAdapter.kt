/*
 * Converts LegendItem to and from a JSON object with the keys dataType and data, handing each
 * value to an adapter taken from the supplied Moshi. Reading stores values in nullable locals and
 * builds the item only after the object closes. Writing emits both keys in a fixed order. A
 * missing key, an explicit null, or a null item passed to toJson each end in an exception.
 */
package com.naver.series.home.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegendItemJsonAdapter(moshi: Moshi) : JsonAdapter<LegendItem>() {
    /**
     * Indexes 0 and 1 are what selectName returns for these keys, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dataType", "data")
    private val dataTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataType")
    private val dataAdapter: JsonAdapter<ContentsVO> = moshi.adapter(ContentsVO::class.java, emptySet(), "data")

    /**
     * The capacity 32 is exactly the length of GeneratedJsonAdapter(LegendItem): 21 plus 10 plus
     * 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LegendItem").append(')')
    }
    override fun fromJson(reader: JsonReader): LegendItem {
        var dataType: String? = null
        var data: ContentsVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataType = this.dataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType", "dataType",
                        reader)
                1 -> data = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // An unknown key is consumed along with its value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appeared twice, the later value won in the loop. A key that never appeared is
        // still null here and throws.
        return LegendItem(dataType ?: throw Util.missingProperty("dataType", "dataType", reader), data ?:
        throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LegendItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        this.dataTypeAdapter.toJson(writer, value.dataType)
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
