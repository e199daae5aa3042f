/*
 * Converts LegendMoreInfoVO to and from a JSON object with the keys serviceType, hasMore and
 * scheme. Reading matches each key by its position in the options list and skips unknown keys. It
 * builds the object only after the closing brace, so key order does not matter. Writing emits all
 * three keys in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LegendMoreInfoVOJsonAdapter(moshi: Moshi) : JsonAdapter<LegendMoreInfoVO>() {
    /**
     * The positions here are the indexes selectName returns, and the when branches in fromJson
     * rely on them, so reordering this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceType", "hasMore", "scheme")

    /**
     * One string adapter serves both serviceType and scheme.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "serviceType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LegendMoreInfoVO").append(')')
    }


    override fun fromJson(reader: JsonReader): LegendMoreInfoVO {
        reader.beginObject()
        var serviceType: String? = null
        var hasMore: Boolean? = null
        var scheme: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both its name and its value are dropped, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, while an absent key is only caught after
                // the loop.
                0 -> serviceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                1 -> hasMore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                2 -> scheme = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scheme", "scheme", reader)
            }
        }
        reader.endObject()
        // Missing keys throw here; if a key appears twice, the last value read wins.
        return LegendMoreInfoVO(
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegendMoreInfoVO?) {
        if (value_ == null) {
            // Null input is rejected, so writing null needs the adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.endObject()
    }
}
