/*
 * Reads and writes AuthenticationRequestJsonFromWebResponse, which carries an
 * AuthenticationRequestJsonResponse.Options payload with status, success, resultCode and
 * resultMsg. Child adapters come from the Moshi passed to the constructor. fromJson fills local
 * nullable slots as keys arrive in any order and builds the object once the closing brace is read.
 * toJson emits all five names in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationRequestJsonFromWebResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationRequestJsonFromWebResponse>() {
  /**
   * Positions 0 to 4 are the indices that selectName returns and that the when in fromJson depends
   * on. resultMsg is the JSON key, not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result",
      "status", "success", "resultCode", "resultMsg")

  /**
   * Delegates the nested result object to the adapter Moshi resolves for Options, so its fields
   * are parsed there.
   */
  private val resultAdapter: JsonAdapter<AuthenticationRequestJsonResponse.Options?> =
      moshi.adapter(AuthenticationRequestJsonResponse.Options::class.java, emptySet(), "result")

  /**
   * Also used for resultMsg, because both fields are String?.
   */
  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val successAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val resultCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "resultCode")

  /**
   * The capacity is 62: 21 prefix characters, 40 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonFromWebResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): AuthenticationRequestJsonFromWebResponse {
    var result: AuthenticationRequestJsonResponse.Options? = null
    var status: String? = null
    var success: Boolean? = null
    var resultCode: Int? = null
    var resultMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = resultAdapter.fromJson(reader)
        1 -> status = statusAdapter.fromJson(reader)
        2 -> success = successAdapter.fromJson(reader)
        3 -> resultCode = resultCodeAdapter.fromJson(reader)
        4 -> resultMsg = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The key resultMsg lands in resultMessage. Missing keys stay null, and for duplicates the
    // last one read wins.
    return AuthenticationRequestJsonFromWebResponse(
        result = result,
        status = status,
        success = success,
        resultCode = resultCode,
        resultMessage = resultMsg
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJsonFromWebResponse?) {
    // Callers with nullable values wrap this adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("success")
    successAdapter.toJson(writer, value_.success)
    writer.name("resultCode")
    resultCodeAdapter.toJson(writer, value_.resultCode)
    writer.name("resultMsg")
    statusAdapter.toJson(writer, value_.resultMessage)
    writer.endObject()
  }
}
