/*
 * Reads and writes FavoriteItemVO as a JSON object with type, data and checked keys using Moshi.
 * While reading, a bit mask records which constructor parameters appeared, so absent ones keep
 * their Kotlin defaults. Checked is not a constructor parameter, so it is assigned after the
 * object is built. Writing emits all three keys every time, nulls included.
 */
package com.naver.series.data.model.locker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FavoriteItemVOJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteItemVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "checked")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val contentsAdapter: JsonAdapter<FavoriteContentsVO?> =
      moshi.adapter(FavoriteContentsVO::class.java, emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "checked")

  @Volatile
  private var constructorRef: Constructor<FavoriteItemVO>? = null

  override fun fromJson(reader: JsonReader): FavoriteItemVO {
    var type: String? = null
    var data: FavoriteContentsVO? = null
    var checked: Boolean? = null
    // Each bit left set marks a parameter still missing from the JSON: bit 0 is type and bit 1 is
    // data.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = contentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit JSON null for checked is rejected instead of falling back to the default.
        2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
            "checked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared, every parameter was read, so the plain constructor is enough; for
    // example, JSON with only data leaves the mask at 0xfffffffd, which takes the reflective path
    // so that type becomes CONTENTS.
    val result = if (mask0 == 0xfffffffc.toInt()) {
      FavoriteItemVO(
        type = type,
        data = data
      )
    } else {
      // The reflected defaults constructor is cached in the volatile field, so the lookup normally
      // happens once per adapter.
      val localConstructor = constructorRef ?: FavoriteItemVO::class.java.getDeclaredConstructor(
          String::class.java, FavoriteContentsVO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          type,
          data,
          mask0,
          null
      )
    }
    // When checked was absent, the property keeps its false default.
    result.checked = checked ?: result.checked
    return result
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteItemVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    contentsAdapter.toJson(writer, value_.data)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FavoriteItemVO").append(')') }
}
