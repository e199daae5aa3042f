/*
 * Converts between JSON and CommentVoteResultVO for Moshi, where status and comment are both
 * optional and default to null. fromJson records in the bit mask mask0 which keys appeared. It
 * then calls the primary constructor, or, when any key was absent, Kotlin's defaults constructor,
 * found by reflection and cached in constructorRef. toJson always writes both keys.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentVoteResultVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentVoteResultVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "comment")

  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val commentAdapter: JsonAdapter<CommentItemVO?> =
      moshi.adapter(CommentItemVO::class.java, emptySet(), "comment")

  public override fun toString(): String {
    val sb: StringBuilder = StringBuilder(41)
    sb.append("GeneratedJsonAdapter(").append("CommentVoteResultVO").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): CommentVoteResultVO {
    var status: String? = null
    var comment: CommentItemVO? = null
    // mask0 starts with every bit set. Bit 0 stands for status and bit 1 for comment, and each is
    // cleared when its key is read, so with only status present the mask ends as 0xfffffffe.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still counts as present, so null is passed explicitly
          // rather than taken from the default.
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          comment = commentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so no parameter needs its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CommentVoteResultVO(status, comment)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CommentVoteResultVO> = this.constructorRef ?:
          CommentVoteResultVO::class.java.getDeclaredConstructor(String::class.java,
          CommentItemVO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the constructor's marker parameter.
      localConstructor.newInstance(status, comment, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: CommentVoteResultVO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("comment")
    commentAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

  /**
   * Marked volatile so that a constructor cached by one thread becomes visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<CommentVoteResultVO>? = null
}
