/*
 * Converts ViewerScrapSyncRequest to and from a JSON object with Moshi. Reading matches each key
 * against a fixed name table, sends the value to a delegate adapter for its type and keeps it in a
 * local. The request is built only after the whole object is consumed, so required fields are
 * checked no matter what order the keys arrive in. Writing emits all thirteen keys in a fixed
 * order through the same delegates. The delegates are resolved once in the constructor and shared
 * by every field of the same type and nullability.
 */
package com.naver.series.data.model.network.viewer.scrap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ViewerScrapSyncRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapSyncRequest>() {
  /**
   * Key positions matter because selectName returns the index of the matched key. For example,
   * "scrapPercent" yields 9 and lands in branch 9 of fromJson. Reordering this list without
   * renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "volumeNo",
      "scrapType", "location", "cfi", "bookmarkType", "bookmarkAdditionalInfo", "highlightText",
      "memo", "scrapPercent", "tableOfContents", "clientRequestDate", "serviceType")

  /**
   * Serves the non-null Int fields contentsNo, volumeNo and scrapPercent.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

  /**
   * Serves the required String fields scrapType and serviceType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scrapType")

  /**
   * Serves the six optional String fields, location through memo, which may be absent or JSON
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  /**
   * Uses the boxed Int type so tableOfContents can read and write null, which intAdapter does not
   * allow.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tableOfContents")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "clientRequestDate")

  /**
   * Each local starts as null, meaning "not seen yet". A repeated key overwrites the earlier
   * value.
   */
  override fun fromJson(reader: JsonReader): ViewerScrapSyncRequest {
    var contentsNo: Int? = null
    var volumeNo: Int? = null
    var scrapType: String? = null
    var location: String? = null
    var cfi: String? = null
    var bookmarkType: String? = null
    var bookmarkAdditionalInfo: String? = null
    var highlightText: String? = null
    var memo: String? = null
    var scrapPercent: Int? = null
    var tableOfContents: Int? = null
    var clientRequestDate: Long? = null
    var serviceType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull. An absent key
        // is only detected after the loop.
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo",
            "volumeNo", reader)
        2 -> scrapType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scrapType",
            "scrapType", reader)
        3 -> location = nullableStringAdapter.fromJson(reader)
        4 -> cfi = nullableStringAdapter.fromJson(reader)
        5 -> bookmarkType = nullableStringAdapter.fromJson(reader)
        6 -> bookmarkAdditionalInfo = nullableStringAdapter.fromJson(reader)
        7 -> highlightText = nullableStringAdapter.fromJson(reader)
        8 -> memo = nullableStringAdapter.fromJson(reader)
        9 -> scrapPercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scrapPercent",
            "scrapPercent", reader)
        10 -> tableOfContents = nullableIntAdapter.fromJson(reader)
        // Read as Long, so timestamps beyond the Int range still parse.
        11 -> clientRequestDate = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientRequestDate", "clientRequestDate", reader)
        12 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
            "serviceType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key and extra server fields do no harm.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here never appeared in the object, and the first one missing in
    // this order throws missingProperty. Absent optional fields stay null.
    return ViewerScrapSyncRequest(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
        scrapType = scrapType ?: throw Util.missingProperty("scrapType", "scrapType", reader),
        location = location,
        cfi = cfi,
        bookmarkType = bookmarkType,
        bookmarkAdditionalInfo = bookmarkAdditionalInfo,
        highlightText = highlightText,
        memo = memo,
        scrapPercent = scrapPercent ?: throw Util.missingProperty("scrapPercent", "scrapPercent",
            reader),
        tableOfContents = tableOfContents,
        clientRequestDate = clientRequestDate ?: throw Util.missingProperty("clientRequestDate",
            "clientRequestDate", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
            reader)
    )
  }

  /**
   * The parameter is nullable only to match JsonAdapter. A null request throws, so callers that
   * need null must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ViewerScrapSyncRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options table, optional ones included even when
    // their value is null.
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("volumeNo")
    intAdapter.toJson(writer, value_.volumeNo)
    writer.name("scrapType")
    stringAdapter.toJson(writer, value_.scrapType)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("cfi")
    nullableStringAdapter.toJson(writer, value_.cfi)
    writer.name("bookmarkType")
    nullableStringAdapter.toJson(writer, value_.bookmarkType)
    writer.name("bookmarkAdditionalInfo")
    nullableStringAdapter.toJson(writer, value_.bookmarkAdditionalInfo)
    writer.name("highlightText")
    nullableStringAdapter.toJson(writer, value_.highlightText)
    writer.name("memo")
    nullableStringAdapter.toJson(writer, value_.memo)
    writer.name("scrapPercent")
    intAdapter.toJson(writer, value_.scrapPercent)
    writer.name("tableOfContents")
    nullableIntAdapter.toJson(writer, value_.tableOfContents)
    writer.name("clientRequestDate")
    longAdapter.toJson(writer, value_.clientRequestDate)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }

  /**
   * Returns the fixed text "GeneratedJsonAdapter(ViewerScrapSyncRequest)". The 44 is only the
   * builder's starting capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViewerScrapSyncRequest").append(')')
    }
}
