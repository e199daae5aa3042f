/*
 * Converts EndViewItemResponse.AirsItemToContentsList to and from a JSON object via Moshi.
 * fromJson collects each key into a nullable local, then builds the object after endObject. Five
 * properties are required, while recommendInfo may be absent or null. One String adapter serves
 * title, description and information, and toJson emits all six keys in options order.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.data.model.recommend.AirsItemToItemContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EndViewItemResponse_AirsItemToContentsListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndViewItemResponse.AirsItemToContentsList>() {
  /**
   * Branch numbers in fromJson are positions in this list, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "description",
      "contentsNo", "recommendInfo", "information")

  /**
   * Requests the parameterized List type so each element goes through Moshi's adapter for
   * AirsItemToItemContentsVO.
   */
  private val dataAdapter: JsonAdapter<List<AirsItemToItemContentsVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AirsItemToItemContentsVO::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Uses the primitive int type; contentsNo is held as Int? in fromJson only so that an absent key
   * can be detected.
   */
  private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "contentsNo")

  private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO> =
      moshi.adapter(RecommendInfoVO::class.java, emptySet(), "recommendInfo")

  override fun fromJson(reader: JsonReader): EndViewItemResponse.AirsItemToContentsList {
    var data: List<AirsItemToItemContentsVO>? = null
    var title: String? = null
    var description: String? = null
    var contentsNo: Int? = null
    var recommendInfo: RecommendInfoVO? = null
    var information: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails at once here with unexpectedNull; the same pattern
        // guards title, description, contentsNo and information.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        3 -> contentsNo = contentsNoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
        // No null check here: recommendInfo stays null when the key is absent or its value is
        // null.
        4 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
        5 -> information = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("information", "information", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are caught only now, after the whole object is read; for
    // example, an object with only data and title fails with missingProperty for description.
    return EndViewItemResponse.AirsItemToContentsList(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        recommendInfo = recommendInfo,
        information = information ?: throw Util.missingProperty("information", "information", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EndViewItemResponse.AirsItemToContentsList?) {
    // Only a null top-level value is rejected; writing nullable values needs the nullSafe wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("contentsNo")
    contentsNoAdapter.toJson(writer, value_.contentsNo)
    writer.name("recommendInfo")
    recommendInfoAdapter.toJson(writer, value_.recommendInfo)
    writer.name("information")
    stringAdapter.toJson(writer, value_.information)
    writer.endObject()
  }

  /**
   * Capacity 64 matches the string: 21 for the prefix, 42 for the qualified class name and 1 for
   * the closing paren.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("EndViewItemResponse.AirsItemToContentsList").append(')')
  }
}
