/*
 * Moshi adapter that reads and writes StartScoreResult as a JSON object with three required
 * fields. fromJson walks the object once and matches each name against the options table by index.
 * It keeps values in nullable locals and, only after endObject, checks that every field arrived
 * before building the result. toJson writes the same three names in a fixed order through per-type
 * adapters obtained from Moshi at construction.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartScoreResultJsonAdapter(moshi: Moshi) : JsonAdapter<StartScoreResult>() {
  /**
   * The order here matters: selectName returns 0, 1 or 2 by position in this list, and the when in
   * fromJson relies on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
      "starScoreParticipationCount", "starScoreAverage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "starScoreParticipationCount")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "starScoreAverage")

  /**
   * Capacity 38 is the exact length of "GeneratedJsonAdapter(" (21) plus "StartScoreResult" (16)
   * plus ")" (1).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StartScoreResult").append(')') }

  override fun fromJson(reader: JsonReader): StartScoreResult {
    var contentsNo: Int? = null
    var starScoreParticipationCount: Long? = null
    var starScoreAverage: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known field throws at once; a repeated key overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        1 -> starScoreParticipationCount = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("starScoreParticipationCount",
            "starScoreParticipationCount", reader)
        2 -> starScoreAverage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starScoreAverage",
            "starScoreAverage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object throws here, e.g. {"contentsNo":1,"starScoreAverage":4.5}
    // fails on starScoreParticipationCount.
    return StartScoreResult(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        starScoreParticipationCount = starScoreParticipationCount ?: throw
            Util.missingProperty("starScoreParticipationCount", "starScoreParticipationCount",
            reader),
        starScoreAverage = starScoreAverage ?: throw Util.missingProperty("starScoreAverage",
            "starScoreAverage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StartScoreResult?) {
    // A null value cannot be written as an object; wrapping this adapter with nullSafe() writes a
    // JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value.contentsNo)
    writer.name("starScoreParticipationCount")
    longAdapter.toJson(writer, value.starScoreParticipationCount)
    writer.name("starScoreAverage")
    floatAdapter.toJson(writer, value.starScoreAverage)
    writer.endObject()
  }
}
