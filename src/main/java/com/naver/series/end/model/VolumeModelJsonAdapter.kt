/*
 * Converts VolumeModel to and from JSON objects with Moshi. The constructor asks the given Moshi
 * for one delegate adapter per field type, and fromJson and toJson route every key through these
 * delegates. fromJson reads keys into local variables and tracks in a bit mask which of the three
 * defaulted constructor parameters were present: userId, contentsNo and volumeIndex. If all three
 * were read, it builds the model with a direct constructor call. Otherwise it calls the
 * defaults-aware constructor by reflection and caches that constructor in constructorRef. toJson
 * writes all seventeen keys in a fixed order.
 */
package com.naver.series.end.model

import com.naver.series.domain.model.badge.LastReadLandingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VolumeModelJsonAdapter(moshi: Moshi) : JsonAdapter<VolumeModel>() {
    /**
     * Key names in the order selectName reports them, from index 0 for userId through 16 for
     * viewDate. Each index matches a branch of the when in fromJson, so reordering this list
     * without renumbering those branches would route values into the wrong variables.
     */
    private val options = JsonReader.Options.of("userId", "contentsNo", "volumeNo",
        "thumbnailUrl", "displayVolumeName", "subtitle", "limitLatestVolume", "stateBadge",
        "mobileFileSize", "serviceDate", "free", "availableRight", "expiredRight", "volumeIndex",
        "landingType", "volumeOrderNo", "viewDate")

    /**
     * Delegates are resolved once per adapter instance and shared by fields of the same type, e.g.
     * stringAdapter also reads thumbnailUrl and displayVolumeName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * javaObjectType requests the boxed Boolean so JSON null can be read as null. The
     * primitive-class adapters (intAdapter, longAdapter, booleanAdapter) serve fields that must
     * not be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "limitLatestVolume")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "mobileFileSize")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "serviceDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "free")

    private val rightsInfoAdapter: JsonAdapter<RightsInfo?> = moshi.adapter(RightsInfo::class.java, emptySet(),
        "availableRight")

    private val landingTypeAdapter: JsonAdapter<LastReadLandingType?> = moshi.adapter(LastReadLandingType::class.java, emptySet(),
        "landingType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "volumeOrderNo")

    /**
     * Holds the defaults-aware constructor, looked up on the first fallback build. Volatile makes
     * one thread's lookup visible to others; threads that race may each do the lookup, and each
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VolumeModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"VolumeModel"})"

    override fun fromJson(reader: JsonReader): VolumeModel = reader.run {
        var userId: String? = null
        // The 0 is only a placeholder. When the key is absent, its mask bit stays set and the
        // constructor substitutes its own default instead.
        var contentsNo = 0
        var volumeNo: Int? = null
        var thumbnailUrl: String? = null
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var limitLatestVolume: Boolean? = null
        var stateBadge: String? = null
        var mobileFileSize: Long? = null
        var serviceDate: Long? = null
        var free: Boolean? = null
        var availableRight: RightsInfo? = null
        var expiredRight: RightsInfo? = null
        var volumeIndex = 0
        var landingType: LastReadLandingType? = null
        var volumeOrderNo: Int? = null
        var viewDate: String? = null
        // -1 has every bit set. Bit n stands for constructor parameter n and is cleared when that
        // defaulted parameter is read, so only bits 0, 1 and 13 ever change.
        var mask0 = -1

        beginObject()
        while (hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key. A repeated
            // key is read again, and its last value wins.
            when (selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(this)
                    // A present but null userId is rejected with unexpectedNull. An absent one is
                    // allowed and left to the constructor default.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", this)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    contentsNo = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("contentsNo", "contentsNo", this)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // volumeNo has no mask bit because it has no default. An explicit null fails
                    // here, and a missing key fails after the loop with missingProperty.
                    volumeNo = intAdapter.fromJson(this)
                    if (volumeNo == null) {
                        throw Util.unexpectedNull("volumeNo", "volumeNo", this)
                    }
                }
                3 -> {
                    thumbnailUrl = stringAdapter.fromJson(this)
                    if (thumbnailUrl == null) {
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", this)
                    }
                }
                4 -> {
                    displayVolumeName = stringAdapter.fromJson(this)
                    if (displayVolumeName == null) {
                        throw Util.unexpectedNull("displayVolumeName", "displayVolumeName",
                            this)
                    }
                }
                // Nullable fields take JSON null as a value and are simply null when the key is
                // absent.
                5 -> subtitle = nullableStringAdapter.fromJson(this)
                6 -> limitLatestVolume = nullableBooleanAdapter.fromJson(this)
                7 -> stateBadge = nullableStringAdapter.fromJson(this)
                8 -> mobileFileSize = nullableLongAdapter.fromJson(this)
                9 -> {
                    serviceDate = longAdapter.fromJson(this)
                    if (serviceDate == null) {
                        throw Util.unexpectedNull("serviceDate", "serviceDate", this)
                    }
                }
                10 -> {
                    free = booleanAdapter.fromJson(this)
                    if (free == null) {
                        throw Util.unexpectedNull("free", "free", this)
                    }
                }
                11 -> {
                    availableRight = rightsInfoAdapter.fromJson(this)
                }
                12 -> {
                    expiredRight = rightsInfoAdapter.fromJson(this)
                }
                13 -> {
                    volumeIndex = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("volumeIndex", "volumeIndex", this)
                    // 0x2000 is bit 13, the position of volumeIndex among the constructor
                    // parameters.
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    landingType = landingTypeAdapter.fromJson(this)
                }
                15 -> {
                    volumeOrderNo = nullableIntAdapter.fromJson(this)
                }
                16 -> viewDate = nullableStringAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    skipValue()
                }
            }
        }
        endObject()

        // -8196 equals -1 with bits 0, 1 and 13 cleared (-1 - 1 - 2 - 8192), meaning userId,
        // contentsNo and volumeIndex were all read. Any other value sends construction to the
        // reflective path below.
        if (mask0 == -8196) {
            // All parameters with defaults are set, call the constructor directly.
            val nonNullVolumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo",
                reader)
            val nonNullThumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl",
                "thumbnailUrl", reader)
            val nonNullDisplayVolumeName = displayVolumeName ?:
                throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader)
            val nonNullServiceDate = serviceDate ?: throw Util.missingProperty("serviceDate",
                "serviceDate", reader)
            val nonNullFree = free ?: throw Util.missingProperty("free", "free", reader)

            // The cast of userId cannot fail here because bit 0 is cleared only after userId was
            // checked to be non-null.
            @Suppress("UNCHECKED_CAST")
            return VolumeModel(
                userId = userId as String,
                contentsNo = contentsNo,
                volumeNo = nonNullVolumeNo,
                thumbnailUrl = nonNullThumbnailUrl,
                displayVolumeName = nonNullDisplayVolumeName,
                subtitle = subtitle,
                limitLatestVolume = limitLatestVolume,
                stateBadge = stateBadge,
                mobileFileSize = mobileFileSize,
                serviceDate = nonNullServiceDate,
                free = nonNullFree,
                availableRight = availableRight,
                expiredRight = expiredRight,
                volumeIndex = volumeIndex,
                landingType = landingType,
                volumeOrderNo = volumeOrderNo,
                viewDate = viewDate
            )
        }

        // Reflection fallback for partial masks
        var constructor = constructorRef
        if (constructor == null) {
            // The seventeen property types are followed by an Int for the defaults mask and the
            // marker type. Primitive versus javaObjectType classes must match the constructor
            // signature exactly, or getDeclaredConstructor throws NoSuchMethodException.
            constructor = VolumeModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.java,
                Boolean::class.java,
                RightsInfo::class.java,
                RightsInfo::class.java,
                Int::class.java,
                LastReadLandingType::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        val args = arrayOfNulls<Any>(19)
        // userId may be null here when its key was absent. Its still-set bit 0 tells the
        // constructor to ignore this slot and use the default.
        args[0] = userId
        args[1] = contentsNo
        // Required fields are checked again on this path, so a missing one still fails with
        // missingProperty before the constructor runs.
        args[2] = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader)
        args[3] = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader)
        args[4] = displayVolumeName ?:
            throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader)
        args[5] = subtitle
        args[6] = limitLatestVolume
        args[7] = stateBadge
        args[8] = mobileFileSize
        args[9] = serviceDate ?: throw Util.missingProperty("serviceDate", "serviceDate", reader)
        args[10] = free ?: throw Util.missingProperty("free", "free", reader)
        args[11] = availableRight
        args[12] = expiredRight
        args[13] = volumeIndex
        args[14] = landingType
        args[15] = volumeOrderNo
        args[16] = viewDate
        // Example: JSON without a volumeIndex key ends with mask0 = -1 & ~1 & ~2 = -4. Bit 13
        // stays set, so volumeIndex comes from its default, while userId and contentsNo are taken
        // as read.
        args[17] = mask0
        // The last slot fills the marker parameter and is always null.
        args[18] = null

        // Exceptions thrown inside the constructor reach the caller wrapped in
        // InvocationTargetException by newInstance.
        return constructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value_: VolumeModel?) {
        // Null is rejected rather than written as JSON null, so writing a nullable VolumeModel
        // needs this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        writer.run {
            // Every key is written, nullable ones included. For a null value the nullable
            // delegates emit a JSON null, which JsonWriter keeps or drops along with its name
            // depending on its serializeNulls setting.
            beginObject()
            name("userId")
            stringAdapter.toJson(this, value_.userId)
            name("contentsNo")
            intAdapter.toJson(this, value_.contentsNo)
            name("volumeNo")
            intAdapter.toJson(this, value_.volumeNo)
            name("thumbnailUrl")
            stringAdapter.toJson(this, value_.thumbnailUrl)
            name("displayVolumeName")
            stringAdapter.toJson(this, value_.displayVolumeName)
            name("subtitle")
            nullableStringAdapter.toJson(this, value_.subtitle)
            name("limitLatestVolume")
            nullableBooleanAdapter.toJson(this, value_.limitLatestVolume)
            name("stateBadge")
            nullableStringAdapter.toJson(this, value_.stateBadge)
            name("mobileFileSize")
            nullableLongAdapter.toJson(this, value_.mobileFileSize)
            name("serviceDate")
            longAdapter.toJson(this, value_.serviceDate)
            name("free")
            booleanAdapter.toJson(this, value_.free)
            name("availableRight")
            rightsInfoAdapter.toJson(this, value_.availableRight)
            name("expiredRight")
            rightsInfoAdapter.toJson(this, value_.expiredRight)
            name("volumeIndex")
            intAdapter.toJson(this, value_.volumeIndex)
            name("landingType")
            landingTypeAdapter.toJson(this, value_.landingType)
            name("volumeOrderNo")
            nullableIntAdapter.toJson(this, value_.volumeOrderNo)
            name("viewDate")
            nullableStringAdapter.toJson(this, value_.viewDate)
            endObject()
        }
    }
}
