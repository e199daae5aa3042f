/*
 * Converts AudibleVolume to and from a JSON object with Moshi. The constructor takes one delegate
 * adapter per property type from the given Moshi instance. fromJson matches each key against a
 * fixed name table, keeps the values in nullable locals and builds the object only after the
 * closing brace. toJson writes every property in a fixed key order. Both directions treat all
 * eleven properties as required and non-null.
 */
package com.naver.series.audible.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudibleVolumeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudibleVolume>() {
  /**
   * selectName returns positions in this table, so its order must match the when branches 0 to 10
   * in fromJson; for example, "free" sits at index 5 and is handled by branch 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "volumeNo",
      "audibleSequence", "displayVolumeName", "thumbnailUrl", "free", "fileSize", "playTime",
      "playbackTime", "playbackCount", "volumeUnitName")

  /**
   * contentsNo, volumeNo, fileSize and playbackCount all share this Int adapter, even though it is
   * fetched under the name contentsNo.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "contentsNo")

  /**
   * audibleSequence, displayVolumeName, thumbnailUrl and volumeUnitName all reuse this one String
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "audibleSequence")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "free")

  /**
   * playTime and playbackTime both go through this single Float adapter.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "playTime")

  /**
   * The capacity of 35 equals the length of the text produced: 21 characters for the prefix, 13
   * for the class name and 1 for the closing parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("AudibleVolume").append(')')
  }

  override fun fromJson(reader: JsonReader): AudibleVolume? {
    // A null local means the key has not appeared yet; if a key appears twice, the later value
    // overwrites the earlier one.
    var contentsNo: Int? = null
    var volumeNo: Int? = null
    var audibleSequence: String? = null
    var displayVolumeName: String? = null
    var thumbnailUrl: String? = null
    var free: Boolean? = null
    var fileSize: Int? = null
    var playTime: Float? = null
    var playbackTime: Float? = null
    var playbackCount: Int? = null
    var volumeUnitName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch -1 means the key is not in the options table.
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and its value keeps the reader aligned on the next key, so
          // extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a key that is present fails at once with unexpectedNull; an
        // absent key is reported only after the whole object has been read.
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo",
            "volumeNo", reader)
        2 -> audibleSequence = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "audibleSequence", "audibleSequence", reader)
        3 -> displayVolumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayVolumeName", "displayVolumeName", reader)
        4 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl",
            "thumbnailUrl", reader)
        5 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free", reader)
        6 -> fileSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize",
            "fileSize", reader)
        7 -> playTime = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playTime",
            "playTime", reader)
        8 -> playbackTime = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackTime",
            "playbackTime", reader)
        9 -> playbackCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackCount",
            "playbackCount", reader)
        10 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "volumeUnitName", "volumeUnitName", reader)
      }
    }
    // This consumes the closing brace before the missing-key checks below, so the first absent
    // property in declaration order is the one reported.
    reader.endObject()
    // No property has a default, so each absent key throws missingProperty; for example, JSON
    // without "free" fails even when the other ten keys are all present.
    return AudibleVolume(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
        audibleSequence = audibleSequence ?: throw Util.missingProperty("audibleSequence",
            "audibleSequence", reader),
        displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName",
            "displayVolumeName", reader),
        thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl",
            reader),
        free = free ?: throw Util.missingProperty("free", "free", reader),
        fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
        playTime = playTime ?: throw Util.missingProperty("playTime", "playTime", reader),
        playbackTime = playbackTime ?: throw Util.missingProperty("playbackTime", "playbackTime",
            reader),
        playbackCount = playbackCount ?: throw Util.missingProperty("playbackCount", "playbackCount",
            reader),
        volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
            "volumeUnitName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AudibleVolume?) {
    // A null value is refused rather than written out as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in constructor order with the same names as the options table, so output
    // from toJson reads back through fromJson.
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value.contentsNo)
    writer.name("volumeNo")
    intAdapter.toJson(writer, value.volumeNo)
    writer.name("audibleSequence")
    stringAdapter.toJson(writer, value.audibleSequence)
    writer.name("displayVolumeName")
    stringAdapter.toJson(writer, value.displayVolumeName)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("free")
    booleanAdapter.toJson(writer, value.free)
    writer.name("fileSize")
    intAdapter.toJson(writer, value.fileSize)
    writer.name("playTime")
    floatAdapter.toJson(writer, value.playTime)
    writer.name("playbackTime")
    floatAdapter.toJson(writer, value.playbackTime)
    writer.name("playbackCount")
    intAdapter.toJson(writer, value.playbackCount)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, value.volumeUnitName)
    writer.endObject()
  }
}
