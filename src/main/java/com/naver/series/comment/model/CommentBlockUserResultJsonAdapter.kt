/*
 * Converts CommentBlockUserResult to and from a JSON object with the keys resultType, commentNo,
 * objectId and idNo. fromJson matches each key against a prebuilt options table and reads its
 * value with the shared nullable String or Long adapter. It builds the result once the object
 * closes. toJson writes all four keys in a fixed order. Every field is nullable, so a missing key
 * and a JSON null both leave that field null.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentBlockUserResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommentBlockUserResult>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is resultType, 1 is commentNo, 2
   * is objectId and 3 is idNo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resultType", "commentNo", "objectId", "idNo")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultType")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(java.lang.Long::class.java, emptySet(), "commentNo")

  override fun toString(): String = "GeneratedJsonAdapter(CommentBlockUserResult)"

  override fun fromJson(reader: JsonReader): CommentBlockUserResult {
    reader.beginObject()
    var resultType: String? = null
    var commentNo: Long? = null
    var objectId: String? = null
    var idNo: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultType = stringAdapter.fromJson(reader)
        1 -> commentNo = longAdapter.fromJson(reader)
        2 -> objectId = stringAdapter.fromJson(reader)
        3 -> idNo = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentBlockUserResult(
            resultType = resultType,
            commentNo = commentNo,
            objectId = objectId,
            idNo = idNo
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentBlockUserResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultType")
    stringAdapter.toJson(writer, value_.resultType)
    writer.name("commentNo")
    longAdapter.toJson(writer, value_.commentNo)
    writer.name("objectId")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("idNo")
    stringAdapter.toJson(writer, value_.idNo)
    writer.endObject()
  }
}
