/*
 * Converts RefundableMethod to and from a JSON object with Moshi. Reading matches each key against
 * a fixed option list, hands values to String and Int adapters taken from the Moshi instance, and
 * builds the object only after the closing brace, so both keys must be present. Writing emits both
 * fields in a fixed order.
 */
package com.naver.series.my.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefundableMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundableMethod>() {
    /**
     * Option indices 0 and 1 are the branch values in fromJson, so reordering these names would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("methodName", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("RefundableMethod")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RefundableMethod {
        var methodName: String? = null
        var amount: Int? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; a key that is absent fails later, when the
                // object is built.
                0 -> methodName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("methodName", "methodName", reader)
                1 -> amount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                // 알 수 없는 필드는 건너뜀
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"methodName":"x"} with no amount throws missingProperty for amount.
        return (
            RefundableMethod(
                methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
            )
            )
    }

    /**
     * A null value throws; wrapping this adapter with nullSafe lets nulls be written.
     */
    override fun toJson(writer: JsonWriter, value_: RefundableMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("methodName")
        stringAdapter.toJson(writer, value_.methodName)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
