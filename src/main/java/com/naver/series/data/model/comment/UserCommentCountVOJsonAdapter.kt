/*
 * Converts between JSON and UserCommentCountVO for Moshi. It requires one integer key, total,
 * skips all other keys, and writes total back as the object's only key.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserCommentCountVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCommentCountVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  public override fun toString(): String {
    // 40 = a 21-character prefix + the 18-character class name + 1 parenthesis.
    val sb: StringBuilder = StringBuilder(40)
    sb.append("GeneratedJsonAdapter(").append("UserCommentCountVO").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): UserCommentCountVO {
    var total: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for total throws Moshi's unexpected-null error instead of defaulting to
          // zero.
          total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped, so an unknown key of any shape leaves the
          // reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the total key is absent, the object is rejected after endObject, because there is no
    // default count.
    return UserCommentCountVO(
        total = total ?: throw Util.missingProperty("total", "total", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: UserCommentCountVO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    // total is non-null, so it is always written, including a count of zero.
    totalAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
