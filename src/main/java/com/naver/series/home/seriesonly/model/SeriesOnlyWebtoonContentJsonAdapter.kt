/*
 * Converts SeriesOnlyWebtoonContent to and from JSON with Moshi, mapping thirty JSON keys onto the
 * model. Reading stores each key in a local variable, using delegate adapters resolved once per
 * Moshi instance. It also tracks in a bitmask which of the eight defaulted constructor parameters
 * were found. If all eight were present it calls the constructor directly; otherwise it
 * reflectively calls the synthetic defaults constructor and caches that handle in a volatile
 * field. In both paths three fields that are not constructor parameters are assigned after
 * construction, and writing emits every key in the same order that reading matches.
 */
package com.naver.series.home.seriesonly.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.naver.series.domain.model.common.ContentsType

/**
 * Delegate adapters are requested from the given Moshi in the property initializers, so
 * constructing this adapter fails at once if Moshi cannot supply one of them.
 */
class SeriesOnlyWebtoonContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeriesOnlyWebtoonContent>() {
    /**
     * Caches the synthetic constructor after its first reflective lookup so later reads skip
     * getDeclaredConstructor; it is volatile so a reference stored by one thread is visible to
     * others. If two threads miss at the same time, each looks up and stores the same declared
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SeriesOnlyWebtoonContent>? = null

    /**
     * The position of each name is the index selectName returns, and fromJson's when branches
     * match on it. Indexes 0 to 26 also follow the constructor's parameter order, and a defaulted
     * parameter's mask bit equals its index here, so reordering this list means updating the
     * branches and the mask constants together.
     */
    private val options = JsonReader.Options.of(
        "contentsNo",
        "serviceType",
        "contentsType",
        "title",
        "thumbnail",
        "squareThumbnailUrl",
        "genreNo",
        "genreName",
        "qualityLevelType",
        "displayAuthorName",
        "displayPublishCompanyName",
        "synopsis",
        "ageRestrictionTypeV2",
        "totalVolumeCount",
        "freeVolumeCount",
        "termination",
        "webtoon",
        "webNovel",
        "exclusive",
        "propertyBadgeList",
        "stateBadge",
        "promotionBadgeList",
        "seriesWebtoon",
        "volumeUnitName",
        "editedByAdmin",
        "extraBadgeList",
        "rightBottomBadgeList",
        "dailyFreeEndDate",
        "saleVolumeCountDescription",
        "timeDealEndDate"
    )

    /**
     * Shared by contentsNo, totalVolumeCount and freeVolumeCount; each result is checked for null
     * in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")
    /**
     * The same String adapter serves several non-null properties; fromJson decides per key whether
     * a null result is an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceType"
    )
    private val contentsTypeAdapter: JsonAdapter<ContentsType> = moshi.adapter(
        ContentsType::class.java,
        emptySet(),
        "contentsType"
    )
    /**
     * Uses the boxed Integer type so genreNo can be read and written as null, unlike intAdapter,
     * which uses the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "genreNo")
    /**
     * Same String type as stringAdapter; the separate field only marks the properties where
     * fromJson stores null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "genreName"
    )
    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> = moshi.adapter(
        AgeRestrictionTypeEntity::class.java,
        emptySet(),
        "ageRestrictionTypeV2"
    )
    /**
     * Shared by termination, webtoon, webNovel, exclusive, seriesWebtoon and editedByAdmin.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "termination"
    )
    /**
     * Serves propertyBadgeList, promotionBadgeList and rightBottomBadgeList; results are stored
     * without a null check, so a JSON null leaves the list null.
     */
    private val stringListAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(),
        "propertyBadgeList"
    )
    /**
     * Each element is converted by whatever adapter Moshi provides for ExtraBadgeEntity.
     */
    private val extraBadgeListAdapter = moshi.adapter<List<ExtraBadgeEntity>?>(
        Types.newParameterizedType(
            List::class.java,
            ExtraBadgeEntity::class.java
        ), emptySet(),
        "extraBadgeList"
    )
    /**
     * Used for dailyFreeEndDate and timeDealEndDate, which are assigned after construction rather
     * than passed to the constructor.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "dailyFreeEndDate"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SeriesOnlyWebtoonContent)"
    }
    /**
     * Reads one JSON object in a single pass, then builds the model. A non-null property that
     * holds JSON null raises unexpectedNull as soon as it is read. A required key that is missing
     * raises missingProperty only after endObject, checked in constructor-argument order. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonContent {
        reader.beginObject()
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
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        // Defaulted primitives start at placeholder values. If the key is absent, its mask bit
        // stays set and the synthetic constructor substitutes the declared default, so in that
        // case these zeros and falses never reach the object.
        var totalVolumeCount: Int = 0
        var freeVolumeCount: Int = 0
        var termination: Boolean? = null
        var webtoon: Boolean = false
        var webNovel: Boolean = false
        var exclusive: Boolean = false
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var promotionBadgeList: List<String>? = null
        var seriesWebtoon: Boolean = false
        var volumeUnitName: String? = null
        var editedByAdmin: Boolean = false
        var extraBadgeList: List<ExtraBadgeEntity>? = null
        var rightBottomBadgeList: List<String>? = null
        // These three locals are not constructor arguments; null here means the key was absent,
        // and the property then keeps the value the constructor gave it.
        var dailyFreeEndDate: Long? = null
        var saleVolumeCountDescription: String? = null
        var timeDealEndDate: Long? = null
        // Starts with all 32 bits set, one bit per constructor parameter by index. Only the eight
        // defaulted parameters ever clear their bit, so a bit still set tells the synthetic
        // constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed as name and then value, so the reader ends up on
                    // the next key; skipping only one of them would misalign the stream.
                    reader.skipName()
                    reader.skipValue()
                }

                // contentsNo has no mask bit because it has no default; if it is absent,
                // missingProperty reports it after the loop.
                0 -> contentsNo =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "contentsNo",
                        "contentsNo",
                        reader
                    )

                1 -> serviceType =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "serviceType",
                        "serviceType",
                        reader
                    )

                // Required without a default, like the other throwing branches that touch no mask:
                // JSON null fails here, and absence fails after the loop.
                2 -> contentsType = contentsTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "contentsType",
                    "contentsType",
                    reader
                )

                3 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                4 -> thumbnail = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "thumbnail",
                    "thumbnail",
                    reader
                )

                5 -> squareThumbnailUrl =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "squareThumbnailUrl",
                        "squareThumbnailUrl",
                        reader
                    )

                // Nullable properties without defaults accept JSON null and clear no bit.
                6 -> {
                    genreNo = nullableIntAdapter.fromJson(reader)
                }

                7 -> {
                    genreName = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    qualityLevelType = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    displayAuthorName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "displayAuthorName",
                            "displayAuthorName",
                            reader
                        )
                    // -0x201 equals ~0x200, clearing bit 9, the index of displayAuthorName; the
                    // bit is cleared only after a non-null value has been stored.
                    mask = mask and -0x201
                }

                10 -> {
                    displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    synopsis = nullableStringAdapter.fromJson(reader)
                }

                12 -> ageRestrictionTypeV2 =
                    ageRestrictionTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "ageRestrictionTypeV2",
                        "ageRestrictionTypeV2",
                        reader
                    )

                13 -> {
                    totalVolumeCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "totalVolumeCount",
                        "totalVolumeCount",
                        reader
                    )
                    // -0x2001 equals ~(1 shl 13), matching totalVolumeCount's index 13; each later
                    // constant follows the same pattern for its own index.
                    mask = mask and -0x2001
                }

                14 -> {
                    freeVolumeCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "freeVolumeCount",
                        "freeVolumeCount",
                        reader
                    )
                    mask = mask and -0x4001
                }

                // termination is required but has no mask bit, so a missing key reaches
                // missingProperty and a null value reaches unexpectedNull.
                15 -> termination = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "termination",
                    "termination",
                    reader
                )

                16 -> {
                    webtoon = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "webtoon", "webtoon",
                        reader
                    )
                    // Bit 16 is webtoon's. For example, input that lacks webtoon but holds the
                    // other seven defaulted keys ends with mask 0xfeb99dff, not 0xfeb89dff, so the
                    // reflective path runs.
                    mask = mask and -0x10001
                }

                17 -> {
                    webNovel =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "webNovel", "webNovel",
                            reader
                        )
                    mask = mask and -0x20001
                }

                18 -> {
                    exclusive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "exclusive", "exclusive",
                        reader
                    )
                    mask = mask and -0x40001
                }

                // No null check and no mask bit, because these lists are nullable and have no
                // defaults.
                19 -> propertyBadgeList = stringListAdapter.fromJson(reader)
                20 -> stateBadge = nullableStringAdapter.fromJson(reader)
                21 -> promotionBadgeList = stringListAdapter.fromJson(reader)
                22 -> {
                    seriesWebtoon = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "seriesWebtoon", "seriesWebtoon",
                        reader
                    )
                    mask = mask and -0x400001
                }

                23 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
                24 -> {
                    editedByAdmin = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "editedByAdmin",
                        "editedByAdmin", reader
                    )
                    mask = mask and -0x1000001
                }

                25 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                26 -> rightBottomBadgeList = stringListAdapter.fromJson(reader)
                // Although the local it fills is nullable, an explicit JSON null here is an error;
                // only an absent key keeps the constructor's value.
                27 -> dailyFreeEndDate = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "dailyFreeEndDate",
                    "dailyFreeEndDate",
                    reader
                )

                28 -> saleVolumeCountDescription =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "saleVolumeCountDescription",
                        "saleVolumeCountDescription", reader
                    )

                // Follows the same rule as dailyFreeEndDate: if present, the value must be
                // non-null; if absent, the existing value is kept.
                29 -> timeDealEndDate = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "timeDealEndDate",
                    "timeDealEndDate",
                    reader
                )
            }
        }
        // Consumes the closing brace before any missing-property check, so those errors are raised
        // only after the whole object has been read.
        reader.endObject()
        // 0xfeb89dff is -1 with exactly bits 9, 13, 14, 16, 17, 18, 22 and 24 cleared, which are
        // the eight defaulted parameters. Equality therefore means every one of them was read from
        // the JSON, and the cast of displayAuthorName below cannot meet a null.
        if (mask == 0xfeb89dff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            val content =  SeriesOnlyWebtoonContent(
                contentsNo ?: throw missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw missingProperty("serviceType", "serviceType", reader),
                contentsType ?: throw missingProperty("contentsType", "contentsType", reader),
                title ?: throw missingProperty("title", "title", reader),
                thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl
                    ?: throw missingProperty("squareThumbnailUrl", "squareThumbnailUrl", reader),
                genreNo,
                genreName,
                qualityLevelType,
                displayAuthorName as kotlin.String,
                displayPublishCompanyName,
                synopsis,
                ageRestrictionTypeV2
                    ?: throw missingProperty(
                        "ageRestrictionTypeV2",
                        "ageRestrictionTypeV2", reader
                    ),
                totalVolumeCount,
                freeVolumeCount,
                termination ?: throw missingProperty("termination", "termination", reader),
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
                rightBottomBadgeList
            )
            // Assigned after construction because these three are not constructor parameters; the
            // elvis operator keeps the constructor's value when the key was absent.
            content.dailyFreeEndDate = dailyFreeEndDate?: content.dailyFreeEndDate
            content.saleVolumeCountDescription = saleVolumeCountDescription?: content.saleVolumeCountDescription
            content.timeDealEndDate = timeDealEndDate?: content.timeDealEndDate

            return content;

        } else {
            // Reflectively invoke the synthetic defaults constructor method
            @Suppress("NAME_SHADOWING")
            val localConstructor: Constructor<SeriesOnlyWebtoonContent> =
                this.constructorRef ?: SeriesOnlyWebtoonContent::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    ContentsType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AgeRestrictionTypeEntity::class.java,
                    Int::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Boolean::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Stores the looked-up constructor so the reflective lookup normally happens
                    // once per adapter instance. Its parameter type list mirrors the 27
                    // constructor parameters followed by the int mask and
                    // DefaultConstructorMarker, so any change to the model's constructor must be
                    // reflected there.
                    this.constructorRef = it
                }
            // Passes the 27 values in declaration order, then the mask and a null marker. For each
            // bit still set, the constructor ignores the passed placeholder and computes the
            // default; for example, totalVolumeCount's 0 is discarded while bit 13 is set.
            // Required values are still checked here, so a missing required key throws before the
            // call.
            return localConstructor.newInstance(
                contentsNo ?: throw missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw missingProperty("serviceType", "serviceType", reader),
                contentsType ?: throw missingProperty("contentsType", "contentsType", reader),
                title ?: throw missingProperty("title", "title", reader),
                thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl
                    ?: throw missingProperty("squareThumbnailUrl", "squareThumbnailUrl", reader),
                genreNo,
                genreName,
                qualityLevelType,
                displayAuthorName,
                displayPublishCompanyName,
                synopsis,
                ageRestrictionTypeV2
                    ?: throw missingProperty(
                        "ageRestrictionTypeV2",
                        "ageRestrictionTypeV2", reader
                    ),
                totalVolumeCount,
                freeVolumeCount,
                termination ?: throw missingProperty("termination", "termination", reader),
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
                mask,
                null, // DefaultConstructorMarker
            ).let {
                // Applies the same post-construction assignment as the direct path, inside let so
                // the method returns the updated instance.
                it.dailyFreeEndDate = dailyFreeEndDate?: it.dailyFreeEndDate
                it.saleVolumeCountDescription = saleVolumeCountDescription?: it.saleVolumeCountDescription
                it.timeDealEndDate = timeDealEndDate?: it.timeDealEndDate
                it
            }
        }
    }

    /**
     * Rejects a null model with NullPointerException; callers that need null output must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SeriesOnlyWebtoonContent?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes all thirty keys in the order of options. The eight defaulted keys are always
        // written, so reading this output back clears every mask bit. Whether null values appear
        // in the output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("contentsType")
        contentsTypeAdapter.toJson(writer, value.contentsType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("squareThumbnailUrl")
        stringAdapter.toJson(writer, value.squareThumbnailUrl)
        writer.name("genreNo")
        nullableIntAdapter.toJson(writer, value.genreNo)
        writer.name("genreName")
        nullableStringAdapter.toJson(writer, value.genreName)
        writer.name("qualityLevelType")
        nullableStringAdapter.toJson(writer, value.qualityLevelType)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value.displayAuthorName)
        writer.name("displayPublishCompanyName")
        nullableStringAdapter.toJson(writer, value.displayPublishCompanyName)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value.synopsis)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value.ageRestrictionTypeV2)
        writer.name("totalVolumeCount")
        intAdapter.toJson(writer, value.totalVolumeCount)
        writer.name("freeVolumeCount")
        intAdapter.toJson(writer, value.freeVolumeCount)
        writer.name("termination")
        booleanAdapter.toJson(writer, value.termination)
        writer.name("webtoon")
        booleanAdapter.toJson(writer, value.webtoon)
        writer.name("webNovel")
        booleanAdapter.toJson(writer, value.webNovel)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value.exclusive)
        writer.name("propertyBadgeList")
        stringListAdapter.toJson(writer, value.propertyBadgeList)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value.stateBadge)
        writer.name("promotionBadgeList")
        stringListAdapter.toJson(writer, value.promotionBadgeList)
        writer.name("seriesWebtoon")
        booleanAdapter.toJson(writer, value.seriesWebtoon)
        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("editedByAdmin")
        booleanAdapter.toJson(writer, value.editedByAdmin)
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value.extraBadgeList)
        writer.name("rightBottomBadgeList")
        stringListAdapter.toJson(writer, value.rightBottomBadgeList)

        // The three post-construction properties are written last, matching their indexes 27 to 29
        // in options.
        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value.dailyFreeEndDate)
        writer.name("saleVolumeCountDescription")
        stringAdapter.toJson(writer, value.saleVolumeCountDescription)
        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value.timeDealEndDate)
        writer.endObject()
    }
}
