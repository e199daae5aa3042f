/*
 * Converts DailyFreePromotionModelVO to and from a JSON object with the keys dailyIssue,
 * dailyWelcome and dailySpecial. fromJson accepts any of them being absent or null and leaves that
 * field null. It skips every key outside the options table. toJson writes all three names in a
 * fixed order and passes each field to its nested adapter, null or not.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyFreePromotionModelVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailyFreePromotionModelVO>() {
  /**
   * Positions 0, 1 and 2 map to the when branches in fromJson, so the order here and there must
   * agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dailyIssue", "dailyWelcome",
      "dailySpecial")

  private val dailyIssueAdapter: JsonAdapter<DailyIssueVO> =
      moshi.adapter(DailyIssueVO::class.java, emptySet(), "dailyIssue")

  private val dailyWelcomeAdapter: JsonAdapter<DailyWelcomeVO> =
      moshi.adapter(DailyWelcomeVO::class.java, emptySet(), "dailyWelcome")

  private val dailySpecialAdapter: JsonAdapter<DailySpecialVO> =
      moshi.adapter(DailySpecialVO::class.java, emptySet(), "dailySpecial")

  override fun fromJson(reader: JsonReader): DailyFreePromotionModelVO {
    reader.beginObject()
    var dailyIssue: DailyIssueVO? = null
    var dailyWelcome: DailyWelcomeVO? = null
    var dailySpecial: DailySpecialVO? = null
    loop@ while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // Whatever the nested adapter returns, null included, is stored without a null check,
        // because each field is nullable.
        0 -> dailyIssue = dailyIssueAdapter.fromJson(reader)
        1 -> dailyWelcome = dailyWelcomeAdapter.fromJson(reader)
        2 -> dailySpecial = dailySpecialAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs every entry consumed, which the loop ensures by skipping unknown names and
    // their values.
    reader.endObject()
    return DailyFreePromotionModelVO(
        dailyIssue = dailyIssue,
        dailyWelcome = dailyWelcome,
        dailySpecial = dailySpecial
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyFreePromotionModelVO?) {
    if (value_ == null) {
      // Only the top-level value is rejected when null; its fields may still be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dailyIssue")
    dailyIssueAdapter.toJson(writer, value_.dailyIssue)
    writer.name("dailyWelcome")
    dailyWelcomeAdapter.toJson(writer, value_.dailyWelcome)
    writer.name("dailySpecial")
    dailySpecialAdapter.toJson(writer, value_.dailySpecial)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DailyFreePromotionModelVO").append(')')
  }
}
