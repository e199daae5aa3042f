/*
 * Reads and writes DailyFreePromotionModel as a JSON object with four optional members. Each
 * member goes through its own Moshi adapter, fetched once when this adapter is built. fromJson
 * matches each name against a prebuilt options table, while toJson writes all four names in a
 * fixed order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyFreePromotionModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailyFreePromotionModel>() {
  /**
   * Name order here sets indices 0 to 3, which the when branches in fromJson depend on, so
   * reordering one means reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dailyIssue", "dailyWelcome",
      "dailySpecial", "dailyLucky")

  private val nullableDailyIssueAdapter: JsonAdapter<DailyIssue?> =
      moshi.adapter<DailyIssue?>(DailyIssue::class.java, emptySet<Annotation>(), "dailyIssue")

  private val nullableDailyWelcomeAdapter: JsonAdapter<DailyWelcome?> =
      moshi.adapter<DailyWelcome?>(DailyWelcome::class.java, emptySet<Annotation>(),
      "dailyWelcome")

  private val nullableDailySpecialAdapter: JsonAdapter<DailySpecial?> =
      moshi.adapter<DailySpecial?>(DailySpecial::class.java, emptySet<Annotation>(), "dailySpecial")

  private val nullableDailyLuckyAdapter: JsonAdapter<DailyLucky?> =
      moshi.adapter<DailyLucky?>(DailyLucky::class.java, emptySet<Annotation>(), "dailyLucky")

  /**
   * The capacity is only a size hint for the builder and does not limit the string's length.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DailyFreePromotionModel").append(')') }

  override fun fromJson(reader: JsonReader): DailyFreePromotionModel {
    reader.beginObject()
    // Members missing from the input stay null, so an empty object gives a model with all four
    // fields null.
    var dailyIssue: DailyIssue? = null
    var dailyWelcome: DailyWelcome? = null
    var dailySpecial: DailySpecial? = null
    var dailyLucky: DailyLucky? = null
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 for a name not in options; a repeated name
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> dailyIssue = nullableDailyIssueAdapter.fromJson(reader)
        1 -> dailyWelcome = nullableDailyWelcomeAdapter.fromJson(reader)
        2 -> dailySpecial = nullableDailySpecialAdapter.fromJson(reader)
        3 -> dailyLucky = nullableDailyLuckyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Runs after the loop has used up every member, consuming the closing brace.
    reader.endObject()
    return DailyFreePromotionModel(
        dailyIssue = dailyIssue,
        dailyWelcome = dailyWelcome,
        dailySpecial = dailySpecial,
        dailyLucky = dailyLucky
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyFreePromotionModel?) {
    // A null model is rejected here rather than written as JSON null, which is left to a nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dailyIssue")
    nullableDailyIssueAdapter.toJson(writer, value_.dailyIssue)
    writer.name("dailyWelcome")
    nullableDailyWelcomeAdapter.toJson(writer, value_.dailyWelcome)
    writer.name("dailySpecial")
    nullableDailySpecialAdapter.toJson(writer, value_.dailySpecial)
    writer.name("dailyLucky")
    nullableDailyLuckyAdapter.toJson(writer, value_.dailyLucky)
    writer.endObject()
  }
}
