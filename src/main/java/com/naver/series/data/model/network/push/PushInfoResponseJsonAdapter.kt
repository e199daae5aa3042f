/*
 * Converts PushInfoResponse objects to and from JSON objects with Moshi, reading sixteen named
 * properties and writing them back in the same fixed order. fromJson matches each incoming name
 * against a prebuilt option list and decodes the value with one of four delegate adapters. It also
 * records in a bit mask which of the last five properties appeared. After the object closes,
 * required properties are checked and the result is built either through the plain constructor or,
 * when any of those five is absent, through a reflective constructor that is looked up once and
 * cached in constructorRef.
 */
package com.naver.series.data.model.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushInfoResponse>() {

    /**
     * The order of these names fixes the indexes that selectName returns and that the when
     * branches in fromJson match, so adding or reordering a name means renumbering those branches
     * and their mask bits to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "isConcernEventPush", "isConcernPush", "isEventPush", "isEventPushAtNight", "isEventFreePassExtinction", "isDailyFreePush", "isAutoPassPush", "isHourlyFreePush", "pushPlatformType", "pushToken", "pushAgreeDate", "eventPushAtNightAgreeDate", "isRewardCookiePieceBalancePush", "isRewardCookiePieceMissionPush", "isRewardCookiePieceStreakPush")

    /**
     * One String adapter serves deviceId, pushPlatformType and pushToken, and fromJson rejects a
     * JSON null for all three.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Serves the six Boolean properties that may be null: isConcernEventPush, isDailyFreePush,
     * isHourlyFreePush and the three reward cookie piece flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isConcernEventPush")

    /**
     * Serves the five required flags: isConcernPush, isEventPush, isEventPushAtNight,
     * isEventFreePassExtinction and isAutoPassPush.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isConcernPush")

    /**
     * Shared by pushAgreeDate and eventPushAtNightAgreeDate, both of which may be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "pushAgreeDate")

    /**
     * Holds the default-argument constructor after its first lookup; the field is volatile, so a
     * reference stored by one thread is seen by others. Concurrent first calls may each look it up
     * and store it.
     */
    @Volatile
    private var constructorRef: Constructor<PushInfoResponse>? = null

    override fun fromJson(reader: JsonReader): PushInfoResponse {
        // Every local starts as null, so after the loop a null required property means its name
        // never appeared.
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
        var eventPushAtNightAgreeDate: Long? = null
        var isRewardCookiePieceBalancePush: Boolean? = null
        var isRewardCookiePieceMissionPush: Boolean? = null
        var isRewardCookiePieceStreakPush: Boolean? = null
        // Starts with all 32 bits set; a bit is cleared only when the property at that option
        // index is read, and only indexes 11 to 15 have bits.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // name, so unknown properties are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a name appears twice, the later value wins. An explicit JSON null for a
                    // required property throws here at once, while a missing property is only
                    // reported after endObject.
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                }

                1 -> {
                    // Nullable properties without a mask bit reach the constructor as null,
                    // whether they were absent or explicitly null.
                    isConcernEventPush = nullableBooleanAdapter.fromJson(reader)
                }

                2 -> {
                    isConcernPush = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isConcernPush", "isConcernPush", reader)
                }

                3 -> {
                    isEventPush = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEventPush", "isEventPush", reader)
                }

                4 -> {
                    isEventPushAtNight = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEventPushAtNight", "isEventPushAtNight", reader)
                }

                5 -> {
                    isEventFreePassExtinction = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEventFreePassExtinction", "isEventFreePassExtinction", reader)
                }

                6 -> {
                    isDailyFreePush = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    isAutoPassPush = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAutoPassPush", "isAutoPassPush", reader)
                }

                8 -> {
                    isHourlyFreePush = nullableBooleanAdapter.fromJson(reader)
                }

                9 -> {
                    pushPlatformType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pushPlatformType", "pushPlatformType", reader)
                }

                10 -> {
                    pushToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pushToken", "pushToken", reader)
                }

                11 -> {
                    pushAgreeDate = nullableLongAdapter.fromJson(reader)
                    // Example: when pushAgreeDate is present, bit 11 (0x800) is cleared, so -1
                    // becomes 0xfffff7ff.
                    mask = mask and 0x00000800.inv()
                }

                12 -> {
                    eventPushAtNightAgreeDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }

                13 -> {
                    isRewardCookiePieceBalancePush = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }

                14 -> {
                    isRewardCookiePieceMissionPush = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00004000.inv()
                }

                15 -> {
                    isRewardCookiePieceStreakPush = nullableBooleanAdapter.fromJson(reader)
                    // When all five of these properties have been read, bits 11 to 15 are clear
                    // and mask equals 0xffff07ff.
                    mask = mask and 0x00008000.inv()
                }
            }
        }
        reader.endObject()
        // All optional fields (bits 11..15) were present: use the primary constructor
        if (mask == 0xffff07ff.toInt()) {
            // Any required property still null here was never present, so missingProperty throws
            // with its name.
            return PushInfoResponse(deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader), isConcernEventPush, isConcernPush ?: throw Util.missingProperty("isConcernPush", "isConcernPush", reader), isEventPush ?: throw Util.missingProperty("isEventPush", "isEventPush", reader), isEventPushAtNight ?: throw Util.missingProperty("isEventPushAtNight", "isEventPushAtNight", reader), isEventFreePassExtinction
                ?: throw Util.missingProperty("isEventFreePassExtinction", "isEventFreePassExtinction", reader), isDailyFreePush, isAutoPassPush
                ?: throw Util.missingProperty("isAutoPassPush", "isAutoPassPush", reader), isHourlyFreePush, pushPlatformType
                ?: throw Util.missingProperty("pushPlatformType", "pushPlatformType", reader), pushToken
                ?: throw Util.missingProperty("pushToken", "pushToken", reader), pushAgreeDate, eventPushAtNightAgreeDate, isRewardCookiePieceBalancePush, isRewardCookiePieceMissionPush, isRewardCookiePieceStreakPush)
        } else {
            // Example: JSON that lacks only isRewardCookiePieceStreakPush leaves bit 15 set, so
            // mask is 0xffff87ff and this branch runs.
            val localConstructor: Constructor<PushInfoResponse>? = constructorRef
            // The parameter types mirror the constructor: primitive boolean for required flags and
            // boxed Boolean or Long for nullable ones. They are followed by an Int mask and the
            // marker type, which together select Kotlin's synthetic default-argument constructor.
            val constructor = localConstructor ?: PushInfoResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Passing mask tells that constructor which absent properties among bits 11 to 15
            // should take its own defaults instead of the null passed here. The trailing null
            // fills the marker parameter.
            return constructor.newInstance(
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
                eventPushAtNightAgreeDate,
                isRewardCookiePieceBalancePush,
                isRewardCookiePieceMissionPush,
                isRewardCookiePieceStreakPush,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the order of the options list, nullable ones included. If
        // the writer emits nulls rather than dropping them, reading the output back clears all
        // five mask bits and takes the plain constructor path.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("isConcernEventPush")
        nullableBooleanAdapter.toJson(writer, value_.isConcernEventPush)
        writer.name("isConcernPush")
        // The required flags are written through the non-null adapter because the model guarantees
        // a value.
        booleanAdapter.toJson(writer, value_.isConcernPush)
        writer.name("isEventPush")
        booleanAdapter.toJson(writer, value_.isEventPush)
        writer.name("isEventPushAtNight")
        booleanAdapter.toJson(writer, value_.isEventPushAtNight)
        writer.name("isEventFreePassExtinction")
        booleanAdapter.toJson(writer, value_.isEventFreePassExtinction)
        writer.name("isDailyFreePush")
        nullableBooleanAdapter.toJson(writer, value_.isDailyFreePush)
        writer.name("isAutoPassPush")
        booleanAdapter.toJson(writer, value_.isAutoPassPush)
        writer.name("isHourlyFreePush")
        nullableBooleanAdapter.toJson(writer, value_.isHourlyFreePush)
        writer.name("pushPlatformType")
        stringAdapter.toJson(writer, value_.pushPlatformType)
        writer.name("pushToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("pushAgreeDate")
        // A null date goes to the writer as a JSON null through the nullable Long adapter.
        nullableLongAdapter.toJson(writer, value_.pushAgreeDate)
        writer.name("eventPushAtNightAgreeDate")
        nullableLongAdapter.toJson(writer, value_.eventPushAtNightAgreeDate)
        writer.name("isRewardCookiePieceBalancePush")
        nullableBooleanAdapter.toJson(writer, value_.isRewardCookiePieceBalancePush)
        writer.name("isRewardCookiePieceMissionPush")
        nullableBooleanAdapter.toJson(writer, value_.isRewardCookiePieceMissionPush)
        writer.name("isRewardCookiePieceStreakPush")
        nullableBooleanAdapter.toJson(writer, value_.isRewardCookiePieceStreakPush)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the result,
     * "GeneratedJsonAdapter(PushInfoResponse)": 21 + 16 + 1 characters.
     */
    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(")
        append("PushInfoResponse")
        append(')')
    }.toString()
}
