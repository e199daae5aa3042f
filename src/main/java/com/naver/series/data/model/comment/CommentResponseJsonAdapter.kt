/*
 * Converts CommentResponse<T> to and from JSON, with T fixed by the single Type given at
 * construction. fromJson collects each known key into a local and uses a bitmask to track whether
 * "result" appeared. It then calls either the plain constructor or a reflective one that lets the
 * class apply its own default for result. toJson writes all five keys in declaration order.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class CommentResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<CommentResponse<T>>() {
  init {
    // Exactly one Type is required, for T. types[0] then picks the adapter used for result.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "code", "message",
      "date", "result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "success")

  /**
   * Shared by code and date, and both reject null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "code")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "message")

  private val resultAdapter: JsonAdapter<T?> = moshi.adapter(types[0], setOf(), "result")

  @Volatile
  private var constructorRef: Constructor<CommentResponse<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"CommentResponse"})"

  override fun fromJson(reader: JsonReader): CommentResponse<T> {
    var success: Boolean? = null
    var code: String? = null
    var message: String? = null
    var date: String? = null
    var result: T? = null
    // Bit 4 (0x10) stands for result. All bits start set, which means no defaultable parameter has
    // been supplied yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> message = messageAdapter.fromJson(reader)
        3 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        4 -> {
          result = resultAdapter.fromJson(reader)
          // Clearing bit 4 records that result was present, even when its value is an explicit
          // JSON null.
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (0xffffffff), clearing 0x10 gives 0xffffffef. Equality therefore means
    // result was read and no default is needed.
    if (mask0 == 0xffffffef.toInt()) {
      return CommentResponse<T>(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          code = code ?: throw Util.missingProperty("code", "code", reader),
          message = message,
          date = date ?: throw Util.missingProperty("date", "date", reader),
          result = result
      )
    }
    // Kotlin's default-arguments constructor takes the regular parameters plus the mask and a
    // marker, and a set bit 4 makes it use result's default. The lookup is stored in
    // constructorRef so later calls skip reflection.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CommentResponse<T>> =
        this.constructorRef ?: (CommentResponse::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, Object::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<CommentResponse<T>>).also {
      this.constructorRef = it }
    // success, code and date must still be present on this path, while message may stay null.
    return localConstructor.newInstance(
        success ?: throw Util.missingProperty("success", "success", reader),
        code ?: throw Util.missingProperty("code", "code", reader),
        message,
        date ?: throw Util.missingProperty("date", "date", reader),
        result,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    // A null message or result goes through its nullable adapter. Whether the key then appears in
    // the output depends on the writer's null setting.
    messageAdapter.toJson(writer, value_.message)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
