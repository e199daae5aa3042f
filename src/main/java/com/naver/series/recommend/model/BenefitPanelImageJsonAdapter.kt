/*
 * Converts a BenefitPanelImage to and from a JSON object with Moshi. fromJson walks the object's
 * keys, maps each one through options to a field, and builds the object after the closing brace.
 * Every field is optional. toJson writes the three keys in a fixed order.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitPanelImageJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitPanelImage>() {
    /**
     * The list order gives the indices 0 to 2 that fromJson matches against, so reordering it
     * means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "mainImageColor", "mainImageUrl")
    /**
     * A single String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(BenefitPanelImage)"

    override fun fromJson(reader: JsonReader): BenefitPanelImage {
        reader.beginObject()
        var type: String? = null
        var mainImageColor: String? = null
        var mainImageUrl: String? = null
        // The loop runs until no keys remain, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> mainImageColor = stringAdapter.fromJson(reader)
                2 -> mainImageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no required fields, so a missing key or a JSON null simply leaves that
        // property null. For example, {"type":"A"} yields mainImageColor = null and mainImageUrl =
        // null.
        return BenefitPanelImage(
                type = type,
                mainImageColor = mainImageColor,
                mainImageUrl = mainImageUrl
        )
    }

    /**
     * A null value throws, so wrap the adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitPanelImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("mainImageColor")
        stringAdapter.toJson(writer, value_.mainImageColor)
        writer.name("mainImageUrl")
        stringAdapter.toJson(writer, value_.mainImageUrl)
        writer.endObject()
    }
}
