/*
 * Reads and writes BenefitPanelResultVO as a JSON object with Moshi. dataType and panelImageType
 * share one String adapter and may be null or absent, while data is a required list of
 * BenefitPanelItemVO that must not be null. fromJson dispatches each member through its options
 * index to a delegate and builds the result after the object closes. toJson writes the three names
 * in options order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.benefit.BenefitPanelItemVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_BenefitPanelResultVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedItemVO.BenefitPanelResultVO>() {

    /**
     * Indexes 0, 1 and 2 of this list correspond to the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dataType", "panelImageType", "data")

    /**
     * One String adapter is reused for both dataType and panelImageType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "dataType")

    private val dataAdapter: JsonAdapter<List<BenefitPanelItemVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BenefitPanelItemVO::class.java
            ), emptySet(), "data"
        )


    /**
     * 62 is the exact length of the text built: 21 + 40 + 1.
     */
    override fun toString(): String {
        return StringBuilder(62)
            .append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.BenefitPanelResultVO")
            .append(')').toString()
    }

    /**
     * For {"data":[]}, the result has null dataType and panelImageType and an empty data list. For
     * {"data":null}, unexpectedNull is thrown inside the loop.
     */
    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.BenefitPanelResultVO {

        var dataType: String? = null
        var panelImageType: String? = null
        var data: List<BenefitPanelItemVO>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dataType = this.stringAdapter.fromJson(reader)
                }
                1 -> {
                    panelImageType = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    data =
                        this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }
            }
        }

        // The presence of data is checked only here, after the object has been fully consumed.
        reader.endObject()
        return RecommendFeedItemVO.BenefitPanelResultVO(
            dataType,
            panelImageType,
            data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            )
        )
    }

    /**
     * Writes all three names. A null dataType or panelImageType is passed to the delegate
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.BenefitPanelResultVO?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("dataType")

        stringAdapter.toJson(writer, value.dataType)

        writer.name("panelImageType")

        stringAdapter.toJson(writer, value.panelImageType)

        writer.name("data")

        dataAdapter.toJson(writer, value.data)

        writer.endObject()
    }
}
