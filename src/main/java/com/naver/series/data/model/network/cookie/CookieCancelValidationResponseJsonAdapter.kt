/*
 * Converts between JSON objects and CookieCancelValidationResponse using Moshi's streaming
 * JsonReader and JsonWriter. The constructor resolves one delegate adapter per value type, and
 * fromJson and toJson share these adapters along with the options table. fromJson maps each key to
 * its index in options and holds the values in local variables. It builds the response only after
 * the whole object has been read, while toJson writes every property in the same order as options.
 * Fifteen properties are required, and three may be null or absent.
 */
package com.naver.series.data.model.network.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [CookieCancelValidationResponse].
 */
public class CookieCancelValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CookieCancelValidationResponse>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson must stay in step with it; for example, purchaseSeq is index 12 and
     * lendRightDayCount is 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "volumeCount",
            "volumeUnitName", "allVolume", "everlastingOwn", "cancelResultType", "title",
            "contentsNo", "usePassCount", "cancelablePassCount", "productName", "purchaseAmount",
            "purchaseSeq", "purchaseType", "purchaseDate", "volumeDescription", "useDescription",
            "lendRightDayCount")

    /**
     * One adapter serves every non-null String property, and the name passed is only the first
     * property that uses it; fromJson checks its result for null on every required field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    /**
     * Resolved from the primitive Int class and shared by all five required Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "volumeCount")

    /**
     * Shared by allVolume and everlastingOwn.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "allVolume")

    /**
     * Only purchaseSeq is read as a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "purchaseSeq")

    /**
     * Serves volumeDescription and useDescription, whose null results are kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "volumeDescription")

    /**
     * Resolved from the boxed Integer class so that lendRightDayCount can hold null, unlike the
     * primitive intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "lendRightDayCount")

    /**
     * Reads one JSON object; the reader must sit at the start of that object, since beginObject is
     * called first.
     */
    public override fun fromJson(reader: JsonReader): CookieCancelValidationResponse {
        // Every slot starts as null, so a null after the loop means the key never appeared.
        var userId: String? = null
        var volumeCount: Int? = null
        var volumeUnitName: String? = null
        var allVolume: Boolean? = null
        var everlastingOwn: Boolean? = null
        var cancelResultType: String? = null
        var title: String? = null
        var contentsNo: Int? = null
        var usePassCount: Int? = null
        var cancelablePassCount: Int? = null
        var productName: String? = null
        var purchaseAmount: Int? = null
        var purchaseSeq: Long? = null
        var purchaseType: String? = null
        var purchaseDate: String? = null
        var volumeDescription: String? = null
        var useDescription: String? = null
        var lendRightDayCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, whatever the value's
                    // type, so the following keys stay aligned and extra fields do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit null for a required
                // field throws at once through Util.unexpectedNull with the field name and the
                // reader.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> volumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
                2 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                3 -> allVolume = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allVolume", "allVolume", reader)
                4 -> everlastingOwn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("everlastingOwn", "everlastingOwn", reader)
                5 -> cancelResultType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelResultType", "cancelResultType", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                7 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                8 -> usePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usePassCount", "usePassCount", reader)
                9 -> cancelablePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelablePassCount", "cancelablePassCount", reader)
                10 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "productName", reader)
                11 -> purchaseAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseAmount", "purchaseAmount", reader)
                12 -> purchaseSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseSeq", "purchaseSeq", reader)
                13 -> purchaseType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
                14 -> purchaseDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                // The three optional fields accept null directly, and leaving them out of the JSON
                // leaves them null in the result.
                15 -> volumeDescription = nullableStringAdapter.fromJson(reader)
                16 -> useDescription = nullableStringAdapter.fromJson(reader)
                17 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
            }
        }
        // Closing the object before validation means every key is consumed before any
        // missing-field error is raised.
        reader.endObject()
        // A required field still null here was absent from the JSON, and Util.missingProperty
        // reports the first such field in argument order; for example, an object lacking both
        // title and purchaseDate fails on title.
        return CookieCancelValidationResponse(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
                volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName",
                reader),
                allVolume = allVolume ?: throw Util.missingProperty("allVolume", "allVolume", reader),
                everlastingOwn = everlastingOwn ?: throw Util.missingProperty("everlastingOwn", "everlastingOwn",
                reader),
                cancelResultType = cancelResultType ?: throw Util.missingProperty("cancelResultType",
                "cancelResultType", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                usePassCount = usePassCount ?: throw Util.missingProperty("usePassCount", "usePassCount", reader),
                cancelablePassCount = cancelablePassCount ?: throw Util.missingProperty("cancelablePassCount",
                "cancelablePassCount", reader),
                productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
                purchaseAmount = purchaseAmount ?: throw Util.missingProperty("purchaseAmount", "purchaseAmount",
                reader),
                purchaseSeq = purchaseSeq ?: throw Util.missingProperty("purchaseSeq", "purchaseSeq", reader),
                purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType", reader),
                purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                volumeDescription = volumeDescription,
                useDescription = useDescription,
                lendRightDayCount = lendRightDayCount
        )
    }

    /**
     * Writes value_ as one JSON object with all eighteen keys in options order.
     */
    public override fun toJson(writer: JsonWriter, value_: CookieCancelValidationResponse?): Unit {
        if (value_ == null) {
            // This adapter rejects null itself, so a caller that needs nulls must wrap it with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("volumeCount")
        intAdapter.toJson(writer, value_.volumeCount)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.name("allVolume")
        booleanAdapter.toJson(writer, value_.allVolume)
        writer.name("everlastingOwn")
        booleanAdapter.toJson(writer, value_.everlastingOwn)
        writer.name("cancelResultType")
        stringAdapter.toJson(writer, value_.cancelResultType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("usePassCount")
        intAdapter.toJson(writer, value_.usePassCount)
        writer.name("cancelablePassCount")
        intAdapter.toJson(writer, value_.cancelablePassCount)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("purchaseAmount")
        intAdapter.toJson(writer, value_.purchaseAmount)
        writer.name("purchaseSeq")
        longAdapter.toJson(writer, value_.purchaseSeq)
        writer.name("purchaseType")
        stringAdapter.toJson(writer, value_.purchaseType)
        writer.name("purchaseDate")
        stringAdapter.toJson(writer, value_.purchaseDate)
        // These three names are written even when the values are null, leaving the output to the
        // nullable adapters and the writer's null handling.
        writer.name("volumeDescription")
        nullableStringAdapter.toJson(writer, value_.volumeDescription)
        writer.name("useDescription")
        nullableStringAdapter.toJson(writer, value_.useDescription)
        writer.name("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value_.lendRightDayCount)
        writer.endObject()
    }

    /**
     * The capacity of 52 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter( plus 30 for CookieCancelValidationResponse plus the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CookieCancelValidationResponse").append(')') }
}
