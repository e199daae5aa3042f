/*
 * Converts between JSON objects and VolumeModelResponse using Moshi. Each distinct value type gets
 * one sub-adapter, fetched once from the Moshi instance at construction and shared by every field
 * of that type. fromJson reads keys in any order into local variables, matching names through a
 * prebuilt options table. It also records in a bit mask which of userId, contentsNo and
 * volumeIndex were seen. When all three appear it calls the primary constructor directly;
 * otherwise it calls the default-arguments constructor through reflection, cached in a volatile
 * field, and toJson writes all seventeen properties back in one fixed order.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VolumeModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VolumeModelResponse>() {

    /**
     * The position of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson: index 0 is userId, 13 is volumeIndex and 16 is viewDate.
     * Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "viewDate"
    )
    /**
     * Non-null String adapter shared by userId, thumbnailUrl and displayVolumeName in both
     * directions; fromJson rejects a JSON null for any of them with unexpectedNull.
     */
    private val userIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "userId"
    )
    /**
     * Primitive int adapter used for contentsNo, volumeNo and volumeIndex; the boxed
     * volumeOrderNo, which may be null, uses nullableIntAdapter below instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "contentsNo"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "subtitle"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "limitLatestVolume"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "mobileFileSize"
    )
    /**
     * Primitive long and boolean adapters for serviceDate and free; fromJson turns a JSON null for
     * either into an unexpectedNull error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "serviceDate"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "free"
    )
    private val rightsInfoAdapter: JsonAdapter<RightsInfoVO> = moshi.adapter(
        RightsInfoVO::class.java,
        emptySet(), "availableRight"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "volumeOrderNo"
    )

    /**
     * Holds the reflective default-arguments constructor after its first lookup in fromJson.
     * Volatile makes a stored value visible to other threads; concurrent first calls may each do
     * the lookup and store the result, which only repeats the same work.
     */
    @Volatile
    private var constructorCache: Constructor<VolumeModelResponse>? = null

    override fun fromJson(reader: JsonReader): VolumeModelResponse {
        var userId: String? = null
        // Starts at 0 rather than null, so a non-null value still reaches the primitive int
        // parameter of the reflective constructor when the key is absent, since null cannot unbox;
        // the bit left set in mask makes the constructor use its own default instead.
        var contentsNo: Int? = 0
        var volumeNo: Int? = null
        var thumbnailUrl: String? = null
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var limitLatestVolume: Boolean? = null
        var stateBadge: String? = null
        var mobileFileSize: Long? = null
        var serviceDate: Long? = null
        var free: Boolean? = null
        var availableRight: RightsInfoVO? = null
        var expiredRight: RightsInfoVO? = null
        // Gets the same 0 for the same reason, because contentsNo has not been read yet at this
        // point.
        var volumeIndex: Int? = contentsNo
        var landingType: String? = null
        var volumeOrderNo: Int? = null
        var viewDate: String? = null
        // Every bit starts set, and each defaulted property clears its own bit when read: bit 0
        // for userId, bit 1 for contentsNo and bit 13 (0x2000) for volumeIndex, matching their
        // parameter positions.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options; skipping both the name and
                    // its value leaves the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key
                    // leaves the bit set so the default applies; absence and null are treated
                    // differently.
                    userId = userIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)

                    mask = mask and 0x1.inv()
                }
                1 -> {
                    contentsNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "contentsNo", "contentsNo",
                            reader
                        )

                    mask = mask and 0x2.inv()
                }
                // volumeNo clears no mask bit because it has no default: if the key is absent it
                // stays null and construction below fails with missingProperty.
                2 -> volumeNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "volumeNo", "volumeNo",
                        reader
                    )
                3 -> thumbnailUrl = userIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "thumbnailUrl", "thumbnailUrl",
                        reader
                    )
                4 -> displayVolumeName = userIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayVolumeName", "displayVolumeName",
                        reader
                    )
                // Nullable properties accept JSON null and stay null when absent, so they need
                // neither a mask bit nor a check.
                5 -> subtitle = nullableStringAdapter.fromJson(reader)
                6 -> limitLatestVolume = nullableBooleanAdapter.fromJson(reader)
                7 -> stateBadge = nullableStringAdapter.fromJson(reader)
                8 -> mobileFileSize = nullableLongAdapter.fromJson(reader)
                9 -> serviceDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "serviceDate", "serviceDate",
                        reader
                    )
                10 -> free = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("free", "free", reader)
                11 -> {
                    // Both rights fields are passed through as read, with no null check here or at
                    // construction.
                    availableRight = rightsInfoAdapter.fromJson(reader)
                }
                12 -> {
                    expiredRight = rightsInfoAdapter.fromJson(reader)
                }
                13 -> {
                    volumeIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "volumeIndex", "volumeIndex",
                            reader
                        )

                    mask = mask and 0x2000.inv()
                }
                14 -> landingType = nullableStringAdapter.fromJson(reader)
                15 -> volumeOrderNo = nullableIntAdapter.fromJson(reader)
                16 -> viewDate = nullableStringAdapter.fromJson(reader)

                else -> {
                }
            }
        }
        reader.endObject()

        // All defaulted parameters (userId, contentsNo, volumeIndex) were present
        if (mask == -8196) {
            // Worked value: -1 with bits 0, 1 and 13 cleared is -1 - 1 - 2 - 8192 = -8196. The
            // cast and the !! only unwrap values already checked as read, while required fields
            // still throw missingProperty if absent.
            return VolumeModelResponse(
                userId = userId as String,
                contentsNo = contentsNo!!,
                volumeNo = volumeNo ?: throw Util.missingProperty(
                    "volumeNo", "volumeNo",
                    reader
                ),
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty(
                    "thumbnailUrl", "thumbnailUrl",
                    reader
                ),
                displayVolumeName = displayVolumeName ?: throw Util.missingProperty(
                    "displayVolumeName", "displayVolumeName",
                    reader
                ),
                subtitle = subtitle,
                limitLatestVolume = limitLatestVolume,
                stateBadge = stateBadge,
                mobileFileSize = mobileFileSize,
                serviceDate = serviceDate ?: throw Util.missingProperty(
                    "serviceDate", "serviceDate",
                    reader
                ),
                free = free
                    ?: throw Util.missingProperty("free", "free", reader),
                availableRight = availableRight,
                expiredRight = expiredRight,
                volumeIndex = volumeIndex!!,
                landingType = landingType,
                volumeOrderNo = volumeOrderNo,
                viewDate = viewDate
            )
        } else {

            // Reads the cache into a local once, so the null check and the later call use the same
            // reference.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorCache
            if (localConstructor == null) {
                // Looks up the synthetic constructor Kotlin generates for default arguments: the
                // 17 property types in declaration order, then one int mask and the
                // DEFAULT_CONSTRUCTOR_MARKER type. Each type must match the property's declared
                // primitive or boxed form, or the lookup throws NoSuchMethodException.
                localConstructor = VolumeModelResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, Long::class.javaObjectType, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, RightsInfoVO::class.java, RightsInfoVO::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorCache = localConstructor
            }

            // Passes mask so the constructor uses the default for each parameter whose bit is
            // still set. For example, if only volumeIndex is absent the mask is -8196 | 0x2000 =
            // -4, and the 0 passed for volumeIndex is ignored; the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                userId, contentsNo, volumeNo ?: throw Util.missingProperty(
                    "volumeNo", "volumeNo",
                    reader
                ),
                thumbnailUrl ?: throw Util.missingProperty(
                    "thumbnailUrl", "thumbnailUrl",
                    reader
                ), displayVolumeName ?: throw Util.missingProperty(
                    "displayVolumeName", "displayVolumeName",
                    reader
                ),
                subtitle, limitLatestVolume, stateBadge, mobileFileSize, serviceDate
                    ?: throw Util.missingProperty(
                        "serviceDate", "serviceDate", reader
                    ),
                free ?: throw Util.missingProperty("free", "free", reader),
                availableRight, expiredRight,
                volumeIndex,
                landingType,
                volumeOrderNo, viewDate, mask, null
            )
        }


    }

    /**
     * Writes every property under its JSON name in the same order as options, reusing the
     * read-side adapters. Nullable adapters emit null values, and whether those pairs appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: VolumeModelResponse?) {
        if (value == null) {
            // A null value is rejected rather than written; wrapping the adapter with nullSafe()
            // handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value.volumeNo)
        writer.name("thumbnailUrl")
        userIdAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("displayVolumeName")
        userIdAdapter.toJson(writer, value.displayVolumeName)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("limitLatestVolume")
        nullableBooleanAdapter.toJson(writer, value.limitLatestVolume)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value.stateBadge)
        writer.name("mobileFileSize")
        nullableLongAdapter.toJson(writer, value.mobileFileSize)
        writer.name("serviceDate")
        longAdapter.toJson(writer, value.serviceDate)
        writer.name("free")
        booleanAdapter.toJson(writer, value.free)
        writer.name("availableRight")
        rightsInfoAdapter.toJson(writer, value.availableRight)
        writer.name("expiredRight")
        rightsInfoAdapter.toJson(writer, value.expiredRight)
        writer.name("volumeIndex")
        intAdapter.toJson(writer, value.volumeIndex)
        writer.name("landingType")
        nullableStringAdapter.toJson(writer, value.landingType)
        writer.name("volumeOrderNo")
        nullableIntAdapter.toJson(writer, value.volumeOrderNo)
        writer.name("viewDate")
        nullableStringAdapter.toJson(writer, value.viewDate)

        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the result: 21 characters for the prefix, 19 for the class
        // name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("VolumeModelResponse")
            append(')')
        }
    }
}
