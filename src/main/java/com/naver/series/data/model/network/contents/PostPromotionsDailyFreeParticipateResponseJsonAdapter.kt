/*
 * Converts PostPromotionsDailyFreeParticipateResponse to and from a JSON object with Moshi.
 * fromJson matches each key to an index in options, reads its value with the adapter for that
 * type, and builds the object only after the closing brace. toJson always writes all three keys in
 * a fixed order. The three value adapters are fetched once, when the adapter is built.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostPromotionsDailyFreeParticipateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostPromotionsDailyFreeParticipateResponse>() {
  /**
   * The order of these names sets the indexes 0, 1 and 2 that fromJson branches on, so both must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issueDescription",
      "dailyWelcomeIssueCount", "dailyFreeIssueCount")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "issueDescription")

  /**
   * Requested with the boxed Integer type, unlike intAdapter, so this field can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "dailyWelcomeIssueCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "dailyFreeIssueCount")

  public override fun fromJson(reader: JsonReader): PostPromotionsDailyFreeParticipateResponse {
    // A value still null after the loop means its key never appeared; a repeated key overwrites
    // the earlier value.
    var issueDescription: String? = null
    var dailyWelcomeIssueCount: Int? = null
    var dailyFreeIssueCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are dropped along with their values, so extra fields never fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here, while an absent key fails later through
        // missingProperty.
        0 -> issueDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueDescription",
            "issueDescription", reader)
        1 -> dailyWelcomeIssueCount = nullableIntAdapter.fromJson(reader)
        2 -> dailyFreeIssueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyFreeIssueCount",
            "dailyFreeIssueCount", reader)
      }
    }
    reader.endObject()
    return PostPromotionsDailyFreeParticipateResponse(
        issueDescription = issueDescription ?: throw Util.missingProperty("issueDescription", "issueDescription",
            reader),
        dailyWelcomeIssueCount = dailyWelcomeIssueCount,
        dailyFreeIssueCount = dailyFreeIssueCount ?: throw Util.missingProperty("dailyFreeIssueCount",
            "dailyFreeIssueCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PostPromotionsDailyFreeParticipateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issueDescription")
    stringAdapter.toJson(writer, value_.issueDescription)
    writer.name("dailyWelcomeIssueCount")
    nullableIntAdapter.toJson(writer, value_.dailyWelcomeIssueCount)
    writer.name("dailyFreeIssueCount")
    intAdapter.toJson(writer, value_.dailyFreeIssueCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("PostPromotionsDailyFreeParticipateResponse")
      append(')') }
}
