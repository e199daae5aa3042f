/*
 * Converts Favorite objects to and from JSON objects through Moshi, handing each property's value
 * to an adapter fetched from the Moshi instance when this adapter is built. Reading matches each
 * key against a fixed name table and collects values in locals. It rejects JSON nulls for
 * non-nullable properties and records in a bit mask which properties with defaults were present.
 * After the object ends, it calls Favorite's constructor directly when all of those properties
 * arrived. Otherwise it calls a reflectively found constructor that fills in the absent ones,
 * looked up once and kept in a volatile field. Writing emits all 25 properties in one fixed order
 * that reading accepts back.
 */
package com.naver.series.home.model

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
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
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Nested adapters are all resolved eagerly in the constructor, so an error creating any of them
 * surfaces when this adapter is built rather than on the first read; the only mutable state
 * afterwards is the cached constructor.
 */
class FavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<Favorite>() {

    @Volatile
    private var constructorRef: Constructor<Favorite>? = null

    /**
     * The index of each name is what selectName returns, so the when branches in fromJson depend
     * on this exact order; the order also matches Favorite's constructor parameters, and the mask
     * bits follow it (position 4, displayAuthorName, uses bit 0x10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo",
        "serviceType",
        "title", 
        "thumbnail", 
        "displayAuthorName", 
        "ageRestrictionTypeV2", 
        "freeVolumeCount", 
        "webtoon", 
        "webNovel", 
        "original", 
        "propertyBadgeList", 
        "stateBadge", 
        "push", 
        "saleVolumeCountDescription", 
        "synopsis", 
        "displayPublishCompanyName", 
        "exclusive", 
        "timeDealEndDate", 
        "dailyFreeEndDate", 
        "volumeUnitName", 
        "genreName", 
        "termination",
        "promotionBadgeList", 
        "extraBadgeList", 
        "rightBottomBadgeList"
    )

    /**
     * Shared by contentsNo and freeVolumeCount; the trailing name only labels the request, and the
     * same adapter is reused for both properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "contentsNo"
    )

    /**
     * How a ServiceType value is spelled in JSON is decided by whatever adapter the Moshi instance
     * supplies, not by this class.
     */
    private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter(
        ServiceType::class.java,
        emptySet(), "serviceType"
    )

    /**
     * Used for title, thumbnail and displayAuthorName; each caller checks the result for null
     * because those properties are non-nullable.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> = moshi.adapter(
        AgeRestrictionTypeEntity::class.java,
        emptySet(), 
        "ageRestrictionTypeV2"
    )

    /**
     * Shared by the six Boolean properties, and every caller rejects a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "webtoon"
    )

    /**
     * The parameterized List type lets Moshi choose the element adapter for PropertyBadge; results
     * are stored without a null check, so a JSON null leaves the property null.
     */
    private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PropertyBadge::class.java
        ),
        emptySet(),
        "propertyBadgeList"
    )

    private val stateBadgeAdapter: JsonAdapter<StateBadge> = moshi.adapter(
        StateBadge::class.java,
        emptySet(),
        "stateBadge"
    )

    /**
     * Same Java type as stringAdapter but typed nullable, so the five optional text properties
     * assign its result directly and a JSON null passes through as null.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "saleVolumeCountDescription"
    )

    /**
     * Used for timeDealEndDate and dailyFreeEndDate, both of which reject a null result.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timeDealEndDate"
    )

    private val promotionBadgeListAdapter: JsonAdapter<List<PromotionBadge>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PromotionBadge::class.java
        ),
        emptySet(),
        "promotionBadgeList"
    )

    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadge>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ExtraBadge::class.java
        ),
        emptySet(),
        "extraBadgeList"
    )

    private val rightBottomBadgeListAdapter: JsonAdapter<List<RightBottomBadge>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RightBottomBadge::class.java
        ),
        emptySet(),
        "rightBottomBadgeList"
    )

    override fun toString(): String {
        // The capacity of 30 is exactly the length of the resulting text, so the builder never
        // grows.
        return StringBuilder(30).append("GeneratedJsonAdapter(")
            .append("Favorite")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Favorite {
        // Starts with all 32 bits set; each property with a default clears its own bit only after
        // a non-null value is read, so a bit still set after the loop means that property should
        // take its default.
        var mask = -1
        // Required properties start as null so that an absent key can be detected after the loop.
        var contentsNo: Int? = null
        var serviceType: ServiceType? = null
        var title: String? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var freeVolumeCount: Int? = null
        // Properties with defaults start at false rather than null; the placeholder is never used
        // as the value when the key is absent, because the mask bit stays set, but it keeps the
        // argument non-null for the reflective call, whose primitive boolean parameters would
        // reject null.
        var webtoon: Boolean? = false
        var webNovel: Boolean? = false
        var original: Boolean? = false
        var propertyBadgeList: List<PropertyBadge>? = null
        var stateBadge: StateBadge? = null
        var push: Boolean? = false
        var saleVolumeCountDescription: String? = null
        var synopsis: String? = null
        var displayPublishCompanyName: String? = null
        var volumeUnitName: String? = null
        var genreName: String? = null
        var exclusive: Boolean? = false
        // The 0L placeholders serve the same purpose for the two primitive long parameters.
        var timeDealEndDate: Long? = 0L
        var dailyFreeEndDate: Long? = 0L
        var termination: Boolean? = false
        var promotionBadgeList: List<PromotionBadge>? = null
        var extraBadgeList: List<ExtraBadge>? = null
        var rightBottomBadgeList: List<RightBottomBadge>? = null
        reader.beginObject()
        // A key repeated in the input is read again and its later value replaces the earlier one;
        // a mask bit, once cleared, stays cleared.
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for an unlisted key without consuming
            // that name.
            when (reader.selectName(options)) {
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // A JSON null for a required property fails here with unexpectedNull, which is
                    // distinct from the missingProperty error raised after the loop when the key
                    // never appears.
                    if (contentsNo == null) {
                        throw Util.unexpectedNull(
                            "contentsNo",
                            "contentsNo",
                            reader
                        )
                    }
                }
                1 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull(
                            "serviceType",
                            "serviceType",
                            reader
                        )
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title", "title", reader
                        )
                    }
                }
                3 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw Util.unexpectedNull(
                            "thumbnail", "thumbnail", reader
                        )
                    }
                }
                4 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull(
                            "displayAuthorName",
                            "displayAuthorName",
                            reader
                        )
                    }
                    // Cleared only after the null check passes, so a cleared bit guarantees a
                    // non-null value, which the direct constructor call relies on when it applies
                    // !! to displayAuthorName.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull(
                            "ageRestrictionTypeV2",
                            "ageRestrictionTypeV2",
                            reader
                        )
                    }
                }
                6 -> {
                    freeVolumeCount = intAdapter.fromJson(reader)
                    if (freeVolumeCount == null) {
                        throw Util.unexpectedNull(
                            "freeVolumeCount",
                            "freeVolumeCount",
                            reader
                        )
                    }
                }
                7 -> {
                    webtoon = booleanAdapter.fromJson(reader)
                    if (webtoon == null) {
                        throw Util.unexpectedNull(
                            "webtoon",
                            "webtoon",
                            reader
                        )
                    }
                    // Same pattern for bit 0x80 at position 7; reading a Boolean false still
                    // clears the bit, so an explicit false is kept rather than replaced by the
                    // default.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    webNovel = booleanAdapter.fromJson(reader)
                    if (webNovel == null) {
                        throw Util.unexpectedNull(
                            "webNovel",
                            "webNovel",
                            reader
                        )
                    }
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    original = booleanAdapter.fromJson(reader)
                    if (original == null) {
                        throw Util.unexpectedNull(
                            "original",
                            "original",
                            reader
                        )
                    }
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    // No null check and no mask bit, so an explicit null and an absent key both
                    // leave propertyBadgeList null.
                    propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                }
                11 -> {
                    // stateBadge follows the same rule: null when absent or null in the input.
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                }
                12 -> {
                    push = booleanAdapter.fromJson(reader)
                    if (push == null) {
                        throw Util.unexpectedNull(
                            "push", "push", reader
                        )
                    }
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    // None of the five optional strings touches the mask, so their absence never
                    // forces the reflective path.
                    saleVolumeCountDescription = optionalStringAdapter.fromJson(reader)
                }
                14 -> {
                    synopsis = optionalStringAdapter.fromJson(reader)
                }
                15 -> {
                    displayPublishCompanyName = optionalStringAdapter.fromJson(reader)
                }
                16 -> {
                    exclusive = booleanAdapter.fromJson(reader)
                    if (exclusive == null) {
                        throw Util.unexpectedNull(
                            "exclusive",
                            "exclusive",
                            reader
                        )
                    }
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    timeDealEndDate = longAdapter.fromJson(reader)
                    if (timeDealEndDate == null) {
                        throw Util.unexpectedNull(
                            "timeDealEndDate",
                            "timeDealEndDate",
                            reader
                        )
                    }
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    dailyFreeEndDate = longAdapter.fromJson(reader)
                    if (dailyFreeEndDate == null) {
                        throw Util.unexpectedNull(
                            "dailyFreeEndDate",
                            "dailyFreeEndDate",
                            reader
                        )
                    }
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    volumeUnitName = optionalStringAdapter.fromJson(reader)
                }
                20 -> {
                    genreName = optionalStringAdapter.fromJson(reader)
                }
                21 -> {
                    termination = booleanAdapter.fromJson(reader)
                    if (termination == null) {
                        throw Util.unexpectedNull(
                            "termination",
                            "termination",
                            reader
                        )
                    }
                    mask = mask and 0x200000.inv()
                }
                // The three trailing badge lists, like propertyBadgeList, are nullable and have no
                // mask bit.
                22 -> promotionBadgeList = promotionBadgeListAdapter.fromJson(reader)
                23 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                24 -> rightBottomBadgeList = rightBottomBadgeListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipName must come first because selectName leaves an unmatched name unread;
                    // skipValue then skips the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // The mask is then compared with 0xffd8ec6f, which is -1 with bits 0x10, 0x80, 0x100,
        // 0x200, 0x1000, 0x10000, 0x20000, 0x40000 and 0x200000 cleared (together 0x271390); any
        // other value means at least one property with a default was absent.
        reader.endObject()
        // All properties with default values were present: call the primary constructor directly.
        return if (mask == 0xffd8ec6f.toInt()) {
            // Required properties have no mask bit, so both branches check each one individually,
            // and the missingProperty error names the first absent one in constructor order.
            if (contentsNo == null) {
                throw Util.missingProperty("contentsNo", "contentsNo", reader)
            }
            if (serviceType == null) {
                throw Util.missingProperty(
                    "serviceType",
                    "serviceType",
                    reader
                )
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (thumbnail == null) {
                throw Util.missingProperty(
                    "thumbnail", "thumbnail", reader
                )
            }
            if (ageRestrictionTypeV2 == null) {
                throw Util.missingProperty(
                    "ageRestrictionTypeV2",
                    "ageRestrictionTypeV2",
                    reader
                )
            }
            if (freeVolumeCount == null) {
                throw Util.missingProperty(
                    "freeVolumeCount",
                    "freeVolumeCount",
                    reader
                )
            }

            // Every !! below holds: the Boolean and Long locals began non-null and only ever
            // receive checked non-null values, and displayAuthorName is non-null because its bit
            // was cleared; nullable properties that were absent are passed as null.
            Favorite(
                contentsNo,
                serviceType,
                title,
                thumbnail,
                displayAuthorName!!,
                ageRestrictionTypeV2,
                freeVolumeCount,
                webtoon!!,
                webNovel!!,
                original!!,
                propertyBadgeList,
                stateBadge,
                push!!,
                saleVolumeCountDescription,
                synopsis,
                displayPublishCompanyName,
                exclusive!!,
                timeDealEndDate!!,
                dailyFreeEndDate!!,
                volumeUnitName,
                genreName,
                termination!!,
                promotionBadgeList,
                extraBadgeList,
                rightBottomBadgeList
            )
        } else {
            // Some defaults are needed: use the synthetic constructor taking the mask and marker.
            val localConstructor: Constructor<Favorite> = this.constructorRef ?:
                Favorite::class.java.getDeclaredConstructor(
                    Int::class.java,
                    ServiceType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AgeRestrictionTypeEntity::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    List::class.java,
                    StateBadge::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Long::class.java,
                    Long::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The constructor found above takes the 25 property types in order, with Int, Boolean
            // and Long as primitives, then an Int mask and the marker type. For each parameter
            // whose bit is still set, the passed value is replaced by that parameter's declared
            // default. For example, if only webtoon is absent the mask is 0xffd8ecef, so its false
            // placeholder gives way to the default. Exceptions thrown while constructing arrive
            // wrapped by reflection.
            localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                displayAuthorName,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader),
                webtoon,
                webNovel,
                original,
                propertyBadgeList,
                stateBadge,
                push,
                saleVolumeCountDescription,
                synopsis,
                displayPublishCompanyName,
                exclusive,
                timeDealEndDate,
                dailyFreeEndDate,
                volumeUnitName,
                genreName,
                termination,
                promotionBadgeList,
                extraBadgeList,
                rightBottomBadgeList,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property, even those equal to their defaults, and passes nullable values to
     * their adapters unchanged.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Favorite?) {
        // This adapter never writes a JSON null for the Favorite itself; nullable positions need a
        // wrapped adapter, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written under the same names listed in options; because all nine properties
        // with defaults are always written with non-null values, reading this output back clears
        // all nine bits and takes the direct constructor branch.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)

        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)

        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)

        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)

        writer.name("freeVolumeCount")
        intAdapter.toJson(writer, value_.freeVolumeCount)

        writer.name("webtoon")
        booleanAdapter.toJson(writer, value_.webtoon)

        writer.name("webNovel")
        booleanAdapter.toJson(writer, value_.webNovel)

        writer.name("original")
        booleanAdapter.toJson(writer, value_.original)

        writer.name("propertyBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)

        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)

        writer.name("push")
        booleanAdapter.toJson(writer, value_.push)

        writer.name("saleVolumeCountDescription")
        optionalStringAdapter.toJson(writer, value_.saleVolumeCountDescription)

        writer.name("synopsis")
        optionalStringAdapter.toJson(writer, value_.synopsis)

        writer.name("displayPublishCompanyName")
        optionalStringAdapter.toJson(writer, value_.displayPublishCompanyName)

        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)

        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value_.timeDealEndDate)

        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value_.dailyFreeEndDate)

        writer.name("volumeUnitName")
        optionalStringAdapter.toJson(writer, value_.volumeUnitName)

        writer.name("genreName")
        optionalStringAdapter.toJson(writer, value_.genreName)

        writer.name("termination")
        booleanAdapter.toJson(writer, value_.termination)

        writer.name("promotionBadgeList")
        promotionBadgeListAdapter.toJson(writer, value_.promotionBadgeList)

        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)

        writer.name("rightBottomBadgeList")
        rightBottomBadgeListAdapter.toJson(writer, value_.rightBottomBadgeList)

        // Closes the object opened above; each property must be written between the two calls for
        // the output to stay one well-formed JSON object.
        writer.endObject()
    }
}
