/*
 * Turns one JSON object into a LoginInfo and back, using the Moshi streaming reader and writer.
 * The options table fixes the position of each JSON key, and fromJson matches on those positions.
 * It reads each value into a local variable and builds the object only once the closing brace is
 * reached. The value adapters are fetched from the Moshi instance once, at construction, and are
 * reused for every call. issue_datetype, code and timestamp are required, while the four others
 * may be absent or null.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginInfo>() {
    /**
     * The position of each key here is the number matched in fromJson, so adding, removing or
     * reordering keys means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "issue_datetype", "code", "text", "title", "inapp_view", "redirect_url", "timestamp"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "issueDateType")
    /**
     * Same String type as stringAdapter, but fromJson keeps its results even when they are null,
     * because these fields are optional.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    /**
     * For example {"code":"A","timestamp":5} reads two keys but then throws a missing-property
     * error for issue_datetype, while an explicit null for code throws at once as an unexpected
     * null. A key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): LoginInfo {
        var issueDateType: String? = null
        var code: String? = null
        var text: String? = null
        var title: String? = null
        var inAppView: String? = null
        var redirectUrl: String? = null
        var timestamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the reader is left at the next name.
                    reader.skipValue()
                }
                0 -> {
                    issueDateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueDateType", "issue_datetype", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    text = optionalStringAdapter.fromJson(reader)
                }
                3 -> {
                    title = optionalStringAdapter.fromJson(reader)
                }
                4 -> {
                    inAppView = optionalStringAdapter.fromJson(reader)
                }
                5 -> {
                    redirectUrl = optionalStringAdapter.fromJson(reader)
                }
                6 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
            }
        }
        reader.endObject()
        return LoginInfo(
                issueDateType = issueDateType ?: throw Util.missingProperty("issueDateType", "issue_datetype", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                text = text,
                title = title,
                inAppView = inAppView,
                redirectUrl = redirectUrl,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue_datetype")
        stringAdapter.toJson(writer, value.issueDateType)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("text")
        optionalStringAdapter.toJson(writer, value.text)
        writer.name("title")
        optionalStringAdapter.toJson(writer, value.title)
        writer.name("inapp_view")
        optionalStringAdapter.toJson(writer, value.inAppView)
        writer.name("redirect_url")
        optionalStringAdapter.toJson(writer, value.redirectUrl)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(LoginInfo)") }
}
