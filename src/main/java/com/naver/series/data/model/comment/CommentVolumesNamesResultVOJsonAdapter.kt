/*
 * Converts between JSON and CommentVolumesNamesResultVO for Moshi, reading one required key,
 * volumeTableMap, and skipping all others. The map itself is handled by an adapter that Moshi
 * builds from a parameterized Map type, and that adapter uses CommentTitleVolumeNameVO's adapter
 * for each value.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CommentVolumesNamesResultVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentVolumesNamesResultVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("volumeTableMap")

  /**
   * The parameterized type carries both the key class and the value class, so Moshi can choose an
   * adapter for CommentTitleVolumeNameVO values.
   */
  private val volumeTableMapAdapter: JsonAdapter<Map<String, CommentTitleVolumeNameVO>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      CommentTitleVolumeNameVO::class.java), emptySet(), "volumeTableMap")

  public override fun toString(): String {
    // 49 = a 21-character prefix + the 27-character class name + 1 parenthesis.
    val sb: StringBuilder = StringBuilder(49)
    sb.append("GeneratedJsonAdapter(").append("CommentVolumesNamesResultVO").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): CommentVolumesNamesResultVO {
    var volumeTableMap: Map<String, CommentTitleVolumeNameVO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for volumeTableMap is rejected, but an empty JSON object yields
          // an empty map.
          volumeTableMap = volumeTableMapAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("volumeTableMap", "volumeTableMap", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing volumeTableMap key is reported only after endObject, so unknown keys seen earlier
    // have already been skipped.
    return CommentVolumesNamesResultVO(
        volumeTableMap = volumeTableMap ?: throw Util.missingProperty("volumeTableMap",
            "volumeTableMap", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: CommentVolumesNamesResultVO?) {
    // Callers that need to write a null VO must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("volumeTableMap")
    volumeTableMapAdapter.toJson(writer, value.volumeTableMap)
    writer.endObject()
  }
}
