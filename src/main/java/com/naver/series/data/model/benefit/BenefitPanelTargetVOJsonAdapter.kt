/*
 * Converts BenefitPanelTargetVO to and from a JSON object with the keys targetType and
 * targetValue, using one shared nullable String adapter for both. fromJson reads the keys in any
 * order, skips unknown ones, and builds the object from whatever it found. toJson always writes
 * both keys in a fixed order.
 */
package com.naver.series.data.model.benefit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitPanelTargetVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BenefitPanelTargetVO>() {
    /**
     * selectName returns the index of a key in this list, so the 0 and 1 branches in fromJson rely
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetType", "targetValue")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "targetType",
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BenefitPanelTargetVO").append(')')
    }

    override fun fromJson(reader: JsonReader): BenefitPanelTargetVO {
        var targetType: String? = null
        var targetDesc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped with its value; a key that never
            // appears leaves its variable null, e.g. {"targetType":"A","x":1} yields targetType
            // "A" and targetValue null.
            when (reader.selectName(options)) {
                0 -> targetType = stringAdapter.fromJson(reader)
                1 -> targetDesc = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BenefitPanelTargetVO(
            targetType = targetType,
            targetValue = targetDesc,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BenefitPanelTargetVO?) {
        // A null top-level value is rejected here, so null objects must go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("targetType")
        stringAdapter.toJson(writer, value_.targetType)
        writer.name("targetValue")
        stringAdapter.toJson(writer, value_.targetValue)
        writer.endObject()
    }
}
