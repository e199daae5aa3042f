/*
 * Converts AppIdResponse to and from a JSON object whose only known key is id. Any other key is
 * skipped while reading. Writing always emits the id key, with its value handled by a String
 * adapter obtained from the Moshi instance.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationExtensionsClientInputsResponse_AppIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationExtensionsClientInputsResponse.AppIdResponse>() {
    /**
     * id is index 0; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = AdapterFactory.createAdapter(moshi, String::class.java, "id", "adapter(...)")

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse.AppIdResponse? {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears more than once, the last value is kept; if it never appears, id
                // stays null.
                0 -> id = stringAdapter.fromJson(reader)  // id
                -1 -> {
                    // The name is not consumed when there is no match, so it is skipped first and
                    // then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} decodes to AppIdResponse(null).
        return AuthenticationExtensionsClientInputsResponse.AppIdResponse(id)
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationExtensionsClientInputsResponse.AppIdResponse?) {
        // This adapter writes only a non-null value; for a nullable one, wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return GeneratedAdapterNames.adapterName(80, "GeneratedJsonAdapter(AuthenticationExtensionsClientInputsResponse.AppIdResponse)", "toString(...)")
    }
}
