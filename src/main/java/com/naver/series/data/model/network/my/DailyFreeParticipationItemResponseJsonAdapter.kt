/*
 * Converts one JSON object into a DailyFreeParticipationItemResponse and back with Moshi. Each
 * value is handed to an adapter that is requested from the Moshi instance when this adapter is
 * built. fromJson matches keys by their position in options and gathers the values into nullable
 * locals. It also keeps an int mask that records whether stateBadge and propertyBadge were read.
 * Once the object ends, the required fields are checked in a fixed order, and the mask chooses
 * between the plain constructor and a cached reflective constructor that fills defaults for unread
 * fields.
 */
package com.naver.series.data.model.network.my

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is requested from moshi in this constructor, so a type Moshi cannot adapt
 * makes construction fail rather than the first parse.
 */
class DailyFreeParticipationItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyFreeParticipationItemResponse>() {

    /**
     * The position of each key sets the index that selectName returns in fromJson, from 0 for
     * contentsNo to 10 for exclusive, so reordering or inserting a name must be matched in the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo",
        "titleThumbnailUrl",
        "title",
        "stateBadge",
        "propertyBadge",
        "propertyBadgeList",
        "displayAuthorName",
        "dailyFreeParticipationDate",
        "dailyFreeParticipationPeriod",
        "ageRestrictionTypeV2",
        "exclusive",
    )

    // Fields and their adapters from the constructor parameters:
    // [contentsNo, titleThumbnailUrl, title, stateBadge, propertyBadge, propertyBadgeList, displayAuthorName, dailyFreeParticipationDate, dailyFreeParticipationPeriod, ageRestrictionTypeV2, exclusive]
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "contentsNo"
    )

    /**
     * One adapter serves titleThumbnailUrl, title and displayAuthorName, even though it is
     * requested under a single field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "titleThumbnailUrl"
    )

    private val stateBadgeAdapter: JsonAdapter<StateBadge> = moshi.adapter<StateBadge>(
        StateBadge::class.java,
        emptySet(),
        "stateBadge"
    )

    private val propertyBadgeAdapter: JsonAdapter<PropertyBadge> = moshi.adapter<PropertyBadge>(
        PropertyBadge::class.java,
        emptySet(),
        "propertyBadge"
    )

    /**
     * This is the only delegate whose null result fromJson accepts, so propertyBadgeList is the
     * one field that may be JSON null or absent without an error.
     */
    private val nullableListOfNullablePropertyBadgeAdapter: JsonAdapter<List<PropertyBadge>?> =
        moshi.adapter<List<PropertyBadge>?>(
            Types.newParameterizedType(
                List::class.java,
                PropertyBadge::class.java
            ), emptySet(), "propertyBadgeList"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "dailyFreeParticipationDate"
    )

    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter<AgeRestrictionResponse>(
            AgeRestrictionResponse::class.java,
            emptySet(),
            "ageRestrictionTypeV2"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "exclusive"
    )

    @Volatile
    private var constructorRef: Constructor<DailyFreeParticipationItemResponse>? = null

    override fun fromJson(reader: JsonReader): DailyFreeParticipationItemResponse {
        var contentsNo: Int? = null
        var titleThumbnailUrl: String? = null
        var title: String? = null
        var stateBadge: StateBadge? = null
        var propertyBadge: PropertyBadge? = null
        var propertyBadgeList: List<PropertyBadge>? = null
        var displayAuthorName: String? = null
        var dailyFreeParticipationDate: Long? = null
        var dailyFreeParticipationPeriod: Int? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        var exclusive: Boolean? = null
        // All bits start set. Reading stateBadge clears bit 3 (value 8) and reading propertyBadge
        // clears bit 4 (value 16), matching their parameter positions. If both are read the mask
        // is -1 and -9 and -17, which is -25.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched key's index in options, or -1 for a key not listed
            // there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key's name and value are consumed together so the reader stays
                    // lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // A key present with JSON null fails here with unexpectedNull. A key that
                    // never appears is reported only after the object ends, as missingProperty.
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }

                1 -> {
                    titleThumbnailUrl = stringAdapter.fromJson(reader)
                    if (titleThumbnailUrl == null) {
                        throw Util.unexpectedNull(
                            "titleThumbnailUrl",
                            "titleThumbnailUrl",
                            reader
                        )
                    }
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                3 -> {
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                    if (stateBadge == null) {
                        throw Util.unexpectedNull("stateBadge", "stateBadge", reader)
                    }
                    // -9 is the inverse of 8, so only bit 3 is cleared. A repeated stateBadge key
                    // overwrites the value and clears the same bit again.
                    mask = mask and -9
                }

                4 -> {
                    propertyBadge = propertyBadgeAdapter.fromJson(reader)
                    if (propertyBadge == null) {
                        throw Util.unexpectedNull("propertyBadge", "propertyBadge", reader)
                    }
                    // -17 is the inverse of 16, so only bit 4 is cleared, for propertyBadge.
                    mask = mask and -17
                }

                // There is no null check and no mask bit here, so an absent key and JSON null both
                // leave propertyBadgeList null.
                5 -> propertyBadgeList = nullableListOfNullablePropertyBadgeAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull(
                            "displayAuthorName",
                            "displayAuthorName",
                            reader
                        )
                    }
                }

                7 -> {
                    dailyFreeParticipationDate = longAdapter.fromJson(reader)
                    if (dailyFreeParticipationDate == null) {
                        throw Util.unexpectedNull(
                            "dailyFreeParticipationDate",
                            "dailyFreeParticipationDate",
                            reader
                        )
                    }
                }

                8 -> {
                    dailyFreeParticipationPeriod = intAdapter.fromJson(reader)
                    if (dailyFreeParticipationPeriod == null) {
                        throw Util.unexpectedNull(
                            "dailyFreeParticipationPeriod",
                            "dailyFreeParticipationPeriod",
                            reader
                        )
                    }
                }

                9 -> {
                    ageRestrictionTypeV2 = ageRestrictionResponseAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull(
                            "ageRestrictionTypeV2",
                            "ageRestrictionTypeV2",
                            reader
                        )
                    }
                }

                10 -> {
                    exclusive = booleanAdapter.fromJson(reader)
                    if (exclusive == null) {
                        throw Util.unexpectedNull("exclusive", "exclusive", reader)
                    }
                }
            }
        }

        // The checks below run only after the whole object is read. The field named in a
        // missing-property error therefore follows the order of these checks, not the order in the
        // JSON.
        reader.endObject()
        var localConstructor: Constructor<DailyFreeParticipationItemResponse>?
        val argumentCount: Int
        // A mask of -25 shows that both badges were read, so every argument is at hand and the
        // plain constructor is called without reflection.
        if (mask == -25) {
            // The checks follow parameter order, skipping both badges, and the first absent field
            // is the one reported.
            if (contentsNo == null) {
                throw Util.missingProperty("contentsNo", "contentsNo", reader)
            } else if (titleThumbnailUrl == null) {
                throw Util.missingProperty("titleThumbnailUrl", "titleThumbnailUrl", reader)
            } else if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            } else if (displayAuthorName == null) {
                throw Util.missingProperty("displayAuthorName", "displayAuthorName", reader)
            } else if (dailyFreeParticipationDate == null) {
                throw Util.missingProperty(
                    "dailyFreeParticipationDate",
                    "dailyFreeParticipationDate",
                    reader
                )
            } else if (dailyFreeParticipationPeriod == null) {
                throw Util.missingProperty(
                    "dailyFreeParticipationPeriod",
                    "dailyFreeParticipationPeriod",
                    reader
                )
            } else if (ageRestrictionTypeV2 == null) {
                throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
            } else if (exclusive == null) {
                throw Util.missingProperty("exclusive", "exclusive", reader)
            } else {
                // Neither badge can be null here, because a mask of -25 means both were read and
                // each read rejects null.
                return DailyFreeParticipationItemResponse(
                    contentsNo = contentsNo,
                    titleThumbnailUrl = titleThumbnailUrl,
                    title = title,
                    stateBadge = stateBadge
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type com.naver.series.domain.model.badge.StateBadge"
                        ),
                    propertyBadge = propertyBadge
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type com.naver.series.domain.model.badge.PropertyBadge"
                        ),
                    propertyBadgeList = propertyBadgeList,
                    displayAuthorName = displayAuthorName,
                    dailyFreeParticipationDate = dailyFreeParticipationDate,
                    dailyFreeParticipationPeriod = dailyFreeParticipationPeriod,
                    ageRestrictionTypeV2 = ageRestrictionTypeV2,
                    exclusive = exclusive
                )
            }
        } else {
            // This branch is reached when one or both badges were absent. For example, if only
            // stateBadge was read the mask is -9, so bit 4 is still set and the constructor
            // supplies the default propertyBadge.
            localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature lists the eleven field types, then the int mask, then the
                // DefaultConstructorMarker type that Kotlin appends to constructors with default
                // arguments.
                localConstructor = DailyFreeParticipationItemResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    StateBadge::class.java,
                    PropertyBadge::class.java,
                    List::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    AgeRestrictionResponse::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }

            // The count is 11 field arguments plus the mask and the marker.
            argumentCount = 13
            // These are the same required-field checks, repeated because the plain branch always
            // returns or throws before reaching here.
            if (contentsNo == null) {
                throw Util.missingProperty("contentsNo", "contentsNo", reader)
            } else if (titleThumbnailUrl == null) {
                throw Util.missingProperty("titleThumbnailUrl", "titleThumbnailUrl", reader)
            } else if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            } else if (displayAuthorName == null) {
                throw Util.missingProperty("displayAuthorName", "displayAuthorName", reader)
            } else if (dailyFreeParticipationDate == null) {
                throw Util.missingProperty(
                    "dailyFreeParticipationDate",
                    "dailyFreeParticipationDate",
                    reader
                )
            } else if (dailyFreeParticipationPeriod == null) {
                throw Util.missingProperty(
                    "dailyFreeParticipationPeriod",
                    "dailyFreeParticipationPeriod",
                    reader
                )
            } else if (ageRestrictionTypeV2 == null) {
                throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
            } else if (exclusive == null) {
                throw Util.missingProperty("exclusive", "exclusive", reader)
            } else {
                val args = arrayOfNulls<Any>(argumentCount)
                args[0] = contentsNo
                args[1] = titleThumbnailUrl
                args[2] = title
                // A badge slot may hold null when that key was absent. Its set mask bit makes the
                // constructor ignore the slot and use the default instead.
                args[3] = stateBadge
                args[4] = propertyBadge
                args[5] = propertyBadgeList
                args[6] = displayAuthorName
                args[7] = dailyFreeParticipationDate
                args[8] = dailyFreeParticipationPeriod
                args[9] = ageRestrictionTypeV2
                args[10] = exclusive
                args[11] = mask
                // The marker slot is always null.
                args[12] = null
                // If the constructor throws, newInstance wraps the exception in an
                // InvocationTargetException.
                val result: DailyFreeParticipationItemResponse = localConstructor!!.newInstance(*args)

                return result
            }
        }
    }

    /**
     * Writes all eleven keys in the same order as options, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: DailyFreeParticipationItemResponse?) {
        // A null value is rejected before anything reaches the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("titleThumbnailUrl")
        stringAdapter.toJson(writer, value_.titleThumbnailUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("propertyBadge")
        propertyBadgeAdapter.toJson(writer, value_.propertyBadge)
        writer.name("propertyBadgeList")
        nullableListOfNullablePropertyBadgeAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("dailyFreeParticipationDate")
        longAdapter.toJson(writer, value_.dailyFreeParticipationDate)
        writer.name("dailyFreeParticipationPeriod")
        intAdapter.toJson(writer, value_.dailyFreeParticipationPeriod)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 34 for
        // the class name and 1 for the closing parenthesis.
        return (StringBuilder(56)
            .append("GeneratedJsonAdapter(")
            .append("DailyFreeParticipationItemResponse")
            .append(')')).toString()
    }
}
