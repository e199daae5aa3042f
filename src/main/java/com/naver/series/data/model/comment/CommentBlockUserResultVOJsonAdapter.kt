/*
 * Converts CommentBlockUserResultVO to and from a JSON object with Moshi. fromJson reads the keys
 * in one pass, matches each against a fixed option table by index, and hands each value to either
 * the String or the Long adapter. toJson writes all four keys in a fixed order, including nulls.
 * Both value adapters are fetched once from the supplied Moshi at construction and reused on every
 * call.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantNullableReturnType")
class CommentBlockUserResultVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentBlockUserResultVO>() {
  /**
   * The when branches in fromJson rely on this order: selectName returns index 0 to 3 for these
   * keys, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resultType", "commentNo",
      "objectId", "idNo")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "resultType")

  /**
   * Long::class.javaObjectType asks for the boxed Long type, so the adapter can yield null for a
   * missing or null commentNo.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "commentNo")

  override fun toString(): String = "GeneratedJsonAdapter(" + "CommentBlockUserResultVO" + ")"

  override fun fromJson(reader: JsonReader): CommentBlockUserResultVO {
    // A key absent from the JSON leaves its field null. If a key appears twice, the later value
    // overwrites the earlier one.
    var resultType: String? = null
    var commentNo: Long? = null
    var objectId: String? = null
    var idNo: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> resultType = this.stringAdapter.fromJson(reader)
        1 -> commentNo = this.nullableLongAdapter.fromJson(reader)
        2 -> objectId = this.stringAdapter.fromJson(reader)
        3 -> idNo = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentBlockUserResultVO(
      resultType = resultType,
      commentNo = commentNo,
      objectId = objectId,
      idNo = idNo
    )
  }

  override fun toJson(writer: JsonWriter, value: CommentBlockUserResultVO?) {
    // A null VO throws instead of being written as JSON null. Callers that need null output must
    // wrap the adapter, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultType")
    this.stringAdapter.toJson(writer, value.resultType)

    writer.name("commentNo")
    this.nullableLongAdapter.toJson(writer, value.commentNo)

    writer.name("objectId")
    this.stringAdapter.toJson(writer, value.objectId)

    writer.name("idNo")
    this.stringAdapter.toJson(writer, value.idNo)

    writer.endObject()
  }
}
