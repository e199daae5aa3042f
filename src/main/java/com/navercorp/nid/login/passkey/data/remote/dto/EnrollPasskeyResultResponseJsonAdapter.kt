/*
 * Maps a JSON object to EnrollPasskeyResultResponse and back with Moshi's streaming reader and
 * writer. fromJson scans the object's names once and sends each value to a String, boxed Boolean
 * or boxed Int adapter. toJson writes the same five keys in table order. The adapters are created
 * once per instance and shared across calls.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class EnrollPasskeyResultResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<EnrollPasskeyResultResponse>() {
    /**
     * Positions here decide the when branches in fromJson. The fifth name is resultMsg, not
     * resultMessage, so a JSON key spelled as the property name would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "success", "resultCode", "resultMsg")
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.createAdapter(moshi, String::class.java, "result", "adapter(...)")
    /**
     * Boxed types via javaObjectType match the nullable success and resultCode properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = AdapterFactory.createAdapter(moshi, Boolean::class.javaObjectType, "success", "adapter(...)")
    private val integerAdapter: JsonAdapter<Int> = AdapterFactory.createAdapter(moshi, Int::class.javaObjectType, "resultCode", "adapter(...)")

    override fun fromJson(reader: JsonReader): EnrollPasskeyResultResponse {
        reader.beginObject()
        // For {"result":"OK","extra":true,"resultCode":0}, selectName gives 0, -1 and 3. That sets
        // result "OK" and resultCode 0, skips extra, and leaves status, success and resultMessage
        // null. A duplicated key keeps its last value.
        var result: String? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> result = stringAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader)
                3 -> resultCode = integerAdapter.fromJson(reader)
                4 -> resultMessage = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EnrollPasskeyResultResponse(result, status, success, resultCode, resultMessage)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: EnrollPasskeyResultResponse?) {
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
        writer.name("resultMsg")
        stringAdapter.toJson(writer, value_.resultMessage)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNames.adapterName(49, "GeneratedJsonAdapter(EnrollPasskeyResultResponse)", "toString(...)")

}
