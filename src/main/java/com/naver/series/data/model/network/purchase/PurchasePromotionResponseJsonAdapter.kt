/*
 * Converts PurchasePromotionResponse to and from JSON with Moshi. The constructor resolves one
 * delegate adapter per value type. fromJson matches each name against a fixed option list by index
 * and keeps values in locals, building the object only after the closing brace. toJson writes all
 * five fields in a fixed order.
 */
package com.naver.series.data.model.network.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchasePromotionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasePromotionResponse>() {
    /**
     * selectName returns the index of the matched name, so 0 is issueCount and 4 is body;
     * reordering this list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueCount", "complete", "promotionPeriod", "title", "body")
    /**
     * The boxed Int type lets a JSON null become null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "issueCount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "complete")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    override fun fromJson(reader: JsonReader): PurchasePromotionResponse {
        var issueCount: Int? = null
        // The flags are held as nullable so a missing key can be told apart from a present false.
        var complete: Boolean? = null
        var promotionPeriod: Boolean? = null
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> issueCount = nullableIntAdapter.fromJson(reader)
                // A literal null for a required flag fails at once, so {"complete":null} throws
                // here rather than defaulting to false.
                1 -> complete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complete", "complete", reader)
                2 -> promotionPeriod = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionPeriod", "promotionPeriod", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> body = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required flags absent from the object throw missingProperty, while absent nullable
        // fields stay null.
        return PurchasePromotionResponse(issueCount = issueCount, complete = complete ?: throw Util.missingProperty("complete", "complete", reader), promotionPeriod = promotionPeriod ?: throw Util.missingProperty("promotionPeriod", "promotionPeriod", reader), title = title, body = body)
    }

    override fun toJson(writer: JsonWriter, value_: PurchasePromotionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value; for nullable fields, whether a null and its name
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("issueCount")
        nullableIntAdapter.toJson(writer, value_.issueCount)
        writer.name("complete")
        booleanAdapter.toJson(writer, value_.complete)
        writer.name("promotionPeriod")
        booleanAdapter.toJson(writer, value_.promotionPeriod)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("PurchasePromotionResponse").append(')') }
}
