/*
 * Converts an image setting made of three optional strings (type, main image color, main image
 * URL) to and from a JSON object. fromJson reads the object's keys one by one, matches each
 * against the options list by index, and stores the value in a local variable. Once the object is
 * closed, it builds the response from those variables. Keys that are absent stay null, and unknown
 * keys are skipped. toJson writes all three keys every time, including null values, through the
 * one shared string adapter.
 */
package com.naver.series.data.model.network.shared.benefit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitPanelResponse_ConfigResponse_ImageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BenefitPanelResponse.ConfigResponse.ImageResponse>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that fromJson's when branches expect,
     * so change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "mainImageColor",
            "mainImageUrl")

    /**
     * All three fields use this one nullable adapter, so a JSON null or a missing key both give a
     * null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): BenefitPanelResponse.ConfigResponse.ImageResponse {
        var type: String? = null
        var mainImageColor: String? = null
        var mainImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. For {"type":"A","x":1}, only type is
            // set, and x is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> mainImageColor = nullableStringAdapter.fromJson(reader)
                2 -> mainImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BenefitPanelResponse.ConfigResponse.ImageResponse(
                type = type,
                mainImageColor = mainImageColor,
                mainImageUrl = mainImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: BenefitPanelResponse.ConfigResponse.ImageResponse?) {
        // This adapter does not accept a null object. Callers must wrap it in nullSafe() to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("mainImageColor")
        nullableStringAdapter.toJson(writer, value_.mainImageColor)
        writer.name("mainImageUrl")
        nullableStringAdapter.toJson(writer, value_.mainImageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(")
        append("BenefitPanelResponse.ConfigResponse.ImageResponse")
        append(')')
    }
}
