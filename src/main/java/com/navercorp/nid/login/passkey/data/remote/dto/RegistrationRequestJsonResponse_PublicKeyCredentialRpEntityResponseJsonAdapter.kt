/*
 * Converts the relying party object, which has optional name and id strings. One shared string
 * adapter handles both, and name is written before id.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class
RegistrationRequestJsonResponse_PublicKeyCredentialRpEntityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse>() {
  // name is index 0 and id is index 1 for the when branches in fromJson. The order here sets those
  // numbers, not the order of keys in the JSON.
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  private val stringAdapter: JsonAdapter<String?> =
          AdapterFactory.createAdapter(moshi, String::class.java, "name", "adapter(...)")

  override fun fromJson(reader: JsonReader):
      RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse {
    // Both locals start null, so a missing key, or the input {}, leaves that property null.
    // Unknown keys are skipped, and a repeated key keeps its last value.
    var name: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse(
            name = name,
            id = id
    )
  }

  override fun toJson(writer: JsonWriter,
      value: RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse?) {
    // A null input throws. Nullable uses need nullSafe() around this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNames.adapterName(
      89,
      "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse)",
      "toString(...)"
  )
}
