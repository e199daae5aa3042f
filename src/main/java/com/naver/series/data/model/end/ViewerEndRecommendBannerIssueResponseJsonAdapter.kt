/*
 * Converts ViewerEndRecommendBannerIssueResponse to and from JSON with Moshi. fromJson reads the
 * object's keys in a single pass, matches each one against a fixed option list and holds its value
 * in a local nullable slot. It builds the record only after the object closes, so missing keys are
 * checked once all keys have been read. toJson writes all nine properties in one fixed order.
 * Three delegate adapters, one per value type, are shared by every property of that type.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerEndRecommendBannerIssueResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ViewerEndRecommendBannerIssueResponse>() {
  /**
   * Positions in this list are the indexes selectName returns, and the when branches in fromJson
   * rely on them: index 0 is contentsNo and index 8 is volumeNo. Reordering this list without
   * changing the branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
      "issueCount", "title", "useType", "volumeUnitName", "displayVolumeName", "free",
      "serviceType", "volumeNo")

  /**
   * This one Int adapter serves contentsNo, issueCount and volumeNo, just as the String adapter
   * below serves four properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "contentsNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "free")

  override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerIssueResponse {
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
    while (reader.hasNext()) {
      // A result of -1 means the key is not one of the nine, so the key and its value are both
      // skipped and unknown keys are ignored. A repeated known key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any field fails here at once. A missing key is a separate case that is
        // only detected after the loop.
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        1 -> issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount",
            "issueCount", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType",
            "useType", reader)
        4 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "volumeUnitName", "volumeUnitName", reader)
        5 -> displayVolumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayVolumeName", "displayVolumeName", reader)
        6 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free",
            reader)
        7 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
            "serviceType", reader)
        8 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo",
            "volumeNo", reader)
      }
    }
    reader.endObject()
    // Any slot still null means its key never appeared; the first such property, in argument
    // order, throws.
    return ViewerEndRecommendBannerIssueResponse(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
        volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
            "volumeUnitName", reader),
        displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName",
            "displayVolumeName", reader),
        free = free ?: throw Util.missingProperty("free", "free", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
            reader),
        volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader)
    )
  }

  /**
   * A null value is refused outright; callers who need to write null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ViewerEndRecommendBannerIssueResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in.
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

  override fun toString(): String {
    // The capacity of 59 equals the 21 characters of the prefix, plus the 37 of the class name,
    // plus the closing parenthesis, so the builder never has to grow.
    val sb = StringBuilder(59)
    sb.append("GeneratedJsonAdapter(").append("ViewerEndRecommendBannerIssueResponse").append(')')
    return sb.toString()
  }
}
