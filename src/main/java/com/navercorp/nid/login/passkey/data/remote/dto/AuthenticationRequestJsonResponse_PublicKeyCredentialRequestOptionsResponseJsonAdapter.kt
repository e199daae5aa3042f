/*
 * Maps a JSON object to PublicKeyCredentialRequestOptionsResponse and back with Moshi's streaming
 * reader and writer. Each recognised name is routed to the adapter for its type. Strings, a boxed
 * Long, a list of credential descriptors and a nested extensions object each have their own
 * adapter, built once from the given Moshi. toJson writes the six keys back in the same order as
 * the name table.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class AuthenticationRequestJsonResponse_PublicKeyCredentialRequestOptionsResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse>() {
    /**
     * The index order is the contract for fromJson's when branches: challenge 0, timeout 1, rpId
     * 2, allowCredentials 3, userVerification 4, extensions 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "timeout", "rpId", "allowCredentials", "userVerification", "extensions")
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.createAdapter(moshi, String::class.java, "challenge", "adapter(...)")
    /**
     * Long::class.javaObjectType requests the boxed java.lang.Long type, matching the nullable
     * timeout field, rather than the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> = AdapterFactory.createAdapter(moshi, Long::class.javaObjectType, "timeout", "adapter(...)")
    /**
     * Types.newParameterizedType keeps the element type PublicKeyCredentialDescriptorResponse,
     * which List::class.java alone would lose to erasure. Moshi can then decode each element with
     * its own adapter.
     */
    private val listAdapter: JsonAdapter<List<PublicKeyCredentialDescriptorResponse>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, PublicKeyCredentialDescriptorResponse::class.java), emptySet(), "allowCredentials")
    private val extensionsAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse> = AdapterFactory.createAdapter(moshi, AuthenticationExtensionsClientInputsResponse::class.java, "extensions", "adapter(...)")

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse {
        reader.beginObject()
        // Every field starts null and stays null if its key is missing. For
        // {"challenge":"c","foo":1,"timeout":60000}, selectName yields 0, -1 and 1, giving
        // challenge "c" and timeout 60000, and the other four stay null.
        var challenge: String? = null
        var timeout: Long? = null
        var rpId: String? = null
        var allowCredentials: List<PublicKeyCredentialDescriptorResponse>? = null
        var userVerification: String? = null
        var extensions: AuthenticationExtensionsClientInputsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> challenge = stringAdapter.fromJson(reader)
                1 -> timeout = longAdapter.fromJson(reader)
                2 -> rpId = stringAdapter.fromJson(reader)
                3 -> allowCredentials = listAdapter.fromJson(reader)
                4 -> userVerification = stringAdapter.fromJson(reader)
                5 -> extensions = extensionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse(challenge, timeout, rpId, allowCredentials, userVerification, extensions)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)
        writer.name("timeout")
        longAdapter.toJson(writer, value_.timeout)
        writer.name("rpId")
        stringAdapter.toJson(writer, value_.rpId)
        writer.name("allowCredentials")
        listAdapter.toJson(writer, value_.allowCredentials)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value_.userVerification)
        writer.name("extensions")
        extensionsAdapter.toJson(writer, value_.extensions)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNames.adapterName(97, "GeneratedJsonAdapter(AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse)", "toString(...)")

}
