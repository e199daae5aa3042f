/*
 * Converts CookieChargeValidationResult to and from a JSON object with the two keys
 * serviceStateType and externalAccountId, using Moshi. Each field is read and written by its own
 * adapter, which is taken from the Moshi instance when the adapter is built. fromJson accepts the
 * keys in any order and matches them by their index in options. toJson always writes both keys in
 * a fixed order.
 */
package com.naver.series.cookie.model

import com.naver.series.domain.model.cookie.CookieChargeValidation.StateType as ChargeStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CookieChargeValidationResultJsonAdapter(moshi: Moshi) : JsonAdapter<CookieChargeValidationResult>() {
    /**
     * The index of each name here is the number that selectName returns. That is why the order
     * must match the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "serviceStateType",
            "externalAccountId",
        )
    private val serviceStateTypeAdapter: JsonAdapter<ChargeStatus> =
        moshi.adapter<ChargeStatus>(
            ChargeStatus::class.java, emptySet(), "serviceStateType",
        )
    private val externalAccountIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(), "externalAccountId",
        )

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): CookieChargeValidationResult {
        reader.beginObject()
        // Both locals start as null. If a key is missing from the JSON, its null is passed on to
        // the constructor unchanged.
        var serviceStateType: ChargeStatus? = null
        var externalAccountId: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 when a name is not in options. For example, an extra "foo" key
            // falls to the skip branch, so parsing does not fail on it.
            when (reader.selectName(options)) {
                0 ->
                    serviceStateType =
                        serviceStateTypeAdapter.fromJson(
                            reader,
                        )
                1 ->
                    externalAccountId =
                        externalAccountIdAdapter.fromJson(
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CookieChargeValidationResult(
            serviceStateType = serviceStateType,
            externalAccountId = externalAccountId,
        )
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun toJson(writer: JsonWriter, value: CookieChargeValidationResult?) {
        // A null value throws here instead of writing JSON null. Callers that need to write null
        // should use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceStateType")
        serviceStateTypeAdapter.toJson(writer, value.serviceStateType)
        writer.name("externalAccountId")
        externalAccountIdAdapter.toJson(writer, value.externalAccountId)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CookieChargeValidationResult").append(')')
    }
}
