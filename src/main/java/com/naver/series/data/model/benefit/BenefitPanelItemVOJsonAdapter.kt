/*
 * Maps a BenefitPanelItemVO to and from JSON. Nested values are delegated to adapters Moshi
 * supplies for BenefitPanelConfigVO, BenefitPanelTargetVO, a string map and a list of
 * IntegrationLogVO. fromJson reads keys in any order into nullable locals, skips unknown ones, and
 * builds the item after the object closes. Only benefitPanelConfig and benefitPanelTarget are
 * required. toJson mirrors this, writing the seven keys in a fixed order. Each adapter is looked
 * up once at construction and shared by every call.
 */
package com.naver.series.data.model.benefit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO

class BenefitPanelItemVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitPanelItemVO>() {
    /**
     * Positions 0 to 6 here correspond one to one with the when branches in fromJson, so the two
     * lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("benefitPanelTitle",
        "benefitPanelType", "benefitPanelNo", "benefitPanelConfig", "benefitPanelTarget",
        "trackingInfo", "integrationLogList")

    /**
     * This adapter serves both benefitPanelTitle and benefitPanelType, since both are plain
     * strings.
     */
    private val benefitPanelTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java
        , emptySet(), "benefitPanelTitle")

    /**
     * The boxed Long lets benefitPanelNo come back as null instead of failing on a JSON null.
     */
    private val benefitPanelNoAdapter: JsonAdapter<Long> =  moshi.adapter(Long::class.javaObjectType,
        emptySet(), "benefitPanelNo")

    private val benefitPanelConfigAdapter: JsonAdapter<BenefitPanelConfigVO> = moshi.adapter(
        BenefitPanelConfigVO::class.java, emptySet(), "benefitPanelConfig")

    private val benefitPanelTargetAdapter: JsonAdapter<BenefitPanelTargetVO> = moshi.adapter(
        BenefitPanelTargetVO::class.java, emptySet(), "benefitPanelTarget")

    private val trackingInfoAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    , emptySet(), "trackingInfo")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java)
    , emptySet(), "integrationLogList")

    override fun fromJson(reader: JsonReader): BenefitPanelItemVO {
        reader.beginObject()
        var benefitPanelTitle: String? = null
        var benefitPanelType: String? = null
        var benefitPanelNo: Long? = null
        var benefitPanelConfig: BenefitPanelConfigVO? = null
        var benefitPanelTarget: BenefitPanelTargetVO? = null
        var trackingInfo: Map<String, String>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> benefitPanelTitle = benefitPanelTitleAdapter.fromJson(reader)
                // benefitPanelType is read with the title adapter. Both fields are String, so the
                // result matches what a separate string adapter would give.
                1 -> benefitPanelType = benefitPanelTitleAdapter.fromJson(reader)
                2 -> benefitPanelNo = benefitPanelNoAdapter.fromJson(reader)
                // The nested object is parsed completely by its own adapter before the loop
                // continues. Any failure inside it surfaces from this call.
                3 -> benefitPanelConfig = benefitPanelConfigAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("benefitPanelConfig", "benefitPanelConfig",
                            reader)
                4 -> benefitPanelTarget = benefitPanelTargetAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("benefitPanelTarget", "benefitPanelTarget",
                            reader)
                5 -> trackingInfo = trackingInfoAdapter.fromJson(reader)
                // A missing integrationLogList stays null; it is not replaced with an empty list.
                6 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order. If both are absent, benefitPanelConfig is
        // reported. With only benefitPanelConfig present, missingProperty names
        // benefitPanelTarget.
        return BenefitPanelItemVO(
            benefitPanelTitle = benefitPanelTitle,
            benefitPanelType = benefitPanelType,
            benefitPanelNo = benefitPanelNo,
            benefitPanelConfig =
            benefitPanelConfig ?: throw Util.missingProperty("benefitPanelConfig",
                "benefitPanelConfig", reader),
            benefitPanelTarget =
            benefitPanelTarget ?: throw Util.missingProperty("benefitPanelTarget",
                "benefitPanelTarget", reader),
            trackingInfo = trackingInfo,
            integrationLogList = integrationLogList
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitPanelItemVO?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null. Callers that need nulls
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("benefitPanelTitle")
        benefitPanelTitleAdapter.toJson(writer, value.benefitPanelTitle)
        writer.name("benefitPanelType")
        benefitPanelTitleAdapter.toJson(writer, value.benefitPanelType)
        writer.name("benefitPanelNo")
        benefitPanelNoAdapter.toJson(writer, value.benefitPanelNo)
        writer.name("benefitPanelConfig")
        // The nested config and target are written as full JSON objects by their own adapters,
        // inside this object's braces.
        benefitPanelConfigAdapter.toJson(writer, value.benefitPanelConfig)
        writer.name("benefitPanelTarget")
        benefitPanelTargetAdapter.toJson(writer, value.benefitPanelTarget)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value.integrationLogList)
        writer.endObject()
    }

    /**
     * The capacity 40 is exactly 21 characters of prefix, plus 18 for the type name, plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BenefitPanelItemVO").append(')')
    }
}
