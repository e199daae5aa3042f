/*
 * Converts FavoriteContentsResponse to and from JSON objects with Moshi, handing each field to a
 * per-type adapter looked up once from the Moshi instance at construction. Reading matches keys
 * through a fixed options table, gathers values into locals, and records in a bitmask which fields
 * with declared defaults were present. It then calls the primary constructor directly, or, when
 * some defaulted key was absent, calls a defaults constructor found by reflection and cached in
 * constructorRef. Writing emits all 25 keys in the table's order, and the only state kept between
 * calls is that cached constructor.
 */
package com.naver.series.data.model.network.locker

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi parameter is only used while the property initializers run, to fetch delegate
 * adapters; it is not stored as a field.
 */
class FavoriteContentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteContentsResponse>() {
    /**
     * Holds the reflectively found defaults constructor after the first read that needs it;
     * volatile so other threads see the cached value, and if two threads both find it null they
     * each look up the same constructor and store it, which does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<FavoriteContentsResponse>? = null

    /**
     * The index of each name here is the number selectName returns, so the branches in fromJson
     * depend on this exact order; inserting or moving a name without renumbering those branches
     * would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo", "serviceType", "title", "thumbnail", "displayAuthorName", "ageRestrictionTypeV2",
        "freeVolumeCount", "webtoon", "webNovel", "original", "propertyBadgeList", "stateBadge", "push",
        "saleVolumeCountDescription", "synopsis", "displayPublishCompanyName", "exclusive", "timeDealEndDate",
        "dailyFreeEndDate", "volumeUnitName", "genreName", "termination", "promotionBadgeList", "extraBadgeList",
        "rightBottomBadgeList"
    )

    /**
     * The third argument only names the field in Moshi error messages; this adapter is shared by
     * contentsNo and freeVolumeCount.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "contentsNo")

    /**
     * Shared by all five non-null string fields, so its error-message name is only that of the
     * first.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceType")

    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "webtoon")

    /**
     * Shared by propertyBadgeList, promotionBadgeList and rightBottomBadgeList; a JSON null yields
     * a null list rather than an error.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "propertyBadgeList")

    private val nullableStateBadgeAdapter: JsonAdapter<StateBadge?> =
        moshi.adapter(StateBadge::class.java, emptySet(), "stateBadge")

    /**
     * Unlike stringAdapter, a JSON null is accepted here and stored as null in the matching field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "saleVolumeCountDescription")

    /**
     * Used for both timeDealEndDate and dailyFreeEndDate.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timeDealEndDate")

    private val nullableListOfNullableExtraBadgeResponseAdapter: JsonAdapter<List<ExtraBadgeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadgeResponse::class.java), emptySet(), "extraBadgeList")

    /**
     * The capacity of 46 is the exact length of the text built below (21 + 24 + 1 characters), so
     * the builder never has to grow.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FavoriteContentsResponse").append(')')
    }

    /**
     * Duplicate keys are not rejected; each branch simply overwrites its local, so the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): FavoriteContentsResponse {
        // Required fields start as null so that an absent key can be told apart from a present one
        // when the object is built.
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        var freeVolumeCount: Int? = null
        // Defaulted primitive fields start with a non-null value because the reflective call
        // passes them to primitive parameters, where null would be rejected; when the key is
        // absent, the still-set mask bit makes the constructor use the declared default instead.
        var webtoon: Boolean? = false
        var webNovel: Boolean? = false
        var original: Boolean? = false
        var propertyBadgeList: List<String>? = null
        var stateBadge: StateBadge? = null
        var push: Boolean? = false
        var saleVolumeCountDescription: String? = null
        var synopsis: String? = null
        var displayPublishCompanyName: String? = null
        var exclusive: Boolean? = false
        var timeDealEndDate: Long? = 0L
        var dailyFreeEndDate: Long? = 0L
        var volumeUnitName: String? = null
        var genreName: String? = null
        var termination: Boolean? = false
        var promotionBadgeList: List<String>? = null
        var extraBadgeList: List<ExtraBadgeResponse>? = null
        var rightBottomBadgeList: List<String>? = null

        // All bits start set; each defaulted field that is read clears the bit at its parameter
        // position, and a set bit tells the defaults constructor to use that parameter's declared
        // default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // For required fields a JSON null fails immediately here, while a missing key is
                // only caught after the loop by missingProperty.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentsNo",
                    "contentsNo",
                    reader
                )

                1 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceType",
                    "serviceType",
                    reader
                )

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnail",
                    "thumbnail",
                    reader
                )

                // displayAuthorName is parameter 4, so bit 0x10 is cleared; it must not be null
                // when present, but may be absent.
                4 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                // Required like contentsNo, so no mask bit is cleared; absence is reported after
                // the loop.
                5 -> {
                    ageRestrictionTypeV2 = ageRestrictionResponseAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                    }
                }

                6 -> freeVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "freeVolumeCount",
                    "freeVolumeCount",
                    reader
                )

                7 -> {
                    webtoon = booleanAdapter.fromJson(reader)
                    if (webtoon == null) {
                        throw Util.unexpectedNull("webtoon", "webtoon", reader)
                    }
                    // Bit 0x80 matches parameter position 7; every mask constant below likewise
                    // equals 1 shifted by the parameter's position in the constructor.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    webNovel = booleanAdapter.fromJson(reader)
                    if (webNovel == null) {
                        throw Util.unexpectedNull("webNovel", "webNovel", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    original = booleanAdapter.fromJson(reader)
                    if (original == null) {
                        throw Util.unexpectedNull("original", "original", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }

                // Nullable fields clear no mask bit and accept an explicit JSON null.
                10 -> propertyBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)

                11 -> stateBadge = nullableStateBadgeAdapter.fromJson(reader)

                12 -> {
                    push = booleanAdapter.fromJson(reader)
                    if (push == null) {
                        throw Util.unexpectedNull("push", "push", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)

                14 -> synopsis = nullableStringAdapter.fromJson(reader)

                15 -> displayPublishCompanyName = nullableStringAdapter.fromJson(reader)

                16 -> {
                    exclusive = booleanAdapter.fromJson(reader)
                    if (exclusive == null) {
                        throw Util.unexpectedNull("exclusive", "exclusive", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    timeDealEndDate = longAdapter.fromJson(reader)
                    if (timeDealEndDate == null) {
                        throw Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)
                    }
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    dailyFreeEndDate = longAdapter.fromJson(reader)
                    if (dailyFreeEndDate == null) {
                        throw Util.unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> volumeUnitName = nullableStringAdapter.fromJson(reader)

                20 -> genreName = nullableStringAdapter.fromJson(reader)

                21 -> {
                    termination = booleanAdapter.fromJson(reader)
                    if (termination == null) {
                        throw Util.unexpectedNull("termination", "termination", reader)
                    }
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> promotionBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)

                23 -> extraBadgeList = nullableListOfNullableExtraBadgeResponseAdapter.fromJson(reader)

                24 -> rightBottomBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace; the reader must be at the object's end here or it throws.
        reader.endObject()

        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask0 == -2560913) {
            // The nine cleared bits 0x10, 0x80, 0x100, 0x200, 0x1000, 0x10000, 0x20000, 0x40000
            // and 0x200000 sum to 0x271390 (2560912), and inverting that gives -2560913; any
            // absent defaulted key leaves its bit set and takes the other branch.
            return FavoriteContentsResponse(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                displayAuthorName = displayAuthorName as String,
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty(
                    "ageRestrictionTypeV2",
                    "ageRestrictionTypeV2",
                    reader
                ),
                freeVolumeCount = freeVolumeCount ?: throw Util.missingProperty(
                    "freeVolumeCount",
                    "freeVolumeCount",
                    reader
                ),
                webtoon = webtoon as Boolean,
                webNovel = webNovel as Boolean,
                original = original as Boolean,
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                push = push as Boolean,
                saleVolumeCountDescription = saleVolumeCountDescription,
                synopsis = synopsis,
                displayPublishCompanyName = displayPublishCompanyName,
                exclusive = exclusive as Boolean,
                timeDealEndDate = timeDealEndDate as Long,
                dailyFreeEndDate = dailyFreeEndDate as Long,
                volumeUnitName = volumeUnitName,
                genreName = genreName,
                termination = termination as Boolean,
                promotionBadgeList = promotionBadgeList,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList
            )
        } else {
            // Reflection is done at most once per adapter in the common case; later reads reuse
            // the stored constructor.
            var constructor = constructorRef
            if (constructor == null) {
                // The parameter types must mirror the data class declaration exactly, followed by
                // the Int mask and the constructor marker that Kotlin adds to its defaults
                // constructor; defaulted Booleans and Longs use primitive types because the
                // declared properties are non-null.
                constructor = FavoriteContentsResponse::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AgeRestrictionResponse::class.java,
                    Int::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    java.util.List::class.java,
                    StateBadge::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    java.util.List::class.java,
                    java.util.List::class.java,
                    java.util.List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }

            // Required values are still checked for absence here; defaulted values are passed as
            // they are and replaced by declared defaults where mask0 has the bit set. For example,
            // if push and termination are absent, bits 0x1000 and 0x200000 stay set and mask0 is
            // -459665, so both take their declared defaults.
            return constructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                displayAuthorName,
                ageRestrictionTypeV2 ?: throw Util.missingProperty(
                    "ageRestrictionTypeV2",
                    "ageRestrictionTypeV2",
                    reader
                ),
                freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader),
                webtoon,
                webNovel,
                original,
                propertyBadgeList,
                stateBadge,
                push,
                saleVolumeCountDescription,
                synopsis,
                displayPublishCompanyName,
                exclusive,
                timeDealEndDate,
                dailyFreeEndDate,
                volumeUnitName,
                genreName,
                termination,
                promotionBadgeList,
                extraBadgeList,
                rightBottomBadgeList,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including nullable ones; whether a null field's key appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteContentsResponse?) {
        // This adapter itself does not handle a null root value; only the nullSafe wrapper can
        // write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table, so a read after a write
        // meets them in index order.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("freeVolumeCount")
        intAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("webtoon")
        booleanAdapter.toJson(writer, value_.webtoon)
        writer.name("webNovel")
        booleanAdapter.toJson(writer, value_.webNovel)
        writer.name("original")
        booleanAdapter.toJson(writer, value_.original)
        writer.name("propertyBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        nullableStateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("push")
        booleanAdapter.toJson(writer, value_.push)
        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value_.synopsis)
        writer.name("displayPublishCompanyName")
        nullableStringAdapter.toJson(writer, value_.displayPublishCompanyName)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)
        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value_.timeDealEndDate)
        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value_.dailyFreeEndDate)
        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value_.volumeUnitName)
        writer.name("genreName")
        nullableStringAdapter.toJson(writer, value_.genreName)
        writer.name("termination")
        booleanAdapter.toJson(writer, value_.termination)
        writer.name("promotionBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.promotionBadgeList)
        writer.name("extraBadgeList")
        nullableListOfNullableExtraBadgeResponseAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.rightBottomBadgeList)
        // Closes the object opened above; every name written in between must be followed by
        // exactly one value for the writer to stay valid.
        writer.endObject()
    }
}
