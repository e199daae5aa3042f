/*
 * Converts VolumeModelVO to and from JSON with Moshi. The constructor gets one delegate adapter
 * per distinct field type. fromJson matches each JSON key against a fixed options table and reads
 * values into locals, clearing a bit in a mask for each of the three fields the mask tracks. Once
 * the object is closed, a mask with all three bits cleared calls the constructor directly.
 * Otherwise a synthetic constructor, looked up by reflection, receives the mask and supplies
 * defaults for those fields. toJson writes all seventeen fields in a fixed order through the same
 * delegates.
 */
package com.naver.series.end.model

import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.domain.model.badge.LastReadLandingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Stateless apart from the cached constructor, so one instance can serve every VolumeModelVO read
 * and write once the Moshi instance has built it.
 */
class VolumeModelVOJsonAdapter(moshi: Moshi) : JsonAdapter<VolumeModelVO>() {
    /**
     * Key order sets the index that selectName returns, so the when branches 0 to 16 in fromJson
     * must stay in step with it; adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "contentsNo",
            "volumeNo", "thumbnailUrl", "displayVolumeName", "subtitle", "limitLatestVolume",
            "stateBadge", "mobileFileSize", "serviceDate", "free", "availableRight",
            "expiredRight", "volumeIndex", "landingType", "volumeOrderNo", "viewDate")

    /**
     * Shared by every non-null String field (userId, thumbnailUrl, displayVolumeName); the name
     * argument only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userId")

    /**
     * Shared by contentsNo, volumeNo and volumeIndex, all of which reject an explicit JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "contentsNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "subtitle")

    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null reads as null instead of
     * failing as it would for the primitive adapter used by free.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "limitLatestVolume")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "mobileFileSize")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "serviceDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "free")

    /**
     * One adapter reads both availableRight and expiredRight, and either may come back null.
     */
    private val rightsInfoAdapter: JsonAdapter<RightsInfoVO?> = moshi.adapter<RightsInfoVO?>(RightsInfoVO::class.java,
            emptySet(), "availableRight")

    private val landingTypeAdapter: JsonAdapter<LastReadLandingType?> = moshi.adapter<LastReadLandingType?>(LastReadLandingType::class.java,
            emptySet(), "landingType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "volumeOrderNo")

    @Volatile
    private var constructorRef: Constructor<VolumeModelVO>? = null

    /**
     * A non-null field sent as explicit null throws unexpectedNull as soon as it is read. A
     * required field that never appears throws missingProperty only after the whole object has
     * been consumed.
     */
    override fun fromJson(reader: JsonReader): VolumeModelVO {
        reader.beginObject()
        // -1 sets every bit, and a set bit tells the synthetic constructor to use the default for
        // the parameter at that position; reading userId, contentsNo or volumeIndex clears bit 0,
        // 1 or 13.
        var mask0 = -1
        var userId: String? = null
        // Placeholder that is sent on only while bit 1 stays set, in which case the default
        // replaces it.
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
        var availableRight: RightsInfoVO? = null
        var expiredRight: RightsInfoVO? = null
        // Like contentsNo, this 0 is replaced by the default whenever bit 13 is still set.
        var volumeIndex: Int = 0
        var landingType: LastReadLandingType? = null
        var volumeOrderNo: Int? = null
        var viewDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    contentsNo = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // volumeNo has no mask bit, so it is required: absent means missingProperty later,
                // null means unexpectedNull here.
                2 -> volumeNo = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                3 -> thumbnailUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                4 -> displayVolumeName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayVolumeName", "displayVolumeName",
                                reader)
                // Nullable fields need no mask bit; absent and explicit null both leave null.
                5 -> subtitle = this.nullableStringAdapter.fromJson(reader)
                6 -> limitLatestVolume = this.nullableBooleanAdapter.fromJson(reader)
                7 -> stateBadge = this.nullableStringAdapter.fromJson(reader)
                8 -> mobileFileSize = this.nullableLongAdapter.fromJson(reader)
                9 -> serviceDate = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceDate", "serviceDate", reader)
                10 -> free = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("free", "free", reader)
                11 -> availableRight = this.rightsInfoAdapter.fromJson(reader)
                12 -> expiredRight = this.rightsInfoAdapter.fromJson(reader)
                13 -> {
                    volumeIndex = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("volumeIndex", "volumeIndex", reader)
                    // 0xffffdfff clears bit 13, matching volumeIndex as constructor parameter 13.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> landingType = this.landingTypeAdapter.fromJson(reader)
                15 -> volumeOrderNo = this.nullableIntAdapter.fromJson(reader)
                16 -> viewDate = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffdffc is -1 with bits 0, 1 and 13 cleared, so this holds only when all three
        // tracked fields were read. If just volumeIndex is absent, the mask is 0xfffffffc, this
        // test fails, and the reflective path runs with bit 13 still set.
        if (mask0 == 0xffffdffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VolumeModelVO(
                    userId = userId as String,
                    contentsNo = contentsNo,
                    volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo",
                            reader),
                    thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl",
                            "thumbnailUrl", reader),
                    displayVolumeName = displayVolumeName ?: throw Util.missingProperty(
                            "displayVolumeName", "displayVolumeName", reader),
                    subtitle = subtitle,
                    limitLatestVolume = limitLatestVolume,
                    stateBadge = stateBadge,
                    mobileFileSize = mobileFileSize,
                    serviceDate = serviceDate ?: throw Util.missingProperty("serviceDate",
                            "serviceDate", reader),
                    free = free ?: throw Util.missingProperty("free", "free", reader),
                    availableRight = availableRight,
                    expiredRight = expiredRight,
                    volumeIndex = volumeIndex,
                    landingType = landingType,
                    volumeOrderNo = volumeOrderNo,
                    viewDate = viewDate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            // Lazily fetch the constructor on first use
            VolumeModelVO::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                    Long::class.javaObjectType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    RightsInfoVO::class.java, RightsInfoVO::class.java, Int::class.javaPrimitiveType,
                    LastReadLandingType::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Argument order must match the parameter types passed to getDeclaredConstructor.
            // mask0 selects which parameters take defaults, and the trailing null fills the
            // DEFAULT_CONSTRUCTOR_MARKER slot. An absent userId is passed as null here and then
            // replaced by its default.
            return localConstructor.newInstance(
                    userId,
                    contentsNo,
                    volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                    thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl",
                            reader),
                    displayVolumeName ?: throw Util.missingProperty("displayVolumeName",
                            "displayVolumeName", reader),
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
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all seventeen names in the same order as options, including nullable fields; whether
     * their nulls reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VolumeModelVO?) {
        // Null input is rejected rather than written as JSON null; callers that need that use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        this.stringAdapter.toJson(writer, value_.userId)
        writer.name("contentsNo")
        this.intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        this.intAdapter.toJson(writer, value_.volumeNo)
        writer.name("thumbnailUrl")
        this.stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("displayVolumeName")
        this.stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("limitLatestVolume")
        this.nullableBooleanAdapter.toJson(writer, value_.limitLatestVolume)
        writer.name("stateBadge")
        this.nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("mobileFileSize")
        this.nullableLongAdapter.toJson(writer, value_.mobileFileSize)
        writer.name("serviceDate")
        this.longAdapter.toJson(writer, value_.serviceDate)
        writer.name("free")
        this.booleanAdapter.toJson(writer, value_.free)
        writer.name("availableRight")
        this.rightsInfoAdapter.toJson(writer, value_.availableRight)
        writer.name("expiredRight")
        this.rightsInfoAdapter.toJson(writer, value_.expiredRight)
        writer.name("volumeIndex")
        this.intAdapter.toJson(writer, value_.volumeIndex)
        writer.name("landingType")
        this.landingTypeAdapter.toJson(writer, value_.landingType)
        writer.name("volumeOrderNo")
        this.nullableIntAdapter.toJson(writer, value_.volumeOrderNo)
        writer.name("viewDate")
        this.nullableStringAdapter.toJson(writer, value_.viewDate)
        writer.endObject()
    }

    /**
     * Capacity 35 is exactly the length of "GeneratedJsonAdapter(VolumeModelVO)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VolumeModelVO").append(')')
    }
}
