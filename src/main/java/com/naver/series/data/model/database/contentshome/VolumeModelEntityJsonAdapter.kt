/*
 * Converts VolumeModelEntity to and from JSON with Moshi, in the pattern of Moshi's generated
 * Kotlin adapters. fromJson matches each key against a fixed name table and decodes its value with
 * a delegate adapter for that type. It also records in a bit mask which properties with defaults
 * were present. That mask chooses between calling the constructor directly and reflectively
 * calling the Kotlin defaults constructor, which is looked up once and then cached. toJson writes
 * every property back under the same names, using the same delegates.
 */
package com.naver.series.data.model.database.contentshome

import com.naver.series.domain.model.badge.LastReadLandingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to obtain delegate adapters when the adapter is built, so a Moshi
 * that cannot supply one of them fails here rather than during parsing.
 */
class VolumeModelEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VolumeModelEntity>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches of the
     * when in fromJson depend on this order. Inserting or reordering a name without renumbering
     * those branches would send values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "contentsNo",
            "volumeNo",
            "thumbnailUrl",
            "displayVolumeName",
            "subtitle",
            "limitLatestVolume",
            "stateBadge",
            "mobileFileSize",
            "serviceDate",
            "free",
            "availableRight",
            "expiredRight",
            "volumeIndex",
            "landingType",
            "volumeOrderNo",
            "viewDate",
            "buyPassCount",
            "lendPassCount",
            "consistentPrice",
        )

    /**
     * One adapter per distinct type and nullability is shared by every property of that type. The
     * name given is just the first property that uses it: this adapter also reads thumbnailUrl and
     * displayVolumeName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userId",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "contentsNo",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subtitle",
        )

    /**
     * javaObjectType asks for the boxed Boolean, whose adapter accepts JSON null, unlike the
     * primitive Boolean::class.java requested for free below.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "limitLatestVolume",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "mobileFileSize",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "serviceDate",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "free",
        )

    private val nullableRightsInfoEntityAdapter: JsonAdapter<RightsInfoEntity?> =
        moshi.adapter(
            RightsInfoEntity::class.java,
            emptySet(),
            "availableRight",
        )

    private val nullableLastReadLandingTypeAdapter: JsonAdapter<LastReadLandingType?> =
        moshi.adapter(
            LastReadLandingType::class.java,
            emptySet(),
            "landingType",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "volumeOrderNo",
        )

    @Volatile
    private var constructorRef: Constructor<VolumeModelEntity>? = null

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(VolumeModelEntity): 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VolumeModelEntity").append(')')
    }

    /**
     * Reads one JSON object. Unknown keys are skipped, and for a repeated key the later value
     * wins. Required properties throw when their value is JSON null or their key is absent, while
     * nullable ones stay null when absent.
     */
    override fun fromJson(reader: JsonReader): VolumeModelEntity {
        var mutableUserId: String? = null
        // Starts at 0 rather than null because the defaults constructor takes a primitive int in
        // this position. When the key is missing, bit 1 stays set and the constructor applies the
        // declared default instead of this 0.
        var mutableContentsNo: Int? = 0
        var volumeNo: Int? = null
        var thumbnailUrl: String? = null
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var limitLatestVolume: Boolean? = null
        var stateBadge: String? = null
        var mobileFileSize: Long? = null
        var serviceDate: Long? = null
        var free: Boolean? = null
        var availableRight: RightsInfoEntity? = null
        var expiredRight: RightsInfoEntity? = null
        // Starts at 0 for the same reason as contentsNo, guarded by bit 13.
        var volumeIndex: Int? = 0
        var landingType: LastReadLandingType? = null
        var volumeOrderNo: Int? = null
        var viewDate: String? = null
        var buyPassCount: Int? = null
        var lendPassCount: Int? = null
        var consistentPrice: Boolean? = null
        reader.beginObject()
        // Every bit starts set. Each property with a default clears its own bit when read (bit 0
        // userId, bit 1 contentsNo, bit 13 volumeIndex), so a bit still set afterwards means that
        // property takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 because the key is not in options. Both the name and
                    // its whole value must be consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mutableUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userId",
                            "userId",
                            reader
                        )
                    // 0xfffffffe clears bit 0, matching userId's position 0 in the constructor
                    // parameter list.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    mutableContentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentsNo",
                        "contentsNo", reader
                    )
                    // 0xfffffffd clears bit 1 for contentsNo, the second constructor parameter.
                    mask = mask and 0xfffffffd.toInt()
                }
                // volumeNo has no default, so it clears no bit. A JSON null is rejected here, and
                // an absent key is caught only after the loop by missingProperty.
                2 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "volumeNo",
                    "volumeNo", reader
                )
                3 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "thumbnailUrl",
                            "thumbnailUrl",
                            reader
                        )
                }
                4 -> {
                    displayVolumeName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayVolumeName",
                            "displayVolumeName",
                            reader
                        )
                }
                5 -> subtitle = nullableStringAdapter.fromJson(reader)
                6 -> limitLatestVolume = nullableBooleanAdapter.fromJson(reader)
                7 -> stateBadge = nullableStringAdapter.fromJson(reader)
                8 -> mobileFileSize = nullableLongAdapter.fromJson(reader)
                // serviceDate and free are required like volumeNo: a null value fails here and a
                // missing key fails when the entity is built.
                9 -> serviceDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceDate",
                    "serviceDate", reader
                )
                10 -> {
                    free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "free",
                        "free",
                        reader
                    )
                }
                11 -> availableRight = nullableRightsInfoEntityAdapter.fromJson(reader)
                12 -> expiredRight = nullableRightsInfoEntityAdapter.fromJson(reader)
                13 -> {
                    volumeIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "volumeIndex",
                        "volumeIndex", reader
                    )
                    // 0xffffdfff clears bit 13, since volumeIndex is the fourteenth constructor
                    // parameter (index 13).
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> landingType = nullableLastReadLandingTypeAdapter.fromJson(reader)
                15 -> volumeOrderNo = nullableIntAdapter.fromJson(reader)
                16 -> viewDate = nullableStringAdapter.fromJson(reader)
                17 -> buyPassCount = nullableIntAdapter.fromJson(reader)
                18 -> lendPassCount = nullableIntAdapter.fromJson(reader)
                19 -> consistentPrice = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffdffc is -1 with bits 0, 1 and 13 cleared, so it matches only when all three keys
        // with defaults were read. Example: JSON with userId and contentsNo but no volumeIndex
        // leaves the mask at 0xfffffffc, which differs, so the reflective branch runs and
        // volumeIndex gets its default.
        if (mask == 0xffffdffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return VolumeModelEntity(
                userId = mutableUserId as String,
                contentsNo = mutableContentsNo as Int,
                volumeNo = volumeNo
                    ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                thumbnailUrl = thumbnailUrl
                    ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                displayVolumeName = displayVolumeName
                    ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader),
                subtitle = subtitle,
                limitLatestVolume = limitLatestVolume,
                stateBadge = stateBadge,
                mobileFileSize = mobileFileSize,
                serviceDate = serviceDate
                    ?: throw Util.missingProperty("serviceDate", "serviceDate", reader),
                free = free
                    ?: throw Util.missingProperty("free", "free", reader),
                availableRight = availableRight,
                expiredRight = expiredRight,
                volumeIndex = volumeIndex as Int,
                landingType = landingType,
                volumeOrderNo = volumeOrderNo,
                viewDate = viewDate,
                buyPassCount = buyPassCount,
                lendPassCount = lendPassCount,
                consistentPrice = consistentPrice,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<VolumeModelEntity> = this.constructorRef ?:
                VolumeModelEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    RightsInfoEntity::class.java,
                    RightsInfoEntity::class.java,
                    Int::class.javaPrimitiveType,
                    LastReadLandingType::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the Kotlin defaults-constructor layout: the 20 properties in
            // declaration order, then the int mask naming which defaults to apply, then null for
            // the marker parameter. For each property whose bit is still set, the value passed
            // (null for userId, 0 for contentsNo or volumeIndex) is ignored. The required
            // properties are still checked here before the call.
            return localConstructor.newInstance(
                mutableUserId,
                mutableContentsNo,
                volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader),
                subtitle,
                limitLatestVolume,
                stateBadge,
                mobileFileSize,
                serviceDate ?: throw Util.missingProperty("serviceDate", "serviceDate", reader),
                free ?: throw Util.missingProperty("free", "free", reader),
                availableRight,
                expiredRight,
                volumeIndex,
                landingType,
                volumeOrderNo,
                viewDate,
                buyPassCount,
                lendPassCount,
                consistentPrice,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VolumeModelEntity?
    ) {
        // Rejects null rather than writing JSON null. Nullable use has to go through nullSafe(),
        // which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 20 properties in the same order and under the same names as options, so
        // output from this method can be read back by fromJson. Nullable properties holding null
        // go to their null-safe adapters, and whether the name then appears depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("limitLatestVolume")
        nullableBooleanAdapter.toJson(writer, value_.limitLatestVolume)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("mobileFileSize")
        nullableLongAdapter.toJson(writer, value_.mobileFileSize)
        writer.name("serviceDate")
        longAdapter.toJson(writer, value_.serviceDate)
        writer.name("free")
        booleanAdapter.toJson(writer, value_.free)
        writer.name("availableRight")
        nullableRightsInfoEntityAdapter.toJson(writer, value_.availableRight)
        writer.name("expiredRight")
        nullableRightsInfoEntityAdapter.toJson(writer, value_.expiredRight)
        writer.name("volumeIndex")
        intAdapter.toJson(writer, value_.volumeIndex)
        writer.name("landingType")
        // landingType is written by the LastReadLandingType adapter that Moshi supplied, so its
        // JSON form is whatever that adapter produces, which is also the form fromJson reads back.
        nullableLastReadLandingTypeAdapter.toJson(writer, value_.landingType)
        writer.name("volumeOrderNo")
        nullableIntAdapter.toJson(writer, value_.volumeOrderNo)
        writer.name("viewDate")
        nullableStringAdapter.toJson(writer, value_.viewDate)
        writer.name("buyPassCount")
        nullableIntAdapter.toJson(writer, value_.buyPassCount)
        writer.name("lendPassCount")
        nullableIntAdapter.toJson(writer, value_.lendPassCount)
        writer.name("consistentPrice")
        nullableBooleanAdapter.toJson(writer, value_.consistentPrice)
        writer.endObject()
    }
}
