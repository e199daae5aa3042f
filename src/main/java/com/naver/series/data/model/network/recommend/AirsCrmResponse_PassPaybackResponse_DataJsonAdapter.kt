/*
 * Converts between a JSON object with six required keys and a PassPaybackResponse.Data. Five keys
 * hold text, and "contents" holds a nested object read by the adapter Moshi supplies for
 * PassPaybackContentsResponse. Reading fills one local per key, skips unknown keys, then checks
 * that every local was set before calling the constructor. Writing always emits all six keys in a
 * fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.AirsCrmResponse.PassPaybackResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [AirsCrmResponse.PassPaybackResponse.Data].
 */
public class AirsCrmResponse_PassPaybackResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PassPaybackResponse.Data>() {
  /**
   * selectName returns a key's position in this list, so "title" gives 0 and "mlCrmRewardType"
   * gives 5. The branches in fromJson rely on this order, and any name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "description",
      "contents", "participationStatus", "mlCrmRewardType")

  /**
   * This one String adapter is shared by all five text fields, not only title.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val passPaybackContentsResponseAdapter: JsonAdapter<PassPaybackResponse.Data.PassPaybackContentsResponse> =
      moshi.adapter(PassPaybackResponse.Data.PassPaybackContentsResponse::class.java, emptySet(),
      "contents")


  /**
   * 62 is the exact length of the result: 21 for the prefix, 40 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AirsCrmResponse.PassPaybackResponse.Data").append(')') }

  /**
   * Each local starts as null and stays null only if its key never appears. A JSON null for any
   * key throws at once, so every property ends up either set or reported missing.
   */
  override fun fromJson(reader: JsonReader): PassPaybackResponse.Data {
    var title: String? = null
    var body: String? = null
    var description: String? = null
    var contents: PassPaybackResponse.Data.PassPaybackContentsResponse? = null
    var participationStatus: String? = null
    var mlCrmRewardType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> contents = passPaybackContentsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contents", "contents", reader)
        4 -> participationStatus = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("participationStatus", "participationStatus", reader)
        5 -> mlCrmRewardType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mlCrmRewardType", "mlCrmRewardType", reader)
        -1 -> {
          // Keys outside options are skipped along with their whole value, including any nested
          // object or array, so extra fields sent by the server do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both body and contents are absent, the error names
    // body.
    return PassPaybackResponse.Data(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        participationStatus = participationStatus ?:
            throw Util.missingProperty("participationStatus", "participationStatus", reader),
        mlCrmRewardType = mlCrmRewardType ?:
            throw Util.missingProperty("mlCrmRewardType", "mlCrmRewardType", reader)
    )
  }

  /**
   * A null value throws NullPointerException, so optional values must be written through
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PassPaybackResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("contents")
    passPaybackContentsResponseAdapter.toJson(writer, value_.contents)
    writer.name("participationStatus")
    stringAdapter.toJson(writer, value_.participationStatus)
    writer.name("mlCrmRewardType")
    stringAdapter.toJson(writer, value_.mlCrmRewardType)
    writer.endObject()
  }
}
