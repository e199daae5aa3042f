/*
 * Converts PurchasePromotionResult to and from JSON with Moshi. fromJson walks the object key by
 * key into local nullable holders, skipping unknown keys, and builds the result only after
 * endObject, failing if either flag was null or never seen. toJson always writes all five fields
 * in one fixed order.
 */
package com.naver.series.data.model.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchasePromotionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchasePromotionResult>() {
    /**
     * selectName returns each name's index here, so 0 is issueCount through 4 for body, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueCount", "complete",
        "promotionPeriod", "title", "body")

    /**
     * The boxed Int type lets a JSON null be read into issueCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "issueCount")

    /**
     * Shared by complete and promotionPeriod; any null it returns is rejected in fromJson with
     * unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "complete")

    /**
     * Shared by title and body, both of which accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): PurchasePromotionResult {
        var issueCount: Int? = null
        // The flags are held as nullable so a missing key can be told apart from false when the
        // result is built.
        var complete: Boolean? = null
        var promotionPeriod: Boolean? = null
        var title: String? = null
        var body: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; if a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    issueCount = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    complete = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("complete", "complete", reader)
                }
                2 -> {
                    promotionPeriod = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("promotionPeriod", "promotionPeriod",
                                    reader)
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    body = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Drops the unknown name and its value so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // issueCount, title and body stay null when absent, while complete and promotionPeriod
        // must have appeared or missingProperty is thrown.
        return PurchasePromotionResult(
                issueCount = issueCount,
                complete = complete ?: throw Util.missingProperty("complete", "complete", reader),
                promotionPeriod = promotionPeriod ?: throw Util.missingProperty("promotionPeriod",
                        "promotionPeriod", reader),
                title = title,
                body = body)
    }

    override fun toJson(writer: JsonWriter, value: PurchasePromotionResult?) {
        // A null value is refused here; a caller needing null output must wrap the adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("issueCount")
        nullableIntAdapter.toJson(writer, value.issueCount)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("promotionPeriod")
        booleanAdapter.toJson(writer, value.promotionPeriod)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity; the text is
     * GeneratedJsonAdapter(PurchasePromotionResult).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PurchasePromotionResult")
        append(')')
    }
}
