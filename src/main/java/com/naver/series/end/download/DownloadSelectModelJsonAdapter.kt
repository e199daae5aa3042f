/*
 * Converts DownloadSelectModel to and from a JSON object whose keys match the property names.
 * fromJson walks the object once, matches each key against a precomputed Options table and stores
 * the decoded value in a local variable. After endObject it builds the model and rejects any
 * required property that was absent. toJson delegates to writeModel, which emits all ten keys in
 * declaration order. The per-type adapters are resolved once from the Moshi instance at
 * construction and shared by every property of that type.
 */
package com.naver.series.end.download

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DownloadSelectModelJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadSelectModel>() {
    /**
     * selectName returns each name's index in this list, so the numbered branches in fromJson
     * depend on this exact order. Adding or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lendRightDays", "serviceType",
            "contentsTitle", "genreNo", "buyCount",
            "lendCount", "purchaseUnit",
            "contentsSaleType", "userHasLimitedFreeTicket", "lendDays"
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "lendRightDays")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceType")
    /**
     * Int::class.java is the primitive int type, while javaObjectType is the boxed Integer; that
     * is how this nullable adapter differs from intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "buyCount")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentsSaleType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userHasLimitedFreeTicket")


    override fun toJson(writer: JsonWriter, value: DownloadSelectModel?) {
        return writeModel(writer, value)
    }


    override fun fromJson(reader: JsonReader): DownloadSelectModel {
        // Each local starts as null, meaning "not seen yet". A key that appears twice keeps its
        // last value.
        var lendRightDays: Int? = null
        var serviceType: String? = null
        var contentsTitle: String? = null
        var genreNo: Int? = null
        var buyCount: Int? = null
        var lendCount: Int? = null
        var purchaseUnit: String? = null
        var contentsSaleType: String? = null
        var userHasLimitedFreeTicket: Boolean? = null
        var lendDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required property, a decoded null is rejected at once with unexpectedNull,
                // which names the property and the reader's position. A key that never appears is
                // only caught after the loop.
                0 -> lendRightDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lendRightDays",
                    "lendRightDays",
                    reader
                )
                1 -> serviceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                2 -> contentsTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentsTitle", "contentsTitle", reader)
                3 -> genreNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("genreNo", "genreNo", reader)
                // Nullable properties accept both an explicit null and a missing key, and both end
                // up as null in the model.
                4 -> buyCount = nullableIntAdapter.fromJson(reader)
                5 -> lendCount = nullableIntAdapter.fromJson(reader)
                6 -> purchaseUnit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purchaseUnit", "purchaseUnit", reader)
                7 -> contentsSaleType = nullableStringAdapter.fromJson(reader)
                8 -> userHasLimitedFreeTicket = nullableBooleanAdapter.fromJson(reader)
                9 -> lendDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lendDays",
                    "lendDays",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName discards only the key, so skipValue is also needed to consume its
                    // value before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned for any enclosing
        // parser.
        reader.endObject()
        // Properties are checked in argument order, and the first absent one throws. For example,
        // {"lendRightDays":3,"serviceType":"x"} fails at contentsTitle with missingProperty.
        return DownloadSelectModel(
            lendRightDays = lendRightDays ?: throw Util.missingProperty(
                "lendRightDays",
                "lendRightDays",
                reader
            ),
            serviceType = serviceType ?: throw Util.missingProperty(
                "serviceType",
                "serviceType",
                reader
            ),
            contentsTitle = contentsTitle ?: throw Util.missingProperty(
                "contentsTitle",
                "contentsTitle",
                reader
            ),
            genreNo = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader),
            buyCount = buyCount,
            lendCount = lendCount,
            purchaseUnit = purchaseUnit ?: throw Util.missingProperty(
                "purchaseUnit",
                "purchaseUnit",
                reader
            ),
            contentsSaleType = contentsSaleType,
            userHasLimitedFreeTicket = userHasLimitedFreeTicket,
            lendDays = lendDays ?: throw Util.missingProperty("lendDays", "lendDays", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers that need null support
     * must wrap the adapter with nullSafe.
     */
    fun writeModel(writer: JsonWriter, value: DownloadSelectModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the Options table, so the output can be read back
        // by fromJson.
        writer.beginObject()
        writer.name("lendRightDays")
        intAdapter.toJson(writer, value.lendRightDays)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("contentsTitle")
        stringAdapter.toJson(writer, value.contentsTitle)
        writer.name("genreNo")
        intAdapter.toJson(writer, value.genreNo)
        writer.name("buyCount")
        nullableIntAdapter.toJson(writer, value.buyCount)
        writer.name("lendCount")
        nullableIntAdapter.toJson(writer, value.lendCount)
        writer.name("purchaseUnit")
        stringAdapter.toJson(writer, value.purchaseUnit)
        writer.name("contentsSaleType")
        nullableStringAdapter.toJson(writer, value.contentsSaleType)
        writer.name("userHasLimitedFreeTicket")
        nullableBooleanAdapter.toJson(writer, value.userHasLimitedFreeTicket)
        writer.name("lendDays")
        intAdapter.toJson(writer, value.lendDays)
        writer.endObject()
    }

    /**
     * Identifies this adapter in debugging output by the model it handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DownloadSelectModel" + ")"
    }
}
