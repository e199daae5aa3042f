/*
 * Converts AuthenticationExtensionsClientInputsResponse to and from JSON by hand. fromJson matches
 * each key against a fixed list of names and hands each value to a nested adapter for its type.
 * Keys it does not know are skipped. toJson writes the same four keys in a fixed order. Both
 * nested object types use their own adapters, built from the Moshi instance passed in.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationExtensionsClientInputsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationExtensionsClientInputsResponse>() {
    /**
     * The order of these names gives the index selectName returns: credProps is 0, appid 1,
     * largeBlob 2 and uvm 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credProps", "appid", "largeBlob", "uvm")

    /**
     * One Boolean adapter serves both credProps and uvm.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = AdapterFactory.createAdapter(moshi, Boolean::class.javaObjectType, "credProps", "adapter(...)")

    private val appIdResponseAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse.AppIdResponse?> = AdapterFactory.createAdapter(moshi, AuthenticationExtensionsClientInputsResponse.AppIdResponse::class.java, "appId", "adapter(...)")

    private val authenticationExtensionsLargeBlobInputsResponseAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse?> = AdapterFactory.createAdapter(moshi, AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse::class.java, "largeBlob", "adapter(...)")

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse? {
        var credProps: Boolean? = null
        var appId: AuthenticationExtensionsClientInputsResponse.AppIdResponse? = null
        var largeBlob: AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse? = null
        var uvm: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"uvm":true,"foo":1} matches uvm as 3, and foo gives -1 and is skipped,
            // so the result is (null, null, null, true).
            when (reader.selectName(options)) {
                0 -> {
                    // credProps
                    credProps = booleanAdapter.fromJson(reader)
                }
                1 -> {
                    // appId
                    appId = appIdResponseAdapter.fromJson(reader)
                }
                2 -> {
                    // largeBlob
                    largeBlob = authenticationExtensionsLargeBlobInputsResponseAdapter.fromJson(reader)
                }
                3 -> {
                    // uvm
                    uvm = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // When selectName returns -1 it has not consumed the name, so the name must be
                    // skipped before its value, or the reader would be out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared keeps its initial null, and if a key repeats, its last value
        // wins.
        return AuthenticationExtensionsClientInputsResponse(credProps, appId, largeBlob, uvm)
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationExtensionsClientInputsResponse?) {
        // A null top-level value is rejected here; writing a nullable value needs the adapter
        // wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All four keys are written every time, and each value is left to its field's adapter.
        writer.name("credProps")
        booleanAdapter.toJson(writer, value.credProps)
        writer.name("appid")
        appIdResponseAdapter.toJson(writer, value.appId)
        writer.name("largeBlob")
        authenticationExtensionsLargeBlobInputsResponseAdapter.toJson(writer, value.largeBlob)
        writer.name("uvm")
        booleanAdapter.toJson(writer, value.uvm)
        writer.endObject()
    }

    override fun toString(): String {
        return GeneratedAdapterNames.adapterName(66, "GeneratedJsonAdapter(AuthenticationExtensionsClientInputsResponse)", "toString(...)")
    }
}
