/*
 * Reads and writes MoreInfoResponse as a JSON object with four optional fields: two strings and
 * two booleans, each using a shared nullable adapter. fromJson records in a bit mask which fields
 * appeared. If every field appeared, it calls the constructor directly. Otherwise it calls the
 * Kotlin default-argument constructor, so absent fields take their declared defaults. That
 * constructor is found by reflection on first need and then cached.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoreInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MoreInfoResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("deeplink", "hasBridgePage", "hasMore", "serviceType")

  /**
   * Shared by both string fields, deeplink and serviceType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deeplink")

  /**
   * Uses the boxed Boolean type so a JSON null can be read; shared by hasBridgePage and hasMore.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasBridgePage")

  /**
   * Volatile, so a reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<MoreInfoResponse>? = null

  override fun fromJson(reader: JsonReader): MoreInfoResponse {
    var deeplink: String? = null
    var hasBridgePage: Boolean? = null
    var hasMore: Boolean? = null
    var serviceType: String? = null
    // Starts with all bits set. Each field read clears its own bit, from deeplink at bit 0 to
    // serviceType at bit 3, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deeplink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasBridgePage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          hasMore = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          serviceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low four bits all cleared means every field appeared. Example: if only deeplink and
    // hasMore appear, the mask is 0xfffffffa, bits 1 and 3 stay set, and this branch is skipped.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters of the primary constructor are provided, call it directly.
      return MoreInfoResponse(
          deeplink = deeplink,
          hasBridgePage = hasBridgePage,
          hasMore = hasMore,
          serviceType = serviceType
      )
    }
    // The parameter list matches the default-argument constructor: the four fields, then the int
    // mask and a marker type. The marker is passed as null below.
    val constructorRef = this.constructorRef ?:
        MoreInfoResponse::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return constructorRef.newInstance(
        deeplink,
        hasBridgePage,
        hasMore,
        serviceType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoreInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("hasBridgePage")
    nullableBooleanAdapter.toJson(writer, value_.hasBridgePage)
    writer.name("hasMore")
    nullableBooleanAdapter.toJson(writer, value_.hasMore)
    writer.name("serviceType")
    nullableStringAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MoreInfoResponse").append(')')
  }
}
