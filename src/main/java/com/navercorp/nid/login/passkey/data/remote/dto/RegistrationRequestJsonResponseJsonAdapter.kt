/*
 * Reads and writes RegistrationRequestJsonResponse by hand with Moshi's streaming API and hands
 * the nested result object to whatever adapter Moshi supplies for Options. fromJson walks the keys
 * once and matches each against a fixed name table. toJson emits those same five keys in table
 * order, so both directions agree on the names.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RegistrationRequestJsonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationRequestJsonResponse>() {

    /**
     * Index order is the contract with the when in fromJson: selectName returns 0 for "result"
     * through 4 for "resultMsg", or -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "result", "status", "success", "resultCode", "resultMsg"
    )

    private val resultOptionsAdapter: JsonAdapter<RegistrationRequestJsonResponse.Options?> =
        moshi.adapter(RegistrationRequestJsonResponse.Options::class.java, emptySet(), "result")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * javaObjectType requests the boxed type, so a JSON null can become a null Boolean; the Int
     * adapter below works the same way.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "resultCode")

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse {
        reader.beginObject()

        var result: RegistrationRequestJsonResponse.Options? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMessage: String? = null

        // Keys absent from the input leave their variable null, and a repeated key overwrites the
        // value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultOptionsAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader)
                3 -> resultCode = integerAdapter.fromJson(reader)
                4 -> resultMessage = stringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name has not been consumed, so the name and its whole
                    // value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RegistrationRequestJsonResponse(
            result = result,
            status = status,
            success = success,
            resultCode = resultCode,
            resultMessage = resultMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationRequestJsonResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("result")
        resultOptionsAdapter.toJson(writer, value_.result)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)

        writer.name("resultCode")
        integerAdapter.toJson(writer, value_.resultCode)

        writer.name("resultMsg")
        stringAdapter.toJson(writer, value_.resultMessage)

        writer.endObject()
    }

    /**
     * The capacity of 53 is the exact length of the appended text, 20 + 1 + 31 + 1 characters, so
     * the builder never grows.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(RegistrationRequestJsonResponse)")
    }
}
