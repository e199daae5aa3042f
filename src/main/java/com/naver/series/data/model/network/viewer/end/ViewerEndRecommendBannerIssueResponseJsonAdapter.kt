/*
 * Converts ViewerEndRecommendBannerIssueResponse to and from JSON with Moshi. Three delegate
 * adapters are built once from the Moshi instance in the constructor and shared by both
 * directions. fromJson walks the object, matching each key to an index in the options table and
 * collecting values in nullable locals, then checks that every field arrived before building the
 * object. toJson writes all nine fields in a fixed order. Unknown keys are skipped, and any field
 * that is JSON null or absent causes an exception.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ViewerEndRecommendBannerIssueResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerEndRecommendBannerIssueResponse>() {
  /**
   * selectName returns positions in this list, so this order must match the when branches 0 to 8
   * in fromJson; reordering one without the other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "issueCount",
      "title", "useType", "volumeUnitName", "displayVolumeName", "free", "serviceType", "volumeNo")

  /**
   * One Int adapter serves contentsNo, issueCount and volumeNo.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "contentsNo")

  /**
   * Shared by title, useType, volumeUnitName, displayVolumeName and serviceType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "free")

  /**
   * The builder capacity of 59 fits the fixed text exactly: 21 characters of
   * "GeneratedJsonAdapter(", 37 of the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("ViewerEndRecommendBannerIssueResponse")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerIssueResponse {
    // Every local starts as null, so after the loop a null means that key never appeared.
    var contentsNo: Int? = null
    var issueCount: Int? = null
    var title: String? = null
    var useType: String? = null
    var volumeUnitName: String? = null
    var displayVolumeName: String? = null
    var free: Boolean? = null
    var serviceType: String? = null
    var volumeNo: Int? = null
    reader.beginObject()
    // If a key repeats, its branch runs again and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // Yields the key's index in options, or -1 for a key not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Both name and value must be consumed so the reader stops at the next key; an extra key
          // such as "badge" is simply ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key given as JSON null is rejected here at once, while a key that never appears is
          // reported only after the loop.
          contentsNo = intAdapter.fromJson(reader)
          if (contentsNo == null) {
            throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
          }
        }
        1 -> {
          issueCount = intAdapter.fromJson(reader)
          if (issueCount == null) {
            throw Util.unexpectedNull("issueCount", "issueCount", reader)
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        3 -> {
          useType = stringAdapter.fromJson(reader)
          if (useType == null) {
            throw Util.unexpectedNull("useType", "useType", reader)
          }
        }
        4 -> {
          volumeUnitName = stringAdapter.fromJson(reader)
          if (volumeUnitName == null) {
            throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
          }
        }
        5 -> {
          displayVolumeName = stringAdapter.fromJson(reader)
          if (displayVolumeName == null) {
            throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
          }
        }
        6 -> {
          free = booleanAdapter.fromJson(reader)
          if (free == null) {
            throw Util.unexpectedNull("free", "free", reader)
          }
        }
        7 -> {
          serviceType = stringAdapter.fromJson(reader)
          if (serviceType == null) {
            throw Util.unexpectedNull("serviceType", "serviceType", reader)
          }
        }
        8 -> {
          volumeNo = intAdapter.fromJson(reader)
          if (volumeNo == null) {
            throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
          }
        }
      }
    }
    // The missing-field checks run after the whole object is consumed.
    reader.endObject()
    // The checks follow field order, so only the first absent field is reported; if both title and
    // free are missing, the error names title.
    if (contentsNo == null) {
      throw Util.missingProperty("contentsNo", "contentsNo", reader)
    }
    if (issueCount == null) {
      throw Util.missingProperty("issueCount", "issueCount", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (useType == null) {
      throw Util.missingProperty("useType", "useType", reader)
    }
    if (volumeUnitName == null) {
      throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
    }
    if (displayVolumeName == null) {
      throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader)
    }
    if (free == null) {
      throw Util.missingProperty("free", "free", reader)
    }
    if (serviceType == null) {
      throw Util.missingProperty("serviceType", "serviceType", reader)
    }
    if (volumeNo == null) {
      throw Util.missingProperty("volumeNo", "volumeNo", reader)
    }
    // Each local is smart-cast to non-null by the checks above.
    return ViewerEndRecommendBannerIssueResponse(
        contentsNo = contentsNo,
        issueCount = issueCount,
        title = title,
        useType = useType,
        volumeUnitName = volumeUnitName,
        displayVolumeName = displayVolumeName,
        free = free,
        serviceType = serviceType,
        volumeNo = volumeNo
    )
  }

  override fun toJson(writer: JsonWriter, value_: ViewerEndRecommendBannerIssueResponse?) {
    // This adapter never writes a JSON null for the whole object; it throws instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written in options order, because none of them can be null.
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("issueCount")
    intAdapter.toJson(writer, value_.issueCount)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("useType")
    stringAdapter.toJson(writer, value_.useType)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, value_.volumeUnitName)
    writer.name("displayVolumeName")
    stringAdapter.toJson(writer, value_.displayVolumeName)
    writer.name("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("volumeNo")
    intAdapter.toJson(writer, value_.volumeNo)
    writer.endObject()
  }
}
