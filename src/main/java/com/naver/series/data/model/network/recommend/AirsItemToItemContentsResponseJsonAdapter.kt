/*
 * Converts JSON objects to and from AirsItemToItemContentsResponse with Moshi. fromJson matches
 * each name against the options table and hands each value to a per-type adapter built once in the
 * constructor. It also records in mask0 whether displayAuthorName and freeVolumeCount were seen.
 * It then calls the constructor directly, or, when either is absent, a reflected Kotlin defaults
 * constructor cached in constructorRef. toJson writes all sixteen properties back in a fixed order
 * with the same adapters.
 */
package com.naver.series.data.model.network.recommend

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

/**
 * NOTE: 해당 클래스는 moshi lirary가 compile 과정에서 [name].kt 의 코틀린 파일과 어노테이션을 참조하여 자동으로 만들어주는 코드입니다.
 * 수정하지 마세요! 에러가 발생할 확률이 높습니다!
 */
internal class AirsItemToItemContentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirsItemToItemContentsResponse>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branch numbers in fromJson. For example, "displayAuthorName" is index 6 and
     * "freeVolumeCount" is index 12, the same numbers used as bit positions in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
        "serviceType", "title", "thumbnail", "propertyBadgeList", "stateBadge",
        "displayAuthorName", "ageRestrictionTypeV2", "starScoreAverage", "saleVolumeCount",
        "saleVolumeCountString", "saleVolumeCountDescription", "freeVolumeCount",
        "extraBadgeList", "rightBottomBadgeList", "integrationLogList")

    /**
     * Requested for the primitive int type, matching the non-null contentsNo; fromJson still
     * guards a null result with unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "contentsNo")

    /**
     * Shared by every non-null String property: serviceType, title, thumbnail and
     * displayAuthorName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceType")

    /**
     * Shared by propertyBadgeList and rightBottomBadgeList, where the whole list may be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "propertyBadgeList")

    /**
     * Shared by stateBadge, saleVolumeCountString and saleVolumeCountDescription.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stateBadge")

    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

    /**
     * Uses the boxed Double type so a null star score can be held.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "starScoreAverage")

    /**
     * Shared by saleVolumeCount and freeVolumeCount, both of which may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "saleVolumeCount")

    private val nullableListOfExtraBadgeResponseAdapter:
            JsonAdapter<List<ExtraBadgeResponse>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ExtraBadgeResponse::class.java), emptySet(),
        "extraBadgeList")

    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, IntegrationLogResponse::class.java), emptySet(),
        "integrationLogList")

    /**
     * Holds the reflected defaults constructor after the first lookup. Volatile makes a stored
     * value visible to other threads. Two first calls running at once may each look it up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AirsItemToItemContentsResponse>? = null

    /**
     * 52 is only the initial capacity of the builder; the resulting text never changes.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AirsItemToItemContentsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AirsItemToItemContentsResponse {
        // Every property starts as null, so after the loop null means absent or explicitly null,
        // and required ones can be reported by missingProperty.
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        var starScoreAverage: Double? = null
        var saleVolumeCount: Int? = null
        var saleVolumeCountString: String? = null
        var saleVolumeCountDescription: String? = null
        var freeVolumeCount: Int? = null
        var extraBadgeList: List<ExtraBadgeResponse>? = null
        var rightBottomBadgeList: List<String>? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        // All bits start set. Clearing bit 6 or bit 12 marks that parameter as supplied, and set
        // bits later tell the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are consumed so the next loop step starts at a name.
                    reader.skipValue()
                }
                0 -> {
                    // Required field: a null value throws here, while a missing key is only caught
                    // after the loop by missingProperty. A repeated key simply overwrites the
                    // earlier value.
                    contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
                            "contentsNo", reader)
                }
                1 -> {
                    serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
                            "serviceType", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }
                3 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                            "thumbnail", reader)
                }
                4 -> {
                    // Optional field: a JSON null is stored as null, and no mask bit is tracked.
                    propertyBadgeList = nullableListOfStringAdapter.fromJson(reader)
                }
                5 -> {
                    stateBadge = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayAuthorName", "displayAuthorName", reader)
                    // The bit is cleared only after a non-null value is stored, so a cleared bit 6
                    // guarantees displayAuthorName is non-null. -1 and (1 shl 6).inv() gives -65.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    ageRestrictionTypeV2 = ageRestrictionResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2",
                            reader)
                }
                8 -> {
                    starScoreAverage = nullableDoubleAdapter.fromJson(reader)
                }
                9 -> {
                    saleVolumeCount = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    saleVolumeCountString = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    freeVolumeCount = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the object instead of being replaced by the constructor default.
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    extraBadgeList = nullableListOfExtraBadgeResponseAdapter.fromJson(reader)
                }
                14 -> {
                    rightBottomBadgeList = nullableListOfStringAdapter.fromJson(reader)
                }
                15 -> {
                    integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(
                            reader)
                }
            }
        }
        // Consumes the closing brace; the reader must be at the object's end here.
        reader.endObject()
        // -4161 is -1 with bits 6 and 12 cleared (64 + 4096 = 4160), meaning both tracked keys
        // were present. That makes the cast of displayAuthorName valid and no default is needed.
        if (mask0 == -4161) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return AirsItemToItemContentsResponse(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                displayAuthorName = displayAuthorName as String,
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                starScoreAverage = starScoreAverage,
                saleVolumeCount = saleVolumeCount,
                saleVolumeCountString = saleVolumeCountString,
                saleVolumeCountDescription = saleVolumeCountDescription,
                freeVolumeCount = freeVolumeCount,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList,
                integrationLogList = integrationLogList
            )
        } else {
            // The parameter list mirrors the data class: sixteen property types, then an int mask
            // and the default-constructor marker. Kotlin generates this constructor for parameters
            // with defaults. Reordering or retyping a property in the class requires the same
            // change here, or getDeclaredConstructor fails.
            val localConstructor: Constructor<AirsItemToItemContentsResponse> =
                this.constructorRef ?:
                AirsItemToItemContentsResponse::class.java.getDeclaredConstructor(Int::class.java,
                        String::class.java, String::class.java, String::class.java,
                        MutableList::class.java, String::class.java, String::class.java,
                        AgeRestrictionResponse::class.java, Double::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        MutableList::class.java, MutableList::class.java, MutableList::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The last two arguments are mask0 and null for the marker. Example: if only
            // freeVolumeCount is absent, mask0 is -65 with bit 12 still set, so the class default
            // replaces the null passed for it. For {} the contentsNo check throws before
            // newInstance, because arguments are evaluated in order.
            return localConstructor.newInstance(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    propertyBadgeList,
                    stateBadge,
                    displayAuthorName,
                    ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                            "ageRestrictionTypeV2", reader),
                    starScoreAverage,
                    saleVolumeCount,
                    saleVolumeCountString,
                    saleVolumeCountDescription,
                    freeVolumeCount,
                    extraBadgeList,
                    rightBottomBadgeList,
                    integrationLogList,
                    mask0,
                    null)
        }
    }

    /**
     * A null value is rejected rather than written as JSON null; nullSafe() wraps this adapter
     * when null must be written.
     */
    override fun toJson(writer: JsonWriter, value_: AirsItemToItemContentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Every property is written by name in declaration order, including null ones. Whether a
        // null is emitted or its name dropped depends on the writer's serializeNulls setting.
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
        nullableListOfStringAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("starScoreAverage")
        nullableDoubleAdapter.toJson(writer, value_.starScoreAverage)
        writer.name("saleVolumeCount")
        nullableIntAdapter.toJson(writer, value_.saleVolumeCount)
        writer.name("saleVolumeCountString")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountString)
        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.name("freeVolumeCount")
        nullableIntAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("extraBadgeList")
        nullableListOfExtraBadgeResponseAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        nullableListOfStringAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
