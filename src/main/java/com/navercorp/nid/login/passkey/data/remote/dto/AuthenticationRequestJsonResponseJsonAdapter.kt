/*
 * Reads and writes AuthenticationRequestJsonResponse with its result, status and success keys.
 * Three child adapters are resolved once from the constructor's Moshi. fromJson collects values
 * into locals while walking the object and skips unknown keys. toJson writes every key in the
 * order result, status, success.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationRequestJsonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationRequestJsonResponse>() {
  /**
   * This order fixes the selectName indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "success")

  private val resultAdapter: JsonAdapter<AuthenticationRequestJsonResponse.Options?> =
      moshi.adapter(AuthenticationRequestJsonResponse.Options::class.java, emptySet(), "result")

  /**
   * javaObjectType asks for the boxed Integer adapter so status can be null. Here status is Int?,
   * unlike the String status in the web response.
   */
  private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val successAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  /**
   * The capacity is 55: 21 for the prefix, 33 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonResponse").append(')') }

  override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse {
    var result: AuthenticationRequestJsonResponse.Options? = null
    var status: Int? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = resultAdapter.fromJson(reader)
        1 -> status = statusAdapter.fromJson(reader)
        2 -> success = successAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue discards its
          // whole value, including nested objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthenticationRequestJsonResponse(
        result = result,
        status = status,
        success = success
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJsonResponse?) {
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
    writer.endObject()
  }
}
