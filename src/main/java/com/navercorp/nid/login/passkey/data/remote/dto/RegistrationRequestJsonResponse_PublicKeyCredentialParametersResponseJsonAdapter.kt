/*
 * Converts one algorithm parameter entry, made of an optional string type and an optional long
 * alg. It reads them by key in any order and writes them back as type and then alg.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationRequestJsonResponse_PublicKeyCredentialParametersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>() {
  /**
   * type is index 0 and alg is index 1, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "alg")

  private val stringAdapter: JsonAdapter<String?> =
          AdapterFactory.createAdapter(moshi, String::class.java, "type", "adapter(...)")

  /**
   * The boxed Long class keeps alg nullable, so an absent key yields null rather than 0.
   */
  private val longAdapter: JsonAdapter<Long?> = AdapterFactory.createAdapter(moshi, Long::class.javaObjectType,
      "alg", "adapter(...)")

  override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse {
    var type: String? = null
    var alg: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped together with their values. A repeated type or alg
      // keeps the last value read, and {} gives both properties null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader)
        1 -> alg = longAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse(
            type = type, alg = alg
    )
  }

  override fun toJson(writer: JsonWriter,
      value: RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse?) {
    // A null entry cannot be written directly. Wrap this adapter with nullSafe() wherever the
    // entry may be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("alg")
    longAdapter.toJson(writer, value.alg)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNames.adapterName(
      91,
      "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse)",
      "toString(...)"
  )
}
