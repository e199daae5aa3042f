/*
 * Maps one device entry, DeviceResponse.Item, to and from a JSON object with seven required
 * fields. Three adapters, resolved once in the constructor, are shared across the fields: one for
 * strings, one for the long date and one for the int number. fromJson collects values by key, in
 * any order, into nullable locals and throws on any explicit null. It builds the Item only after
 * the closing brace and throws for any key that never appeared. toJson writes all seven keys in
 * the declared order.
 */
package com.naver.series.data.model.network.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceResponse_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceResponse.Item>() {
    /**
     * Each name's position in this list is the number its when branch tests, so adding or
     * reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceCode",
        "deviceId",
        "deviceModel",
        "deviceRegistrationDate",
        "deviceRegistrationNumber",
        "registrationStore",
        "userAgent"
    )

    /**
     * This one adapter serves deviceCode, deviceId, deviceModel, registrationStore and userAgent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceCode")
    /**
     * The registration date is read as a 64-bit long, so a number above 2147483647 still fits.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "deviceRegistrationDate")
    /**
     * The registration number is read as a 32-bit int, so a fractional value or one outside the
     * Int range makes the read fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "deviceRegistrationNumber")

    override fun fromJson(reader: JsonReader): DeviceResponse.Item {
        reader.beginObject()
        var deviceCode: String? = null
        var deviceId: String? = null
        var deviceModel: String? = null
        var deviceRegistrationDate: Long? = null
        var deviceRegistrationNumber: Int? = null
        var registrationStore: String? = null
        var userAgent: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1, and a key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    deviceCode = stringAdapter.fromJson(reader)
                    // A JSON null for any of these fields is an error, not a default, and the
                    // throw names the field and the reader's path.
                    if (deviceCode == null) {
                        throw Util.unexpectedNull("deviceCode", "deviceCode", reader)
                    }
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                2 -> {
                    deviceModel = stringAdapter.fromJson(reader)
                    if (deviceModel == null) {
                        throw Util.unexpectedNull("deviceModel", "deviceModel", reader)
                    }
                }
                3 -> {
                    deviceRegistrationDate = longAdapter.fromJson(reader)
                    if (deviceRegistrationDate == null) {
                        throw Util.unexpectedNull("deviceRegistrationDate", "deviceRegistrationDate", reader)
                    }
                }
                4 -> {
                    deviceRegistrationNumber = intAdapter.fromJson(reader)
                    if (deviceRegistrationNumber == null) {
                        throw Util.unexpectedNull("deviceRegistrationNumber", "deviceRegistrationNumber", reader)
                    }
                }
                5 -> {
                    registrationStore = stringAdapter.fromJson(reader)
                    if (registrationStore == null) {
                        throw Util.unexpectedNull("registrationStore", "registrationStore", reader)
                    }
                }
                6 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("userAgent", "userAgent", reader)
                    }
                }
                -1 -> {
                    // skipName is needed because selectName does not consume an unmatched name;
                    // skipValue then drops the whole value, even a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields are checked in argument order, so if deviceCode and userAgent are both
        // absent, the error reports deviceCode.
        return DeviceResponse.Item(
            deviceCode = deviceCode ?: throw Util.missingProperty("deviceCode", "deviceCode", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "deviceModel", reader),
            deviceRegistrationDate = deviceRegistrationDate ?: throw Util.missingProperty("deviceRegistrationDate", "deviceRegistrationDate", reader),
            deviceRegistrationNumber = deviceRegistrationNumber ?: throw Util.missingProperty("deviceRegistrationNumber", "deviceRegistrationNumber", reader),
            registrationStore = registrationStore ?: throw Util.missingProperty("registrationStore", "registrationStore", reader),
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceResponse.Item?) {
        // Writing a null Item is refused; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceCode")
        stringAdapter.toJson(writer, value.deviceCode)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("deviceRegistrationDate")
        longAdapter.toJson(writer, value.deviceRegistrationDate)
        writer.name("deviceRegistrationNumber")
        intAdapter.toJson(writer, value.deviceRegistrationNumber)
        writer.name("registrationStore")
        stringAdapter.toJson(writer, value.registrationStore)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length: 21 for the prefix, 19 for DeviceResponse.Item and 1 for the
        // closing parenthesis.
        return buildString(41) { append("GeneratedJsonAdapter(").append("DeviceResponse.Item").append(')') }
    }
}
