/*
 * Maps Error to and from a JSON object with the keys code and msg, using Moshi's Int and String
 * adapters. toJson always writes both keys. fromJson skips unknown keys and starts from a default
 * Error, overriding only the fields whose keys appeared.
 */
package com.naver.series.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter : JsonAdapter<Error> {
  private val options: JsonReader.Options

  private val intAdapter: JsonAdapter<Int>

  private val stringAdapter: JsonAdapter<String>

  public constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("code", "msg")
    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "code")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "msg")
  }

  public override fun toJson(writer: JsonWriter, value: Error?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.intAdapter.toJson(writer, value.code)
    writer.name("msg")
    this.stringAdapter.toJson(writer, value.msg)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Error {
    var code: Int? = null
    // This flag tells an explicit JSON null for msg apart from a missing key. An explicit null
    // replaces the default msg, while a missing key leaves it unchanged.
    var msgSet: Boolean = false
    var msg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options: 0 for code, 1 for msg, or -1 for
      // any other name.
      when (reader.selectName(this.options)) {
        // Unlike msg, an explicit null code is rejected with an exception rather than ignored.
        0 -> code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> {
          msg = this.stringAdapter.fromJson(reader)
          msgSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = Error()
    result.code = code ?: result.code
    if (msgSet) {
      result.msg = msg
    }
    return result
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(")
      append("Error")
      append(')')
    }
}
