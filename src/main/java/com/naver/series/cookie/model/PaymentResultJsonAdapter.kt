/*
 * Converts a PaymentResult to and from a JSON object with Moshi, where both reservedNo and rurl
 * are required non-null strings. fromJson maps each key to its options index, decodes it with one
 * shared String delegate and skips unknown keys. After the object closes, it fails if either key
 * never appeared. toJson writes the two keys in a fixed order.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResultJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservedNo", "rurl")

    /**
     * A single non-null String delegate serves both fields, because they share a type; its
     * field-name argument names only reservedNo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reservedNo")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentResult)"

    override fun fromJson(reader: JsonReader): PaymentResult {
        var reservedNo: String? = null
        var rurl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is reservedNo and 1 is rurl, following their order in options; a JSON null
            // for either throws at once.
            when (reader.selectName(options)) {
                0 -> reservedNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reservedNo", "reservedNo", reader)
                1 -> rurl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rurl", "rurl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key was consumed by skipName, so this drops only its value and
                    // the loop continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"reservedNo":"A1"} the loop ends with rurl null, so missingProperty("rurl") is
        // thrown.
        return PaymentResult(
                reservedNo = reservedNo ?: throw Util.missingProperty("reservedNo", "reservedNo", reader),
                rurl = rurl ?: throw Util.missingProperty("rurl", "rurl", reader)
        )
    }

    /**
     * A null PaymentResult is rejected; only a nullSafe() wrapper can write it as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservedNo")
        stringAdapter.toJson(writer, value.reservedNo)
        writer.name("rurl")
        stringAdapter.toJson(writer, value.rurl)
        writer.endObject()
    }
}
