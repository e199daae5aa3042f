/*
 * Converts VerifyCredentialResultResponse to and from JSON by hand. An Options table maps keys to
 * indices, and one delegate adapter handles each value type. fromJson collects values into locals
 * in any key order and builds the object once the closing brace is consumed. toJson writes result,
 * status and success in that order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VerifyCredentialResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyCredentialResultResponse>() {
    /**
     * The positions here drive the when in fromJson: 0 is result, 1 is status and 2 is success;
     * reordering this list breaks that mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("result", "status", "success")

    private val stringAdapter: JsonAdapter<String?> = 
        AdapterFactory.createAdapter(
            moshi, String::class.java, "result", "adapter(...)"
        )

    /**
     * Here status is an integer, unlike the string status of the web reply, so it goes through a
     * boxed Int delegate.
     */
    private val integerAdapter: JsonAdapter<Int?> = 
        AdapterFactory.createAdapter(
            moshi, Int::class.javaObjectType, "status", "adapter(...)"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> = 
        AdapterFactory.createAdapter(
            moshi, Boolean::class.javaObjectType, "success", "adapter(...)"
        )

    override fun fromJson(reader: JsonReader): VerifyCredentialResultResponse? {
        reader.beginObject()
        var result: String? = null
        var status: Int? = null
        var success: Boolean? = null
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values, and a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = stringAdapter.fromJson(reader)
                }
                1 -> {
                    status = integerAdapter.fromJson(reader)
                }
                2 -> {
                    success = booleanAdapter.fromJson(reader)
                }
            }
        }
        // Must run after the loop so the closing brace is consumed; fields that never appeared
        // stay null.
        reader.endObject()
        return VerifyCredentialResultResponse(
            result = result,
            status = status,
            success = success,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyCredentialResultResponse?) {
        // A null value throws instead of writing JSON null; wrap with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("status")
        integerAdapter.toJson(writer, value_.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNames.adapterName(
        52, "GeneratedJsonAdapter(VerifyCredentialResultResponse)", "toString(...)"
    )
}
