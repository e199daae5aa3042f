/*
 * Converts between a JSON object and ExtraBadgeResponse with Moshi, handing the nested data object
 * to the adapter moshi returns for ExtraBadgeResponse.Data. fromJson collects both fields in a
 * single pass over the object's names and builds the response at the end. dataType may be absent
 * or null, but data must be present and non-null. toJson writes dataType first and data second.
 */
package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExtraBadgeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtraBadgeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dataType", "data")

    /**
     * Declared nullable, so an explicit null dataType is read as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dataType")

    /**
     * Looked up once when the adapter is built and reused for every nested data object this
     * adapter reads or writes.
     */
    private val extraBadgeResponseDataAdapter: JsonAdapter<ExtraBadgeResponse.Data> = moshi.adapter(ExtraBadgeResponse.Data::class.java, emptySet(), "data")

    /**
     * 40 is the exact length: 21 prefix characters, 18 for ExtraBadgeResponse and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ExtraBadgeResponse").append(')') }

    public override fun fromJson(reader: JsonReader): ExtraBadgeResponse {
        var dataType: String? = null
        var data: ExtraBadgeResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an absent dataType and a null dataType both end
                // as null.
                0 -> dataType = nullableStringAdapter.fromJson(reader)
                // If the nested object lacks its description, the read fails inside this call,
                // before the outer object is finished.
                1 -> data = extraBadgeResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExtraBadgeResponse(
            dataType = dataType,
            data = data ?: throw Util.missingProperty("data", "data", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExtraBadgeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        // dataType is written even when it is null. Whether the name then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.dataType)
        writer.name("data")
        extraBadgeResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
