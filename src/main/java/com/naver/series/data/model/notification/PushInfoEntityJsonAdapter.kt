/*
 * Converts PushInfoEntity to and from JSON objects through Moshi. fromJson reads keys in any
 * order, matches each against the fixed options list and stores its value in a local; once the
 * object ends it checks the required properties and builds the entity. toJson writes every
 * property back under the same twelve names. Delegate adapters, fetched from the Moshi instance at
 * construction, convert the single values. The only state shared across calls is a cached
 * reflective constructor, used when the JSON omits pushAgreeDate so that PushInfoEntity's own
 * default applies.
 */
package com.naver.series.data.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushInfoEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushInfoEntity>() {
    /**
     * The order of these names matters. selectName returns a name's index in this list, so 0 is
     * deviceId and 11 is pushAgreeDate. The when branches and the 0x800 mask bit depend on those
     * positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
            "isConcernEventPush", "isConcernPush", "isEventPush", "isEventPushAtNight",
            "isEventFreePassExtinction", "isDailyFreePush", "isAutoPassPush",
            "isHourlyFreePush", "pushPlatformType", "pushToken", "pushAgreeDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    /**
     * Backs the three properties that accept null: isConcernEventPush, isDailyFreePush and
     * isHourlyFreePush. A JSON null or a missing key leaves them null without error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isConcernEventPush")

    /**
     * Used for the five Boolean properties that must be present and non-null. fromJson rejects a
     * null result from it with unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isConcernPush")

    private val longAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "pushAgreeDate")

    @Volatile
    private var constructorRef: Constructor<PushInfoEntity>? = null

    /**
     * The capacity 36 equals the label's length: 21 characters of prefix, 14 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PushInfoEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PushInfoEntity = reader.run {
        beginObject()
        // Each set bit marks a parameter whose default value should be used.
        var mask0 = -1
        // All locals start as null, so after the loop a null required value means its key never
        // appeared, which is what missingProperty reports.
        var deviceId: String? = null
        var isConcernEventPush: Boolean? = null
        var isConcernPush: Boolean? = null
        var isEventPush: Boolean? = null
        var isEventPushAtNight: Boolean? = null
        var isEventFreePassExtinction: Boolean? = null
        var isDailyFreePush: Boolean? = null
        var isAutoPassPush: Boolean? = null
        var isHourlyFreePush: Boolean? = null
        var pushPlatformType: String? = null
        var pushToken: String? = null
        var pushAgreeDate: Long? = null
        while (hasNext()) {
            // Unknown keys come back as -1. A repeated key overwrites the earlier value, so the
            // last occurrence wins.
            when (selectName(options)) {
                // A JSON null for a required property fails here at once with unexpectedNull. An
                // absent key is only detected after the object has been read.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId", "deviceId", reader)
                1 -> isConcernEventPush = nullableBooleanAdapter.fromJson(reader)
                2 -> isConcernPush = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isConcernPush", "isConcernPush", reader)
                3 -> isEventPush = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEventPush", "isEventPush", reader)
                4 -> isEventPushAtNight = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isEventPushAtNight", "isEventPushAtNight", reader)
                5 -> isEventFreePassExtinction = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEventFreePassExtinction",
                        "isEventFreePassExtinction", reader)
                6 -> isDailyFreePush = nullableBooleanAdapter.fromJson(reader)
                7 -> isAutoPassPush = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isAutoPassPush", "isAutoPassPush", reader)
                8 -> isHourlyFreePush = nullableBooleanAdapter.fromJson(reader)
                9 -> pushPlatformType = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("pushPlatformType", "pushPlatformType", reader)
                10 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushToken", "pushToken", reader)
                // Clearing bit 11 records that the key was present, even when its value was null.
                // 0x800 is 1 shl 11, which matches the key's index in options.
                11 -> {
                    pushAgreeDate = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipName drops the unmatched key and skipValue consumes its whole value,
                    // including nested objects or arrays, so the reader stays aligned on the next
                    // name.
                    skipValue()
                }
            }
        }
        // Closing the object before the required-property checks means a missing key is reported
        // only after the entire object has been consumed.
        endObject()
        // Bit 11 is the only bit ever cleared, so mask0 is either -1 (key absent) or 0x800.inv()
        // (key present). For example, {"pushAgreeDate": null, ...} gives 0x800.inv() and passes
        // null straight to the primary constructor. Omitting the key keeps -1 and takes the
        // defaulting constructor.
        if (mask0 == 0x800.inv()) {
            PushInfoEntity(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                isConcernEventPush,
                isConcernPush ?: throw Util.missingProperty("isConcernPush", "isConcernPush", reader),
                isEventPush ?: throw Util.missingProperty("isEventPush", "isEventPush", reader),
                isEventPushAtNight ?: throw Util.missingProperty("isEventPushAtNight", "isEventPushAtNight", reader),
                isEventFreePassExtinction ?: throw Util.missingProperty("isEventFreePassExtinction", "isEventFreePassExtinction", reader),
                isDailyFreePush,
                isAutoPassPush ?: throw Util.missingProperty("isAutoPassPush", "isAutoPassPush", reader),
                isHourlyFreePush,
                pushPlatformType ?: throw Util.missingProperty("pushPlatformType", "pushPlatformType", reader),
                pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader),
                pushAgreeDate
            )
        } else {
            // Synthetic constructor that fills in defaults for the masked parameters.
            val localConstructor: Constructor<PushInfoEntity> = constructorRef
                    ?: PushInfoEntity::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The looked-up parameter types mirror the primary constructor: boxed Booleans for the
            // nullable properties, primitives for the required ones, then the Int mask and the
            // marker type. Here mask0 tells that constructor which parameters to replace with
            // defaults, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                isConcernEventPush,
                isConcernPush ?: throw Util.missingProperty("isConcernPush", "isConcernPush", reader),
                isEventPush ?: throw Util.missingProperty("isEventPush", "isEventPush", reader),
                isEventPushAtNight ?: throw Util.missingProperty("isEventPushAtNight", "isEventPushAtNight", reader),
                isEventFreePassExtinction ?: throw Util.missingProperty("isEventFreePassExtinction", "isEventFreePassExtinction", reader),
                isDailyFreePush,
                isAutoPassPush ?: throw Util.missingProperty("isAutoPassPush", "isAutoPassPush", reader),
                isHourlyFreePush,
                pushPlatformType ?: throw Util.missingProperty("pushPlatformType", "pushPlatformType", reader),
                pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader),
                pushAgreeDate,
                mask0,
                null
            )
        }
    }

    /**
     * Writing requires a non-null entity. Nullable output needs this adapter wrapped with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: PushInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Every property is written, in the same order as options, including pushAgreeDate.
            // For the nullable ones a null value is handed to the delegate, and whether its key
            // then appears depends on the writer's serializeNulls setting.
            beginObject()
            name("deviceId")
            stringAdapter.toJson(writer, value_.deviceId)
            name("isConcernEventPush")
            nullableBooleanAdapter.toJson(writer, value_.isConcernEventPush)
            name("isConcernPush")
            booleanAdapter.toJson(writer, value_.isConcernPush)
            name("isEventPush")
            booleanAdapter.toJson(writer, value_.isEventPush)
            name("isEventPushAtNight")
            booleanAdapter.toJson(writer, value_.isEventPushAtNight)
            name("isEventFreePassExtinction")
            booleanAdapter.toJson(writer, value_.isEventFreePassExtinction)
            name("isDailyFreePush")
            nullableBooleanAdapter.toJson(writer, value_.isDailyFreePush)
            name("isAutoPassPush")
            booleanAdapter.toJson(writer, value_.isAutoPassPush)
            name("isHourlyFreePush")
            nullableBooleanAdapter.toJson(writer, value_.isHourlyFreePush)
            name("pushPlatformType")
            stringAdapter.toJson(writer, value_.pushPlatformType)
            name("pushToken")
            stringAdapter.toJson(writer, value_.pushToken)
            name("pushAgreeDate")
            longAdapter.toJson(writer, value_.pushAgreeDate)
            endObject()
        }
    }
}
