/*
 * Converts the user entity object, which has optional name, id and displayName strings, all
 * handled by one shared string adapter. fromJson fills locals by options index and then builds the
 * response. toJson writes the three names in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class
RegistrationRequestJsonResponse_PublicKeyCredentialUserEntityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse>() {
  // Indices 0, 1 and 2 map to name, id and displayName in fromJson. Reordering this list means
  // renumbering those branches.
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "displayName")

  // Shared by all three properties. The field name passed here is only the first of them.
  private val stringAdapter: JsonAdapter<String?> =
          AdapterFactory.createAdapter(moshi, String::class.java, "name", "adapter(...)")

  override fun fromJson(reader: JsonReader):
      RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse {
    // Each property stays null when its key is absent, and a key seen twice keeps the later value.
    // Unknown keys are skipped with their whole values.
    var name: String? = null
    var id: String? = null
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> displayName = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse(
            name = name,
            id = id,
            displayName = displayName
    )
  }

  override fun toJson(writer: JsonWriter,
                      value: RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse?
  ) {
    // A null input throws here. Wrap this adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNames.adapterName(
      91,
      "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse)",
      "toString(...)"
  )
}
