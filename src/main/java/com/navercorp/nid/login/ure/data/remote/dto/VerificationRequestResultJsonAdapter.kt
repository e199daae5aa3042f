/*
 * Converts VerificationRequestResult to and from JSON by matching its two field names. fromJson
 * reads fields in any order into nullable locals and builds the object only after the closing
 * brace. toJson writes both fields in a fixed order.
 */
package com.navercorp.nid.login.ure.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VerificationRequestResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerificationRequestResult>() {

    /**
     * Positions here are the indexes matched in fromJson: 0 is success and 1 is txId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "txId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        java.lang.Boolean.TYPE,
        emptySet(),
        "success",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "txId",
    )

    override fun fromJson(reader: JsonReader): VerificationRequestResult {
        var success: Boolean? = null
        var txId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for success fails at once. A missing success fails only after
                // the whole object has been read.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success",
                    "success",
                    reader,
                )
                // txId accepts null, and a repeated name keeps the last value.
                1 -> txId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it.
                    reader.skipName()
                    // skipValue after skipName moves the reader past the unknown field's value as
                    // well.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return VerificationRequestResult(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            txId = txId,
        )
    }

    override fun toJson(writer: JsonWriter, value: VerificationRequestResult?) {
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("txId")
        stringAdapter.toJson(writer, value.txId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerificationRequestResult)"
}
