/*
 * Converts RegisteredDevice to and from a JSON object through Moshi. fromJson accepts keys in any
 * order, matching each against options by index and storing it in a nullable local, and builds the
 * object only after all seven fields were seen. toJson writes the fields in one fixed order. The
 * three delegate adapters are fetched from the Moshi instance once, at construction, and both
 * directions share them; the string adapter serves all five text fields.
 */
package com.naver.series.common.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisteredDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisteredDevice>() {
  /**
   * The key order here fixes the index selectName returns, so it must stay aligned with the
   * branches 0 to 6 in fromJson; for example "deviceModel" is third and yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceCode", "deviceId", "deviceModel", "deviceRegistrationDate",
      "deviceRegistrationNumber", "registrationStore", "userAgent")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceCode")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "deviceRegistrationDate")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "deviceRegistrationNumber")

  override fun fromJson(reader: JsonReader): RegisteredDevice {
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
        // A JSON null is rejected at once through unexpectedNull instead of being treated as
        // absent, while a repeated key just overwrites the earlier value.
        0 -> deviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceCode",
            "deviceCode", reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        2 -> deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceModel",
            "deviceModel", reader)
        3 -> deviceRegistrationDate = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceRegistrationDate", "deviceRegistrationDate", reader)
        4 -> deviceRegistrationNumber = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceRegistrationNumber", "deviceRegistrationNumber",
                reader)
        5 -> registrationStore = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("registrationStore", "registrationStore", reader)
        6 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent",
            "userAgent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue is needed after skipName so the reader passes the whole value, nested
          // objects or arrays included, before reading the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key never appeared, so missingProperty is thrown; for
    // example, an object lacking userAgent fails even when the other six fields are valid.
    return RegisteredDevice(
        deviceCode = deviceCode ?: throw Util.missingProperty("deviceCode", "deviceCode",
            reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "deviceModel",
            reader),
        deviceRegistrationDate = deviceRegistrationDate ?:
            throw Util.missingProperty("deviceRegistrationDate", "deviceRegistrationDate", reader),
        deviceRegistrationNumber = deviceRegistrationNumber ?:
            throw Util.missingProperty("deviceRegistrationNumber", "deviceRegistrationNumber",
                reader),
        registrationStore = registrationStore ?: throw Util.missingProperty("registrationStore",
            "registrationStore", reader),
        userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader))
  }

  override fun toJson(writer: JsonWriter, value_: RegisteredDevice?) {
    // Null is refused instead of being written as JSON null; callers who need null output wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written right before its value, as JsonWriter requires, in the same order as
    // the options list.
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

  /**
   * The capacity 38 equals the length of the built text (21 + 16 + 1 characters), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RegisteredDevice").append(')') }
}
