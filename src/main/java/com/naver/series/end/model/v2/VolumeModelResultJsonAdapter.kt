/*
 * Maps VolumeModelResult to and from a JSON object with the keys volume and isChecked. The volume
 * key must be present and non-null. isChecked is read through a boxed Boolean adapter and passed
 * straight through, so both null and absence yield null.
 */
package com.naver.series.end.model.v2

import com.naver.series.end.model.VolumeModelVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VolumeModelResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VolumeModelResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("volume", "isChecked")

  private val volumeAdapter: JsonAdapter<VolumeModelVO> = moshi.adapter(VolumeModelVO::class.java,
      emptySet(), "volume")

  /**
   * javaObjectType gives the boxed Boolean, which lets this adapter accept and write JSON null.
   */
  private val isCheckedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isChecked")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VolumeModelResult").append(')')
    }

  override fun fromJson(reader: JsonReader): VolumeModelResult {
    var volume: VolumeModelVO? = null
    var isChecked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> volume = volumeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volume", "volume", reader)
        // No null check: a JSON null here stores null, and a later duplicate key overwrites it.
        1 -> isChecked = isCheckedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VolumeModelResult(
        volume = volume ?: throw Util.missingProperty("volume", "volume", reader),
        isChecked = isChecked
    )
  }

  override fun toJson(writer: JsonWriter, value_: VolumeModelResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("volume")
    // volume is delegated to the VolumeModelVO adapter, so its nested format is decided there.
    volumeAdapter.toJson(writer, value_.volume)
    writer.name("isChecked")
    isCheckedAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }
}
