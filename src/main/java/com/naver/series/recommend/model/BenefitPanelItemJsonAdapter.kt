/*
 * Converts BenefitPanelItem to and from a JSON object through Moshi. The constructor asks the
 * Moshi instance for one delegate adapter per field type, and both fromJson and toJson pass each
 * property through those delegates under the names listed in options. Reading collects values into
 * local nullables and builds the item only after the object closes, so keys may arrive in any
 * order and unknown keys are skipped. Only benefitPanelConfig and benefitPanelTarget must be
 * present and non-null; the other four properties may be absent.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BenefitPanelItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitPanelItem>() {

    /**
     * The position of each name here is the number that selectName returns and that the when
     * branches in fromJson match on, e.g. "benefitPanelNo" is index 2 and so goes to longAdapter;
     * reordering this list without renumbering those branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "benefitPanelTitle", "benefitPanelType", "benefitPanelNo", "benefitPanelConfig",
            "benefitPanelTarget", "trackingInfo"
        )

    /**
     * One delegate serves both benefitPanelTitle and benefitPanelType, because both are read and
     * written as plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "benefitPanelTitle"
    )

    /**
     * javaObjectType requests the boxed java.lang.Long rather than primitive long, which matches
     * the nullable Long local it fills in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaObjectType, emptySet(),
        "benefitPanelNo"
    )

    private val benefitPanelConfigAdapter: JsonAdapter<BenefitPanelConfig> =
        moshi.adapter<BenefitPanelConfig>(
            BenefitPanelConfig::class.java, emptySet(), "benefitPanelConfig"
        )

    private val benefitPanelTargetAdapter: JsonAdapter<BenefitPanelTarget> =
        moshi.adapter<BenefitPanelTarget>(
            BenefitPanelTarget::class.java, emptySet(), "benefitPanelTarget"
        )

    /**
     * Built as a parameterized Map type with String keys and values so that Moshi supplies a map
     * adapter for those types; MutableMap::class.java and Map::class.java both resolve to
     * java.util.Map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, String::class.java
            ),
            emptySet(), "trackingInfo"
        )

    override fun toString(): String {
        // 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 16 for
        // "BenefitPanelItem" and 1 for ')'.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("BenefitPanelItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BenefitPanelItem {
        var benefitPanelTitle: String? = null
        var benefitPanelType: String? = null
        var benefitPanelNo: Long? = null
        var benefitPanelConfig: BenefitPanelConfig? = null
        var benefitPanelTarget: BenefitPanelTarget? = null
        var trackingInfo: Map<String, String>? = null
        // Each branch only assigns its local, so a key repeated in the input keeps its last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> benefitPanelTitle = stringAdapter.fromJson(reader)
                1 -> benefitPanelType = stringAdapter.fromJson(reader)
                2 -> benefitPanelNo = longAdapter.fromJson(reader)
                // A key present with an explicit JSON null fails here at once; a key that is
                // missing entirely is caught only after the loop.
                3 -> {
                    benefitPanelConfig =
                        benefitPanelConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "benefitPanelConfig",
                            "benefitPanelConfig", reader
                        )
                }
                4 -> {
                    benefitPanelTarget =
                        benefitPanelTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "benefitPanelTarget",
                            "benefitPanelTarget", reader
                        )
                }
                5 -> trackingInfo = mapOfStringStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required fields are checked here, after the whole object is read; e.g. input carrying
        // benefitPanelTarget but no benefitPanelConfig key throws missingProperty naming
        // benefitPanelConfig.
        return BenefitPanelItem(
            benefitPanelTitle,
            benefitPanelType,
            benefitPanelNo,
            benefitPanelConfig
                ?: throw Util.missingProperty("benefitPanelConfig", "benefitPanelConfig", reader),
            benefitPanelTarget
                ?: throw Util.missingProperty("benefitPanelTarget", "benefitPanelTarget", reader),
            trackingInfo
        )
    }
    /**
     * Writes all six names in one fixed order regardless of the order fromJson accepted, so the
     * output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: BenefitPanelItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("benefitPanelTitle")
        stringAdapter.toJson(writer, value.benefitPanelTitle)
        writer.name("benefitPanelType")
        stringAdapter.toJson(writer, value.benefitPanelType)
        writer.name("benefitPanelNo")
        longAdapter.toJson(writer, value.benefitPanelNo)
        writer.name("benefitPanelConfig")
        benefitPanelConfigAdapter.toJson(writer, value.benefitPanelConfig)
        writer.name("benefitPanelTarget")
        benefitPanelTargetAdapter.toJson(writer, value.benefitPanelTarget)
        writer.name("trackingInfo")
        mapOfStringStringAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }
}
