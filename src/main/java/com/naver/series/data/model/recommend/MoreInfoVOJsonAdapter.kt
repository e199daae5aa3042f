/*
 * Converts MoreInfoVO to and from a JSON object with the keys serviceType and hasMore, in the same
 * way as the LegendMoreInfoVO adapter but without scheme. fromJson reads keys in any order,
 * ignores unknown ones and builds the result after the object closes; toJson writes both keys in a
 * fixed order.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MoreInfoVOJsonAdapter(moshi: Moshi) : JsonAdapter<MoreInfoVO>() {
    /**
     * Index 0 is serviceType and index 1 is hasMore, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceType", "hasMore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "serviceType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MoreInfoVO").append(')')
    }


    override fun fromJson(reader: JsonReader): MoreInfoVO {
        reader.beginObject()
        var serviceType: String? = null
        var hasMore: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> serviceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                // hasMore has no default: if the key is absent, the check after the loop throws
                // instead of using false.
                1 -> hasMore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
            }
        }
        reader.endObject()
        // For example, an object holding only "serviceType":"x" fails here with a missing-property
        // error for hasMore.
        return MoreInfoVO(
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoreInfoVO?) {
        // Writing null throws, so callers that need null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }
}
