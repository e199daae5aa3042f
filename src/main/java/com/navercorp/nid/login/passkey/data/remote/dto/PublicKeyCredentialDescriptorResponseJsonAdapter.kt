package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Maps a JSON object to PublicKeyCredentialDescriptorResponse and back with Moshi's streaming
 * reader and writer. fromJson matches names against a three-entry table and decodes type and id
 * with one String adapter and transports with a list adapter. toJson writes those three keys back
 * in table order.
 */
class PublicKeyCredentialDescriptorResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<PublicKeyCredentialDescriptorResponse>() {
    /**
     * Index order matters: type 0, id 1, transports 2, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "transports")
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.createAdapter(moshi, String::class.java, "type", "adapter(...)")
    /**
     * The parameterized List<String> type keeps the element type that erasure would otherwise
     * drop, so Moshi decodes the array element by element.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "transports")

    override fun fromJson(reader: JsonReader): PublicKeyCredentialDescriptorResponse {
        reader.beginObject()
        // Missing keys leave null values, so a descriptor without transports comes back with
        // transports null rather than an empty list.
        var type: String? = null
        var id: String? = null
        var transports: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> type = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> transports = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PublicKeyCredentialDescriptorResponse(type, id, transports)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PublicKeyCredentialDescriptorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("transports")
        listAdapter.toJson(writer, value_.transports)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNames.adapterName(59, "GeneratedJsonAdapter(PublicKeyCredentialDescriptorResponse)", "toString(...)")

}
