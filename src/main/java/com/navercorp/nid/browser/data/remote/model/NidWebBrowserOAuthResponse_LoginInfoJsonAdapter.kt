/*
 * Converts between LoginInfo and a JSON object with snake_case keys, reading the keys in any order
 * and writing them back in one fixed order. Reading matches each key by its index in options and
 * builds the object only after the closing brace, so missing required fields are reported at that
 * point.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NidWebBrowserOAuthResponse_LoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NidWebBrowserOAuthResponse.LoginInfo>() {

  /**
   * The position of each name is the index that selectName returns in fromJson, so reordering or
   * inserting a name here means renumbering the when branches to match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("issue_datetype", "code", "text", "title", "inapp_view", "redirect_url",
      "timestamp")

  private val stringAdapter: JsonAdapter<String> =
      AdapterFactory.createAdapter(moshi, String::class.java, "issueDateType")

  /**
   * Used for inapp_view and redirect_url, whose null results are stored as they are instead of
   * being rejected.
   */
  private val optionalStringAdapter: JsonAdapter<String> =
      AdapterFactory.createAdapter(moshi, String::class.java, "inappView")

  /**
   * Long always has a primitive counterpart, so the !! never throws.
   */
  private val timestampAdapter: JsonAdapter<Long> =
      AdapterFactory.createAdapter(moshi, Long::class.javaPrimitiveType!!, "timestamp")

  override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.LoginInfo {
    reader.beginObject()
    var issueDateType: String? = null
        var code: String? = null
        var text: String? = null
        var title: String? = null
        var inappView: String? = null
        var redirectUrl: String? = null
        var timestamp: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the reader would still be on it when the loop asks
          // for the next name.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails right here. An absent key fails only
          // after endObject. A repeated key overwrites the earlier value.
          issueDateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueDateType",
          "issue_datetype", reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        2 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        4 -> {
          inappView = optionalStringAdapter.fromJson(reader)
        }
        5 -> {
          redirectUrl = optionalStringAdapter.fromJson(reader)
        }
        6 -> {
          timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order. For example, {"code":"x","extra":1} stores
    // code at index 1 and skips extra at -1, then fails first on issueDateType, naming both the
    // property and its JSON key.
    return NidWebBrowserOAuthResponse.LoginInfo(
        issueDateType = issueDateType ?: throw Util.missingProperty("issueDateType", "issue_datetype",
            reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        inappView = inappView,
        redirectUrl = redirectUrl,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  /**
   * The key is written for every field, including inapp_view and redirect_url when their values
   * are null.
   */
  override fun toJson(writer: JsonWriter, value: NidWebBrowserOAuthResponse.LoginInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue_datetype")
    stringAdapter.toJson(writer, value.issueDateType)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("inapp_view")
    optionalStringAdapter.toJson(writer, value.inappView)
    writer.name("redirect_url")
    optionalStringAdapter.toJson(writer, value.redirectUrl)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  /**
   * A capacity of 58 is the exact length: 21 characters of prefix, 36 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("NidWebBrowserOAuthResponse.LoginInfo").append(')')
    }
}
