/*
 * Maps a JSON object with token and token_secret keys to OAuth and back. Both fields are nullable,
 * so absent keys, explicit nulls and unknown keys never make fromJson fail, and toJson always
 * writes both keys.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NidWebBrowserOAuthResponse_OAuthJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.OAuth>() {

  /**
   * Indices 0 and 1 here are the branch numbers in the when of fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("token", "token_secret")

  private val stringAdapter: JsonAdapter<String> =
      AdapterFactory.createAdapter(moshi, String::class.java, "token")

  override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.OAuth {
    reader.beginObject()
    var token: String? = null
        var tokenSecret: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A missing or null token leaves the property null. A repeated key keeps the last value.
        0 -> {
          token = stringAdapter.fromJson(reader)
        }
        1 -> {
          tokenSecret = stringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return NidWebBrowserOAuthResponse.OAuth(
        token = token,
        tokenSecret = tokenSecret
    )
  }

  override fun toJson(writer: JsonWriter, value: NidWebBrowserOAuthResponse.OAuth?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("token_secret")
    stringAdapter.toJson(writer, value.tokenSecret)
    writer.endObject()
  }

  /**
   * 54 is 21 characters for the prefix, 32 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NidWebBrowserOAuthResponse.OAuth").append(')')
    }
}
