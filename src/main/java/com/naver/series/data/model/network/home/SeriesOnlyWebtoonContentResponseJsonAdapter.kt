/*
 * Converts SeriesOnlyWebtoonContentResponse to and from JSON with Moshi. fromJson matches each key
 * against a fixed name table, hands the value to a per-type delegate adapter, and keeps the result
 * in a local variable. It then builds the object in one of two ways: a direct constructor call
 * when every defaulted property was present, or a reflectively found defaults constructor driven
 * by a bitmask. Three properties that are not constructor parameters are assigned on the built
 * object afterwards. toJson writes all thirty properties, in table order, through the same
 * delegates.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.domain.model.common.ContentsType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Resolves one delegate adapter per distinct property type from the given Moshi instance when it
 * is created, so later reads and writes do no type lookups. The only state that changes after
 * construction is the cached constructor below.
 */
class SeriesOnlyWebtoonContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeriesOnlyWebtoonContentResponse>() {

    /**
     * selectName returns the position of a name in this table, and the when branches in fromJson
     * key on those positions, so inserting or reordering a name means renumbering the branches.
     * For the first 27 names the position also equals the constructor parameter index and the mask
     * bit, e.g. displayAuthorName is 9 and clears bit 9 (512).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsNo", "serviceType", "contentsType", "title",
            "thumbnail", "squareThumbnailUrl", "genreNo", "genreName", "qualityLevelType",
            "displayAuthorName", "displayPublishCompanyName", "synopsis", "ageRestrictionTypeV2",
            "totalVolumeCount", "freeVolumeCount", "termination", "webtoon", "webNovel",
            "exclusive", "propertyBadgeList", "stateBadge", "promotionBadgeList", "seriesWebtoon",
            "volumeUnitName", "editedByAdmin", "extraBadgeList", "rightBottomBadgeList",
            "timeDealEndDate", "dailyFreeEndDate", "saleVolumeCountDescription")

    /**
     * Shared by contentsNo, totalVolumeCount and freeVolumeCount; the name argument only labels
     * the error if Moshi cannot supply an adapter, so it names just the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "contentsNo")

    /**
     * The boxed Integer type lets genreNo hold a JSON null, which fromJson stores as is instead of
     * raising an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "genreNo")

    /**
     * Used for every String property that cannot be null, including saleVolumeCountDescription, so
     * fromJson rejects a JSON null for each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "serviceType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "genreName")

    private val contentsTypeAdapter: JsonAdapter<ContentsType> =
        moshi.adapter(ContentsType::class.java, emptySet(), "contentsType")

    private val ageRestrictionResponseAdapter:
        JsonAdapter<AgeRestrictionResponse> = moshi.adapter(AgeRestrictionResponse::class.java,
        emptySet(), "ageRestrictionTypeV2")

    /**
     * Shared by termination and the five defaulted flags; the results are non-null Booleans, so
     * fromJson turns a null from this adapter into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "termination")

    /**
     * Shared by propertyBadgeList, promotionBadgeList and rightBottomBadgeList; a JSON null for
     * any of them is stored as null without error.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType),
        emptySet(), "propertyBadgeList")

    @Volatile
    private var constructorRef: Constructor<SeriesOnlyWebtoonContentResponse>? = null

    private val nullableListOfExtraBadgeResponseAdapter: JsonAdapter<List<ExtraBadgeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadgeResponse::class.java),
        emptySet(), "extraBadgeList")
    /**
     * Reads both end dates. A JSON null for either throws, while an absent key keeps the value the
     * object already had.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timeDealEndDate")

    /**
     * Capacity 54 is the exact result length: 21 characters for the prefix, 32 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SeriesOnlyWebtoonContentResponse").append(')')
    }

    /**
     * Consumes exactly one JSON object. A JSON null for a property that cannot be null throws at
     * once. A required property that never appears throws only after endObject, when the object is
     * assembled. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonContentResponse {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var contentsType: ContentsType? = null
        var title: String? = null
        var thumbnail: String? = null
        var squareThumbnailUrl: String? = null
        var genreNo: Int? = null
        var genreName: String? = null
        var qualityLevelType: String? = null
        var displayAuthorName: String? = null
        var displayPublishCompanyName: String? = null
        var synopsis: String? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        // The Int counters start at 0 and the defaulted Booleans at false rather than null. In the
        // defaults-constructor path, a mask bit that is still set makes the constructor ignore the
        // value passed and apply the class default. In the direct path every such bit is cleared,
        // so each of these values was read from JSON.
        var totalVolumeCount: Int = 0
        var freeVolumeCount: Int = 0
        var termination: Boolean? = null
        var webtoon: Boolean? = false
        var webNovel: Boolean? = false
        var exclusive: Boolean? = false
        var seriesWebtoon: Boolean? = false
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var promotionBadgeList: List<String>? = null
        var volumeUnitName: String? = null
        var editedByAdmin: Boolean? = false
        var extraBadgeList: List<ExtraBadgeResponse>? = null
        var rightBottomBadgeList: List<String>? = null
        // Bits cleared for properties that have defaults and were present in the JSON.
        var mask0 = -1
        // These three go through the object after it is built; null here means the object's own
        // initial value is kept.
        var timeDealEndDate: Long? = null
        var dailyFreeEndDate: Long? = null
        var saleVolumeCountDescription: String? = null
        // beginObject throws if the next token is not an object, so an array or a primitive fails
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1; skipValue then discards the whole value, however deeply
            // nested, so unknown keys do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields with no default: a JSON null throws unexpectedNull here, with
                // the property name and the reader's path, while absence is caught later by
                // missingProperty.
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                }
                1 -> {
                    serviceType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                }
                2 -> {
                    contentsType = contentsTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsType", "contentsType", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                }
                5 -> {
                    squareThumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("squareThumbnailUrl", "squareThumbnailUrl", reader)
                }
                // Nullable fields take whatever the delegate returns, including null, and clear no
                // mask bit.
                6 -> genreNo = nullableIntAdapter.fromJson(reader)
                7 -> genreName = nullableStringAdapter.fromJson(reader)
                8 -> qualityLevelType = nullableStringAdapter.fromJson(reader)
                9 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    // -513 is every bit except 512, so this clears bit 9 and tells the defaults
                    // constructor that displayAuthorName was supplied and must not be replaced by
                    // its default.
                    mask0 = mask0 and -513
                }
                10 -> displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
                11 -> synopsis = nullableStringAdapter.fromJson(reader)
                12 -> {
                    ageRestrictionTypeV2 = ageRestrictionResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                }
                13 -> {
                    totalVolumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalVolumeCount", "totalVolumeCount", reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    freeVolumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeVolumeCount", "freeVolumeCount", reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    termination = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termination", "termination", reader)
                }
                16 -> {
                    webtoon = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webtoon", "webtoon", reader)
                    // Each defaulted Boolean clears the bit equal to its option index: webtoon is
                    // 16, so and-ing with -65537 drops 65536.
                    mask0 = mask0 and -65537
                }
                17 -> {
                    webNovel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webNovel", "webNovel", reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    exclusive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exclusive", "exclusive", reader)
                    mask0 = mask0 and -262145
                }
                19 -> propertyBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)
                20 -> stateBadge = nullableStringAdapter.fromJson(reader)
                21 -> promotionBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)
                22 -> {
                    seriesWebtoon = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seriesWebtoon", "seriesWebtoon", reader)
                    mask0 = mask0 and -4194305
                }
                23 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
                24 -> {
                    editedByAdmin = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("editedByAdmin", "editedByAdmin", reader)
                    mask0 = mask0 and -16777217
                }
                25 -> extraBadgeList = nullableListOfExtraBadgeResponseAdapter.fromJson(reader)
                26 -> rightBottomBadgeList = nullableListOfNullableStringAdapter.fromJson(reader)
                27 -> {
                    // Unlike the nullable constructor fields, an explicit null here throws, even
                    // though a missing key is accepted.
                    timeDealEndDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)
                }
                28 -> {
                    dailyFreeEndDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)
                }
                29 -> {
                    saleVolumeCountDescription = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saleVolumeCountDescription",
                        "saleVolumeCountDescription", reader)
                }
            }
        }
        // Checks for missing required properties only happen after this point, once the whole
        // object has been read.
        reader.endObject()
        // The mask equals -21455361 only when all eight default bits (9, 13, 14, 16, 17, 18, 22
        // and 24, together 21455360) were cleared from -1, that is, when every defaulted property
        // appeared. In that case the ordinary constructor is called and no reflection is needed.
        if (mask0 == -21455361) {
            // The as String cast and the !! on the Booleans cannot fail in this branch: reaching
            // it means each of those properties was read and null-checked, and the Booleans also
            // start as false.
            return SeriesOnlyWebtoonContentResponse(
                contentsNo = contentsNo
                    ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType = serviceType
                    ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                contentsType = contentsType
                    ?: throw Util.missingProperty("contentsType", "contentsType", reader),
                title = title
                    ?: throw Util.missingProperty("title", "title", reader),
                thumbnail = thumbnail
                    ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl = squareThumbnailUrl
                    ?: throw Util.missingProperty("squareThumbnailUrl", "squareThumbnailUrl",
                    reader),
                genreNo = genreNo,
                genreName = genreName,
                qualityLevelType = qualityLevelType,
                displayAuthorName = displayAuthorName as String,
                displayPublishCompanyName = displayPublishCompanyName,
                synopsis = synopsis,
                ageRestrictionTypeV2 = ageRestrictionTypeV2
                    ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader),
                totalVolumeCount = totalVolumeCount,
                freeVolumeCount = freeVolumeCount,
                termination = termination
                    ?: throw Util.missingProperty("termination", "termination", reader),
                webtoon = webtoon!!,
                webNovel = webNovel!!,
                exclusive = exclusive!!,
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                promotionBadgeList = promotionBadgeList,
                seriesWebtoon = seriesWebtoon!!,
                volumeUnitName = volumeUnitName,
                editedByAdmin = editedByAdmin!!,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList
            ).also { it.timeDealEndDate = timeDealEndDate ?: it.timeDealEndDate; it.dailyFreeEndDate = dailyFreeEndDate ?: it.dailyFreeEndDate; it.saleVolumeCountDescription = saleVolumeCountDescription ?: it.saleVolumeCountDescription }
        }
        else {
            // Some defaulted properties are missing, so go through the synthetic defaults constructor.
            val localConstructor: Constructor<SeriesOnlyWebtoonContentResponse> =
                this.constructorRef ?: SeriesOnlyWebtoonContentResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, ContentsType::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    AgeRestrictionResponse::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
                    List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then mask0 and null for the
            // marker slot. The type list in the lookup above must match that constructor exactly,
            // or getDeclaredConstructor throws NoSuchMethodException. Example: JSON without
            // webtoon leaves bit 16 set, so the false passed is ignored and the class default is
            // applied.
            return localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                contentsType ?: throw Util.missingProperty("contentsType", "contentsType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl
                    ?: throw Util.missingProperty("squareThumbnailUrl", "squareThumbnailUrl",
                    reader),
                genreNo,
                genreName,
                qualityLevelType,
                displayAuthorName,
                displayPublishCompanyName,
                synopsis,
                ageRestrictionTypeV2
                    ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader),
                totalVolumeCount,
                freeVolumeCount,
                termination ?: throw Util.missingProperty("termination", "termination", reader),
                webtoon,
                webNovel,
                exclusive,
                propertyBadgeList,
                stateBadge,
                promotionBadgeList,
                seriesWebtoon,
                volumeUnitName,
                editedByAdmin,
                extraBadgeList,
                rightBottomBadgeList,
                mask0,
                null
            ).also { it.timeDealEndDate = timeDealEndDate ?: it.timeDealEndDate; it.dailyFreeEndDate = dailyFreeEndDate ?: it.dailyFreeEndDate; it.saleVolumeCountDescription = saleVolumeCountDescription ?: it.saleVolumeCountDescription }
        }
    }

    /**
     * Writes every property under the same name that fromJson reads. Whether a null value appears
     * as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SeriesOnlyWebtoonContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("contentsType")
        contentsTypeAdapter.toJson(writer, value_.contentsType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("squareThumbnailUrl")
        stringAdapter.toJson(writer, value_.squareThumbnailUrl)
        writer.name("genreNo")
        nullableIntAdapter.toJson(writer, value_.genreNo)
        writer.name("genreName")
        nullableStringAdapter.toJson(writer, value_.genreName)
        writer.name("qualityLevelType")
        nullableStringAdapter.toJson(writer, value_.qualityLevelType)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("displayPublishCompanyName")
        nullableStringAdapter.toJson(writer, value_.displayPublishCompanyName)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value_.synopsis)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("totalVolumeCount")
        intAdapter.toJson(writer, value_.totalVolumeCount)
        writer.name("freeVolumeCount")
        intAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("termination")
        booleanAdapter.toJson(writer, value_.termination)
        writer.name("webtoon")
        booleanAdapter.toJson(writer, value_.webtoon)
        writer.name("webNovel")
        booleanAdapter.toJson(writer, value_.webNovel)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)
        writer.name("propertyBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("promotionBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.promotionBadgeList)
        writer.name("seriesWebtoon")
        booleanAdapter.toJson(writer, value_.seriesWebtoon)
        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value_.volumeUnitName)
        writer.name("editedByAdmin")
        booleanAdapter.toJson(writer, value_.editedByAdmin)
        writer.name("extraBadgeList")
        nullableListOfExtraBadgeResponseAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        nullableListOfNullableStringAdapter.toJson(writer, value_.rightBottomBadgeList)
        // The three body properties are written as well, so reading this output back restores them
        // on the new object after construction.
        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value_.timeDealEndDate)
        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value_.dailyFreeEndDate)
        writer.name("saleVolumeCountDescription")
        stringAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.endObject()
    }
}
