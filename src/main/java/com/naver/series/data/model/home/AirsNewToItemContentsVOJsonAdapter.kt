/*
 * Converts AirsNewToItemContentsVO to and from JSON with Moshi. fromJson reads each key through a
 * name table and hands its value to a per-type delegate adapter. It also keeps a bit mask of which
 * defaulted properties were read. The object is then built by a direct constructor call, or
 * through a cached reflective constructor that takes the mask when any defaulted key was absent.
 * toJson goes through writeContents, which writes all fifteen keys in name-table order.
 */
package com.naver.series.data.model.home

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AirsNewToItemContentsVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirsNewToItemContentsVO>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so adding or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo", "serviceType", "title", "thumbnail",
        "propertyBadgeList", "stateBadge", "displayAuthorName",
        "ageRestrictionTypeV2", "recommendInfo", "freeVolumeCount",
        "volumeUnitName", "rightBottomBadgeList", "promotionBadgeList",
        "starScoreAverage", "integrationLogList"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "contentsNo"
    )
    /**
     * Shared by every non-null string property: serviceType, title, thumbnail and
     * displayAuthorName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "serviceType"
    )
    /**
     * Reused for propertyBadgeList, rightBottomBadgeList and promotionBadgeList.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "propertyBadgeList"
    )
    /**
     * Also used for volumeUnitName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "stateBadge"
    )
    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> = moshi.adapter(
        AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2"
    )
    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO?> = moshi.adapter(
        RecommendInfoVO::class.java, emptySet(), "recommendInfo"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "freeVolumeCount"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "starScoreAverage"
    )
    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
        emptySet(), "integrationLogList"
    )

    /**
     * Looked up on the first reflective construction and reused afterwards; two threads arriving
     * together may each look it up and store it, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<AirsNewToItemContentsVO>? = null

    override fun toJson(writer: JsonWriter, value: AirsNewToItemContentsVO?) {
        writeContents(writer, value)
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AirsNewToItemContentsVO").append(')')
    }

    /**
     * Properties are collected into nullable locals first because keys can arrive in any order,
     * and the object is built only after endObject.
     */
    override fun fromJson(reader: JsonReader): AirsNewToItemContentsVO {
        // Starts with every bit set; a cleared bit marks a defaulted constructor parameter whose
        // key was read: bit 6 displayAuthorName, bit 9 freeVolumeCount, bit 13 starScoreAverage,
        // matching each parameter's position.
        var mask = -1
        reader.beginObject()

        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var recommendInfo: RecommendInfoVO? = null
        var freeVolumeCount: Int? = null
        var volumeUnitName: String? = null
        var rightBottomBadgeList: List<String>? = null
        var promotionBadgeList: List<String>? = null
        var starScoreAverage: Double? = null
        var integrationLogList: List<IntegrationLogVO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with JSON null fails here with unexpectedNull; a required
                // key that never appears fails later with missingProperty.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                // Optional properties without a default are stored as read, including null, and
                // stay null if the key is absent.
                4 -> propertyBadgeList = stringListAdapter.fromJson(reader)
                5 -> stateBadge = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    // The bit is cleared only after a non-null read, so a cleared bit 6 means
                    // displayAuthorName is set.
                    mask = mask and 0x40.inv()
                }
                7 -> ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                8 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                9 -> {
                    freeVolumeCount = nullableIntAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null replaces the
                    // default.
                    mask = mask and 0x200.inv()
                }
                10 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
                11 -> rightBottomBadgeList = stringListAdapter.fromJson(reader)
                12 -> promotionBadgeList = stringListAdapter.fromJson(reader)
                13 -> {
                    starScoreAverage = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFDDBF is -1 with bits 6, 9 and 13 cleared, meaning all three defaulted keys were
        // present and the plain constructor can be called. Example: a payload without
        // starScoreAverage leaves mask at 0xFFFFFDBF and falls through to the reflective path.
        if (mask == 0xFFFFDDBF.toInt()) {
            return AirsNewToItemContentsVO(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName as String,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                recommendInfo,
                freeVolumeCount,
                volumeUnitName,
                rightBottomBadgeList,
                promotionBadgeList,
                starScoreAverage,
                integrationLogList,
            )
        }

        // Default-arguments constructor: the fifteen parameters followed by the int mask and the
        // marker; for each parameter whose bit is still set it uses the property's default instead
        // of the passed value.
        val currentConstructor = constructorRef ?: AirsNewToItemContentsVO::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            AgeRestrictionTypeEntity::class.java,
            RecommendInfoVO::class.java,
            Int::class.javaObjectType,
            String::class.java,
            List::class.java,
            List::class.java,
            Double::class.javaObjectType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // displayAuthorName, freeVolumeCount and starScoreAverage may be null here; this works
        // only because their mask bits stay set when the key was not read.
        return currentConstructor.newInstance(
            contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            propertyBadgeList,
            stateBadge,
            displayAuthorName,
            ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
            recommendInfo,
            freeVolumeCount,
            volumeUnitName,
            rightBottomBadgeList,
            promotionBadgeList,
            starScoreAverage,
            integrationLogList,
            mask,
            null
        )
    }

    /**
     * Writes every key, including those whose value is null, in the same order as the name table.
     */
    fun writeContents(writer: JsonWriter, value: AirsNewToItemContentsVO?) {
        if (value == null) {
            // Callers that need null output wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)

        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)

        writer.name("propertyBadgeList")
        stringListAdapter.toJson(writer, value.propertyBadgeList)

        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value.stateBadge)

        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value.displayAuthorName)

        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value.ageRestrictionTypeV2)

        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value.recommendInfo)

        writer.name("freeVolumeCount")
        nullableIntAdapter.toJson(writer, value.freeVolumeCount)

        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value.volumeUnitName)

        writer.name("rightBottomBadgeList")
        stringListAdapter.toJson(writer, value.rightBottomBadgeList)

        writer.name("promotionBadgeList")
        stringListAdapter.toJson(writer, value.promotionBadgeList)

        writer.name("starScoreAverage")
        nullableDoubleAdapter.toJson(writer, value.starScoreAverage)

        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value.integrationLogList)

        writer.endObject()
    }
}
