/*
 * Converts DeviceResponse to and from a JSON object with Moshi, using one adapter per value type,
 * each resolved once in the constructor. fromJson reads keys in any order and keeps the values in
 * nullable locals. It builds the response only after the closing brace, so all five fields must be
 * present and non-null. toJson writes the five keys back in a fixed order.
 */
package com.naver.series.data.model.network.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceResponse>() {

    /**
     * Names are matched by position, so the order here must match the numbered branches in
     * fromJson: 0 is addible and 4 is registeredDevice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addible",
        "changeable",
        "changeableDeviceCount",
        "deviceList",
        "registeredDevice"
    )

    /**
     * One boolean adapter is shared by addible, changeable and registeredDevice.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "addible")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "changeableDeviceCount")
    /**
     * The list type is built at runtime so that each element goes through the adapter Moshi
     * resolves for DeviceResponse.Item.
     */
    private val listOfItemAdapter: JsonAdapter<List<DeviceResponse.Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, DeviceResponse.Item::class.java), emptySet(), "deviceList")

    override fun fromJson(reader: JsonReader): DeviceResponse {
        reader.beginObject()
        var addible: Boolean? = null
        var changeable: Boolean? = null
        var changeableDeviceCount: Int? = null
        var deviceList: List<DeviceResponse.Item>? = null
        var registeredDevice: Boolean? = null

        while (reader.hasNext()) {
            // selectName gives the index of a known key or -1 for any other key; a key that
            // appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    addible = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with a
                    // JsonDataException naming the field, rather than later as a missing property.
                    if (addible == null) {
                        throw Util.unexpectedNull("addible", "addible", reader)
                    }
                }
                1 -> {
                    changeable = booleanAdapter.fromJson(reader)
                    if (changeable == null) {
                        throw Util.unexpectedNull("changeable", "changeable", reader)
                    }
                }
                2 -> {
                    changeableDeviceCount = intAdapter.fromJson(reader)
                    if (changeableDeviceCount == null) {
                        throw Util.unexpectedNull("changeableDeviceCount", "changeableDeviceCount", reader)
                    }
                }
                3 -> {
                    deviceList = listOfItemAdapter.fromJson(reader)
                    if (deviceList == null) {
                        throw Util.unexpectedNull("deviceList", "deviceList", reader)
                    }
                }
                4 -> {
                    registeredDevice = booleanAdapter.fromJson(reader)
                    if (registeredDevice == null) {
                        throw Util.unexpectedNull("registeredDevice", "registeredDevice", reader)
                    }
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // whole value, even a nested one, must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field never seen throws missingProperty, checked in argument order; for example,
        // {"addible":true} alone fails on changeable.
        return DeviceResponse(
            addible = addible ?: throw Util.missingProperty("addible", "addible", reader),
            changeable = changeable ?: throw Util.missingProperty("changeable", "changeable", reader),
            changeableDeviceCount = changeableDeviceCount ?: throw Util.missingProperty("changeableDeviceCount", "changeableDeviceCount", reader),
            deviceList = deviceList ?: throw Util.missingProperty("deviceList", "deviceList", reader),
            registeredDevice = registeredDevice ?: throw Util.missingProperty("registeredDevice", "registeredDevice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceResponse?) {
        if (value == null) {
            // A null value is rejected, so callers that need to write null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addible")
        booleanAdapter.toJson(writer, value.addible)
        writer.name("changeable")
        booleanAdapter.toJson(writer, value.changeable)
        writer.name("changeableDeviceCount")
        intAdapter.toJson(writer, value.changeableDeviceCount)
        writer.name("deviceList")
        listOfItemAdapter.toJson(writer, value.deviceList)
        writer.name("registeredDevice")
        booleanAdapter.toJson(writer, value.registeredDevice)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is the exact length: 21 characters for the prefix, 14 for
        // DeviceResponse and 1 for the closing parenthesis.
        return buildString(36) { append("GeneratedJsonAdapter(").append("DeviceResponse").append(')') }
    }
}
