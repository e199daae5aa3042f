/*
 * Converts BundleRecommendItemModel to and from JSON objects with Moshi, handing each property to
 * a per-type adapter that is fetched from the Moshi instance once, at construction. fromJson reads
 * keys in any order into local variables. It records in a bit mask which of the two defaulted
 * properties appeared, then calls either the primary constructor or a reflectively found defaults
 * constructor that is cached in a field. toJson writes all nine properties in a fixed order.
 * Required properties that are missing or explicitly null raise errors.
 */
package com.naver.series.end.model

import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.ServiceType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleRecommendItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BundleRecommendItemModel>() {
    /**
     * The order of these keys fixes the index that selectName returns, and the when branches in
     * fromJson rely on 0 to 8 matching this list, so inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "title",
            "thumbnail", "serviceType", "propertyBadgeList", "displayAuthorName",
            "ageRestrictionTypeV2", "stateBadge", "extraBadgeList")

    private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "contentsNo")

    /**
     * One String adapter serves title, thumbnail and displayAuthorName because they share a type
     * and have no qualifiers; the "title" argument names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
            moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

    /**
     * Typed as nullable because the property accepts null, so no null check follows its reads.
     */
    private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PropertyBadge::class.java),
                    emptySet(), "propertyBadgeList")

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
            moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

    private val stateBadgeAdapter: JsonAdapter<StateBadge?> = moshi.adapter(StateBadge::class.java,
            emptySet(), "stateBadge")

    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadgeEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadgeEntity::class.java),
                    emptySet(), "extraBadgeList")

    /**
     * Filled by the first fromJson call that needs defaults and reused afterwards; it is volatile
     * so a constructor stored by one thread is visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<BundleRecommendItemModel>? = null

    override fun fromJson(reader: JsonReader): BundleRecommendItemModel {
        var contentsNo: Int? = null
        var title: String? = null
        var thumbnail: String? = null
        var serviceType: ServiceType? = null
        var propertyBadgeList: List<PropertyBadge>? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var stateBadge: StateBadge? = null
        var extraBadgeList: List<ExtraBadgeEntity>? = null
        // Every bit starts set, meaning "use the default"; only bit 5 (displayAuthorName) and bit
        // 7 (stateBadge), the two parameters with defaults, are cleared, each when its key is
        // read.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key in options, or -1 otherwise; a repeated
            // key runs its branch again and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed so the reader stays aligned
                    // for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property throws here; an absent key is
                    // instead caught after the loop by missingProperty.
                    contentsNo = contentsNoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contentsNo", "contentsNo", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                2 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("thumbnail", "thumbnail", reader)
                }
                3 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("serviceType", "serviceType", reader)
                }
                4 -> {
                    // Nullable with no default, so both null and absence leave null, and no mask
                    // bit is touched.
                    propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                }
                5 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    // Clears bit 5: -1 and -33 gives -33.
                    mask1 = mask1 and 32.inv()
                }
                6 -> {
                    ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2",
                                    reader)
                }
                7 -> {
                    // An explicit null still clears bit 7, so the constructor receives null rather
                    // than the declared default for stateBadge.
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                8 -> {
                    extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // -161 means both defaulted parameters (displayAuthorName, stateBadge) were present
        if (mask1 == -161) {
            // Both defaulted values came from JSON, so the normal constructor is called directly;
            // any required value still absent throws missingProperty.
            return BundleRecommendItemModel(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    propertyBadgeList,
                    displayAuthorName as String,
                    ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                            "ageRestrictionTypeV2", reader),
                    stateBadge,
                    extraBadgeList
            )
        } else {
            // Otherwise use the synthetic defaults constructor with the presence mask
            val localConstructor: Constructor<BundleRecommendItemModel> = this.cachedConstructor
                    ?: BundleRecommendItemModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ServiceType::class.java,
                    List::class.java,
                    String::class.java,
                    AgeRestrictionTypeEntity::class.java,
                    StateBadge::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The synthetic constructor takes the nine values, then mask1 and a null marker, and
            // for each set bit it ignores the passed value and uses the declared default. Example:
            // if only displayAuthorName is present, mask1 is -33, bit 7 stays set, so stateBadge
            // gets its default while displayAuthorName keeps the value that was read.
            return localConstructor.newInstance(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    propertyBadgeList, /* List<PropertyBadge>? */
                    displayAuthorName, /* String (no ?) */
                    ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                    stateBadge, /*StateBadge?*/
                    extraBadgeList,
                    mask1, /*Int*/
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BundleRecommendItemModel?) {
        // A null value throws here, so callers that must write null need to wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys under the same names fromJson matches, so output from this method
        // reads back through fromJson.
        writer.beginObject()
        writer.name("contentsNo")
        contentsNoAdapter.toJson(writer, value_.contentsNo)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("propertyBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BundleRecommendItemModel)"
}
