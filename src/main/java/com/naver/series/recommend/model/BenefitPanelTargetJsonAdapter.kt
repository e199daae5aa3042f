/*
 * Maps BenefitPanelTarget to and from a two-key JSON object, using one nullable String delegate
 * for both fields. Neither key is required, so an empty object {} reads as
 * BenefitPanelTarget(null, null), and unknown keys are skipped.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitPanelTargetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitPanelTarget>() {

    /**
     * Index 0 fills targetType and index 1 fills targetValue in fromJson; these must stay aligned
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "targetType",
        "targetValue",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "targetType")

    override fun toString(): String {
        // 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "BenefitPanelTarget", 1
        // for ')'.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("BenefitPanelTarget").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BenefitPanelTarget {
        var targetType: String? = null
        var targetValue: String? = null
        reader.beginObject()
        // A repeated key overwrites its earlier value, since each branch only assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> targetType = nullableStringAdapter.fromJson(reader)
                1 -> targetValue = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BenefitPanelTarget(targetType, targetValue)
    }

    /**
     * Always writes targetType then targetValue in this order.
     */
    override fun toJson(writer: JsonWriter, value: BenefitPanelTarget?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("targetType")
        nullableStringAdapter.toJson(writer, value.targetType)
        writer.name("targetValue")
        nullableStringAdapter.toJson(writer, value.targetValue)
        writer.endObject()
    }
}
