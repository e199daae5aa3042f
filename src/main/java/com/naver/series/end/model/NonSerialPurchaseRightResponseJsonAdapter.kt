/*
 * Converts NonSerialPurchaseRightResponse to and from JSON by passing its single key,
 * nonSerialPurchased, to the adapter Moshi supplies for NonSerialPurchaseRight. The key is
 * optional: when it is absent the field is null, and no missing-property check runs. toJson writes
 * the key every time and hands its value, null or not, to that same delegate.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NonSerialPurchaseRightResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonSerialPurchaseRightResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("nonSerialPurchased")

    /**
     * This is whatever adapter Moshi supplies for the class, so its handling of JSON null decides
     * what reaches the field.
     */
    private val nonSerialPurchaseRightAdapter: JsonAdapter<NonSerialPurchaseRight> = moshi.adapter(
            NonSerialPurchaseRight::class.java, emptySet(), "nonSerialPurchased")

    override fun fromJson(reader: JsonReader): NonSerialPurchaseRightResponse {
        reader.beginObject()
        var nonSerialPurchased: NonSerialPurchaseRight? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The result is stored without a null check, so a null from the delegate is kept;
                // a repeated key keeps the last value.
                0 -> nonSerialPurchased = nonSerialPurchaseRightAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} both give nonSerialPurchased = null.
        return NonSerialPurchaseRightResponse(
                nonSerialPurchased = nonSerialPurchased
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonSerialPurchaseRightResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonSerialPurchased")
        // A null field is passed straight to the delegate, so this write succeeds only if that
        // adapter accepts null.
        nonSerialPurchaseRightAdapter.toJson(writer, value_.nonSerialPurchased)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NonSerialPurchaseRightResponse").append(')')
    }
}
