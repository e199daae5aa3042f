/*
 * Reads and writes VolumeListV2Response as a JSON object with the keys volumes, publishVolumeCount
 * and hasMore. fromJson walks the object, gathers values into nullable locals and skips unknown
 * keys. It constructs the response only once endObject succeeds. toJson emits the three keys in
 * that same order. All three fields are required and non-null, so both an explicit JSON null and
 * an absent key end in an exception.
 */
package com.naver.series.end.model.v2

import com.naver.series.end.model.VolumeModelVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VolumeListV2ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VolumeListV2Response>() {
  /**
   * Positions 0, 1 and 2 are the branch numbers used in fromJson, so reordering these names
   * requires reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("volumes", "publishVolumeCount",
      "hasMore")

  /**
   * Built for List<VolumeModelVO>, so each element is decoded by whatever adapter this Moshi
   * instance has for VolumeModelVO.
   */
  private val volumesAdapter: JsonAdapter<List<VolumeModelVO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      VolumeModelVO::class.java), emptySet(), "volumes")

  private val publishVolumeCountAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "publishVolumeCount")

  private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasMore")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VolumeListV2Response").append(')')
    }

  override fun fromJson(reader: JsonReader): VolumeListV2Response {
    var volumes: List<VolumeModelVO>? = null
    var publishVolumeCount: Int? = null
    var hasMore: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> volumes = volumesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumes", "volumes", reader)
        // Example: {"publishVolumeCount": null} throws unexpectedNull here, while omitting the key
        // throws missingProperty after the loop.
        1 -> publishVolumeCount = publishVolumeCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishVolumeCount", "publishVolumeCount", reader)
        2 -> hasMore = hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the reader
          // stays positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VolumeListV2Response(
        volumes = volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
        publishVolumeCount = publishVolumeCount ?: throw Util.missingProperty("publishVolumeCount",
            "publishVolumeCount", reader),
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VolumeListV2Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("volumes")
    volumesAdapter.toJson(writer, value_.volumes)
    writer.name("publishVolumeCount")
    publishVolumeCountAdapter.toJson(writer, value_.publishVolumeCount)
    writer.name("hasMore")
    hasMoreAdapter.toJson(writer, value_.hasMore)
    writer.endObject()
  }
}
