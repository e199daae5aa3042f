/*
 * Converts TicketUseRefundResult to and from a JSON object with Moshi. The constructor gets one
 * delegate adapter per field type from the Moshi instance. fromJson matches each key to an index
 * in the options table, stores the value in a local variable and builds the object at the end.
 * toJson writes all seven keys in a fixed order. title, purchaseDate and useType are required,
 * while the other four may be null or absent.
 */
package com.naver.series.my.purchase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.naver.series.end.constants.UseType

class TicketUseRefundResultJsonAdapter(moshi: Moshi) : JsonAdapter<TicketUseRefundResult>() {
    /**
     * The position of each name here is the index that selectName returns, and that index picks a
     * branch in fromJson. Reordering these strings without changing the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf(
            "title",
            "useDescription",
            "volumeDescription",
            "lendRightDayCount",
            "purchaseDate",
            "useType",
            "volumeCount"))
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "useDescription")
    
    /**
     * javaObjectType gives the boxed Integer type, so a JSON null can be read as a null Int
     * instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "lendRightDayCount")
    
    private val useTypeAdapter: JsonAdapter<UseType> = moshi.adapter(UseType::class.java, emptySet(),
            "useType")
    
    override fun fromJson(reader: JsonReader): TicketUseRefundResult {
        reader.beginObject()
        var title: String? = null
        var useDescription: String? = null
        var volumeDescription: String? = null
        var lendRightDayCount: Int? = null
        var purchaseDate: String? = null
        var useType: UseType? = null
        var volumeCount: Int? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        // A key that is present with a JSON null value fails here with
                        // unexpectedNull, for example {"title":null}, rather than at construction.
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> useDescription = nullableStringAdapter.fromJson(reader)
                2 -> volumeDescription = nullableStringAdapter.fromJson(reader)
                3 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
                4 -> {
                    purchaseDate = stringAdapter.fromJson(reader)
                    if (purchaseDate == null) {
                        throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                    }
                }
                5 -> {
                    useType = useTypeAdapter.fromJson(reader)
                    if (useType == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
                6 -> volumeCount = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared is still null at this point and raises
        // missingProperty. For example, input with title and useType but no purchaseDate fails on
        // purchaseDate.
        return TicketUseRefundResult(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                useDescription = useDescription,
                volumeDescription = volumeDescription,
                lendRightDayCount = lendRightDayCount,
                purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                volumeCount = volumeCount
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: TicketUseRefundResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("useDescription")
        nullableStringAdapter.toJson(writer, value_.useDescription)
        writer.name("volumeDescription")
        nullableStringAdapter.toJson(writer, value_.volumeDescription)
        writer.name("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value_.lendRightDayCount)
        writer.name("purchaseDate")
        stringAdapter.toJson(writer, value_.purchaseDate)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.name("volumeCount")
        nullableIntAdapter.toJson(writer, value_.volumeCount)
        writer.endObject()
    }
    
    override fun toString(): String {
        // 43 is the exact length of "GeneratedJsonAdapter(TicketUseRefundResult)" (21 + 21 + 1
        // characters), so the builder never has to grow.
        return buildString (43) {
            append("GeneratedJsonAdapter(").append("TicketUseRefundResult").append(')')
        }
    }
}
