/*
 * Converts the top-level registration options object, which holds username, requestId and a nested
 * creation options object. fromJson reads both strings through one shared string adapter and
 * passes the nested object to its own adapter. The nested object must be present and non-null,
 * while the two strings stay optional. toJson writes all three names in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationRequestJsonResponse_OptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationRequestJsonResponse.Options>() {
  /**
   * Indices 0 to 2 in this list match the when branches in fromJson. The list order sets those
   * numbers, not the key order in the JSON.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of("username", "requestId", "publicKeyCredentialCreationOptions")

  private val stringAdapter: JsonAdapter<String?> =
          AdapterFactory.createAdapter(moshi, String::class.java, "username", "adapter(...)")

  /**
   * This adapter is declared with a non-null type. fromJson checks its result explicitly, so a
   * JSON null for this key is rejected rather than stored.
   */
  private val publicKeyCredentialCreationOptionsResponseAdapter:
    JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse> =
    AdapterFactory.createAdapter(moshi, RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse::class.java, "publicKeyCredentialCreationOptions", "adapter(...)")

  override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.Options {
    var username: String? = null
    var requestId: String? = null
    var publicKeyCredentialCreationOptions: RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> username = stringAdapter.fromJson(reader)
        1 -> requestId = stringAdapter.fromJson(reader)
        // An explicit JSON null for this key fails here with Util.unexpectedNull, which reports
        // the property name and the reader's path.
        2 -> publicKeyCredentialCreationOptions =
          publicKeyCredentialCreationOptionsResponseAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("publicKeyCredentialCreationOptions", "publicKeyCredentialCreationOptions", reader)
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null and Util.missingProperty fails the whole
    // read. So {"username":"a"} is rejected, while an object holding only the nested key is
    // accepted, with username and requestId null.
    return RegistrationRequestJsonResponse.Options(
      username = username,
      requestId = requestId,
      publicKeyCredentialCreationOptions = publicKeyCredentialCreationOptions
        ?: throw Util.missingProperty("publicKeyCredentialCreationOptions", "publicKeyCredentialCreationOptions", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: RegistrationRequestJsonResponse.Options?
  ) {
    // A null instance throws instead of being written as JSON null. Wrap the adapter with
    // nullSafe() wherever the value may be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("publicKeyCredentialCreationOptions")
    publicKeyCredentialCreationOptionsResponseAdapter.toJson(writer, value.publicKeyCredentialCreationOptions)
    writer.endObject()
  }
  override fun toString(): String =
          GeneratedAdapterNames.adapterName(
                  61,
                  "GeneratedJsonAdapter(RegistrationRequestJsonResponse.Options)",
                  "toString(...)"
          )
}
