/*
 * Converts JSON objects to and from AirsItemToItemContents using Moshi. Construction builds one
 * delegate adapter per field type from the supplied Moshi. fromJson streams the object's keys,
 * matches each against a fixed name table, and holds decoded values in locals until it builds the
 * instance. toJson writes every property back in that same key order. A bitmask records which of
 * the two defaulted parameters were read, which decides between a direct constructor call and a
 * reflectively found constructor that applies Kotlin defaults; that constructor is looked up once
 * and then cached.
 */
package com.naver.series.home.model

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

class AirsItemToItemContentsJsonAdapter(moshi: Moshi) : JsonAdapter<AirsItemToItemContents>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson: contentsNo is 0,
     * displayAuthorName 6, freeVolumeCount 12 and rightBottomBadgeList 14. Reordering names
     * without reordering the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsNo", "serviceType", "title", "thumbnail",
            "propertyBadgeList", "stateBadge", "displayAuthorName", "ageRestrictionTypeV2",
            "starScoreAverage", "saleVolumeCount", "saleVolumeCountString", "recommendInfo",
            "freeVolumeCount", "extraBadgeList", "rightBottomBadgeList")

    /**
     * Uses the primitive int type and is shared by contentsNo and saleVolumeCount; if it yields
     * null for a JSON null, fromJson throws instead of storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "contentsNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "serviceType")

    /**
     * Shared by propertyBadgeList and rightBottomBadgeList; the trailing name argument only labels
     * the field in Moshi error messages.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "propertyBadgeList")

    /**
     * Same String type as stringAdapter, but used for fields that accept null (stateBadge,
     * saleVolumeCountString), so fromJson stores its result without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "stateBadge")

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> = moshi
        .adapter<AgeRestrictionTypeEntity>(AgeRestrictionTypeEntity::class.java, emptySet(),
            "ageRestrictionTypeV2")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "starScoreAverage")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO> = moshi
        .adapter<RecommendInfoVO>(RecommendInfoVO::class.java, emptySet(), "recommendInfo")

    /**
     * Uses the boxed Integer type so freeVolumeCount can hold null, unlike the values read through
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "freeVolumeCount")

    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadgeEntity>> =
        moshi.adapter<List<ExtraBadgeEntity>>(Types.newParameterizedType(List::class.java,
            ExtraBadgeEntity::class.java), emptySet(), "extraBadgeList")

    /**
     * Caches the defaults-aware constructor found in fromJson. Because it is volatile, a value set
     * by one thread is visible to others, and two threads racing on an empty cache only repeat the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AirsItemToItemContents>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AirsItemToItemContents" + ")"
    }

    /**
     * All locals start as null, so after the loop null means the key was absent, or, for nullable
     * fields, present as JSON null.
     */
    override fun fromJson(reader: JsonReader): AirsItemToItemContents {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var starScoreAverage: Double? = null
        var saleVolumeCount: Int? = null
        var saleVolumeCountString: String? = null
        var recommendInfo: RecommendInfoVO? = null
        var freeVolumeCount: Int? = null
        var extraBadgeList: List<ExtraBadgeEntity>? = null
        var rightBottomBadgeList: List<String>? = null
        // A set bit means the parameter with a default value was not read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                // Required fields throw as soon as an explicit JSON null is read, naming the field
                // and the reader's current path.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                // List fields and other nullable fields keep whatever the adapter returns,
                // including null.
                4 -> propertyBadgeList = stringListAdapter.fromJson(reader)
                5 -> stateBadge = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    // Clears bit 6 (0x40), the position of displayAuthorName in the parameter
                    // order, so its default is not applied. The bit is cleared only after a
                    // non-null read, because a null throws first.
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                8 -> starScoreAverage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starScoreAverage", "starScoreAverage", reader)
                9 -> saleVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saleVolumeCount", "saleVolumeCount", reader)
                10 -> saleVolumeCountString = nullableStringAdapter.fromJson(reader)
                11 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                12 -> {
                    freeVolumeCount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 12 (0x1000) for freeVolumeCount. Unlike displayAuthorName, an
                    // explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                14 -> rightBottomBadgeList = stringListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffefbf is -1 with bits 6 and 12 cleared, so this branch runs only when both
        // defaulted keys were read. Example: if only displayAuthorName appears, mask0 is
        // 0xffffffbf, the test fails, and the reflective path below supplies freeVolumeCount's
        // default.
        if (mask0 == 0xffffefbf.toInt()) {
            // Required keys that never appeared are reported as missing here, which is a different
            // error from the unexpected-null one raised in the loop.
            contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader)
            serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader)
            title ?: throw Util.missingProperty("title", "title", reader)
            thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
            ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                "ageRestrictionTypeV2", reader)
            starScoreAverage ?: throw Util.missingProperty("starScoreAverage",
                "starScoreAverage", reader)
            saleVolumeCount ?: throw Util.missingProperty("saleVolumeCount", "saleVolumeCount", reader)
            // The cast on displayAuthorName holds because bit 6 is cleared only after a non-null
            // value has been stored.
            return AirsItemToItemContents(
                contentsNo = contentsNo,
                serviceType = serviceType,
                title = title,
                thumbnail = thumbnail,
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                displayAuthorName = displayAuthorName as String,
                ageRestrictionTypeV2 = ageRestrictionTypeV2,
                starScoreAverage = starScoreAverage,
                saleVolumeCount = saleVolumeCount,
                saleVolumeCountString = saleVolumeCountString,
                recommendInfo = recommendInfo,
                freeVolumeCount = freeVolumeCount,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList
            )
        } else {
            // The parameter list mirrors the 15 properties in order, followed by the int mask and
            // Moshi's marker class. This matches the extra constructor Kotlin provides for classes
            // with default arguments, so any change to the class's constructor must be mirrored
            // here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AirsItemToItemContents> = this.constructorRef ?:
            AirsItemToItemContents::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, AgeRestrictionTypeEntity::class.java,
                Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                RecommendInfoVO::class.java, Int::class.javaObjectType, List::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 lets the constructor substitute a default for each bit that is still
            // set, and the final null fills the marker slot. Required fields are checked again
            // here because this path skips the checks above.
            return localConstructor.newInstance(contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader),
                starScoreAverage ?: throw Util.missingProperty("starScoreAverage",
                    "starScoreAverage", reader),
                saleVolumeCount ?: throw Util.missingProperty("saleVolumeCount", "saleVolumeCount", reader),
                saleVolumeCountString,
                recommendInfo,
                freeVolumeCount,
                extraBadgeList,
                rightBottomBadgeList,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 15 keys in options order. Nullable properties go through their adapters, so
     * whether a null is written or dropped depends on the writer's serializeNulls setting; a null
     * value_ throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AirsItemToItemContents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        stringListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("starScoreAverage")
        doubleAdapter.toJson(writer, value_.starScoreAverage)
        writer.name("saleVolumeCount")
        intAdapter.toJson(writer, value_.saleVolumeCount)
        writer.name("saleVolumeCountString")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountString)
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value_.recommendInfo)
        writer.name("freeVolumeCount")
        nullableIntAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        stringListAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.endObject()
    }
}
