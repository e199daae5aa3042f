/*
 * Maps a JSON object holding nvalue, evalue and keyname to RSAKey and back. All three fields are
 * nullable, so fromJson never fails on an absent or null field and skips unknown keys; toJson
 * always writes all three keys.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NidWebBrowserOAuthResponse_RSAKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.RSAKey>() {

  /**
   * Each name's position is its selectName result, matched by branches 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("nvalue", "evalue", "keyname")

  /**
   * One String adapter serves all three fields. The "nvalue" argument is the field name passed to
   * Moshi along with the type.
   */
  private val stringAdapter: JsonAdapter<String> =
      AdapterFactory.createAdapter(moshi, String::class.java, "nvalue")

  override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.RSAKey {
    reader.beginObject()
    var nvalue: String? = null
        var evalue: String? = null
        var keyName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nvalue = stringAdapter.fromJson(reader)
        }
        1 -> {
          evalue = stringAdapter.fromJson(reader)
        }
        2 -> {
          // The JSON key keyname maps to the camel-case property keyName, and toJson writes it
          // back under the same lowercase key.
          keyName = stringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return NidWebBrowserOAuthResponse.RSAKey(
        nvalue = nvalue,
        evalue = evalue,
        keyName = keyName
    )
  }

  override fun toJson(writer: JsonWriter, value: NidWebBrowserOAuthResponse.RSAKey?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nvalue")
    stringAdapter.toJson(writer, value.nvalue)
    writer.name("evalue")
    stringAdapter.toJson(writer, value.evalue)
    writer.name("keyname")
    stringAdapter.toJson(writer, value.keyName)
    writer.endObject()
  }

  /**
   * 55 is 21 characters for the prefix, 33 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NidWebBrowserOAuthResponse.RSAKey").append(')')
    }
}
