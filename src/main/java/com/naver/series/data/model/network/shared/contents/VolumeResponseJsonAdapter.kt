/*
 * Converts VolumeResponse objects to and from JSON objects with Moshi, delegating each property to
 * an adapter picked by its type and nullability. fromJson reads the object's names one at a time,
 * matches each against a fixed list of twenty names, and keeps the decoded value in a local
 * variable; names outside the list are skipped. Three properties whose constructor parameters have
 * defaults are tracked in a bit mask. If all three arrived, the constructor is called directly;
 * otherwise a cached reflective constructor receives the mask so the absent ones take their
 * defaults. toJson writes all twenty properties back in the same fixed order.
 */
package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the delegate adapters are created, so each adapter is
 * resolved once per instance of this class rather than once per call.
 */
class VolumeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VolumeResponse>() {
    /**
     * The position of each name is the index that selectName returns, so the branches in fromJson
     * depend on this exact order; inserting or reordering a name means renumbering those branches
     * to match.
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
     * The property name passed as the third argument only labels this lookup; the same adapter is
     * reused for every non-null String property, not just userId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "userId",
        )

    /**
     * Backs contentsNo, volumeNo and volumeIndex; because the type is primitive, the properties it
     * serves cannot hold null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "contentsNo",
        )

    /**
     * Shared by every nullable String property (subtitle, stateBadge, landingType and viewDate),
     * and lets a JSON null through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "subtitle",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "limitLatestVolume",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "mobileFileSize",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "serviceDate",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "free",
        )

    /**
     * Used for both availableRight and expiredRight.
     */
    private val nullableRightsResponseAdapter: JsonAdapter<RightsResponse?> =
        moshi.adapter<RightsResponse?>(
            RightsResponse::class.java,
            emptySet(),
            "availableRight",
        )

    /**
     * Shared by volumeOrderNo, buyPassCount and lendPassCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "volumeOrderNo",
        )

    @Volatile
    private var constructorRef: Constructor<VolumeResponse>? = null

    /**
     * A non-null property that arrives as JSON null fails at once with unexpectedNull; one that
     * never arrives fails with missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): VolumeResponse {
        var userId: String? = null
        // Zero is only a placeholder because an Int local cannot be null; whether contentsNo was
        // really read is recorded in bit 1 of mask0.
        var contentsNo: Int = 0
        var volumeNo: Int? = null
        var thumbnailUrl: String? = null
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var limitLatestVolume: Boolean? = null
        var stateBadge: String? = null
        var mobileFileSize: Long? = null
        var serviceDate: Long? = null
        var free: Boolean? = null
        var availableRight: RightsResponse? = null
        var expiredRight: RightsResponse? = null
        // Placeholder like contentsNo above; bit 13 of mask0 records whether volumeIndex was
        // really read.
        var volumeIndex: Int = 0
        var landingType: String? = null
        var volumeOrderNo: Int? = null
        var viewDate: String? = null
        var buyPassCount: Int? = null
        var lendPassCount: Int? = null
        var consistentPrice: Boolean? = null
        // Starts with every bit set, and a bit is cleared when its defaulted property is read: bit
        // 0 for userId, bit 1 for contentsNo and bit 13 for volumeIndex. A set bit tells the
        // synthetic constructor to use that parameter's default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 when the name is not in the
            // list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its whole value, nested objects included, so the next loop pass
                    // starts at a name.
                    reader.skipValue()
                }

                0 -> {
                    // When the same name appears twice, the later value overwrites the earlier one
                    // and the mask bit is simply cleared again.
                    val _userId: String = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userId",
                        "userId",
                        reader
                    )
                    userId = _userId
                    // 0x1.inv() has every bit except bit 0 set, so the and-operation clears only
                    // the userId bit.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull("contentsNo", "contentsNo", reader)
                    } else {
                        contentsNo = result
                    }
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    // volumeNo has no default, so it takes no mask bit; whether it was read is
                    // shown only by the local staying non-null.
                    val _volumeNo: Int = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "volumeNo",
                        "volumeNo",
                        reader
                    )
                    volumeNo = _volumeNo
                }

                3 -> {
                    val _thumbnailUrl: String = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "thumbnailUrl",
                        "thumbnailUrl",
                        reader
                    )
                    thumbnailUrl = _thumbnailUrl
                }

                4 -> {
                    val _displayVolumeName: String = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "displayVolumeName",
                        "displayVolumeName",
                        reader
                    )
                    displayVolumeName = _displayVolumeName
                }

                5 -> {
                    // Absent and explicit null give the same result here; the constructor receives
                    // null either way.
                    subtitle = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    limitLatestVolume = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    stateBadge = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    mobileFileSize = nullableLongAdapter.fromJson(reader)
                }

                9 -> {
                    // Stored in a nullable Long so that absence can be told apart from a real
                    // value and reported by missingProperty.
                    val _serviceDate: Long = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "serviceDate",
                        "serviceDate",
                        reader
                    )
                    serviceDate = _serviceDate
                }

                10 -> {
                    val _free: Boolean = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "free",
                        "free",
                        reader
                    )
                    free = _free
                }

                11 -> {
                    availableRight = nullableRightsResponseAdapter.fromJson(reader)
                }

                12 -> {
                    expiredRight = nullableRightsResponseAdapter.fromJson(reader)
                }

                13 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull("volumeIndex", "volumeIndex", reader)
                    } else {
                        volumeIndex = result
                    }
                    // 0x2000 is bit 13, the position of volumeIndex among the constructor's
                    // parameters, counting from zero.
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    landingType = nullableStringAdapter.fromJson(reader)
                }

                15 -> {
                    volumeOrderNo = nullableIntAdapter.fromJson(reader)
                }

                16 -> {
                    viewDate = nullableStringAdapter.fromJson(reader)
                }

                17 -> {
                    buyPassCount = nullableIntAdapter.fromJson(reader)
                }

                18 -> {
                    lendPassCount = nullableIntAdapter.fromJson(reader)
                }

                19 -> {
                    consistentPrice = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: when userId, contentsNo and volumeIndex are all present, bits 0, 1 and 13 are
        // cleared, leaving 0xffffdffc. If volumeIndex is absent, the mask is 0xfffffffc instead,
        // which does not match, so control falls through to the reflective constructor.
        if (mask0 == 0xffffdffc.toInt()) { // All parameters with defaults are set, invoke the constructor directly
          return VolumeResponse(
            userId = userId as String,
            contentsNo = contentsNo,
            volumeNo = volumeNo ?: throw missingProperty("volumeNo", "volumeNo", reader),
            thumbnailUrl = thumbnailUrl ?: throw missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            displayVolumeName = displayVolumeName ?: throw missingProperty("displayVolumeName", "displayVolumeName", reader),
            subtitle = subtitle,
            limitLatestVolume = limitLatestVolume,
            stateBadge = stateBadge,
            mobileFileSize = mobileFileSize,
            serviceDate = serviceDate ?: throw missingProperty("serviceDate", "serviceDate", reader),
            free = free ?: throw missingProperty("free", "free", reader),
            availableRight = availableRight,
            expiredRight = expiredRight,
            volumeIndex = volumeIndex,
            landingType = landingType,
            volumeOrderNo = volumeOrderNo,
            viewDate = viewDate,
            buyPassCount = buyPassCount,
            lendPassCount = lendPassCount,
            consistentPrice = consistentPrice,
          )
        }
        // Reads the volatile field once into a local, so the check and the later use see the same
        // value.
        var constructorRef: Constructor<VolumeResponse>? = this.constructorRef
        if (constructorRef == null) {
          // Lists the twenty property types in constructor order, then an Int for the mask, then
          // the marker type. Non-null Int, Long and Boolean properties must be given as primitive
          // types and nullable ones as boxed types, or the lookup throws NoSuchMethodException.
          constructorRef = VolumeResponse::class.java.getDeclaredConstructor(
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
            RightsResponse::class.java,
            RightsResponse::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
        }
        // mask0 tells the synthetic constructor which of the defaulted arguments to replace, so a
        // placeholder such as contentsNo = 0 is discarded when its bit is still set. The final
        // null fills the marker parameter. Required properties without defaults are still checked
        // with missingProperty before the call.
        return constructorRef!!.newInstance(
          userId,
          contentsNo,
          volumeNo ?: throw missingProperty("volumeNo", "volumeNo", reader),
          thumbnailUrl ?: throw missingProperty("thumbnailUrl", "thumbnailUrl", reader),
          displayVolumeName ?: throw missingProperty("displayVolumeName", "displayVolumeName", reader),
          subtitle,
          limitLatestVolume,
          stateBadge,
          mobileFileSize,
          serviceDate ?: throw missingProperty("serviceDate", "serviceDate", reader),
          free ?: throw missingProperty("free", "free", reader),
          availableRight,
          expiredRight,
          volumeIndex,
          landingType,
          volumeOrderNo,
          viewDate,
          buyPassCount,
          lendPassCount,
          consistentPrice,
          mask0,
          null,
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null, so callers needing that
     * behaviour must wrap this adapter as the message describes.
     */
    override fun toJson(writer: JsonWriter, value_: VolumeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nullable ones that are null. Those go through the
        // nullable adapters, so whether a null name appears in the output follows the writer's
        // serializeNulls setting.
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
        nullableRightsResponseAdapter.toJson(writer, value_.availableRight)
        writer.name("expiredRight")
        nullableRightsResponseAdapter.toJson(writer, value_.expiredRight)
        writer.name("volumeIndex")
        intAdapter.toJson(writer, value_.volumeIndex)
        writer.name("landingType")
        nullableStringAdapter.toJson(writer, value_.landingType)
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

    /**
     * 36 is only the starting capacity of the builder; the text built is shorter, so the buffer
     * never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VolumeResponse").append(')')
    }
}
