/*
 * Converts ServiceIndexModelVO to and from a JSON object with one optional Int field,
 * serviceIndex. Unlike the required-field adapters, neither a null nor a missing key throws here.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceIndexModelVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceIndexModelVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceIndex")

    /**
     * javaObjectType requests the boxed Integer adapter, matching the nullable property type.
     */
    private val serviceIndexAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "serviceIndex"
    )

    override fun toJson(writer: JsonWriter, value_: ServiceIndexModelVO?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceIndex")
        serviceIndexAdapter.toJson(writer, value_.serviceIndex)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ServiceIndexModelVO {
        var serviceIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both an explicit null and an absent key end with serviceIndex null, and that is
                // what gets passed to the constructor.
                0 -> serviceIndex = serviceIndexAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceIndexModelVO(
            serviceIndex = serviceIndex
        )
    }

    /**
     * 41 = 21 for "GeneratedJsonAdapter(" + 19 for "ServiceIndexModelVO" + 1 for ")".
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ServiceIndexModelVO")
        append(')')
    }
}
