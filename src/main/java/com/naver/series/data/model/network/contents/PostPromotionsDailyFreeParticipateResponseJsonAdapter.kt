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
   * Positions in this list are the branch numbers in fromJson; keep both in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("issueDescription",
      "dailyWelcomeIssueCount", "dailyFreeIssueCount")


  private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(),
      "issueDescription")

  /**
   * Boxed Integer type so a JSON null can be held; dailyFreeIssueCount uses primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.f(Int::class.javaObjectType, emptySet(),
      "dailyWelcomeIssueCount")

  private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.java, emptySet(),
      "dailyFreeIssueCount")

  public override fun fromJson(reader: JsonReader): PostPromotionsDailyFreeParticipateResponse {
    // Nullable locals let a missing required key be detected after the loop and reported by name.
    var issueDescription: String? = null
    var dailyWelcomeIssueCount: Int? = null
    var dailyFreeIssueCount: Int? = null
    reader.m()
    while (reader.q()) {
      when (reader.P(options)) {
        -1 -> {
          reader.U()
          reader.Z()
        }
        // An explicit JSON null fails here at once rather than leaving the field unset.
        0 -> issueDescription = stringAdapter.fromJson(reader) ?: throw Util.y("issueDescription",
            "issueDescription", reader)
        // Absent or null both leave this field null without error.
        1 -> dailyWelcomeIssueCount = nullableIntAdapter.fromJson(reader)
        2 -> dailyFreeIssueCount = intAdapter.fromJson(reader) ?: throw Util.y("dailyFreeIssueCount",
            "dailyFreeIssueCount", reader)
      }
    }
    reader.o()
    return PostPromotionsDailyFreeParticipateResponse(
        issueDescription = issueDescription ?: throw Util.p("issueDescription", "issueDescription",
            reader),
        dailyWelcomeIssueCount = dailyWelcomeIssueCount,
        dailyFreeIssueCount = dailyFreeIssueCount ?: throw Util.p("dailyFreeIssueCount",
            "dailyFreeIssueCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PostPromotionsDailyFreeParticipateResponse?) {
    // Null values are rejected; callers needing null output must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.v("issueDescription")
    stringAdapter.toJson(writer, value_.issueDescription)
    writer.v("dailyWelcomeIssueCount")
    nullableIntAdapter.toJson(writer, value_.dailyWelcomeIssueCount)
    writer.v("dailyFreeIssueCount")
    intAdapter.toJson(writer, value_.dailyFreeIssueCount)
    writer.r()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("PostPromotionsDailyFreeParticipateResponse")
      append(')') }
}
