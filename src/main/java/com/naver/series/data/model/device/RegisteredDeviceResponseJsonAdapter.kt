/*
 * Converts RegisteredDeviceResponse to and from a JSON object with seven named fields, using
 * Moshi's streaming reader and writer. When reading, each name is matched against a fixed option
 * list, and each value is handed to a string, long or int adapter fetched once from the Moshi
 * instance. The object is built only after the whole JSON object has been consumed, so every field
 * is required. When writing, the same seven names are emitted in option order.
 */
package com.naver.series.data.model.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisteredDeviceResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RegisteredDeviceResponse>() {

    /**
     * The order here must match the when branches in fromJson. selectName returns the position of
     * the matched name, for example 3 for deviceRegistrationDate, and -1 for any name not listed.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("deviceCode", "deviceId", "deviceModel", "deviceRegistrationDate", "deviceRegistrationNumber", "registrationStore", "userAgent")

    /**
     * This adapter is shared by all five string fields, while the long and int adapters below each
     * serve exactly one field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "deviceRegistrationDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deviceRegistrationNumber")

    /**
     * Returns GeneratedJsonAdapter(RegisteredDeviceResponse); 46 is only the initial capacity of
     * the builder.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RegisteredDeviceResponse").append(')') }

    /**
     * Fields are collected into nullable locals in whatever order they appear. A name that appears
     * twice overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): RegisteredDeviceResponse {
        var deviceCode: String? = null
        var deviceId: String? = null
        var deviceModel: String? = null
        var deviceRegistrationDate: Long? = null
        var deviceRegistrationNumber: Int? = null
        var registrationStore: String? = null
        var userAgent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch reads one value through the matching typed adapter, and the Elvis
                // throw turns an explicit JSON null into an error that names the field.
                0 -> deviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceCode", "deviceCode", reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                2 -> deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceModel", "deviceModel", reader)
                3 -> deviceRegistrationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceRegistrationDate", "deviceRegistrationDate", reader)
                4 -> deviceRegistrationNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceRegistrationNumber", "deviceRegistrationNumber", reader)
                5 -> registrationStore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationStore", "registrationStore", reader)
                6 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent", "userAgent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The hasNext loop has already consumed every member, so the reader sits at the closing
        // brace that endObject expects.
        reader.endObject()
        // Any field never seen in the object throws missingProperty here, so a response lacking
        // userAgent fails instead of yielding a partial object.
        return RegisteredDeviceResponse(
                deviceCode = deviceCode ?: throw Util.missingProperty("deviceCode", "deviceCode", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "deviceModel", reader),
                deviceRegistrationDate = deviceRegistrationDate ?: throw Util.missingProperty("deviceRegistrationDate", "deviceRegistrationDate", reader),
                deviceRegistrationNumber = deviceRegistrationNumber ?: throw Util.missingProperty("deviceRegistrationNumber", "deviceRegistrationNumber", reader),
                registrationStore = registrationStore ?: throw Util.missingProperty("registrationStore", "registrationStore", reader),
                userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisteredDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output follows the option order, but fromJson accepts the fields in any order.
        writer.beginObject()
        writer.name("deviceCode")
        stringAdapter.toJson(writer, value_.deviceCode)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value_.deviceModel)
        writer.name("deviceRegistrationDate")
        longAdapter.toJson(writer, value_.deviceRegistrationDate)
        writer.name("deviceRegistrationNumber")
        intAdapter.toJson(writer, value_.deviceRegistrationNumber)
        writer.name("registrationStore")
        stringAdapter.toJson(writer, value_.registrationStore)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.endObject()
    }
}
