/*
 * Converts DailyFreeMoreInfo to and from a JSON object holding a single serviceType string, using
 * Moshi's streaming reader and writer. fromJson picks the field out by name and skips any other
 * keys. It builds the object only after the closing brace. toJson writes the same key back.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

@OptIn(ExperimentalStdlibApi::class)
class DailyFreeMoreInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyFreeMoreInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceType")

    private val serviceTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "serviceType")

    public override fun fromJson(reader: JsonReader): DailyFreeMoreInfo {
        var serviceType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for serviceType fails here at once, while an absent key
                // fails later as a missing property.
                0 -> serviceType = serviceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an object like {"other":1} is fully consumed before the
        // missing serviceType error is thrown.
        return DailyFreeMoreInfo(
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader)
            )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: DailyFreeMoreInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.endObject()
    }

    /**
     * The capacity of 39 matches the 39 characters of GeneratedJsonAdapter(DailyFreeMoreInfo).
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DailyFreeMoreInfo").append(')')
    }
}
