package com.naver.series.data.model.network.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class RefundableMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefundableMethodResponse>() {
    /**
     * The when below relies on this order: index 0 is methodName and index 1 is amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("methodName", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "methodName")
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): RefundableMethodResponse {
        var methodName: String? = null
        var amount: Int? = null
        reader.m()
        while (reader.q()) {
            // An index of -1 matches neither option, and such entries leave both fields unset.
            when (reader.P(options)) {
                -1 ->  {
                    reader.U()
                    reader.Z()
                }
                // An explicit null for either field throws at once, separately from the
                // missing-field check below.
                0 ->  methodName = stringAdapter.fromJson(reader) ?: throw Util.y("methodName", "methodName", reader)
                1 ->  amount = intAdapter.fromJson(reader) ?: throw Util.y("amount", "amount", reader)
            }
        }
        reader.o()
        // A field that never appeared is still null here and throws, so both are mandatory.
        return RefundableMethodResponse(
            methodName = methodName ?: throw Util.p("methodName", "methodName", reader),
            amount = amount?.toInt() ?: throw Util.p("amount", "amount",
                reader)
        )
    }

    /**
     * A null value is rejected, so nullable uses must wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RefundableMethodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("methodName")
        stringAdapter.toJson(writer, value_.methodName)
        writer.v("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.r()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RefundableMethodResponse").append(')') }
}
