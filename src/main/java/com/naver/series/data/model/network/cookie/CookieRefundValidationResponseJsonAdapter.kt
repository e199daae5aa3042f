/*
 * Converts CookieRefundValidationResponse to and from a JSON object with four required keys, using
 * Moshi. The per-type adapters are looked up once at construction and reused on every call.
 * fromJson gathers the fields into nullable locals and builds the object only once all four have
 * been seen. toJson rejects a null value and writes the keys in a fixed order.
 */
package com.naver.series.data.model.network.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CookieRefundValidationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CookieRefundValidationResponse>() {
    /**
     * The order here sets the index selectName returns, so title is 0 and refundableMethod is 3,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "paymentDate", "refundAmount", "refundableMethod")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "paymentDate")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "refundAmount")

    /**
     * The list type is built with the element type, so each array item is decoded by the
     * RefundableMethodResponse adapter from the same Moshi.
     */
    private val listOfRefundableMethodResponseAdapter: JsonAdapter<List<RefundableMethodResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RefundableMethodResponse::class.java
            ), emptySet(), "refundableMethod"
        )

    /**
     * The capacity of 52 exactly fits the 21-character prefix, the 30-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("CookieRefundValidationResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CookieRefundValidationResponse {
        var title: String? = null
        var paymentDate: Long? = null
        var refundAmount: Int? = null
        var refundableMethod: List<RefundableMethodResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws at once, so an absent key and a null
                // key are reported differently.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> paymentDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentDate", "paymentDate", reader)
                2 -> refundAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refundAmount", "refundAmount", reader)
                3 -> refundableMethod = listOfRefundableMethodResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "refundableMethod",
                        "refundableMethod",
                        reader
                    )
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields
                    // such as nested objects do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins because the local is overwritten; a key
        // that never appears throws missingProperty.
        return CookieRefundValidationResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            paymentDate = paymentDate
                ?: throw Util.missingProperty("paymentDate", "paymentDate", reader),
            refundAmount = refundAmount
                ?: throw Util.missingProperty("refundAmount", "refundAmount", reader),
            refundableMethod = refundableMethod
                ?: throw Util.missingProperty(
                    "refundableMethod",
                    "refundableMethod",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CookieRefundValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("paymentDate")
        longAdapter.toJson(writer, value_.paymentDate)
        writer.name("refundAmount")
        intAdapter.toJson(writer, value_.refundAmount)
        writer.name("refundableMethod")
        listOfRefundableMethodResponseAdapter.toJson(writer, value_.refundableMethod)
        writer.endObject()
    }
}
