/*
 * Converts StoryTabSubContents to and from JSON objects with Moshi, using one child adapter per
 * value type, each built once from the Moshi instance passed in. Reading matches each key against
 * a fixed name table, hands the value to the matching adapter and holds it in a local, then builds
 * the object only after the whole JSON object is consumed. Every field except
 * saleVolumeCountDescription must be present and non-null, otherwise reading fails with a
 * JsonDataException naming the field and path. Writing emits all nine keys in one fixed order.
 */
package com.naver.series.home.novel.storytab.model

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoryTabSubContentsJsonAdapter(moshi: Moshi) : JsonAdapter<StoryTabSubContents>() {
    /**
     * Key table for selectName: each name's position is the index that the when in fromJson
     * branches on, so reordering or inserting a name must be mirrored in those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "componentType",
        "contentsNo",
        "contentsTitle",
        "thumbnailUrl",
        "displayAuthorName",
        "serviceType",
        "saleVolumeCountDescription",
        "concern",
        "ageRestrictionTypeV2"
    )
    /**
     * Shared by all four String fields (componentType, contentsTitle, thumbnailUrl,
     * displayAuthorName); a JSON null read through it yields null, which fromJson then rejects.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "componentType")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")
    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
        moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")
    /**
     * Same String type as stringAdapter but typed nullable, since saleVolumeCountDescription is
     * the only field allowed to be absent or null.
     */
    private val saleVolumeCountDescriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "saleVolumeCountDescription")
    private val concernAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "concern")
    private val ageRestrictionTypeV2Adapter: JsonAdapter<AgeRestrictionTypeEntity> =
        moshi.adapter(
            AgeRestrictionTypeEntity::class.java,
            emptySet(),
            "ageRestrictionTypeV2"
        )

    /**
     * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StoryTabSubContents").append(')')
    }

    /**
     * Each field starts as null so that, after the loop, null means the key never appeared; a
     * duplicate key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): StoryTabSubContents {
        var componentType: String? = null
        var contentsNo: Int? = null
        var contentsTitle: String? = null
        var thumbnailUrl: String? = null
        var displayAuthorName: String? = null
        var serviceType: ServiceType? = null
        var saleVolumeCountDescription: String? = null
        var concern: Boolean? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not; an
                    // extra "badge": {...} entry, for example, is skipped and the loop moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // This null check catches an explicit JSON null; a key that is missing
                    // altogether is only caught after the loop, by missingProperty.
                    componentType = stringAdapter.fromJson(reader)
                    if (componentType == null) {
                        throw Util.unexpectedNull(
                            "componentType",
                            "componentType",
                            reader
                        )
                    }
                }

                1 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        throw Util.unexpectedNull(
                            "contentsNo",
                            "contentsNo",
                            reader
                        )
                    }
                }

                2 -> {
                    contentsTitle = stringAdapter.fromJson(reader)
                    if (contentsTitle == null) {
                        throw Util.unexpectedNull(
                            "contentsTitle",
                            "contentsTitle",
                            reader
                        )
                    }
                }

                3 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    if (thumbnailUrl == null) {
                        throw Util.unexpectedNull(
                            "thumbnailUrl",
                            "thumbnailUrl",
                            reader
                        )
                    }
                }

                4 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull(
                            "displayAuthorName",
                            "displayAuthorName",
                            reader
                        )
                    }
                }

                5 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull(
                            "serviceType",
                            "serviceType",
                            reader
                        )
                    }
                }

                // No null check: an absent key and an explicit null both leave
                // saleVolumeCountDescription null, which the constructor accepts.
                6 -> saleVolumeCountDescription =
                    saleVolumeCountDescriptionAdapter.fromJson(reader)

                7 -> {
                    concern = concernAdapter.fromJson(reader)
                    if (concern == null) {
                        throw Util.unexpectedNull(
                            "concern",
                            "concern",
                            reader
                        )
                    }
                }

                8 -> {
                    ageRestrictionTypeV2 = ageRestrictionTypeV2Adapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull(
                            "ageRestrictionTypeV2", "ageRestrictionTypeV2", reader
                        )
                    }
                }
            }
        }
        // endObject runs before any missing-field check, so the reader has consumed the whole
        // object even when construction then throws.
        reader.endObject()
        // Each ?: throw turns a key that never appeared into a missingProperty error; the checks
        // run in argument order, so when several keys are absent only the first listed, starting
        // at componentType, is reported.
        return StoryTabSubContents(
            componentType = componentType ?: throw Util.missingProperty(
                "componentType",
                "componentType",
                reader
            ),
            contentsNo = contentsNo ?: throw Util.missingProperty(
                "contentsNo",
                "contentsNo",
                reader
            ),
            contentsTitle = contentsTitle ?: throw Util.missingProperty(
                "contentsTitle", "contentsTitle", reader
            ),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty(
                "thumbnailUrl", "thumbnailUrl", reader
            ),
            displayAuthorName = displayAuthorName ?: throw Util.missingProperty(
                "displayAuthorName", "displayAuthorName", reader
            ),
            serviceType = serviceType ?: throw Util.missingProperty(
                "serviceType", "serviceType", reader
            ),
            saleVolumeCountDescription = saleVolumeCountDescription,
            concern = concern ?: throw Util.missingProperty("concern", "concern", reader),
            ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty(
                "ageRestrictionTypeV2", "ageRestrictionTypeV2", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoryTabSubContents?) {
        // Wrapping this adapter in nullSafe() makes a null value produce JSON null instead of
        // reaching this exception.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table, and values go through the same
        // child adapters used for reading, so a round trip keeps each value's JSON form.
        writer.beginObject()
        writer.name("componentType")
        stringAdapter.toJson(writer, value_.componentType)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("contentsTitle")
        stringAdapter.toJson(writer, value_.contentsTitle)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        // A null description is passed through to its adapter, so whether the key appears with
        // null or is dropped depends on the writer's serializeNulls setting.
        writer.name("saleVolumeCountDescription")
        saleVolumeCountDescriptionAdapter.toJson(
            writer, value_.saleVolumeCountDescription
        )
        writer.name("concern")
        concernAdapter.toJson(writer, value_.concern)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeV2Adapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.endObject()
    }
}
