/*
 * Converts AirsItemToItemContentsVO to and from JSON with Moshi. The options table maps each JSON
 * key to an index that fromJson branches on, and several field adapters built in the constructor
 * are shared by fields of the same type. fromJson gathers values into locals and records in mask0
 * which of the two defaulted fields it saw. It then calls the primary constructor, or the
 * default-arguments constructor found by reflection and kept in cachedConstructor. toJson writes
 * all sixteen keys in the options order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All field adapters are resolved here, so the Moshi instance must already supply adapters for
 * AgeRestrictionTypeEntity, RecommendInfoVO, ExtraBadgeEntity and IntegrationLogVO when this
 * adapter is built.
 */
class AirsItemToItemContentsVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirsItemToItemContentsVO>() {
    /**
     * Order matters: selectName returns the position of the matched key, and fromJson's when
     * branches rely on these positions, so inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo",
        "serviceType",
        "title",
        "thumbnail",
        "propertyBadgeList",
        "stateBadge",
        "displayAuthorName",
        "ageRestrictionTypeV2",
        "starScoreAverage",
        "saleVolumeCount",
        "saleVolumeCountString",
        "recommendInfo",
        "freeVolumeCount",
        "extraBadgeList",
        "rightBottomBadgeList",
        "integrationLogList",
    )

    /**
     * Uses the primitive int type and is reused for saleVolumeCount, which is also a required Int.
     */
    private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "contentsNo"
    )

    /**
     * Shared by every required String field: serviceType, title, thumbnail and displayAuthorName;
     * fromJson turns a null result into an error for each of them.
     */
    private val serviceTypeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceType"
    )

    /**
     * Reused for rightBottomBadgeList, which has the same element type.
     */
    private val propertyBadgeListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "propertyBadgeList"
    )

    /**
     * Nullable String adapter, also used for saleVolumeCountString; a null result is stored as is.
     */
    private val stateBadgeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "stateBadge"
    )

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> = moshi.adapter(
        AgeRestrictionTypeEntity::class.java,
        emptySet(),
        "ageRestrictionTypeV2"
    )

    private val starScoreAverageAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "starScoreAverage"
    )

    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO?> = moshi.adapter(
        RecommendInfoVO::class.java,
        emptySet(),
        "recommendInfo"
    )

    /**
     * Uses the boxed Integer type so freeVolumeCount can hold null, unlike contentsNo and
     * saleVolumeCount.
     */
    private val freeVolumeCountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "freeVolumeCount"
    )

    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadgeEntity>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExtraBadgeEntity::class.java),
        emptySet(),
        "extraBadgeList"
    )

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
        emptySet(),
        "integrationLogList"
    )

    override fun toJson(writer: JsonWriter, value_: AirsItemToItemContentsVO?) {
        // Callers that may hold a null value must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        // Keys are written in the options order; a null field still goes through its adapter, and
        // whether the key then appears depends on the writer's serializeNulls setting.
        contentsNoAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        serviceTypeAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        serviceTypeAdapter.toJson(writer, value_.thumbnail)
        writer.name("propertyBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("displayAuthorName")
        serviceTypeAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("starScoreAverage")
        starScoreAverageAdapter.toJson(writer, value_.starScoreAverage)
        writer.name("saleVolumeCount")
        contentsNoAdapter.toJson(writer, value_.saleVolumeCount)
        writer.name("saleVolumeCountString")
        stateBadgeAdapter.toJson(writer, value_.saleVolumeCountString)
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value_.recommendInfo)
        writer.name("freeVolumeCount")
        freeVolumeCountAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    /**
     * A required field that is JSON null fails at once through unexpectedNull, while one whose key
     * is absent fails through missingProperty after the object ends; with duplicate keys the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): AirsItemToItemContentsVO {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        // mask0 starts with every bit set; bit n stands for constructor parameter n. Clearing a
        // bit records that the value was read, and only bit 6 (displayAuthorName) and bit 12
        // (freeVolumeCount) are ever cleared here.
        var mask0 = -1
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var starScoreAverage: Double? = null
        var saleVolumeCount: Int? = null
        var saleVolumeCountString: String? = null
        var recommendInfo: RecommendInfoVO? = null
        var freeVolumeCount: Int? = null
        var extraBadgeList: List<ExtraBadgeEntity>? = null
        var rightBottomBadgeList: List<String>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentsNo = contentsNoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contentsNo",
                        "contentsNo",
                        reader
                    )
                1 -> serviceType = serviceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "serviceType",
                        "serviceType",
                        reader
                    )
                2 -> title = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                3 -> thumbnail = serviceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "thumbnail",
                        "thumbnail",
                        reader
                    )
                4 -> propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                5 -> stateBadge = stateBadgeAdapter.fromJson(reader)
                6 -> {
                    // displayAuthorName may be absent, but when present it must not be null.
                    displayAuthorName = serviceTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayAuthorName",
                            "displayAuthorName",
                            reader
                        )
                    // The bit is cleared only after a non-null value was stored, so -1 becomes
                    // ~0x40 here.
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ageRestrictionTypeV2",
                        "ageRestrictionTypeV2",
                        reader
                    )
                8 -> starScoreAverage = starScoreAverageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "starScoreAverage",
                        "starScoreAverage",
                        reader
                    )
                9 -> saleVolumeCount = contentsNoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "saleVolumeCount",
                        "saleVolumeCount",
                        reader
                    )
                10 -> saleVolumeCountString = stateBadgeAdapter.fromJson(reader)
                11 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                12 -> {
                    // A JSON null still clears bit 12, so an explicit null replaces the
                    // constructor default, while an absent key keeps it.
                    freeVolumeCount = freeVolumeCountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                14 -> rightBottomBadgeList = propertyBadgeListAdapter.fromJson(reader)
                15 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key and its whole value, including nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys present, mask0 = -1 & ~0x40 & ~0x1000 = ~0x1040, and the primary
        // constructor runs; if freeVolumeCount is absent, mask0 stays ~0x40 and the else branch
        // runs.
        if (mask0 == 0x00001040.inv()) {
            // The cast of displayAuthorName cannot fail here, because bit 6 is cleared only after
            // a non-null assignment.
            return AirsItemToItemContentsVO(
                contentsNo = contentsNo ?: throw Util.missingProperty(
                    "contentsNo", "contentsNo", reader
                ),
                serviceType = serviceType ?: throw Util.missingProperty(
                    "serviceType", "serviceType", reader
                ),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty(
                    "thumbnail", "thumbnail", reader
                ),
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                displayAuthorName = displayAuthorName as String,
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty(
                    "ageRestrictionTypeV2", "ageRestrictionTypeV2", reader
                ),
                starScoreAverage = starScoreAverage ?: throw Util.missingProperty(
                    "starScoreAverage", "starScoreAverage", reader
                ),
                saleVolumeCount = saleVolumeCount ?: throw Util.missingProperty(
                    "saleVolumeCount", "saleVolumeCount", reader
                ),
                saleVolumeCountString = saleVolumeCountString,
                recommendInfo = recommendInfo,
                freeVolumeCount = freeVolumeCount,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList,
                integrationLogList = integrationLogList,
            )
        } else {
            // The parameter types must match the sixteen fields in order, followed by an int for
            // the mask and the marker class; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AirsItemToItemContentsVO> =
                this.cachedConstructor ?: AirsItemToItemContentsVO::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    AgeRestrictionTypeEntity::class.java,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    RecommendInfoVO::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored so the reflective lookup runs once per adapter instance, not on every
                    // parse.
                    this.cachedConstructor = it
                }
            // Arguments follow the same order; displayAuthorName may be null here, and with bit 6
            // still set the constructor uses its default instead. The marker argument is always
            // null.
            return localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty(
                    "contentsNo", "contentsNo", reader
                ),
                serviceType ?: throw Util.missingProperty(
                    "serviceType", "serviceType", reader
                ),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty(
                    "thumbnail", "thumbnail", reader
                ),
                propertyBadgeList,
                stateBadge,
                displayAuthorName,
                ageRestrictionTypeV2 ?: throw
                Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                starScoreAverage ?: throw
                Util.missingProperty("starScoreAverage", "starScoreAverage", reader),
                saleVolumeCount ?: throw Util.missingProperty(
                    "saleVolumeCount", "saleVolumeCount", reader
                ),
                saleVolumeCountString,
                recommendInfo,
                freeVolumeCount,
                extraBadgeList,
                rightBottomBadgeList,
                integrationLogList,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up before one stores it.
     */
    @Volatile
    private var cachedConstructor: Constructor<AirsItemToItemContentsVO>? = null

    /**
     * The capacity 46 is the label's exact length: 21 characters for the prefix, 24 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AirsItemToItemContentsVO").append(')')
    }
}
