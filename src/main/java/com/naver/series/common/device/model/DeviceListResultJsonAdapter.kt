/*
 * Converts DeviceListResult to and from a JSON object with five required keys. One Boolean adapter
 * is reused for all three flags, and separate adapters handle the count and the device list.
 * fromJson collects values in any key order into nullable locals, skips unknown keys, and builds
 * the result after the object ends. toJson writes the keys in declaration order, and neither
 * direction accepts null for any field.
 */
package com.naver.series.common.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
class DeviceListResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceListResult>() {
  /**
   * The indices 0–4 returned by selectName follow this order and must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addible", "changeable",
      "changeableDeviceCount", "deviceList", "registeredDevice")

  /**
   * One instance serves addible, changeable and registeredDevice alike.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "addible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "changeableDeviceCount")

  private val deviceListAdapter: JsonAdapter<List<RegisteredDevice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegisteredDevice::class.java), emptySet(),
      "deviceList")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeviceListResult").append(')')
  }

  override fun fromJson(reader: JsonReader): DeviceListResult {
    var addible: Boolean? = null
    var changeable: Boolean? = null
    var changeableDeviceCount: Int? = null
    var deviceList: List<RegisteredDevice>? = null
    var registeredDevice: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known key whose value is JSON null fails at once with an unexpected-null error, even
      // though the key was present.
      when (reader.selectName(options)) {
        0 -> addible = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("addible", "addible", reader)
        1 -> changeable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("changeable", "changeable", reader)
        2 -> changeableDeviceCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("changeableDeviceCount", "changeableDeviceCount", reader)
        3 -> deviceList = deviceListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceList", "deviceList", reader)
        4 -> registeredDevice = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("registeredDevice", "registeredDevice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown structured fields do not
          // derail the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and fails here. For example,
    // {"addible":true} stops at changeable, the first missing key checked.
    return DeviceListResult(
        addible = addible ?: throw Util.missingProperty("addible", "addible", reader),
        changeable = changeable ?: throw Util.missingProperty("changeable", "changeable", reader),
        changeableDeviceCount = changeableDeviceCount ?: throw Util.missingProperty("changeableDeviceCount",
            "changeableDeviceCount", reader),
        deviceList = deviceList ?: throw Util.missingProperty("deviceList", "deviceList", reader),
        registeredDevice = registeredDevice ?: throw Util.missingProperty("registeredDevice",
            "registeredDevice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceListResult?) {
    // Null input throws instead of being written as JSON null; wrapping the adapter with
    // nullSafe() is how null is allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The booleans and the count are written even when false or zero, so the output always carries
    // all five keys.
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
}
