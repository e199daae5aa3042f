package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ViewerEndRecommendBannerIssueResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerEndRecommendBannerIssueResponse>() {
  /**
   * Each name's position in this list is its branch number in fromJson, so reordering it means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("contentsNo", "issueCount",
      "title", "useType", "volumeUnitName", "displayVolumeName", "free", "serviceType", "volumeNo")

  /**
   * One adapter per value type serves every field of that type; this one also reads issueCount and
   * volumeNo.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
      "contentsNo")

  private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      emptySet(), "free")

  /**
   * 59 is the exact output length: 21 for the prefix, 37 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("ViewerEndRecommendBannerIssueResponse")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerIssueResponse {
    // Each field starts null, so a null left after the loop means its key never appeared.
    var contentsNo: Int? = null
    var issueCount: Int? = null
    var title: String? = null
    var useType: String? = null
    var volumeUnitName: String? = null
    var displayVolumeName: String? = null
    var free: Boolean? = null
    var serviceType: String? = null
    var volumeNo: Int? = null
    reader.m()
    while (reader.q()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.P(options)) {
        // Keys not in options match no field and are never stored.
        JsonReader.Options.NAME_NOT_FOUND -> {
          reader.U()
          reader.Z()
        }
        0 -> {
          contentsNo = intAdapter.fromJson(reader)
          // An explicit JSON null for a present key throws here, before the missing-key checks
          // below.
          if (contentsNo == null) {
            throw Util.y("contentsNo", "contentsNo", reader)
          }
        }
        1 -> {
          issueCount = intAdapter.fromJson(reader)
          if (issueCount == null) {
            throw Util.y("issueCount", "issueCount", reader)
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.y("title", "title", reader)
          }
        }
        3 -> {
          useType = stringAdapter.fromJson(reader)
          if (useType == null) {
            throw Util.y("useType", "useType", reader)
          }
        }
        4 -> {
          volumeUnitName = stringAdapter.fromJson(reader)
          if (volumeUnitName == null) {
            throw Util.y("volumeUnitName", "volumeUnitName", reader)
          }
        }
        5 -> {
          displayVolumeName = stringAdapter.fromJson(reader)
          if (displayVolumeName == null) {
            throw Util.y("displayVolumeName", "displayVolumeName", reader)
          }
        }
        6 -> {
          free = booleanAdapter.fromJson(reader)
          if (free == null) {
            throw Util.y("free", "free", reader)
          }
        }
        7 -> {
          serviceType = stringAdapter.fromJson(reader)
          if (serviceType == null) {
            throw Util.y("serviceType", "serviceType", reader)
          }
        }
        8 -> {
          volumeNo = intAdapter.fromJson(reader)
          if (volumeNo == null) {
            throw Util.y("volumeNo", "volumeNo", reader)
          }
        }
      }
    }
    reader.o()
    // All nine keys are required; any one absent from the object fails the whole response.
    if (contentsNo == null) {
      throw Util.p("contentsNo", "contentsNo", reader)
    }
    if (issueCount == null) {
      throw Util.p("issueCount", "issueCount", reader)
    }
    if (title == null) {
      throw Util.p("title", "title", reader)
    }
    if (useType == null) {
      throw Util.p("useType", "useType", reader)
    }
    if (volumeUnitName == null) {
      throw Util.p("volumeUnitName", "volumeUnitName", reader)
    }
    if (displayVolumeName == null) {
      throw Util.p("displayVolumeName", "displayVolumeName", reader)
    }
    if (free == null) {
      throw Util.p("free", "free", reader)
    }
    if (serviceType == null) {
      throw Util.p("serviceType", "serviceType", reader)
    }
    if (volumeNo == null) {
      throw Util.p("volumeNo", "volumeNo", reader)
    }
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
    // Null is rejected rather than written as JSON null, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written under the same names fromJson reads, so the output parses back to equal
    // values.
    writer.n()
    writer.v("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.v("issueCount")
    intAdapter.toJson(writer, value_.issueCount)
    writer.v("title")
    stringAdapter.toJson(writer, value_.title)
    writer.v("useType")
    stringAdapter.toJson(writer, value_.useType)
    writer.v("volumeUnitName")
    stringAdapter.toJson(writer, value_.volumeUnitName)
    writer.v("displayVolumeName")
    stringAdapter.toJson(writer, value_.displayVolumeName)
    writer.v("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.v("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.v("volumeNo")
    intAdapter.toJson(writer, value_.volumeNo)
    writer.r()
  }
}
