/*
 * Converts StarScoreResponse to and from JSON with Moshi, using one Moshi adapter per primitive
 * type, each obtained once in the constructor. fromJson matches key names against a prebuilt
 * options table and collects the values in nullable locals. It builds the object only after the
 * whole JSON object has been read, so the order of keys in the input does not matter. toJson
 * writes all five fields in a fixed order.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StarScoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StarScoreResponse>() {
  /**
   * The order of these names sets the indexes that selectName returns, and the when branches in
   * fromJson match those indexes as 0 to 4. Reordering one list without the other would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "volumeNo",
      "starScoreParticipationCount", "starScoreAverage", "joinStarScore")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "contentsNo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "starScoreParticipationCount")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "starScoreAverage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "joinStarScore")

  /**
   * The 39 passed to buildString is only the builder's initial capacity; the resulting string is
   * GeneratedJsonAdapter(StarScoreResponse).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StarScoreResponse").append(')') }

  override fun fromJson(reader: JsonReader): StarScoreResponse {
    // Each local stays null until its key is read, and a key that appears twice keeps its last
    // value.
    var contentsNo: Int? = null
    var volumeNo: Int? = null
    var starScoreParticipationCount: Long? = null
    var starScoreAverage: Float? = null
    var joinStarScore: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here with unexpectedNull. An absent
        // key fails later, with missingProperty.
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo",
            "volumeNo", reader)
        2 -> starScoreParticipationCount = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("starScoreParticipationCount", "starScoreParticipationCount",
                reader)
        3 -> starScoreAverage = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("starScoreAverage", "starScoreAverage", reader)
        4 -> joinStarScore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "joinStarScore", "joinStarScore", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here. For example, input holding only contentsNo and volumeNo fails on
    // starScoreParticipationCount.
    return StarScoreResponse(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
            reader),
        volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
        starScoreParticipationCount = starScoreParticipationCount ?: throw
            Util.missingProperty("starScoreParticipationCount", "starScoreParticipationCount",
                reader),
        starScoreAverage = starScoreAverage ?: throw Util.missingProperty("starScoreAverage",
            "starScoreAverage", reader),
        joinStarScore = joinStarScore ?: throw Util.missingProperty("joinStarScore",
            "joinStarScore", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StarScoreResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("volumeNo")
    intAdapter.toJson(writer, value_.volumeNo)
    writer.name("starScoreParticipationCount")
    longAdapter.toJson(writer, value_.starScoreParticipationCount)
    writer.name("starScoreAverage")
    floatAdapter.toJson(writer, value_.starScoreAverage)
    writer.name("joinStarScore")
    booleanAdapter.toJson(writer, value_.joinStarScore)
    writer.endObject()
  }
}
