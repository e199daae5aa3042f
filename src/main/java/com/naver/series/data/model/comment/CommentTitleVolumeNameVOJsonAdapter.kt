/*
 * Converts between JSON objects and CommentTitleVolumeNameVO for Moshi. fromJson walks the
 * object's keys once, matching each against options by index and passing each value to a String
 * adapter, then builds the VO after endObject. toJson writes both keys in a fixed order.
 * contentsTitle must be present and non-null, while displayVolumeName may be absent or null.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CommentTitleVolumeNameVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentTitleVolumeNameVO>() {
  /**
   * selectName returns the index in this list: 0 for contentsTitle, 1 for displayVolumeName, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsTitle",
      "displayVolumeName")

  private val contentsTitleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "contentsTitle")

  private val displayVolumeNameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayVolumeName")

  public override fun toString(): String {
    // The capacity of 46 is the exact output length: a 21-character prefix, the 24-character class
    // name and 1 closing parenthesis.
    val sb: StringBuilder = StringBuilder(46)
    sb.append("GeneratedJsonAdapter(").append("CommentTitleVolumeNameVO").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): CommentTitleVolumeNameVO {
    var contentsTitle: String? = null
    var displayVolumeName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for contentsTitle fails at once with Moshi's unexpected-null error, and a
          // repeated key overwrites the earlier value.
          contentsTitle = contentsTitleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentsTitle", "contentsTitle", reader)
        }
        1 -> displayVolumeName = displayVolumeNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped after the name, or the next pass of the loop would read it
          // as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing contentsTitle is reported only here, after the whole object is consumed, while a
    // missing displayVolumeName just stays null.
    return CommentTitleVolumeNameVO(
        contentsTitle = contentsTitle ?: throw Util.missingProperty("contentsTitle",
            "contentsTitle", reader),
        displayVolumeName = displayVolumeName
        )
  }

  public override fun toJson(writer: JsonWriter, value: CommentTitleVolumeNameVO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsTitle")
    contentsTitleAdapter.toJson(writer, value.contentsTitle)
    writer.name("displayVolumeName")
    displayVolumeNameAdapter.toJson(writer, value.displayVolumeName)
    writer.endObject()
  }
}
