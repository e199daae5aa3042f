/*
 * Converts between JSON objects and AirsNewToItemContentsResponse using Moshi, with one delegate
 * adapter per JSON value type shared by both directions. fromJson reads keys in any order into
 * local variables and rejects explicit nulls for non-null properties. It also records in a bitmask
 * which of three defaultable properties were actually present. After the object closes it calls
 * the primary constructor directly when all three were present, and otherwise uses a defaults
 * constructor found by reflection and cached on the adapter. toJson writes all eighteen properties
 * back under the same key names in a fixed order.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AirsNewToItemContentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirsNewToItemContentsResponse>() {
    /**
     * Key names in index order: selectName returns the position of a matched key, so the when
     * branches in fromJson depend on this order and must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
        "title", "thumbnail", "propertyBadgeList", "stateBadge", "displayAuthorName",
        "ageRestrictionTypeV2", "freeVolumeCount", "volumeUnitName", "rightBottomBadgeList",
        "promotionBadgeList", "extraBadgeList", "starScoreAverage", "integrationLogList",
        "saleVolumeCountDescription", "highlightText", "genreName")

    /**
     * Each delegate is resolved once from the Moshi instance when the adapter is built, and
     * several properties reuse the same delegate; the trailing string is the property name Moshi
     * uses when reporting errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "contentsNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceType")

    /**
     * Shared by three properties; both the list itself and its elements may be null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "propertyBadgeList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stateBadge")

    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "freeVolumeCount")

    private val nullableListOfExtraBadgeResponseAdapter: JsonAdapter<List<ExtraBadgeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadgeResponse::class.java),
            emptySet(), "extraBadgeList")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "starScoreAverage")

    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java),
            emptySet(), "integrationLogList")

    /**
     * Caches the reflected defaults constructor so later reads reuse it; volatile makes a value
     * stored by one thread visible to others, and a concurrent first lookup just repeats the same
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<AirsNewToItemContentsResponse>? = null

    /**
     * Missing keys and explicit nulls are handled differently: an explicit null for a non-null
     * property fails at once with unexpectedNull, while an absent required key fails after the
     * object ends with missingProperty. If a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): AirsNewToItemContentsResponse {
        // Starts with every bit set, meaning use the default; reading displayAuthorName,
        // freeVolumeCount or starScoreAverage clears bit 6, 8 or 13, which is that parameter's
        // position in the constructor.
        var mask0 = -1
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String?>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        var freeVolumeCount: Int? = null
        var volumeUnitName: String? = null
        var rightBottomBadgeList: List<String?>? = null
        var promotionBadgeList: List<String?>? = null
        var extraBadgeList: List<ExtraBadgeResponse>? = null
        var starScoreAverage: Double? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        var saleVolumeCountDescription: String? = null
        var highlightText: String? = null
        var genreName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here rather than after the loop, so the error
                    // points at the offending value.
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo",
                            reader)
                    }
                }
                1 -> {
                    serviceType = stringAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull("serviceType", "serviceType",
                            reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    }
                }
                // Nullable properties outside the mask simply stay null when their key is absent.
                4 -> propertyBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)
                5 -> stateBadge = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    }
                    // The bit is cleared only after the null check, so a present displayAuthorName
                    // always carries a non-null value, while an absent one leaves bit 6 set and
                    // the constructor default applies.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    ageRestrictionTypeV2 = ageRestrictionResponseAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                    }
                }
                8 -> {
                    freeVolumeCount = nullableIntAdapter.fromJson(reader)
                    // Bit 8 is cleared even when the value is JSON null, so an explicit null
                    // overrides the default while an absent key keeps it.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
                10 -> rightBottomBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)
                11 -> promotionBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)
                12 -> extraBadgeList = nullableListOfExtraBadgeResponseAdapter.fromJson(reader)
                13 -> {
                    starScoreAverage = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                15 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                16 -> highlightText = nullableStringAdapter.fromJson(reader)
                17 -> {
                    genreName = stringAdapter.fromJson(reader)
                    if (genreName == null) {
                        throw Util.unexpectedNull("genreName", "genreName", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -1 with 0x40, 0x100 and 0x2000 cleared is -1 - 64 - 256 - 8192 = -8513. This branch is
        // therefore taken only when all three defaultable keys were read. For example, missing
        // only starScoreAverage leaves mask0 at -321 and takes the reflective path.
        if (mask0 == -8513) {
            // All parameters with defaults are set, invoke the constructor directly
            return AirsNewToItemContentsResponse(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo",
                    "contentsNo", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                displayAuthorName = displayAuthorName as String,
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?:
                        throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                freeVolumeCount = freeVolumeCount,
                volumeUnitName = volumeUnitName,
                rightBottomBadgeList = rightBottomBadgeList,
                promotionBadgeList = promotionBadgeList,
                extraBadgeList = extraBadgeList,
                starScoreAverage = starScoreAverage,
                integrationLogList = integrationLogList,
                saleVolumeCountDescription = saleVolumeCountDescription,
                highlightText = highlightText,
                genreName = genreName ?: throw Util.missingProperty("genreName", "genreName", reader)
            )
        } else {
            // The looked-up signature is the eighteen property types followed by an int for the
            // mask and the marker type, matching the Kotlin defaults constructor; if the data
            // class's parameters change, this list must change with them.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AirsNewToItemContentsResponse> =
                this.constructorRef ?: AirsNewToItemContentsResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, List::class.java, String::class.java, String::class.java,
            AgeRestrictionResponse::class.java, Int::class.javaObjectType, String::class.java,
            List::class.java, List::class.java, List::class.java, Double::class.javaObjectType,
            List::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments whose mask bit is still set are replaced by their defaults, so a null
            // displayAuthorName passed here stands in only when its key was absent; required
            // properties are still checked before the call.
            return localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
                    reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail",
                    reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader),
                freeVolumeCount,
                volumeUnitName,
                rightBottomBadgeList,
                promotionBadgeList,
                extraBadgeList,
                starScoreAverage,
                integrationLogList,
                saleVolumeCountDescription,
                highlightText,
                genreName ?: throw Util.missingProperty("genreName", "genreName",
                    reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property, including null ones; whether a null value is emitted or its key is
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AirsNewToItemContentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order matching the options list, although fromJson accepts
        // them in any order.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("propertyBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("freeVolumeCount")
        nullableIntAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value_.volumeUnitName)
        writer.name("rightBottomBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("promotionBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.promotionBadgeList)
        writer.name("extraBadgeList")
        nullableListOfExtraBadgeResponseAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("starScoreAverage")
        nullableDoubleAdapter.toJson(writer, value_.starScoreAverage)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.name("highlightText")
        nullableStringAdapter.toJson(writer, value_.highlightText)
        writer.name("genreName")
        stringAdapter.toJson(writer, value_.genreName)
        writer.endObject()
    }

    /**
     * Label Moshi shows when it describes this adapter, for example in error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"AirsNewToItemContentsResponse"})"
}
