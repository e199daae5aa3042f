/*
 * Converts AirsUserToItemContentsResponse to and from a JSON object through Moshi, handing each
 * field to a per-type adapter resolved once in the constructor. fromJson matches keys against a
 * fixed name table and collects values into locals. It rejects nulls in required fields, then
 * builds the object with the normal constructor, or with a reflected default-arguments constructor
 * when displayAuthorName was absent. That constructor is cached in a volatile field. toJson writes
 * the same sixteen keys in the same order as the name table, and the cached constructor is the
 * only state kept between calls.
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
 * The Moshi instance is used only to resolve the delegate adapters during construction; it is not
 * stored.
 */
class AirsUserToItemContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AirsUserToItemContentsResponse>() {

    /**
     * A name's position in this list is the index selectName returns, and the when branches in
     * fromJson depend on it. Inserting or reordering a name without renumbering those branches
     * would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
        "title", "thumbnail", "propertyBadgeList", "stateBadge", "displayAuthorName",
        "ageRestrictionTypeV2", "expectedPreferences", "rightBottomBadgeList",
        "integrationLogList", "saleVolumeCountDescription", "extraBadgeList", "saleVolumeCount",
        "promotionalText", "starScoreAverage")

    /**
     * Looked up by the primitive type, so contentsNo is treated as non-null. nullableIntAdapter
     * below uses the boxed type, so expectedPreferences may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,


        emptySet(), "contentsNo")

    /**
     * Shared by the four required string fields: serviceType, title, thumbnail and
     * displayAuthorName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceType")

    /**
     * Serves both propertyBadgeList and rightBottomBadgeList, since both are string lists that may
     * be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =

        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "propertyBadgeList")

    /**
     * Shared by stateBadge, saleVolumeCountDescription and promotionalText, each of which may be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stateBadge")

    /**
     * Treated as non-null: if it yields null for ageRestrictionTypeV2, fromJson throws at once.
     */
    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "expectedPreferences")

    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    private val nullableListOfExtraBadgeResponseAdapter:
            JsonAdapter<List<ExtraBadgeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ExtraBadgeResponse::class.java), emptySet(), "extraBadgeList")

    /**
     * Like nullableFloatAdapter below, this is looked up by the boxed type, so a JSON null becomes
     * a Kotlin null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "saleVolumeCount")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "starScoreAverage")

    /**
     * Filled on the first read that lacks displayAuthorName and reused after that. It is volatile
     * so other threads see the stored reference. If two threads race here, each may do the
     * reflective lookup, but both store an equal constructor, so the race only costs a repeated
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AirsUserToItemContentsResponse>? = null

    /**
     * A key that is absent leaves its local at null. If a key appears more than once, the last
     * value wins, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): AirsUserToItemContentsResponse {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        var expectedPreferences: Int? = null
        var rightBottomBadgeList: List<String>? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        var saleVolumeCountDescription: String? = null
        var extraBadgeList: List<ExtraBadgeResponse>? = null
        var saleVolumeCount: Long? = null
        var promotionalText: String? = null
        var starScoreAverage: Float? = null
        // Starts with every bit set. Only bit 6 is ever cleared, and only when displayAuthorName
        // is read. So -1 means it was absent, and -65 means it was present, since -1 with the bit
        // worth 64 removed is -65.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name has to be consumed before its value can be skipped. skipValue
                    // discards the whole value, nested or not, so unknown keys do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // A JSON null in a required field fails straight away, naming the field and
                    // the reader's current path.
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
                        throw Util.unexpectedNull("thumbnail", "thumbnail",
                            reader)
                    }
                }
                // Nullable fields take a JSON null and an absent key alike as null, with no check.
                4 -> propertyBadgeList = nullableListOfStringAdapter.fromJson(reader)
                5 -> stateBadge = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull("displayAuthorName",
                            "displayAuthorName", reader)
                    }

                    // Clearing bit 6 marks displayAuthorName as present, so its default is not used
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    ageRestrictionTypeV2 = ageRestrictionResponseAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull("ageRestrictionTypeV2",
                            "ageRestrictionTypeV2", reader)
                    }
                }
                8 -> expectedPreferences = nullableIntAdapter.fromJson(reader)
                9 -> rightBottomBadgeList = nullableListOfStringAdapter.fromJson(reader)
                10 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                11 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                12 -> extraBadgeList = nullableListOfExtraBadgeResponseAdapter.fromJson(reader)
                13 -> saleVolumeCount = nullableLongAdapter.fromJson(reader)
                14 -> promotionalText = nullableStringAdapter.fromJson(reader)
                15 -> starScoreAverage = nullableFloatAdapter.fromJson(reader)
            }
        }
        // Objects are built only after endObject, so any missing-property error is raised with the
        // whole object already consumed.
        reader.endObject()
        // Reaching -65 proves displayAuthorName was read, and its branch throws on null. That is
        // why the plain constructor can be used and the cast on displayAuthorName below holds.
        if (mask0 == -65) {
            // Required fields that were never seen are checked in argument order. The error
            // therefore names the first missing one in that order, even if several are missing.
            return AirsUserToItemContentsResponse(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName as String,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader),
                expectedPreferences,
                rightBottomBadgeList,
                integrationLogList,
                saleVolumeCountDescription,
                extraBadgeList,
                saleVolumeCount,
                promotionalText,
                starScoreAverage
            )
        } else {
            // Missing defaulted properties go through the synthetic default-arguments constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef =
                constructorRef ?:
                (AirsUserToItemContentsResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    AgeRestrictionResponse::class.java, Int::class.javaObjectType,
                    List::class.java, List::class.java, String::class.java, List::class.java,
                    Long::class.javaObjectType, String::class.java, Float::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                    this.constructorRef = it }
            // The last two arguments are the mask and null for the marker parameter. The mask is
            // -1 on this path, so bit 6 is set and tells the constructor to use
            // displayAuthorName's default instead of the null passed for it. The marker only tells
            // this constructor apart from the others.
            return localConstructorRef.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader),
                expectedPreferences,
                rightBottomBadgeList,
                integrationLogList,
                saleVolumeCountDescription,
                extraBadgeList,
                saleVolumeCount,
                promotionalText,
                starScoreAverage,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the order of options. Null values in nullable
     * fields go through their adapters as JSON null, and whether the key is then kept depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AirsUserToItemContentsResponse?) {
        // A null root value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must come right before the value written for it, so a name and its value
        // must never be split or reordered.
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
        writer.name("expectedPreferences")
        nullableIntAdapter.toJson(writer, value_.expectedPreferences)
        writer.name("rightBottomBadgeList")
        nullableListOfStringAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.name("extraBadgeList")
        nullableListOfExtraBadgeResponseAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("saleVolumeCount")
        nullableLongAdapter.toJson(writer, value_.saleVolumeCount)
        writer.name("promotionalText")
        nullableStringAdapter.toJson(writer, value_.promotionalText)
        writer.name("starScoreAverage")
        nullableFloatAdapter.toJson(writer, value_.starScoreAverage)
        writer.endObject()
    }

    /**
     * Returns a fixed label with the target type's name, the same for every instance.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AirsUserToItemContentsResponse"})"
    }
}
