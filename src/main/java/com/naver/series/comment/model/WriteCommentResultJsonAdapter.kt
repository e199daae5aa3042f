/*
 * Converts WriteCommentResult to and from JSON with a single optional, nullable commentList key.
 * Because the property has a default value, fromJson records in a bit mask which keys appeared.
 * When a key is missing, it calls the class's synthetic defaults constructor through reflection so
 * that Kotlin applies the default.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
class WriteCommentResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WriteCommentResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commentList")

  private val commentListAdapter: JsonAdapter<List<CommentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentItem::class.java), emptySet(),
      "commentList")

  @Volatile
  private var constructorRef: Constructor<WriteCommentResult>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WriteCommentResult").append(')')
  }

  override fun fromJson(reader: JsonReader): WriteCommentResult {
    var commentList: List<CommentItem>? = null
    // All bits start set, meaning every defaulted parameter is missing; bit 0 is cleared when
    // commentList is read, even if its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commentList = commentListAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals ~1 only when commentList was present, so the primary constructor can be called
    // directly.
    if (mask0 == 0x00000001.inv()) {
      @Suppress("UNCHECKED_CAST")
      return WriteCommentResult(
          commentList = commentList
      )
    }
    // The constructor is cached in a volatile field; concurrent first calls may each look it up,
    // and the last write is kept.
    val localConstructor: Constructor<WriteCommentResult> = this.constructorRef ?:
        WriteCommentResult::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // For input {} the mask stays -1 with bit 0 set, so commentList takes its declared default.
    return localConstructor.newInstance(
        commentList,
        mask0,
        null
    )
  }

  @Suppress("Unchecked_CAST")
  override fun toJson(writer: JsonWriter, value_: WriteCommentResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commentList")
    commentListAdapter.toJson(writer, value_.commentList)
    writer.endObject()
  }
}
