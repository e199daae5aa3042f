/*
 * Converts PushInfo to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table, skips unknown keys, then checks that every non-null property arrived and
 * builds the object through the Kotlin default-argument constructor, found once by reflection and
 * cached. A bit mask tells that constructor whether pushAgreeDate was present, so an absent key
 * takes the declared default. toJson writes all eleven keys in one fixed order through the shared
 * per-type adapters.
 */
package com.naver.series.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushInfo>() {
    /**
     * Key order here fixes the indices returned by selectName, so the branches in fromJson must
     * use the same positions; adding or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("deviceId", "isConcernEventPush", "isConcernPush",
                    "isEventPush", "isEventPushAtNight", "isEventFreePassExtinction",
                    "isDailyFreePush", "isAutoPassPush", "pushPlatformType", "pushToken",
                    "pushAgreeDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    /**
     * One adapter serves both nullable Boolean properties, isConcernEventPush and isDailyFreePush;
     * it is looked up with the boxed type so JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isConcernEventPush")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isConcernPush")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "pushAgreeDate")

    /**
     * The reflective constructor lookup is cached here after the first fromJson; if two threads
     * race on an empty cache, each looks it up and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<PushInfo>? = null
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PushInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PushInfo {
        var deviceId: String? = null
        var isConcernEventPush: Boolean? = null
        var isConcernPush: Boolean? = null
        var isEventPush: Boolean? = null
        var isEventPushAtNight: Boolean? = null
        var isEventFreePassExtinction: Boolean? = null
        var isDailyFreePush: Boolean? = null
        var isAutoPassPush: Boolean? = null
        var pushPlatformType: String? = null
        var pushToken: String? = null
        var pushAgreeDate: Long? = null
        // Every bit set means every parameter takes its default; only parameters that declare a
        // default consult their bit, which here is bit 10, for pushAgreeDate.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required properties reject an explicit JSON null at once with unexpectedNull,
                // while absence is only detected after the loop; a repeated key overwrites the
                // earlier value.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("deviceId", "deviceId", reader)
                // A null read here is kept and passed on as the property value.
                1 -> isConcernEventPush = nullableBooleanAdapter.fromJson(reader)
                2 -> isConcernPush = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isConcernPush", "isConcernPush", reader)
                3 -> isEventPush = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isEventPush", "isEventPush", reader)
                4 -> isEventPushAtNight = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEventPushAtNight", "isEventPushAtNight",
                                reader)
                5 -> isEventFreePassExtinction = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEventFreePassExtinction",
                                "isEventFreePassExtinction", reader)
                6 -> isDailyFreePush = nullableBooleanAdapter.fromJson(reader)
                7 -> isAutoPassPush = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isAutoPassPush", "isAutoPassPush", reader)
                8 -> pushPlatformType = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("pushPlatformType", "pushPlatformType", reader)
                9 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("pushToken", "pushToken", reader)
                // Example: -1 and not 0x400 leaves every bit but bit 10 set, so the constructor
                // uses the read value, even a JSON null, instead of the default.
                10 -> {
                    pushAgreeDate = nullableLongAdapter.fromJson(reader)
                    // Clear the default-value bit of pushAgreeDate (parameter 10)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Keys not in options yield -1; both name and value are consumed so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Synthetic constructor taking the default-value mask and a marker argument
        val constructorRefVal = constructorRef ?: PushInfo::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // Each required property left unset throws missingProperty naming it; the mask and a null
        // marker fill the two extra constructor parameters, and the parameter types in the lookup
        // above must match this argument order.
        return constructorRefVal.newInstance(deviceId ?: throw Util.missingProperty("deviceId",
                "deviceId", reader), isConcernEventPush, isConcernPush ?:
        throw Util.missingProperty("isConcernPush", "isConcernPush", reader), isEventPush ?:
        throw Util.missingProperty("isEventPush", "isEventPush", reader), isEventPushAtNight
                ?: throw Util.missingProperty("isEventPushAtNight", "isEventPushAtNight", reader),
                isEventFreePassExtinction ?: throw Util.missingProperty("isEventFreePassExtinction",
                        "isEventFreePassExtinction", reader), isDailyFreePush, isAutoPassPush
                ?: throw Util.missingProperty("isAutoPassPush", "isAutoPassPush", reader),
                pushPlatformType ?: throw Util.missingProperty("pushPlatformType",
                        "pushPlatformType", reader), pushToken ?: throw Util.missingProperty(
                        "pushToken", "pushToken", reader), pushAgreeDate, mask0, null)
    }

    /**
     * Keys are written in the same order as options; nullable properties go through null-tolerant
     * adapters, and whether a null pair is emitted follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PushInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("isConcernEventPush")
        nullableBooleanAdapter.toJson(writer, value.isConcernEventPush)
        writer.name("isConcernPush")
        booleanAdapter.toJson(writer, value.isConcernPush)
        writer.name("isEventPush")
        booleanAdapter.toJson(writer, value.isEventPush)
        writer.name("isEventPushAtNight")
        booleanAdapter.toJson(writer, value.isEventPushAtNight)
        writer.name("isEventFreePassExtinction")
        booleanAdapter.toJson(writer, value.isEventFreePassExtinction)
        writer.name("isDailyFreePush")
        nullableBooleanAdapter.toJson(writer, value.isDailyFreePush)
        writer.name("isAutoPassPush")
        booleanAdapter.toJson(writer, value.isAutoPassPush)
        writer.name("pushPlatformType")
        stringAdapter.toJson(writer, value.pushPlatformType)
        writer.name("pushToken")
        stringAdapter.toJson(writer, value.pushToken)
        writer.name("pushAgreeDate")
        nullableLongAdapter.toJson(writer, value.pushAgreeDate)
        writer.endObject()
    }
}
