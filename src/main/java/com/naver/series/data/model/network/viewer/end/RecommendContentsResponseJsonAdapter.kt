/*
 * Converts RecommendContentsResponse objects to and from JSON objects with Moshi, using one
 * delegate adapter per property type that is built once from the Moshi instance and shared by both
 * directions. fromJson matches each key by its index in options, parses the value into a local
 * variable and, for five properties, clears a bit in mask0 to record that the key was present.
 * After the object ends, fromJson calls the primary constructor when all five were present, and
 * otherwise calls a reflectively found constructor that takes the mask and fills in the missing
 * ones. toJson writes all twenty-three keys back in one fixed order.
 */
package com.naver.series.data.model.network.viewer.end

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "SpellCheckingInspection", "DEPRECATION")
class RecommendContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendContentsResponse>() {

    @Volatile
    private var constructorRef: Constructor<RecommendContentsResponse>? = null

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on those positions, so a key can be added or reordered only together with its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo",
        "dailyFreeEndDate",
        "displayAuthorName",
        "exclusive",
        "freeVolumeCount",
        "propertyBadgeList",
        "serviceType",
        "stateBadge",
        "synopsis",
        "termination",
        "thumbnail",
        "timeDealEndDate",
        "title",
        "webtoon",
        "saleVolumeCountDescription",
        "volumeUnitName",
        "displayPublishCompanyName",
        "webNovel",
        "genreName",
        "promotionBadgeList",
        "extraBadgeList",
        "rightBottomBadgeList",
        "ageRestrictionTypeV2"
    )

    /**
     * Shared by contentsNo and freeVolumeCount; the name passed last only labels this adapter, so
     * freeVolumeCount is read by the same instance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "contentsNo"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "dailyFreeEndDate"
    )

    /**
     * Built exactly like nullableStringAdapter. The two differ only at the call sites: results
     * from this one are checked and a null throws, while results from the other are stored as they
     * are.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "displayAuthorName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "exclusive"
    )

    /**
     * Shared by propertyBadgeList, promotionBadgeList and rightBottomBadgeList; a JSON null for
     * any of them is stored as a null list, and elements may be null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>> =
        moshi.adapter<List<String?>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "propertyBadgeList"
        )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "stateBadge"
    )

    /**
     * A JSON null here is stored as null, since the extraBadgeList branch applies no null check.
     */
    private val nullableListOfExtraBadgeResponseAdapter:
            JsonAdapter<List<ExtraBadgeResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExtraBadgeResponse::class.java
            ), emptySet(), "extraBadgeList"
        )
    /**
     * Its result is checked in fromJson, so a JSON null for ageRestrictionTypeV2 throws instead of
     * being stored.
     */
    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter(
            AgeRestrictionResponse::class.java,
            emptySet(),
            "ageRestrictionTypeV2"
        )

    /**
     * A key that appears twice keeps its last value, because each branch simply overwrites its
     * local variable.
     */
    override fun fromJson(reader: JsonReader): RecommendContentsResponse {
        return reader.run {
            // All bits start set, meaning "use the default". The bit for a property is 1 shl its
            // position in the constructor's parameter list, and it is cleared when the key is
            // read.
            var mask0 = -1
            var contentsNo: Int? = null
            // 0L and false are placeholders for properties that have defaults. On the mask path
            // they are passed but replaced, because their bit is still set.
            var dailyFreeEndDate: Long? = 0L
            var displayAuthorName: String? = null
            var exclusive: Boolean? = false
            var freeVolumeCount: Int? = null
            var propertyBadgeList: List<String?>? = null
            var serviceType: String? = null
            var stateBadge: String? = null
            var synopsis: String? = null
            var termination: Boolean? = false
            var thumbnail: String? = null
            var timeDealEndDate: Long? = 0L
            var title: String? = null
            var webtoon: Boolean? = null
            var saleVolumeCountDescription: String? = null
            var volumeUnitName: String? = null
            var displayPublishCompanyName: String? = null
            var webNovel: Boolean? = null
            var genreName: String? = null
            var promotionBadgeList: List<String?>? = null
            var extraBadgeList: List<ExtraBadgeResponse>? = null
            var rightBottomBadgeList: List<String?>? = null
            var ageRestrictionTypeV2: AgeRestrictionResponse? = null
            // Throws if the next token is not the start of an object, so a JSON array or a bare
            // value cannot reach the loop.
            beginObject()
            while (hasNext()) {
                when (this.selectName(options)) {
                    0 -> {
                        // A JSON null for a required Int throws through Util.unexpectedNull rather
                        // than being taken as absent. Only a missing key is reported later, by
                        // Util.missingProperty.
                        contentsNo = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "contentsNo",
                            "contentsNo",
                            this
                        )
                    }
                    1 -> {
                        dailyFreeEndDate = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "dailyFreeEndDate",
                            "dailyFreeEndDate",
                            this
                        )
                        // dailyFreeEndDate is constructor parameter 1, so its bit is 2; the value
                        // is stored first and the bit is cleared only after the read succeeds.
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        displayAuthorName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "displayAuthorName",
                            "displayAuthorName",
                            this
                        )
                        // Parameter 2, so bit 4 is cleared.
                        mask0 = mask0 and 4.inv()
                    }
                    3 -> {
                        exclusive = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "exclusive",
                            "exclusive",
                            this
                        )
                        // Parameter 3, so bit 8 is cleared.
                        mask0 = mask0 and 8.inv()
                    }
                    4 -> {
                        freeVolumeCount = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "freeVolumeCount",
                            "freeVolumeCount",
                            this
                        )
                    }
                    5 -> {
                        // No null check and no mask bit: a missing key and a JSON null both leave
                        // this null.
                        propertyBadgeList = nullableListOfNullableStringAdapter.fromJson(this)
                    }
                    6 -> {
                        serviceType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "serviceType",
                            "serviceType",
                            this
                        )
                    }
                    // Missing and null keys are stored the same way, so the result cannot tell an
                    // absent stateBadge from one sent as null.
                    7 -> stateBadge = nullableStringAdapter.fromJson(this)
                    8 -> synopsis = nullableStringAdapter.fromJson(this)
                    9 -> {
                        termination = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "termination",
                            "termination",
                            this
                        )
                        // termination is parameter 9, so 0x200 (1 shl 9) is cleared.
                        mask0 = mask0 and 0x200.inv()
                    }
                    10 -> {
                        thumbnail = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "thumbnail",
                            "thumbnail",
                            this
                        )
                    }
                    11 -> {
                        timeDealEndDate = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "timeDealEndDate",
                            "timeDealEndDate",
                            this
                        )
                        // timeDealEndDate is parameter 11, so 0x800 (1 shl 11) is cleared.
                        mask0 = mask0 and 0x800.inv()
                    }
                    12 -> {
                        title = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            this
                        )
                    }
                    13 -> {
                        // webtoon has no default bit, so it must be present and non-null, or the
                        // build step throws.
                        webtoon = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "webtoon",
                            "webtoon",
                            this
                        )
                    }
                    14 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(this)
                    15 -> volumeUnitName = nullableStringAdapter.fromJson(this)
                    16 -> displayPublishCompanyName = nullableStringAdapter.fromJson(this)
                    // Like webtoon, webNovel is required: a JSON null throws here, and a missing
                    // key throws at construction.
                    17 -> webNovel = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "webNovel",
                        "webNovel",
                        this
                    )
                    18 -> genreName = nullableStringAdapter.fromJson(this)
                    19 -> promotionBadgeList = nullableListOfNullableStringAdapter.fromJson(this)
                    20 -> extraBadgeList = nullableListOfExtraBadgeResponseAdapter.fromJson(this)
                    21 -> rightBottomBadgeList = nullableListOfNullableStringAdapter.fromJson(this)
                    // Non-null and without a default, so both a JSON null and a missing key cause
                    // an exception.
                    22 -> ageRestrictionTypeV2 =
                        ageRestrictionResponseAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "ageRestrictionTypeV2",
                            "ageRestrictionTypeV2",
                            this
                        )
                    -1 -> {
                        // Unknown keys are skipped along with their values, however deeply nested,
                        // so extra server fields do not break parsing.
                        skipName()
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace so that the reader is positioned after this object for
            // its caller.
            endObject()
            // All properties with default values were present: call the primary constructor directly
            if (mask0 == -0xa0f) {
                // The bits cleared by the five defaultable keys are 2, 4, 8, 0x200 and 0x800,
                // which add up to 0xA0E. -1 with those bits cleared is -0xA0F. Example: if only
                // termination is missing, mask0 is -0xA0F + 0x200 = -0x80F, so this test fails and
                // the else branch runs. The casts here cannot fail, because a matching mask means
                // each placeholder was replaced by a parsed value.
                @Suppress("UNCHECKED_CAST")
                RecommendContentsResponse(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    dailyFreeEndDate as Long,
                    displayAuthorName as String,
                    exclusive as Boolean,
                    freeVolumeCount
                        ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader),
                    propertyBadgeList,
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    stateBadge,
                    synopsis,
                    termination as Boolean,
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    timeDealEndDate as Long,
                    title ?: throw Util.missingProperty("title", "title", reader),
                    webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
                    saleVolumeCountDescription,
                    volumeUnitName,
                    displayPublishCompanyName,
                    webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
                    genreName,
                    promotionBadgeList,
                    extraBadgeList,
                    rightBottomBadgeList,
                    ageRestrictionTypeV2
                        ?: throw Util.missingProperty(
                            "ageRestrictionTypeV2",
                            "ageRestrictionTypeV2",
                            reader
                        )
                )
            } else {
                // The parameter types must match the primary constructor's list in order, followed
                // by the Int mask and the marker type. A mismatch makes getDeclaredConstructor
                // throw NoSuchMethodException.
                val localConstructor: Constructor<RecommendContentsResponse>? =
                    constructorRef
                        ?: RecommendContentsResponse::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            AgeRestrictionResponse::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this@RecommendContentsResponseJsonAdapter.constructorRef = it }

                // mask0 tells the constructor which arguments to replace with their declared
                // defaults, and null fills the marker slot. Required properties are still checked
                // one by one, so a missing one throws before the constructor runs.
                localConstructor!!.newInstance(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    dailyFreeEndDate,
                    displayAuthorName,
                    exclusive,
                    freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader),
                    propertyBadgeList,
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    stateBadge,
                    synopsis,
                    termination,
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    timeDealEndDate,
                    title ?: throw Util.missingProperty("title", "title", reader),
                    webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
                    saleVolumeCountDescription,
                    volumeUnitName,
                    displayPublishCompanyName,
                    webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
                    genreName,
                    promotionBadgeList,
                    extraBadgeList,
                    rightBottomBadgeList,
                    ageRestrictionTypeV2
                        ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                    mask0, null
                )
            }
        }
    }

    /**
     * Every property is written, including those equal to their defaults. Whether null values
     * appear as JSON nulls or are left out is decided by the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendContentsResponse?) {
        writer.apply {
            if (value_ == null) {
                // This adapter does not accept null input. A caller that may pass null should use
                // nullSafe(), which writes a JSON null instead.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // The keys are written in the same order as in options. The output therefore parses
            // back through fromJson, with every default bit cleared so that the primary
            // constructor is used.
            beginObject()
            name("contentsNo")
            intAdapter.toJson(this, value_.contentsNo)
            name("dailyFreeEndDate")
            longAdapter.toJson(this, value_.dailyFreeEndDate)
            name("displayAuthorName")
            stringAdapter.toJson(this, value_.displayAuthorName)
            name("exclusive")
            booleanAdapter.toJson(this, value_.exclusive)
            name("freeVolumeCount")
            intAdapter.toJson(this, value_.freeVolumeCount)
            name("propertyBadgeList")
            nullableListOfNullableStringAdapter.toJson(this, value_.propertyBadgeList)
            name("serviceType")
            stringAdapter.toJson(this, value_.serviceType)
            name("stateBadge")
            nullableStringAdapter.toJson(this, value_.stateBadge)
            name("synopsis")
            nullableStringAdapter.toJson(this, value_.synopsis)
            name("termination")
            booleanAdapter.toJson(this, value_.termination)
            name("thumbnail")
            stringAdapter.toJson(this, value_.thumbnail)
            name("timeDealEndDate")
            longAdapter.toJson(this, value_.timeDealEndDate)
            name("title")
            stringAdapter.toJson(this, value_.title)
            name("webtoon")
            booleanAdapter.toJson(this, value_.webtoon)
            name("saleVolumeCountDescription")
            nullableStringAdapter.toJson(this, value_.saleVolumeCountDescription)
            name("volumeUnitName")
            nullableStringAdapter.toJson(this, value_.volumeUnitName)
            name("displayPublishCompanyName")
            nullableStringAdapter.toJson(this, value_.displayPublishCompanyName)
            name("webNovel")
            booleanAdapter.toJson(this, value_.webNovel)
            name("genreName")
            nullableStringAdapter.toJson(this, value_.genreName)
            name("promotionBadgeList")
            nullableListOfNullableStringAdapter.toJson(this, value_.promotionBadgeList)
            name("extraBadgeList")
            nullableListOfExtraBadgeResponseAdapter.toJson(this, value_.extraBadgeList)
            name("rightBottomBadgeList")
            nullableListOfNullableStringAdapter.toJson(this, value_.rightBottomBadgeList)
            name("ageRestrictionTypeV2")
            ageRestrictionResponseAdapter.toJson(this, value_.ageRestrictionTypeV2)
            endObject()
        }
    }

    /**
     * Returns a fixed label naming the target type. It appears in Moshi error messages and in
     * debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RecommendContentsResponse" + ')'
    }
}
