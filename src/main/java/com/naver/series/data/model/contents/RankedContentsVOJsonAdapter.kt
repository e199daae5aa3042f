/*
 * Converts RankedContentsVO to and from JSON objects through Moshi. When reading, the options
 * table maps each key to an index, a sub-adapter for that value type decodes the value into a
 * local, and mask0 records which properties that have defaults were supplied. The object is then
 * built through the primary constructor, or through a cached reflective constructor that fills in
 * defaults. When writing, every property is emitted in one fixed order using the same
 * sub-adapters. The sub-adapters are looked up once at construction, and the only field that
 * changes afterwards is the constructor cache.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only to look up sub-adapters here, so one instance can serve many calls; fromJson
 * and toJson keep their working values in locals, not fields.
 */
class RankedContentsVOJsonAdapter(moshi: Moshi) : JsonAdapter<RankedContentsVO>() {
    /**
     * The order matters: selectName returns a key's position in this list, and the when branches
     * in fromJson are keyed by those positions. The same positions are the bit numbers cleared in
     * mask0 and the constructor parameter order, so inserting or reordering a name shifts all
     * three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalRank", "totalRankDiff", "rankBadge", "contentsNo", "serviceType", "title", "synopsis", "thumbnail", "displayAuthorName", "displayPublishCompanyName", "freeVolumeCount", "webtoon", "webNovel", "exclusive", "ageRestrictionTypeV2", "propertyBadgeList", "stateBadge", "timeDealEndDate", "dailyFreeEndDate", "saleVolumeCountDescription", "volumeUnitName", "genreName", "termination", "promotionBadgeList", "extraBadgeList", "rightBottomBadgeList", "integrationLogList")

    /**
     * Shared by every Int property (totalRank, totalRankDiff, contentsNo, freeVolumeCount); the
     * last argument names only the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,

            emptySet(), "totalRank")

    /**
     * Used for optional text, so callers assign its result without a null check, and a JSON null
     * simply leaves the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rankBadge")

    /**
     * Callers check its result against null, so an explicit JSON null for title, serviceType,
     * thumbnail or displayAuthorName raises unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "serviceType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "webtoon")

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> = moshi.adapter(AgeRestrictionTypeEntity::class.java,
            emptySet(), "ageRestrictionTypeV2")

    /**
     * Also reused for promotionBadgeList and rightBottomBadgeList, since all three are
     * List<String>.
     */
    private val propertyBadgeListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "propertyBadgeList")

    /**
     * Serves both timeDealEndDate and dailyFreeEndDate, each of which rejects a JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timeDealEndDate")

    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadgeEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadgeEntity::class.java),
            emptySet(), "extraBadgeList")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
            emptySet(), "integrationLogList")

    /**
     * Returns a fixed label naming the target type; 38 is the exact length of that label, used as
     * the builder's initial capacity.
     */
    override fun toString(): String = buildString(38) {
                append("GeneratedJsonAdapter(")
                append("RankedContentsVO")
                append(')')
            }

    /**
     * Volatile so a constructor found by one thread is visible to others. Two threads racing on
     * the first lookup may each reflect, which only repeats work, since both find the same
     * constructor.
     */
    @Volatile
    private var constructorCache: Constructor<RankedContentsVO>? = null

    override fun fromJson(reader: JsonReader): RankedContentsVO {
        // A set bit i means the constructor should use the default for parameter i. It starts with
        // all 32 bits set, and a branch clears its bit when the JSON supplies that defaulted
        // property. Only bits 8, 13, 17, 18 and 22 are ever cleared.
        var mask0 = -1
        // Defaulted primitives start with placeholder values rather than null because the
        // reflective constructor takes primitive parameters. A placeholder is ignored whenever its
        // mask bit stays set.
        var exclusive: Boolean? = false
        var dailyFreeEndDate: Long? = 0L
        // Throws if the next token is not the start of an object, so arrays or scalars are
        // rejected before any field is read.
        reader.beginObject()

        // Required properties start as null so that absence can be detected after the loop and
        // reported by missingProperty.
        var totalRank: Int? = null
        var totalRankDiff: Int? = null
        var rankBadge: String? = null
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var synopsis: String? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var displayPublishCompanyName: String? = null
        var freeVolumeCount: Int? = null
        var webtoon: Boolean? = null
        var webNovel: Boolean? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var timeDealEndDate: Long? = 0L
        var saleVolumeCountDescription: String? = null
        var volumeUnitName: String? = null
        var genreName: String? = null
        var termination: Boolean? = false
        var promotionBadgeList: List<String>? = null
        var extraBadgeList: List<ExtraBadgeEntity>? = null
        var rightBottomBadgeList: List<String>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        // Keys may arrive in any order and may repeat; a repeated key overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra server fields don't stop
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null property fails here with unexpectedNull,
                // separately from the missingProperty failure for an absent key.
                0 -> totalRank = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalRank", "totalRank", reader)

                1 -> totalRankDiff = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalRankDiff",
                                "totalRankDiff", reader)

                // Nullable with no default: an absent key and a JSON null both leave rankBadge
                // null, and no mask bit is involved.
                2 -> rankBadge = nullableStringAdapter.fromJson(reader)
                3 -> contentsNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)

                4 -> serviceType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)

                5 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                6 -> synopsis = nullableStringAdapter.fromJson(reader)
                7 -> thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)

                8 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)

                    // 0xfffffeff is all ones except bit 8, the index of displayAuthorName in
                    // options.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
                10 -> freeVolumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeVolumeCount",
                                "freeVolumeCount", reader)

                11 -> webtoon = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webtoon", "webtoon", reader)

                12 -> webNovel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webNovel", "webNovel", reader)

                13 -> {
                    exclusive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exclusive",
                            "exclusive", reader)

                    // Clears bit 13, matching the index of exclusive in options.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageRestrictionTypeV2",
                                "ageRestrictionTypeV2", reader)

                // Assigned with no null check, so whatever the list adapter returns, null
                // included, is kept.
                15 -> propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                16 -> stateBadge = nullableStringAdapter.fromJson(reader)
                17 -> {
                    timeDealEndDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)

                    // Clears bit 17 for timeDealEndDate.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    dailyFreeEndDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)

                    // Clears bit 18 for dailyFreeEndDate.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                20 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
                21 -> genreName = nullableStringAdapter.fromJson(reader)
                22 -> {
                    termination = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termination",
                            "termination", reader)

                    // Clears bit 22 for termination.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                // Reuses the List<String> adapter; promotionBadgeList and rightBottomBadgeList
                // share it with propertyBadgeList.
                23 -> promotionBadgeList = propertyBadgeListAdapter.fromJson(reader)
                24 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                25 -> rightBottomBadgeList = propertyBadgeListAdapter.fromJson(reader)
                26 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace once hasNext reports no more names; skipping it would leave
        // the reader mid-object for the caller.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used directly
        if (mask0 == 0xffb9deff.toInt()) {
            // The casts such as displayAuthorName as String are sound here because the mask match
            // proves each of those branches ran, and each one rejects null.
            return RankedContentsVO(
                    totalRank = totalRank ?: throw Util.missingProperty("totalRank",
                            "totalRank", reader),
                    totalRankDiff = totalRankDiff ?: throw Util.missingProperty("totalRankDiff",
                            "totalRankDiff", reader),
                    rankBadge = rankBadge,
                    contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
                            reader),
                    serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                            reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    synopsis = synopsis,
                    thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    displayAuthorName = displayAuthorName as String,
                    displayPublishCompanyName = displayPublishCompanyName,
                    freeVolumeCount = freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount",
                            "freeVolumeCount", reader),
                    webtoon = webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
                    webNovel = webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
                    exclusive = exclusive as Boolean,
                    ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                            "ageRestrictionTypeV2", reader),
                    propertyBadgeList = propertyBadgeList,
                    stateBadge = stateBadge,
                    timeDealEndDate = timeDealEndDate as Long,
                    dailyFreeEndDate = dailyFreeEndDate as Long,
                    saleVolumeCountDescription = saleVolumeCountDescription,
                    volumeUnitName = volumeUnitName,
                    genreName = genreName,
                    termination = termination as Boolean,
                    promotionBadgeList = promotionBadgeList,
                    extraBadgeList = extraBadgeList,
                    rightBottomBadgeList = rightBottomBadgeList,
                    integrationLogList = integrationLogList
            )
        }
        // Otherwise use the synthetic defaults constructor, passing the mask of properties that were read
        val localConstructor: Constructor<RankedContentsVO> = this.constructorCache ?: RankedContentsVO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, AgeRestrictionTypeEntity::class.java, List::class.java, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
        // The reflective lookup above caches a constructor whose parameters are the 27 property
        // types, then the Int mask, then the marker type; if RankedContentsVO's parameters change,
        // getDeclaredConstructor throws NoSuchMethodException. Arguments follow that same order.
        // An unread displayAuthorName is passed as null and ignored because bit 8 is set, while
        // required properties still throw missingProperty when absent.
        return localConstructor.newInstance(
                totalRank ?: throw Util.missingProperty("totalRank", "totalRank", reader),
                totalRankDiff ?: throw Util.missingProperty("totalRankDiff", "totalRankDiff", reader),
                rankBadge,
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                synopsis,
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                displayAuthorName,
                displayPublishCompanyName,
                freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader),
                webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
                webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
                exclusive,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                propertyBadgeList,
                stateBadge,
                timeDealEndDate,
                dailyFreeEndDate,
                saleVolumeCountDescription,
                volumeUnitName,
                genreName,
                termination,
                promotionBadgeList,
                extraBadgeList,
                rightBottomBadgeList,
                integrationLogList,
                mask0,
                null // DefaultConstructorMarker
        )
    }

    /**
     * Delegates so writeContents can also be called directly with the same behaviour.
     */
    override fun toJson(writer: JsonWriter, value_: RankedContentsVO?) {
        writeContents(writer, value_)
    }

    /**
     * Writes every property, one name and value pair each, in the same order as options, so a
     * written object carries every key fromJson looks for, including the defaulted ones.
     */
    fun writeContents(writer: JsonWriter, value_: RankedContentsVO?) {
        if (value_ == null) {
            // Only the top-level value is rejected when null; nullable properties inside it are
            // handed to their adapters as they are.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Must be paired with endObject at the end; every name call below is valid only inside
        // this object.
        writer.beginObject()
        writer.name("totalRank")
        intAdapter.toJson(writer, value_.totalRank)
        writer.name("totalRankDiff")
        intAdapter.toJson(writer, value_.totalRankDiff)
        writer.name("rankBadge")
        nullableStringAdapter.toJson(writer, value_.rankBadge)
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
        writer.name("ageRestrictionTypeV2")
        // Uses the adapter looked up for AgeRestrictionTypeEntity, so its JSON shape is whatever
        // that adapter defines.
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("propertyBadgeList")
        // Passes the possibly null list straight to the list adapter with no check here.
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("timeDealEndDate")
        // Both end dates are written as JSON numbers through the shared Long adapter, matching
        // what fromJson expects.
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
        // Written even when it equals the default, so reading the output back always takes the
        // primary-constructor path for this property.
        booleanAdapter.toJson(writer, value_.termination)
        writer.name("promotionBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.promotionBadgeList)
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        // Same List<String> adapter as propertyBadgeList and promotionBadgeList.
        propertyBadgeListAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        // Closes the object opened at the start; leaving it out would leave the writer inside an
        // unfinished object.
        writer.endObject()
    }


}
