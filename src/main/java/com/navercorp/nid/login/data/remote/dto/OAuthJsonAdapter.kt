/*
 * Reads and writes an OAuth object in which both token and token_secret are optional, so unlike
 * the other adapters nothing here throws a missing or null property error. One String adapter
 * serves both fields, and any other key is skipped along with its whole value.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class OAuthJsonAdapter(moshi: Moshi) : JsonAdapter<OAuth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "token_secret")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "token")

    /**
     * An empty object {} gives an OAuth with both fields null, and a repeated key keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader): OAuth {
        var token: String? = null
        var tokenSecret: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                }
                1 -> {
                    tokenSecret = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return OAuth(
                token = token,
                tokenSecret = tokenSecret
        )
    }

    /**
     * Null fields are passed to the String adapter as JSON null rather than being skipped here.
     */
    override fun toJson(writer: JsonWriter, value: OAuth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("token_secret")
        stringAdapter.toJson(writer, value.tokenSecret)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(OAuth)") }
}
