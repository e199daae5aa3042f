/*
 * Converts ApiAutoPassMenuResponse to and from JSON with Moshi. fromJson matches each name against
 * a fixed option table and records which fields were seen in a bitmask. The mask then picks either
 * the plain constructor or a cached reflective one that fills in defaults. toJson writes the four
 * fields back in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ApiAutoPassMenuResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiAutoPassMenuResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 menuState, 1 title, 2
   * styledDescriptionList, 3 deeplink.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menuState", "title",
      "styledDescriptionList", "deeplink")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "menuState")

  private val nullableListOfStyledTextSpanResponseAdapter:
      JsonAdapter<List<StyledTextSpanResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StyledTextSpanResponse::class.java),
      emptySet(), "styledDescriptionList")

  /**
   * Set on the first input that lacks a field; concurrent first calls may each look it up and
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ApiAutoPassMenuResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiAutoPassMenuResponse").append(')') }

  override fun fromJson(reader: JsonReader): ApiAutoPassMenuResponse {
    var menuState: String? = null
    var title: String? = null
    var styledDescriptionList: List<StyledTextSpanResponse>? = null
    var deeplink: String? = null
    // Starts with all bits set; reading a field clears its bit (1, 2, 4, 8), so a set bit means
    // absent. An explicit JSON null still clears the bit, and a repeated name overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          menuState = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          styledDescriptionList = nullableListOfStyledTextSpanResponseAdapter.fromJson(reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          deeplink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8).inv()
        }
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means all four low bits were cleared, so every field was present.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      ApiAutoPassMenuResponse(
        menuState = menuState,
        title = title,
        styledDescriptionList = styledDescriptionList,
        deeplink = deeplink
      )
    } else {
      // The constructor taking an extra int mask and a marker applies declared defaults for set
      // bits; with only title present, mask0 is 0xFFFFFFFD, so the other three fields take their
      // defaults.
      val localConstructor: Constructor<ApiAutoPassMenuResponse> = this.constructorRef ?:
          ApiAutoPassMenuResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          menuState,
          title,
          styledDescriptionList,
          deeplink,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiAutoPassMenuResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written each time; the writer's serializeNulls setting decides whether
    // null values appear.
    writer.beginObject()
    writer.name("menuState")
    nullableStringAdapter.toJson(writer, value_.menuState)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("styledDescriptionList")
    nullableListOfStyledTextSpanResponseAdapter.toJson(writer, value_.styledDescriptionList)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
