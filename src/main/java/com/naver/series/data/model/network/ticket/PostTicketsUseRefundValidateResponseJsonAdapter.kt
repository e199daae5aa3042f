/*
 * Converts PostTicketsUseRefundValidateResponse to and from JSON with Moshi. fromJson matches each
 * key against a fixed name table and stores each value in a local nullable variable. It builds the
 * object only after the whole JSON object has been read, so key order in the input does not
 * matter. Three delegate adapters, shared by both directions, handle the field types. toJson
 * writes the seven keys in one fixed order.
 */
package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostTicketsUseRefundValidateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostTicketsUseRefundValidateResponse>() {
    /**
     * selectName returns a position in this table, so the when branches 0 to 6 must follow this
     * exact order; for example, "purchaseDate" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "useDescription",
            "volumeDescription",
            "lendRightDayCount",
            "purchaseDate",
            "useType",
            "volumeCount",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Looked up the same way as stringAdapter; the two differ only in how callers treat a null
     * result, which here is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "useDescription")
    /**
     * javaObjectType asks for the boxed Integer adapter, which can yield null, rather than the
     * primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "lendRightDayCount")

    override fun fromJson(reader: JsonReader): PostTicketsUseRefundValidateResponse {
        reader.beginObject()
        var title: String? = null
        var useDescription: String? = null
        var volumeDescription: String? = null
        var lendRightDayCount: Int? = null
        var purchaseDate: String? = null
        var useType: String? = null
        var volumeCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for title fails here at once; an absent title fails later,
                // when the object is built.
                0 ->
                    title =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> useDescription = nullableStringAdapter.fromJson(reader)
                2 -> volumeDescription = nullableStringAdapter.fromJson(reader)
                // A null value and an absent key both leave lendRightDayCount null.
                3 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
                4 ->
                    purchaseDate =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                5 ->
                    useType =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("useType", "useType", reader)
                6 -> volumeCount = nullableIntAdapter.fromJson(reader)
            }
        }
        // Closes the object so the reader sits past its closing brace for whatever reads next.
        reader.endObject()
        // Required fields still null here were never present; for example, a body without
        // "useType" throws missingProperty.
        return PostTicketsUseRefundValidateResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            useDescription = useDescription,
            volumeDescription = volumeDescription,
            lendRightDayCount = lendRightDayCount,
            purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
            volumeCount = volumeCount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostTicketsUseRefundValidateResponse?,
    ) {
        // Null is refused because this adapter always writes an object; wrapping it with
        // nullSafe() lets it write JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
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
        stringAdapter.toJson(writer, value_.useType)
        writer.name("volumeCount")
        nullableIntAdapter.toJson(writer, value_.volumeCount)
        writer.endObject()
    }

    /**
     * The 58 is only an initial capacity for the builder.
     */
    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("PostTicketsUseRefundValidateResponse")
            append(')')
        }
}
