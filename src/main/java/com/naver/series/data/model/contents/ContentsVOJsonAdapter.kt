/*
 * Converts between JSON objects and ContentsVO using Moshi. fromJson reads up to 33 known keys, in
 * any order, into local variables, then builds the object. toJson writes every property back out
 * under the same key names. Each value is parsed by one of the adapters fetched from the Moshi
 * instance at construction, and keys of the same type share an adapter. While reading, a bit mask
 * records which of nine properties the adapter treats as defaulted actually appeared: if all did,
 * the primary constructor is called directly, otherwise a reflected default-aware constructor is
 * used, cached in constructorRef after its first lookup.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.end.VolumeModelResponse
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.data.model.recentread.UnreadVolumeVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only mutable state is the cached constructor; the adapters are fixed at construction, so one
 * instance can serve repeated reads and writes.
 */
class ContentsVOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsVO>() {
    /**
     * Position in this list is the index selectName returns, from 0 for contentsNo to 32 for
     * integrationLogList. Each branch in fromJson is keyed to that position, so inserting or
     * reordering a name means renumbering the when branches as well.
     */
    private val options = JsonReader.Options.of(
        "contentsNo",
        "serviceType",
        "title",
        "synopsis",
        "thumbnail",
        "squareThumbnailUrl",
        "displayAuthorName",
        "displayPublishCompanyName",
        "freeVolumeCount",
        "webtoon",
        "webNovel",
        "exclusive",
        "propertyBadgeList",
        "stateBadge",
        "timeDealEndDate",
        "dailyFreeEndDate",
        "saleVolumeCountDescription",
        "volumeUnitName",
        "genreName",
        "termination",
        "promotionBadgeList",
        "extraBadgeList",
        "rightBottomBadgeList",
        "ageRestrictionTypeV2",
        "editedByAdmin",
        "genreNo",
        "contentsType",
        "lastReadLandingVolume",
        "totalVolumeCount",
        "newLegend",
        "recommendInfo",
        "unreadVolume",
        "integrationLogList",
    )

    /**
     * Shared by contentsNo, freeVolumeCount and totalVolumeCount; the target is typed non-null, so
     * every branch using it pairs the read with a throw on a null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "contentsNo",
    )
    /**
     * Shared by serviceType, title, thumbnail and displayAuthorName, each of which rejects a null
     * value when it is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceType",
    )
    /**
     * Serves the eight nullable string keys, such as synopsis, stateBadge and contentsType; their
     * results are stored with no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "synopsis",
    )
    /**
     * Used for webtoon, webNovel, exclusive and termination; Boolean::class.java is the primitive
     * class, so the value is non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "webtoon",
    )
    /**
     * One adapter reads propertyBadgeList, promotionBadgeList and rightBottomBadgeList; the list
     * itself may be null, since results are stored unchecked.
     */
    private val stringListAdapter: JsonAdapter<List<String?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "propertyBadgeList",
    )
    /**
     * Shared by timeDealEndDate and dailyFreeEndDate, both non-null on read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timeDealEndDate",
    )
    /**
     * Its result goes into a nullable local with no check, so extraBadgeList may be absent or
     * null.
     */
    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadgeEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExtraBadgeEntity::class.java),
        emptySet(),
        "extraBadgeList",
    )
    /**
     * Unlike the other nested-object adapters, its result is null-checked, because
     * ageRestrictionTypeV2 is required and has no default.
     */
    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
        moshi.adapter(
            AgeRestrictionTypeEntity::class.java,
            emptySet(),
            "ageRestrictionTypeV2",
        )
    /**
     * javaObjectType asks for the boxed Boolean, so null is a legal value for editedByAdmin and
     * newLegend, unlike booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "editedByAdmin",
    )
    /**
     * Boxed Integer for the same reason, letting genreNo be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "genreNo",
    )
    /**
     * The lastReadLandingVolume, recommendInfo, unreadVolume and integrationLogList adapters all
     * feed nullable locals that stay null when their key is absent.
     */
    private val volumeModelResponseAdapter: JsonAdapter<VolumeModelResponse> = moshi.adapter(
        VolumeModelResponse::class.java,
        emptySet(),
        "lastReadLandingVolume",
    )
    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO> = moshi.adapter(
        RecommendInfoVO::class.java,
        emptySet(),
        "recommendInfo",
    )
    private val unreadVolumeAdapter: JsonAdapter<UnreadVolumeVO> = moshi.adapter(
        UnreadVolumeVO::class.java,
        emptySet(),
        "unreadVolume",
    )
    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
        emptySet(),
        "integrationLogList",
    )

    /**
     * Volatile so a constructor stored by one thread is seen by others; it stays null until a read
     * first misses one of the defaulted keys.
     */
    @Volatile
    private var constructorRef: Constructor<ContentsVO>? = null

    /**
     * Expects the reader at the start of a JSON object and consumes all of it, unknown keys
     * included. A repeated key overwrites the earlier value, since each branch just reassigns its
     * local. The required keys without defaults, contentsNo, serviceType, title, thumbnail and
     * ageRestrictionTypeV2, are checked for absence only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ContentsVO {
        // A null local means the key was not seen; for nullable properties, absence and an
        // explicit JSON null both end as null.
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var synopsis: String? = null
        var thumbnail: String? = null
        var squareThumbnailUrl: String? = null
        var displayAuthorName: String? = null
        var displayPublishCompanyName: String? = null
        var propertyBadgeList: List<String?>? = null
        var stateBadge: String? = null
        var saleVolumeCountDescription: String? = null
        var volumeUnitName: String? = null
        var genreName: String? = null
        var contentsType: String? = null
        var promotionBadgeList: List<String?>? = null
        var extraBadgeList: List<ExtraBadgeEntity>? = null
        var rightBottomBadgeList: List<String?>? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var editedByAdmin: Boolean? = null
        var genreNo: Int? = null
        var lastReadLandingVolume: VolumeModelResponse? = null
        var newLegend: Boolean? = null
        var recommendInfo: RecommendInfoVO? = null
        var unreadVolume: UnreadVolumeVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null

        reader.beginObject()
        // These locals back primitive constructor parameters, so they start at 0 or false rather
        // than null. On the reflective path they are unboxed into primitives, where null would
        // fail, and the placeholder is replaced by the default while its mask bit stays set.
        var freeVolumeCount: Int? = 0
        var webtoon: Boolean? = false
        var webNovel: Boolean? = false
        var exclusive: Boolean? = false
        var timeDealEndDate: Long? = 0
        var dailyFreeEndDate: Long? = 0
        var terminationBool: Boolean? = false
        var totalVolumeCount: Int? = 0
        // A cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here fails immediately, with an error naming the
                    // property and the JSON key (the same string here) plus the reader path.
                    contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentsNo",
                        "contentsNo",
                        reader,
                    )
                }

                1 -> {
                    serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceType",
                        "serviceType",
                        reader,
                    )
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                }

                3 -> {
                    // Synopsis accepts null with no check and sets no mask bit, since it has no
                    // tracked default.
                    synopsis = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnail",
                        "thumbnail",
                        reader,
                    )
                }

                5 -> {
                    squareThumbnailUrl = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayAuthorName",
                        "displayAuthorName",
                        reader,
                    )
                    // Bit n matches constructor parameter n: displayAuthorName is parameter 6, so
                    // it clears 64 (1 shl 6). The bit is cleared only after a non-null read.
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    freeVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "freeVolumeCount",
                        "freeVolumeCount",
                        reader,
                    )
                    // Parameter 8, bit 256.
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    webtoon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "webtoon",
                        "webtoon",
                        reader,
                    )
                    // Webtoon is parameter 9, so 512; webNovel and exclusive below follow as 1024
                    // and 2048.
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    webNovel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "webNovel",
                        "webNovel",
                        reader,
                    )
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    exclusive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "exclusive",
                        "exclusive",
                        reader,
                    )
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    propertyBadgeList = stringListAdapter.fromJson(reader)
                }

                13 -> {
                    stateBadge = nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    timeDealEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeDealEndDate",
                        "timeDealEndDate",
                        reader,
                    )
                    // Parameter 14 gives 16384, and dailyFreeEndDate at 15 gives 32768.
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    dailyFreeEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dailyFreeEndDate",
                        "dailyFreeEndDate",
                        reader,
                    )
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                }

                17 -> {
                    volumeUnitName = nullableStringAdapter.fromJson(reader)
                }

                18 -> {
                    genreName = nullableStringAdapter.fromJson(reader)
                }

                19 -> {
                    // The JSON key termination is read into terminationBool and later passed as
                    // the termination property; it is parameter 19, hence 524288.
                    terminationBool = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "termination",
                        "termination",
                        reader,
                    )
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    promotionBadgeList = stringListAdapter.fromJson(reader)
                }

                21 -> {
                    extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                }

                22 -> {
                    rightBottomBadgeList = stringListAdapter.fromJson(reader)
                }

                23 -> {
                    // A required property with no default, so it has no mask bit; a null value
                    // fails here, and an absent key fails at construction.
                    ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ageRestrictionTypeV2",
                            "ageRestrictionTypeV2",
                            reader,
                        )
                }

                24 -> {
                    editedByAdmin = nullableBooleanAdapter.fromJson(reader)
                }

                25 -> {
                    genreNo = nullableIntAdapter.fromJson(reader)
                }

                26 -> {
                    contentsType = nullableStringAdapter.fromJson(reader)
                }

                27 -> {
                    lastReadLandingVolume = volumeModelResponseAdapter.fromJson(reader)
                }

                28 -> {
                    totalVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalVolumeCount",
                        "totalVolumeCount",
                        reader,
                    )
                    // Parameter 28 clears 268435456, the highest bit this adapter uses.
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    newLegend = nullableBooleanAdapter.fromJson(reader)
                }

                30 -> {
                    recommendInfo = recommendInfoAdapter.fromJson(reader)
                }

                31 -> {
                    unreadVolume = unreadVolumeAdapter.fromJson(reader)
                }

                32 -> {
                    integrationLogList = integrationLogListAdapter.fromJson(reader)
                }

                -1 -> {
                    // Drops the unknown key and its entire value, including nested arrays or
                    // objects, so extra fields in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> { /* ignore */ }
            }
        }
        reader.endObject()
        // The constant is -1 with bits 6, 8, 9, 10, 11, 14, 15, 19 and 28 cleared; those bits sum
        // to 269012800, and -1 - 269012800 = -269012801. Equality therefore means every defaulted
        // key was present, so no defaults are needed and reflection is skipped.
        if (mask0 == -269012801) {
            // On this path the cast of displayAuthorName and the !! on the primitive locals cannot
            // fail: the cleared bits prove those keys were read non-null, and the primitives
            // started at 0 or false anyway.
            return com.naver.series.data.model.contents.ContentsVO(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                synopsis = synopsis,
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl = squareThumbnailUrl,
                displayAuthorName = displayAuthorName as String,
                displayPublishCompanyName = displayPublishCompanyName,
                freeVolumeCount = freeVolumeCount!!,
                webtoon = webtoon!!,
                webNovel = webNovel!!,
                exclusive = exclusive!!,
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                timeDealEndDate = timeDealEndDate!!,
                dailyFreeEndDate = dailyFreeEndDate!!,
                saleVolumeCountDescription = saleVolumeCountDescription,
                volumeUnitName = volumeUnitName,
                genreName = genreName,
                termination = terminationBool!!,
                promotionBadgeList = promotionBadgeList,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList,
                ageRestrictionTypeV2 = ageRestrictionTypeV2
                    ?: throw Util.missingProperty(
                        "ageRestrictionTypeV2",
                        "ageRestrictionTypeV2",
                        reader,
                    ),
                editedByAdmin = editedByAdmin,
                genreNo = genreNo,
                contentsType = contentsType,
                lastReadLandingVolume = lastReadLandingVolume,
                totalVolumeCount = totalVolumeCount!!,
                newLegend = newLegend,
                recommendInfo = recommendInfo,
                unreadVolume = unreadVolume,
                integrationLogList = integrationLogList,
            )
        } else {
            // The lookup runs once per adapter. If two threads race, both find the same
            // constructor and the second write only replaces an equal value.
            val localConstructor: Constructor<ContentsVO> = this.constructorRef ?: run {
                // These parameter types must mirror ContentsVO's primary constructor in order, 33
                // in all. They are followed by two Int mask slots and the marker Kotlin adds for
                // default arguments, 36 types in total. Primitive types match non-null Int,
                // Boolean and Long properties; boxed classes match nullable ones such as
                // editedByAdmin and genreNo; MutableList stands for java.util.List.
                val it = ContentsVO::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    MutableList::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    MutableList::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    AgeRestrictionTypeEntity::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Integer::class.java,
                    String::class.java,
                    VolumeModelResponse::class.java,
                    Integer.TYPE,
                    java.lang.Boolean::class.java,
                    RecommendInfoVO::class.java,
                    UnreadVolumeVO::class.java,
                    MutableList::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = it
                it
            }
            // Absent defaulted properties arrive as null or their 0/false placeholder with the bit
            // still set, and the constructor substitutes its defaults. Example: a body missing
            // only webtoon leaves mask0 at -269012801 + 512 = -269012289, so only webtoon takes
            // its default. The trailing -1 and null fill the second mask and marker slots.
            val result = localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                synopsis,
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl,
                displayAuthorName,
                displayPublishCompanyName,
                freeVolumeCount,
                webtoon,
                webNovel,
                exclusive,
                propertyBadgeList,
                stateBadge,
                timeDealEndDate,
                dailyFreeEndDate,
                saleVolumeCountDescription,
                volumeUnitName,
                genreName,
                terminationBool,
                promotionBadgeList,
                extraBadgeList,
                rightBottomBadgeList,
                ageRestrictionTypeV2
                    ?: throw Util.missingProperty(
                        "ageRestrictionTypeV2",
                        "ageRestrictionTypeV2",
                        reader,
                    ),
                editedByAdmin,
                genreNo,
                contentsType,
                lastReadLandingVolume,
                totalVolumeCount,
                newLegend,
                recommendInfo,
                unreadVolume,
                integrationLogList,
                mask0,
                -1,
                null,
            )
            // An exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException, unlike the direct call on the other branch.
            return result
        }
    }

    /**
     * A null root is rejected rather than written as JSON null; callers that need nullable output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: com.naver.series.data.model.contents.ContentsVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, and every key is written, including the
        // nullable ones. Whether null values appear in the output is left to the writer's
        // settings.
        writer.beginObject()

        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)

        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value_.synopsis)

        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)

        writer.name("squareThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.squareThumbnailUrl)

        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)

        writer.name("displayPublishCompanyName")
        nullableStringAdapter.toJson(writer, value_.displayPublishCompanyName)

        writer.name("freeVolumeCount")
        intAdapter.toJson(writer, value_.freeVolumeCount)

        writer.name("webtoon")
        booleanAdapter.toJson(writer, value_.webtoon)

        writer.name("webNovel")
        booleanAdapter.toJson(writer, value_.webNovel)

        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)

        writer.name("propertyBadgeList")
        stringListAdapter.toJson(writer, value_.propertyBadgeList)

        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)

        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value_.timeDealEndDate)

        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value_.dailyFreeEndDate)

        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)

        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value_.volumeUnitName)

        writer.name("genreName")
        nullableStringAdapter.toJson(writer, value_.genreName)

        writer.name("termination")
        // Written under termination, the same key fromJson reads, so a round trip keeps the value.
        booleanAdapter.toJson(writer, value_.termination)

        writer.name("promotionBadgeList")
        stringListAdapter.toJson(writer, value_.promotionBadgeList)

        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)

        writer.name("rightBottomBadgeList")
        stringListAdapter.toJson(writer, value_.rightBottomBadgeList)

        writer.name("ageRestrictionTypeV2")
        // Written through the same adapter fromJson uses for ageRestrictionTypeV2, so the value is
        // written in the form that method reads.
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)

        writer.name("editedByAdmin")
        nullableBooleanAdapter.toJson(writer, value_.editedByAdmin)

        writer.name("genreNo")
        nullableIntAdapter.toJson(writer, value_.genreNo)

        writer.name("contentsType")
        nullableStringAdapter.toJson(writer, value_.contentsType)

        writer.name("lastReadLandingVolume")
        volumeModelResponseAdapter.toJson(writer, value_.lastReadLandingVolume)

        writer.name("totalVolumeCount")
        // Non-null properties go through the primitive adapters and need no null handling here.
        intAdapter.toJson(writer, value_.totalVolumeCount)

        writer.name("newLegend")
        nullableBooleanAdapter.toJson(writer, value_.newLegend)

        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value_.recommendInfo)

        writer.name("unreadVolume")
        unreadVolumeAdapter.toJson(writer, value_.unreadVolume)

        writer.name("integrationLogList")
        // The writes after this point close the object opened by beginObject above; skipping them
        // would leave the writer in an unfinished state.
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)

        writer.endObject()
    }

    /**
     * Gives a fixed description naming ContentsVO, useful when an adapter appears in logs; 32 is
     * only the initial capacity of the StringBuilder.
     */
    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("ContentsVO")
            .append(')')
            .toString()
    }
}
