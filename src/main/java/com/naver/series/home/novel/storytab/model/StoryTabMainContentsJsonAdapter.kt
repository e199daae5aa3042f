/*
 * Converts between JSON objects and StoryTabMainContents, taking a per-type adapter for each field
 * from the supplied Moshi instance once, at construction. fromJson matches each key to an index in
 * a fixed options table, hands the value to that field's adapter, and keeps results in local
 * nullable variables until the object is closed, then builds the instance. toJson writes all ten
 * fields in a fixed order through the same adapters. Only saleVolumeCountDescription and
 * trackingInfo may be null or absent; every other field is required and non-null.
 */
package com.naver.series.home.novel.storytab.model

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabMainContentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryTabMainContents>() {
    /**
     * The order of these names fixes the index that selectName returns (componentType is 0,
     * ageRestrictionTypeV2 is 9), so adding or reordering a name must be matched in the when
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("componentType",
            "contentsNo", "contentsTitle", "thumbnailUrl", "serviceType", "displayAuthorName",
            "saleVolumeCountDescription", "concern", "trackingInfo", "ageRestrictionTypeV2")

    /**
     * Shared by the four required string fields: componentType, contentsTitle, thumbnailUrl and
     * displayAuthorName.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "componentType")

    /**
     * The primitive int type is requested because contentsNo is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
            moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

    /**
     * A separate String adapter for the one optional string field, whose null result is stored
     * rather than rejected.
     */
    private val saleVolumeCountDescriptionAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "saleVolumeCountDescription")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "concern")

    /**
     * Types.newParameterizedType builds the Map<String, String> type, since a plain Class cannot
     * carry generic arguments.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "trackingInfo")

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
            moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

    /**
     * 42 is only the initial capacity of the StringBuilder.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("StoryTabMainContents").append(')')
        }

    /**
     * A key that appears twice keeps its last value, and an explicit JSON null in a required field
     * throws unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): StoryTabMainContents {
        var componentType: String? = null
        var contentsNo: Int? = null
        var contentsTitle: String? = null
        var thumbnailUrl: String? = null
        var serviceType: ServiceType? = null
        var displayAuthorName: String? = null
        var saleVolumeCountDescription: String? = null
        var concern: Boolean? = null
        var trackingInfo: Map<String, String>? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which sends it to the skip
            // branch.
            when (reader.selectName(options)) {
                0 -> componentType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("componentType", "componentType", reader)
                1 -> contentsNo = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                2 -> contentsTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentsTitle", "contentsTitle", reader)
                3 -> thumbnailUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                4 -> serviceType = serviceTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serviceType", "serviceType", reader)
                5 -> displayAuthorName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                // No null check here: a JSON null or a missing key both leave this field null.
                6 -> saleVolumeCountDescription = saleVolumeCountDescriptionAdapter.fromJson(reader)
                7 -> concern = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("concern", "concern", reader)
                // As with saleVolumeCountDescription, a null map is accepted and passed through to
                // the result.
                8 -> trackingInfo = trackingInfoAdapter.fromJson(reader)
                9 -> ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be skipped, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object is read, so a missing key is
        // detected at the end. For example, an object with every key except "concern" is fully
        // consumed and then throws missingProperty for concern.
        reader.endObject()
        return StoryTabMainContents(
            componentType = componentType ?: throw Util.missingProperty("componentType",
                    "componentType", reader),
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
                    reader),
            contentsTitle = contentsTitle ?: throw Util.missingProperty("contentsTitle",
                    "contentsTitle", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl",
                    "thumbnailUrl", reader),
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader),
            displayAuthorName = displayAuthorName ?: throw Util.missingProperty("displayAuthorName",
                    "displayAuthorName", reader),
            saleVolumeCountDescription = saleVolumeCountDescription,
            concern = concern ?: throw Util.missingProperty("concern", "concern", reader),
            trackingInfo = trackingInfo,
            ageRestrictionTypeV2 = ageRestrictionTypeV2 ?:
                    throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2",
                            reader)
        )
    }

    /**
     * Only the top-level value is refused when null; the nullable fields are passed to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: StoryTabMainContents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, though fromJson does not depend
        // on key order.
        writer.beginObject()
        writer.name("componentType")
        stringAdapter.toJson(writer, value_.componentType)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("contentsTitle")
        stringAdapter.toJson(writer, value_.contentsTitle)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("saleVolumeCountDescription")
        saleVolumeCountDescriptionAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.name("concern")
        booleanAdapter.toJson(writer, value_.concern)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value_.trackingInfo)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.endObject()
    }
}
