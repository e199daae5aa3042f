/*
 * Converts a benefit target, made of a type string and a value string, to and from a JSON object.
 * fromJson loops over the object's keys, fills the two locals by option index, skips unknown keys,
 * and builds the response after endObject. Any key that is absent leaves its property null. toJson
 * always writes both keys in a fixed order, and writes JSON null for null values.
 */
package com.naver.series.data.model.network.shared.benefit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitPanelResponse_TargetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BenefitPanelResponse.TargetResponse>() {
    /**
     * Index 0 is targetType and index 1 is targetValue, as the when branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetType", "targetValue")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "targetType")

    override fun fromJson(reader: JsonReader): BenefitPanelResponse.TargetResponse {
        var targetType: String? = null
        var targetValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"targetValue":"5"}, targetType stays null and no error is raised, because both
            // properties are nullable.
            when (reader.selectName(options)) {
                0 -> targetType = nullableStringAdapter.fromJson(reader)
                1 -> targetValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, even a nested object or array, are consumed so
                    // the loop can carry on with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BenefitPanelResponse.TargetResponse(
                targetType = targetType,
                targetValue = targetValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: BenefitPanelResponse.TargetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetType")
        nullableStringAdapter.toJson(writer, value_.targetType)
        writer.name("targetValue")
        nullableStringAdapter.toJson(writer, value_.targetValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("BenefitPanelResponse.TargetResponse")
        append(')')
    }
}
