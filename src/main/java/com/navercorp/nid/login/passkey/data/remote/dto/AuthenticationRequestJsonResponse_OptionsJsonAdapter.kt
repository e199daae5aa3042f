/*
 * Maps a JSON object to AuthenticationRequestJsonResponse.Options and back using Moshi's streaming
 * reader and writer. fromJson reads the object's names once, matches each against a fixed name
 * table, and hands the value to the adapter for its type. The nested credential request options go
 * to their own adapter. Both adapters are built once in the constructor from the given Moshi and
 * reused on every call.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class AuthenticationRequestJsonResponse_OptionsJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<AuthenticationRequestJsonResponse.Options>() {
    /**
     * The index of each name here must match fromJson's when branches: username 0, requestId 1,
     * publicKeyCredentialRequestOptions 2. Reordering one side without the other stores values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "requestId", "publicKeyCredentialRequestOptions")
    /**
     * One String adapter serves both username and requestId.
     */
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.createAdapter(moshi, String::class.java, "username", "adapter(...)")
    private val publicKeyCredentialRequestOptionsAdapter: JsonAdapter<AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse> = AdapterFactory.createAdapter(moshi, AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse::class.java, "publicKeyCredentialRequestOptions", "adapter(...)")

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse.Options {
        reader.beginObject()
        // A key absent from the JSON leaves its variable null. A repeated key overwrites the
        // earlier value, so the last occurrence wins.
        var username: String? = null
        var requestId: String? = null
        var publicKeyCredentialRequestOptions: AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> username = stringAdapter.fromJson(reader)
                1 -> requestId = stringAdapter.fromJson(reader)
                2 -> publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AuthenticationRequestJsonResponse.Options(username, requestId, publicKeyCredentialRequestOptions)
    }

    /**
     * Writes all three keys in a fixed order on every call, whatever the values hold. A null
     * Options object itself is rejected.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AuthenticationRequestJsonResponse.Options?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("publicKeyCredentialRequestOptions")
        publicKeyCredentialRequestOptionsAdapter.toJson(writer, value_.publicKeyCredentialRequestOptions)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNames.adapterName(63, "GeneratedJsonAdapter(AuthenticationRequestJsonResponse.Options)", "toString(...)")

}
