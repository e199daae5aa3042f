/*
 * Reads and writes AirsUserToItemContents as a JSON object with Moshi, passing each field to a
 * per-type adapter built once from the supplied Moshi. fromJson matches keys by their position in
 * options, keeps each value in a local, and records in mask0 whether stateBadge and
 * displayAuthorName were present. When both were read, it calls the constructor directly.
 * Otherwise it uses a constructor looked up by reflection and cached in constructorRef, which
 * fills the absent ones with their declared defaults. A required field that is missing or given as
 * JSON null raises an error naming the field.
 */
package com.naver.series.home.model

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class AirsUserToItemContentsJsonAdapter(moshi: Moshi) : JsonAdapter<AirsUserToItemContents>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson switch on, so any reordering or insertion must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
            "title", "thumbnail", "propertyBadgeList", "stateBadge", "displayAuthorName",
            "ageRestrictionTypeV2", "expectedPreferences", "recommendInfo", "rightBottomBadgeList")

    private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "contentsNo")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
            moshi.adapter<ServiceType>(ServiceType::class.java, emptySet(), "serviceType")

    /**
     * One adapter is shared by title, thumbnail and displayAuthorName, since all three are String
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>> =
            moshi.adapter<List<PropertyBadge>>(Types.newParameterizedType(List::class.java,
            PropertyBadge::class.java), emptySet(), "propertyBadgeList")

    private val stateBadgeAdapter: JsonAdapter<StateBadge> =
            moshi.adapter<StateBadge>(StateBadge::class.java, emptySet(), "stateBadge")

    private val ageRestrictionTypeV2Adapter: JsonAdapter<AgeRestrictionTypeEntity> =
            moshi.adapter<AgeRestrictionTypeEntity>(AgeRestrictionTypeEntity::class.java,
            emptySet(), "ageRestrictionTypeV2")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null, unlike
     * contentsNo, which must not be null.
     */
    private val expectedPreferencesAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "expectedPreferences")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO?> =
            moshi.adapter<RecommendInfoVO?>(RecommendInfoVO::class.java, emptySet(),
            "recommendInfo")

    private val rightBottomBadgeListAdapter: JsonAdapter<List<RightBottomBadge>?> =
            moshi.adapter<List<RightBottomBadge>?>(Types.newParameterizedType(List::class.java,
            RightBottomBadge::class.java), emptySet(), "rightBottomBadgeList")

    @Volatile
    private var constructorRef: Constructor<AirsUserToItemContents>? = null
    /**
     * 44 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("AirsUserToItemContents")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AirsUserToItemContents {
        var contentsNo: Int? = null
        var serviceType: ServiceType? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<PropertyBadge>? = null
        var stateBadge: StateBadge? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var expectedPreferences: Int? = null
        var recommendInfo: RecommendInfoVO? = null
        var rightBottomBadgeList: List<RightBottomBadge>? = null
        // Starts with every bit set. Bits 5 (0x20) and 6 (0x40) match the parameter positions of
        // stateBadge and displayAuthorName and are cleared when their keys are read, so a bit
        // still set means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null required value fails here at once; a missing key is
                    // caught only after the loop.
                    contentsNo = contentsNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
                            "contentsNo", reader)

                }

                1 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
                            "serviceType", reader)

                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)

                }

                3 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                            "thumbnail", reader)

                }

                // This field has no mask bit, so an absent key and a JSON null both pass null to
                // the constructor rather than a default.
                4 -> propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                5 -> {
                    // A JSON null still clears the bit, so an explicit null is kept instead of
                    // being replaced by the default.
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)

                    mask0 = mask0 and 0x40.inv()
                }

                7 -> ageRestrictionTypeV2 = ageRestrictionTypeV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)

                8 -> expectedPreferences = expectedPreferencesAdapter.fromJson(reader)
                9 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                10 -> rightBottomBadgeList = rightBottomBadgeListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 is 0xffffffff, and clearing 0x20 and 0x40 leaves 0xffffff9f, so equality means both
        // defaultable keys were read. Example: if only stateBadge is present, mask0 is 0xffffffdf,
        // the else branch runs and displayAuthorName takes its default.
        if (mask0 == 0xffffff9f.toInt()) {
            // The cast of displayAuthorName holds here because bit 6 is cleared only after a
            // non-null read of that field.
            return AirsUserToItemContents(
                    contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    propertyBadgeList = propertyBadgeList,
                    stateBadge = stateBadge,
                    displayAuthorName = displayAuthorName as String,
                    ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                    expectedPreferences = expectedPreferences,
                    recommendInfo = recommendInfo,
                    rightBottomBadgeList = rightBottomBadgeList
            )
        } else {
            // Looks up, on first use, the constructor that takes the eleven fields plus an Int
            // mask and the marker type; set bits in that mask make it ignore the passed value and
            // use the declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AirsUserToItemContents> =
                    this.constructorRef ?: AirsUserToItemContents::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, ServiceType::class.java, String::class.java,
                    String::class.java, List::class.java, StateBadge::class.java, String::class.java,
                    AgeRestrictionTypeEntity::class.java, Int::class.javaObjectType, RecommendInfoVO::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required fields are still checked here. The defaultable ones are passed even when
            // null, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    propertyBadgeList,
                    stateBadge,
                    displayAuthorName,
                    ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                    expectedPreferences,
                    recommendInfo,
                    rightBottomBadgeList,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected outright, so callers must wrap the adapter with nullSafe() to write
     * JSON null. Keys go out in the same order as options, each followed by its field adapter's
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: AirsUserToItemContents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        contentsNoAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("propertyBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeV2Adapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("expectedPreferences")
        expectedPreferencesAdapter.toJson(writer, value_.expectedPreferences)
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value_.recommendInfo)
        writer.name("rightBottomBadgeList")
        rightBottomBadgeListAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.endObject()
    }
}
