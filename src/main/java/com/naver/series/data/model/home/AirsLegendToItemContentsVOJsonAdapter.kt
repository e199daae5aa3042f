/*
 * Converts JSON objects to and from AirsLegendToItemContentsVO with Moshi. The constructor fetches
 * one delegate adapter per property type from the given Moshi and builds a key-name table.
 * fromJson walks the object's keys and uses each key's index in that table to pick a delegate. It
 * collects the values in locals, then builds the object with the primary constructor. If any of
 * the three defaulted properties was absent, it uses Kotlin's synthetic defaults constructor
 * instead, found by reflection and cached in constructorRef. toJson writes all sixteen properties
 * back under the same names.
 */
package com.naver.series.data.model.home

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Construction fails if the Moshi instance cannot supply an adapter for one of the property types
 * requested in init, since Moshi's adapter lookup throws in that case.
 */
class AirsLegendToItemContentsVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirsLegendToItemContentsVO>() {

    /**
     * Each name's position in this table is the index selectName returns in fromJson. Inserting or
     * reordering a name shifts every branch of the when there.
     */
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    /**
     * Shared by four required properties: serviceType, title, thumbnail and displayAuthorName.
     * Each read through it in fromJson is followed by its own null check.
     */
    private val stringAdapter: JsonAdapter<String>
    /**
     * Shared by propertyBadgeList, rightBottomBadgeList and promotionBadgeList, which fromJson
     * stores without a null check.
     */
    private val stringListAdapter: JsonAdapter<List<String>>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity>
    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadgeEntity>>
    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>>
    /**
     * Holds the reflective constructor after its first lookup so later calls skip
     * getDeclaredConstructor. Volatile makes one thread's write visible to others; two threads
     * racing on the first call may each do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<AirsLegendToItemContentsVO>? = null

    init {
        options = JsonReader.Options.of(
            "contentsNo", "serviceType", "title", "thumbnail", "propertyBadgeList", "stateBadge", "displayAuthorName", "ageRestrictionTypeV2", "recommendInfo", "freeVolumeCount", "volumeUnitName", "rightBottomBadgeList", "promotionBadgeList", "extraBadgeList", "saleVolumeCountDescription", "integrationLogList"
        )
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "serviceType")
        stringListAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "propertyBadgeList"
        )
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "stateBadge")
        ageRestrictionTypeAdapter = moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")
        recommendInfoAdapter = moshi.adapter(RecommendInfoVO::class.java, emptySet(), "recommendInfo")
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "freeVolumeCount")
        extraBadgeListAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, ExtraBadgeEntity::class.java), emptySet(), "extraBadgeList"
        )
        integrationLogListAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(), "integrationLogList"
        )
    }

    override fun fromJson(reader: JsonReader): AirsLegendToItemContentsVO {
        // The mask starts with all 32 bits set. Bits 6, 9 and 15 match the parameter positions of
        // displayAuthorName, freeVolumeCount and integrationLogList, and each is cleared when its
        // key is read. A bit still set tells the defaults constructor to use that parameter's
        // declared default.
        var mask = -1
        reader.beginObject()
        // Every local starts null so an absent key stays detectable after the loop. If a key
        // appears twice, the later value overwrites the earlier one.
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionType: AgeRestrictionTypeEntity? = null
        var recommendInfo: RecommendInfoVO? = null
        var freeVolumeCount: Int? = null
        var volumeUnitName: String? = null
        var rightBottomBadgeList: List<String>? = null
        var promotionBadgeList: List<String>? = null
        var extraBadgeList: List<ExtraBadgeEntity>? = null
        var saleVolumeCountDescription: String? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra fields in the input
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // A JSON null for a required key fails here, at read time. A key that never
                    // appears fails only after the loop, through missingProperty.
                    if (contentsNo == null) throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                }
                1 -> {
                    serviceType = stringAdapter.fromJson(reader)
                    if (serviceType == null) throw Util.unexpectedNull("serviceType", "serviceType", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                }
                4 -> propertyBadgeList = stringListAdapter.fromJson(reader)
                5 -> stateBadge = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    // 0x40 is bit 6. It is cleared only after the non-null check above, so a
                    // cleared bit guarantees displayAuthorName holds a String.
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    ageRestrictionType = ageRestrictionTypeAdapter.fromJson(reader)
                    if (ageRestrictionType == null) throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                }
                8 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                9 -> {
                    freeVolumeCount = nullableIntAdapter.fromJson(reader)
                    // 0x200 is bit 9. It is cleared even when the value read is JSON null, so an
                    // explicit null replaces the default with null.
                    mask = mask and (0x200.inv())
                }
                10 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
                11 -> rightBottomBadgeList = stringListAdapter.fromJson(reader)
                12 -> promotionBadgeList = stringListAdapter.fromJson(reader)
                13 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                14 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                15 -> {
                    integrationLogList = integrationLogListAdapter.fromJson(reader)
                    if (integrationLogList == null) throw Util.unexpectedNull("integrationLogList", "integrationLogList", reader)
                    // 0x8000 is bit 15, cleared only after the null check, so the cast in the
                    // primary-constructor branch cannot see null.
                    mask = mask and (0x8000.inv())
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the plain constructor can be used
        if (mask == -33345) {
            // -33345 equals -1 minus 64, 512 and 32768, the three cleared bits. For example, if
            // only freeVolumeCount is missing, the mask stays at -32833 and the else branch runs.
            return AirsLegendToItemContentsVO(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName as String,
                ageRestrictionType ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                recommendInfo,
                freeVolumeCount,
                volumeUnitName,
                rightBottomBadgeList,
                promotionBadgeList,
                extraBadgeList,
                saleVolumeCountDescription,
                integrationLogList as List<IntegrationLogVO>
            )
        } else {
            // Synthetic defaults constructor: the mask marks which arguments take their default value
            val localConstructor = constructorRef ?: AirsLegendToItemContentsVO::class.java.getDeclaredConstructor(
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
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments must follow the constructor's declared order exactly: sixteen properties,
            // then the mask, then null for the marker slot. displayAuthorName or
            // integrationLogList can be null here only when its bit is still set, and then the
            // default replaces it. Any change to the model's constructor needs both this list and
            // the type list above updated.
            val result = localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName,
                ageRestrictionType ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                recommendInfo,
                freeVolumeCount,
                volumeUnitName,
                rightBottomBadgeList,
                promotionBadgeList,
                extraBadgeList,
                saleVolumeCountDescription,
                integrationLogList,
                mask,
                null
            )
            // Exceptions thrown inside the model's constructor arrive wrapped by reflection rather
            // than as their own types.
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: AirsLegendToItemContentsVO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order and through the same delegates that fromJson reads,
        // so output parses back with this adapter. Whether null values appear in the output
        // depends on the writer's serializeNulls setting.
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
        // The property ageRestrictionTypeV2 is written under its own name, matching index 7 of the
        // options table.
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
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value.extraBadgeList)
        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value.saleVolumeCountDescription)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value.integrationLogList)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is only the builder's starting capacity; the text may be longer or shorter.
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("AirsLegendToItemContentsVO").append(')')
        return sb.toString()
    }
}
