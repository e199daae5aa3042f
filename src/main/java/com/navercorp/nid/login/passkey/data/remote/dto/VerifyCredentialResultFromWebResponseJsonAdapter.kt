/*
 * Converts VerifyCredentialResultFromWebResponse to and from JSON without reflection. An Options
 * table turns each key into an index, and three delegate adapters are created once and reused, one
 * for each value type. fromJson gathers values into locals in whatever order the keys arrive and
 * builds the data class only after the closing brace is read. toJson writes all five keys in one
 * fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VerifyCredentialResultFromWebResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyCredentialResultFromWebResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: 0 is result and 4 is resultMsg.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("result", "status", "success", "resultCode", "resultMsg")

    /**
     * One string delegate is shared by result, status and resultMsg, so changing it affects all
     * three fields.
     */
    private val stringAdapter: JsonAdapter<String?> = 
        AdapterFactory.createAdapter(
            moshi, String::class.java, "result", "adapter(...)"
        )

    /**
     * Uses the boxed Boolean class so the delegate works with the nullable success field instead
     * of a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = 
        AdapterFactory.createAdapter(
            moshi, Boolean::class.javaObjectType, "success", "adapter(...)"
        )

    private val integerAdapter: JsonAdapter<Int?> = 
        AdapterFactory.createAdapter(
            moshi, Int::class.javaObjectType, "resultCode", "adapter(...)"
        )

    override fun fromJson(reader: JsonReader): VerifyCredentialResultFromWebResponse? {
        reader.beginObject()
        var result: String? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMessage: String? = null
        while (reader.hasNext()) {
            // Each branch just reassigns its local, so if a key appears twice the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; both the name and its value must be
                    // skipped, or the reader would be left in the middle of the pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = stringAdapter.fromJson(reader)
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                }
                2 -> {
                    success = booleanAdapter.fromJson(reader)
                }
                3 -> {
                    resultCode = integerAdapter.fromJson(reader)
                }
                4 -> {
                    resultMessage = stringAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace before the object is built; any key that never appeared
        // leaves its field null.
        reader.endObject()
        return VerifyCredentialResultFromWebResponse(
            result = result,
            status = status,
            success = success,
            resultCode = resultCode,
            resultMessage = resultMessage,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyCredentialResultFromWebResponse?) {
        // Refuses a null top-level value instead of writing JSON null; callers must wrap this
        // adapter with nullSafe to get that behavior.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("resultCode")
        integerAdapter.toJson(writer, value_.resultCode)
        // Writes the wire key resultMsg, not the property name, so the output reads back through
        // the same options table.
        writer.name("resultMsg")
        stringAdapter.toJson(writer, value_.resultMessage)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNames.adapterName(
        59, "GeneratedJsonAdapter(VerifyCredentialResultFromWebResponse)", "toString(...)"
    )
}
