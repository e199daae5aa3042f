/*
 * Converts between a JSON object and DeviceListResponse using Moshi, with the child adapters
 * created once in the constructor and reused on every call. fromJson accepts the five keys in any
 * order, fails at once on an explicit null, and fails after the object closes if any key never
 * appeared. toJson always writes all five keys in one fixed order.
 */
package com.naver.series.data.model.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceListResponse>() {
    /**
     * The position of each name is the index selectName returns, so 0 is addible and 4 is
     * registeredDevice; reordering this list means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addible",
            "changeable", "changeableDeviceCount", "deviceList", "registeredDevice")

    /**
     * One Boolean adapter serves addible, changeable and registeredDevice.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "addible")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "changeableDeviceCount")

    /**
     * The parameterized List type makes Moshi pick the element adapter for
     * RegisteredDeviceResponse.
     */
    private val deviceListAdapter: JsonAdapter<List<RegisteredDeviceResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    RegisteredDeviceResponse::class.java), emptySet(), "deviceList")

    override fun fromJson(reader: JsonReader): DeviceListResponse {
        reader.beginObject()
        // These start as null so that a key absent from the JSON can be told apart at the end; a
        // key that appears twice keeps its later value.
        var addible: Boolean? = null
        var changeable: Boolean? = null
        var changeableDeviceCount: Int? = null
        var deviceList: List<RegisteredDeviceResponse>? = null
        var registeredDevice: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, which differs from a missing key, reported
                // only after endObject.
                0 -> addible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addible",
                        "addible", reader)
                1 -> changeable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeable",
                        "changeable", reader)
                2 -> changeableDeviceCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeableDeviceCount",
                        "changeableDeviceCount", reader)
                3 -> deviceList = deviceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceList",
                        "deviceList", reader)
                4 -> registeredDevice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registeredDevice",
                        "registeredDevice", reader)
                -1 -> {
                    // Unknown keys lose both name and value, so an extra "foo": [1, 2] is ignored
                    // and the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If even one key never appeared, for example deviceList, construction throws
        // missingProperty naming that key.
        return DeviceListResponse(
                addible = addible ?: throw Util.missingProperty("addible", "addible", reader),
                changeable = changeable ?: throw Util.missingProperty("changeable", "changeable",
                reader),
                changeableDeviceCount = changeableDeviceCount ?: throw Util.missingProperty("changeableDeviceCount",
                        "changeableDeviceCount", reader),
                deviceList = deviceList ?: throw Util.missingProperty("deviceList", "deviceList",
                reader),
                registeredDevice = registeredDevice ?: throw Util.missingProperty("registeredDevice",
                        "registeredDevice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceListResponse?) {
        // Null is rejected rather than written as JSON null; callers must use nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addible")
        booleanAdapter.toJson(writer, value_.addible)
        writer.name("changeable")
        booleanAdapter.toJson(writer, value_.changeable)
        writer.name("changeableDeviceCount")
        intAdapter.toJson(writer, value_.changeableDeviceCount)
        writer.name("deviceList")
        deviceListAdapter.toJson(writer, value_.deviceList)
        writer.name("registeredDevice")
        booleanAdapter.toJson(writer, value_.registeredDevice)
        writer.endObject()
    }

    /**
     * The 40 is only a starting buffer capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("DeviceListResponse")
        append(')')
    }
}
