/*
 * Converts the credential creation options object, which has eleven properties. They are relying
 * party, user, challenge, algorithm parameters, timeout, excluded credentials, authenticator
 * selection, hints, attestation, attestation formats and extensions. Each property has a typed
 * delegate adapter created once in the constructor. fromJson streams the object, sends each
 * recognized key to its delegate by options index and gathers the results in locals. It then
 * builds the response, with every property nullable. toJson writes all eleven names in the same
 * fixed order. Some delegates are shared by properties of the same type: one reads both challenge
 * and attestation, another both hints and attestationFormats.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RegistrationRequestJsonResponse_PublicKeyCredentialCreationOptionsResponseJsonAdapter(
        moshi: Moshi
) :
        JsonAdapter<
                RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse>() {
  /**
   * Each name's position is the index selectName returns: rp is 0, timeout is 4 and extensions is
   * 10. Adding a key means appending it here, adding a matching branch in fromJson and adding a
   * write in toJson.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of(
                  "rp",
                  "user",
                  "challenge",
                  "pubKeyCredParams",
                  "timeout",
                  "excludeCredentials",
                  "authenticatorSelection",
                  "hints",
                  "attestation",
                  "attestationFormats",
                  "extensions"
          )

  /**
   * rp and user each have an adapter for their own nested type, and toJson writes them back
   * through the same instances.
   */
  private val publicKeyCredentialRpEntityResponseAdapter:
          JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse?> =
          AdapterFactory.createAdapter(
                  moshi,
                  RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse::class.java,
                  "rp",
                  "adapter(...)"
          )

  private val publicKeyCredentialUserEntityResponseAdapter:
          JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse?> =
          AdapterFactory.createAdapter(
                  moshi,
                  RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse::class.java,
                  "user",
                  "adapter(...)"
          )

  /**
   * Shared by challenge and attestation. The field name given here is only the first of those.
   */
  private val stringAdapter: JsonAdapter<String?> =
          AdapterFactory.createAdapter(moshi, String::class.java, "challenge", "adapter(...)")

  /**
   * Obtained directly from Moshi for the parameterized type List of parameter entries. Each
   * element is converted by whatever adapter that Moshi instance supplies for the element type.
   * The field name is used in Moshi's error messages.
   */
  private val mutableListOfPublicKeyCredentialParametersResponseAdapter:
          JsonAdapter<
                  List<
                          RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>?> =
          moshi.adapter(
                  Types.newParameterizedType(
                          List::class.java,
                          RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse::class
                                  .java
                  ),
                  emptySet(),
                  "pubKeyCredParams"
          )

  /**
   * The boxed Long class keeps timeout nullable, so an absent key leaves it null rather than 0.
   */
  private val longAdapter: JsonAdapter<Long?> =
          AdapterFactory.createAdapter(moshi, Long::class.javaObjectType, "timeout", "adapter(...)")

  private val mutableListOfPublicKeyCredentialDescriptorResponseAdapter:
          JsonAdapter<List<PublicKeyCredentialDescriptorResponse>?> =
          moshi.adapter(
                  Types.newParameterizedType(
                          List::class.java,
                          PublicKeyCredentialDescriptorResponse::class.java
                  ),
                  emptySet(),
                  "excludeCredentials"
          )

  private val authenticatorSelectionCriteriaResponseAdapter:
          JsonAdapter<
                  RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse?> =
          AdapterFactory.createAdapter(
                  moshi,
                  RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse::class.java,
                  "authenticatorSelection",
                  "adapter(...)"
          )

  /**
   * Typed as MutableList<String> and shared by hints and attestationFormats. toJson copies each of
   * those properties into a new mutable list before handing it over.
   */
  private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
          moshi.adapter(
                  Types.newParameterizedType(
                          MutableList::class.java,
                          String::class.java
                  ),
                  emptySet(),
                  "hints"
          )

  private val authenticationExtensionsClientInputsResponseAdapter:
          JsonAdapter<AuthenticationExtensionsClientInputsResponse?> =
          AdapterFactory.createAdapter(
                  moshi,
                  AuthenticationExtensionsClientInputsResponse::class.java,
                  "extensions",
                  "adapter(...)"
          )

  override fun fromJson(
          reader: JsonReader
  ):
          RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse {
    // All eleven locals start null. A key absent from the JSON leaves its property null, and no
    // property is required, so {} decodes to an instance with every field null.
    var rp: RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse? = null
    var user: RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse? = null
    var challenge: String? = null
    var pubKeyCredParams:
            List<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>? = null
    var timeout: Long? = null
    var excludeCredentials: List<PublicKeyCredentialDescriptorResponse>? = null
    var authenticatorSelection:
            RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse? = null
    var hints: MutableList<String>? = null
    var attestation: String? = null
    var attestationFormats: MutableList<String>? = null
    var extensions: AuthenticationExtensionsClientInputsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1, and both the name and its full value are skipped, so extra keys
      // from the server do not break parsing. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> rp = publicKeyCredentialRpEntityResponseAdapter.fromJson(reader)
        1 -> user = publicKeyCredentialUserEntityResponseAdapter.fromJson(reader)
        2 -> challenge = stringAdapter.fromJson(reader)
        // The list adapter reads a whole JSON array. A missing key leaves the property null, which
        // stays distinct from a list decoded from [].
        3 ->
                pubKeyCredParams =
                        mutableListOfPublicKeyCredentialParametersResponseAdapter.fromJson(reader)
        4 -> timeout = longAdapter.fromJson(reader)
        5 ->
                excludeCredentials =
                        mutableListOfPublicKeyCredentialDescriptorResponseAdapter.fromJson(reader)
        6 -> authenticatorSelection = authenticatorSelectionCriteriaResponseAdapter.fromJson(reader)
        // hints and attestationFormats go through the same string-list adapter, so changing the
        // element type for one affects both.
        7 -> hints = mutableListOfStringAdapter.fromJson(reader)
        8 -> attestation = stringAdapter.fromJson(reader)
        9 -> attestationFormats = mutableListOfStringAdapter.fromJson(reader)
        10 -> extensions = authenticationExtensionsClientInputsResponseAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse(
            rp = rp,
            user = user,
            challenge = challenge,
            pubKeyCredParams = pubKeyCredParams,
            timeout = timeout,
            excludeCredentials = excludeCredentials,
            authenticatorSelection = authenticatorSelection,
            hints = hints,
            attestation = attestation,
            attestationFormats = attestationFormats,
            extensions = extensions
    )
  }

  override fun toJson(
          writer: JsonWriter,
          value: RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse?
  ) {
    // Writing needs a non-null instance, so nullable slots must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rp")
    publicKeyCredentialRpEntityResponseAdapter.toJson(writer, value.rp)
    writer.name("user")
    publicKeyCredentialUserEntityResponseAdapter.toJson(writer, value.user)
    writer.name("challenge")
    stringAdapter.toJson(writer, value.challenge)
    writer.name("pubKeyCredParams")
    mutableListOfPublicKeyCredentialParametersResponseAdapter.toJson(
            writer,
            value.pubKeyCredParams
    )
    writer.name("timeout")
    longAdapter.toJson(writer, value.timeout)
    writer.name("excludeCredentials")
    mutableListOfPublicKeyCredentialDescriptorResponseAdapter.toJson(
            writer,
            value.excludeCredentials
    )
    writer.name("authenticatorSelection")
    authenticatorSelectionCriteriaResponseAdapter.toJson(writer, value.authenticatorSelection)
    writer.name("hints")
    // toMutableList() builds a new list to hand to the adapter. A null property passes the safe
    // call unchanged and reaches the adapter as null.
    mutableListOfStringAdapter.toJson(writer, value.hints?.toMutableList())
    writer.name("attestation")
    stringAdapter.toJson(writer, value.attestation)
    writer.name("attestationFormats")
    mutableListOfStringAdapter.toJson(writer, value.attestationFormats?.toMutableList())
    writer.name("extensions")
    authenticationExtensionsClientInputsResponseAdapter.toJson(writer, value.extensions)
    writer.endObject()
  }

  override fun toString(): String =
          GeneratedAdapterNames.adapterName(
                  96,
                  "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse)",
                  "toString(...)"
          )
}
