/*
 * Reads and writes the JSON object for authenticator selection criteria, which has three optional
 * strings and one optional boolean. fromJson walks the object key by key and matches each name
 * against a fixed options table. It hands each value to the string or boolean adapter, both built
 * once in the constructor. toJson writes the same four names back in a fixed order through the
 * same adapters.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationRequestJsonResponse_AuthenticatorSelectionCriteriaResponseJsonAdapter(
  moshi: Moshi
) :
        JsonAdapter<RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse>() {
  /**
   * selectName returns the position of a matched name in this list, so authenticatorAttachment is
   * 0 and userVerification is 3. Reordering or inserting a name here means renumbering the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of(
                  "authenticatorAttachment",
                  "residentKey",
                  "requireResidentKey",
                  "userVerification"
          )

  private val stringAdapter: JsonAdapter<String?> =
          AdapterFactory.createAdapter(moshi, String::class.java, "authenticatorAttachment", "adapter(...)")

  /**
   * javaObjectType gives the boxed Boolean class, so requireResidentKey can stay nullable instead
   * of falling back to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
          AdapterFactory.createAdapter(moshi, Boolean::class.javaObjectType, "requireResidentKey", "adapter(...)")

  override fun fromJson(
          reader: JsonReader
  ):
          RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse {
    // Every property starts as null and stays null when its key is absent, so {} yields an
    // instance with all four properties null. A key that appears twice is read twice, and the
    // later value wins.
    var authenticatorAttachment: String? = null
    var residentKey: String? = null
    var requireResidentKey: Boolean? = null
    var userVerification: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> authenticatorAttachment = stringAdapter.fromJson(reader)
        1 -> residentKey = stringAdapter.fromJson(reader)
        2 -> requireResidentKey = booleanAdapter.fromJson(reader)
        3 -> userVerification = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse(
            authenticatorAttachment = authenticatorAttachment,
            residentKey = residentKey,
            requireResidentKey = requireResidentKey,
            userVerification = userVerification
    )
  }

  override fun toJson(
          writer: JsonWriter,
          value: RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse?
  ) {
    // This adapter cannot write JSON null itself, so callers must wrap it with nullSafe() for
    // nullable slots.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authenticatorAttachment")
    stringAdapter.toJson(writer, value.authenticatorAttachment)
    writer.name("residentKey")
    stringAdapter.toJson(writer, value.residentKey)
    writer.name("requireResidentKey")
    booleanAdapter.toJson(writer, value.requireResidentKey)
    writer.name("userVerification")
    stringAdapter.toJson(writer, value.userVerification)
    writer.endObject()
  }

  override fun toString(): String =
          GeneratedAdapterNames.adapterName(
                  92,
                  "GeneratedJsonAdapter(RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse)",
                  "toString(...)"
          )
}
