/*
 * Converts RefundableMethodResponse to and from a JSON object with the keys methodName and amount,
 * skips unknown keys, and throws on null or missing fields. fromJson collects each field into a
 * nullable local and builds the object only after endObject; toJson writes both fields in a fixed
 * order.
 */
package com.naver.series.data.model.network.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class RefundableMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefundableMethodResponse>() {
    /**
     * The indexes 0 and 1 of these names select the matching branches in fromJson, so reordering
     * them would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("methodName", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): RefundableMethodResponse {
        var methodName: String? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName", "methodName", reader)
                1 ->  amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        // When a key appears twice, its last value wins; a key that never appeared throws
        // missingProperty here.
        return RefundableMethodResponse(
            methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
            amount = amount?.toInt() ?: throw Util.missingProperty("amount", "amount",
                reader)
        )
    }

    /**
     * A null value throws; only a nullSafe wrapper writes JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RefundableMethodResponse?) {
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

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RefundableMethodResponse").append(')') }
}
