/*
 * Converts PushInfoEntity to and from JSON objects with Moshi. fromJson reads keys in any order
 * into local variables, matching each one by index against the options table and skipping unknown
 * keys. It then builds the entity in one of two ways. If pushAgreeDate appeared, it calls the
 * ordinary constructor. Otherwise it calls a defaults constructor found by reflection and cached
 * in constructorRef. toJson checks for null and hands off to writePushInfoEntity, which writes all
 * twelve keys in a fixed order. The options names, the when branches, the reflected parameter list
 * and the newInstance arguments all follow the same field order, so they must be changed together.
 */
package com.naver.series.data.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-object state besides the cached constructor, so one instance can serve every read
 * and write of PushInfoEntity.
 */
class PushInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PushInfoEntity>() {
    /**
     * Each name's position here is the index selectName returns, and it picks the matching when
     * branch; position 11 (pushAgreeDate) is also the mask bit cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "isConcernEventPush", "isConcernPush", "isEventPush", "isEventPushAtNight", "isEventFreePassExtinction", "isDailyFreePush", "isAutoPassPush", "isHourlyFreePush", "pushPlatformType", "pushToken", "pushAgreeDate")

    /**
     * One String adapter serves deviceId, pushPlatformType and pushToken; each read of it is
     * followed by its own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")

    /**
     * Shared by the three booleans that may be null (isConcernEventPush, isDailyFreePush,
     * isHourlyFreePush), so a JSON null there is stored as null instead of raising an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "isConcernEventPush")

    /**
     * Shared by the six booleans that must not be null; every read through it is followed by an
     * unexpectedNull check.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isConcernPush")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "pushAgreeDate")

    @Volatile
    private var constructorRef: Constructor<PushInfoEntity>? = null

    /**
     * A null entity is rejected with NullPointerException; callers that need to write null must
     * use the nullSafe() wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: PushInfoEntity?) {
        value?.let {
            writePushInfoEntity(writer, value)
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun fromJson(reader: JsonReader): PushInfoEntity {
        reader.beginObject()
        // Starts as -1, with all 32 bits set; a set bit asks the defaults constructor for that
        // parameter's default. Only branch 11 clears a bit, so after the loop mask0 is either -1
        // or 0xfffff7ff.
        var mask0 = -1
        // Each local starts null, so after the loop null on a required field means the key never
        // appeared; a repeated key simply overwrites the earlier value.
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are skipped, so extra
                    // fields in the input don't cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // An absent key only fails after the loop, with missingProperty.
                    deviceId ?: throw Util.unexpectedNull("deviceId", "deviceId",
                            reader)
                }
                1 -> isConcernEventPush = nullableBooleanAdapter.fromJson(reader)
                2 -> {
                    isConcernPush = booleanAdapter.fromJson(reader)
                    isConcernPush ?: throw Util.unexpectedNull("isConcernPush",
                            "isConcernPush", reader)
                }
                3 -> {
                    isEventPush = booleanAdapter.fromJson(reader)
                    isEventPush ?: throw Util.unexpectedNull("isEventPush", "isEventPush",
                            reader)
                }
                4 -> {
                    isEventPushAtNight = booleanAdapter.fromJson(reader)
                    isEventPushAtNight ?: throw Util.unexpectedNull("isEventPushAtNight", "isEventPushAtNight",
                            reader)
                }
                5 -> {
                    isEventFreePassExtinction = booleanAdapter.fromJson(reader)
                    isEventFreePassExtinction ?: throw Util.unexpectedNull("isEventFreePassExtinction", "isEventFreePassExtinction",
                            reader)
                }
                6 -> isDailyFreePush = nullableBooleanAdapter.fromJson(reader)
                7 -> {
                    isAutoPassPush = booleanAdapter.fromJson(reader)
                    isAutoPassPush ?: throw Util.unexpectedNull("isAutoPassPush", "isAutoPassPush",
                            reader)
                }
                8 -> isHourlyFreePush = nullableBooleanAdapter.fromJson(reader)
                9 -> {
                    pushPlatformType = stringAdapter.fromJson(reader)
                    pushPlatformType ?: throw Util.unexpectedNull("pushPlatformType", "pushPlatformType",
                            reader)
                }
                10 -> {
                    pushToken = stringAdapter.fromJson(reader)
                    pushToken ?: throw Util.unexpectedNull("pushToken", "pushToken",
                            reader)
                }
                11 -> {
                    pushAgreeDate = nullableLongAdapter.fromJson(reader)
                    // Clears bit 11 (0x800 = 2048): -1 and 0xfffff7ff gives -2049. This happens
                    // even when the value is JSON null, so {"pushAgreeDate":null} passes null to
                    // the constructor, while a missing key leaves the value to the entity's
                    // default.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        // The object is closed before anything is built, so any missingProperty error is raised
        // only after all keys are consumed.
        reader.endObject()
        // True only when the pushAgreeDate key was seen; then every argument is known and the
        // plain constructor runs with no reflection.
        if (mask0 == 0xfffff7ff.toInt()) {
            return PushInfoEntity(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId",
                            reader),
                    isConcernEventPush = isConcernEventPush,
                    isConcernPush = isConcernPush ?: throw Util.missingProperty("isConcernPush",
                            "isConcernPush", reader),
                    isEventPush = isEventPush ?: throw Util.missingProperty("isEventPush", "isEventPush",
                            reader),
                    isEventPushAtNight = isEventPushAtNight ?: throw Util.missingProperty("isEventPushAtNight", "isEventPushAtNight",
                            reader),
                    isEventFreePassExtinction = isEventFreePassExtinction ?: throw Util.missingProperty("isEventFreePassExtinction",
                            "isEventFreePassExtinction", reader),
                    isDailyFreePush = isDailyFreePush,
                    isAutoPassPush = isAutoPassPush ?: throw Util.missingProperty("isAutoPassPush", "isAutoPassPush",
                            reader),
                    isHourlyFreePush = isHourlyFreePush,
                    pushPlatformType = pushPlatformType ?: throw Util.missingProperty("pushPlatformType", "pushPlatformType",
                            reader),
                    pushToken = pushToken ?: throw Util.missingProperty("pushToken", "pushToken",
                            reader),
                    pushAgreeDate = pushAgreeDate
            )
        }
        // pushAgreeDate was absent: the synthetic defaults constructor fills it in from the mask
        val localConstructor = constructorRef ?: PushInfoEntity::class.java.getDeclaredConstructor(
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
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Arguments follow the reflected parameter types in order: boxed Boolean slots take the
        // nullable values, primitive slots take the checked ones, then the Int slot takes mask0
        // and the marker slot takes null. Required fields still raise missingProperty here when
        // absent.
        return localConstructor.newInstance(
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

    /**
     * Writes all twelve keys in the same order as options. Each value goes through the adapter
     * matching its nullability, so the three optional booleans and pushAgreeDate go through the
     * nullable adapters.
     */
    fun writePushInfoEntity(
            writer_: JsonWriter,
            value_: PushInfoEntity?
    ) {
        // Repeats the null check because this function is public and can be called without going
        // through toJson.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer_.beginObject()
        writer_.name("deviceId")
        stringAdapter.toJson(writer_, value_.deviceId)
        writer_.name("isConcernEventPush")
        nullableBooleanAdapter.toJson(writer_, value_.isConcernEventPush)
        writer_.name("isConcernPush")
        booleanAdapter.toJson(writer_, value_.isConcernPush)
        writer_.name("isEventPush")
        booleanAdapter.toJson(writer_, value_.isEventPush)
        writer_.name("isEventPushAtNight")
        booleanAdapter.toJson(writer_, value_.isEventPushAtNight)
        writer_.name("isEventFreePassExtinction")
        booleanAdapter.toJson(writer_, value_.isEventFreePassExtinction)
        writer_.name("isDailyFreePush")
        nullableBooleanAdapter.toJson(writer_, value_.isDailyFreePush)
        writer_.name("isAutoPassPush")
        booleanAdapter.toJson(writer_, value_.isAutoPassPush)
        writer_.name("isHourlyFreePush")
        nullableBooleanAdapter.toJson(writer_, value_.isHourlyFreePush)
        writer_.name("pushPlatformType")
        stringAdapter.toJson(writer_, value_.pushPlatformType)
        writer_.name("pushToken")
        stringAdapter.toJson(writer_, value_.pushToken)
        writer_.name("pushAgreeDate")
        nullableLongAdapter.toJson(writer_, value_.pushAgreeDate)
        writer_.endObject()
    }

    /**
     * The capacity of 36 matches the result exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "PushInfoEntity" is 14 and ")" is 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
                .append("PushInfoEntity")
                .append(')')
    }
}
