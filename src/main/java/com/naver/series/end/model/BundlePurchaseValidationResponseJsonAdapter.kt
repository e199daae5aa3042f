/*
 * Converts BundlePurchaseValidationResponse to and from a JSON object with Moshi. Four value
 * adapters are taken from the Moshi instance once, at construction, and are shared by the fields
 * of matching type. fromJson accepts keys in any order, matches each against options, and sends
 * the value to the right adapter. It then checks the required fields before building the object.
 * toJson writes all nine fields in one fixed order. deficientCount is the only field that may be
 * null or absent.
 */
package com.naver.series.end.model

import com.squareup.moshi.internal.Util
import com.naver.series.end.constants.UseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BundlePurchaseValidationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BundlePurchaseValidationResponse>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "volumeCount", "contentsTitle", "deficientCount", "discountRate",
        "usePassCount", "purchasePassCount", "usablePassCount", "useType", "volumeUnitName"
    )

    /**
     * Shared by all five non-null Int fields, although only the first is named here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "volumeCount"
    )
    /**
     * Shared by contentsTitle and volumeUnitName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "contentsTitle"
    )
    /**
     * The boxed Integer type gives an adapter that returns null for a JSON null instead of
     * rejecting it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "deficientCount"
    )
    private val useTypeAdapter: JsonAdapter<UseType> = moshi.adapter(
        UseType::class.java, emptySet(), "useType"
    )

    /**
     * The capacity 54 is exactly 21 characters of prefix, 32 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("BundlePurchaseValidationResponse")
        append(')')
    }

    /**
     * Every local starts as null so absence can be detected after the loop. A repeated key simply
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): BundlePurchaseValidationResponse {
        reader.beginObject()
        var volumeCount: Int? = null
        var contentsTitle: String? = null
        var deficientCount: Int? = null
        var discountRate: Int? = null
        var usePassCount: Int? = null
        var purchasePassCount: Int? = null
        var usablePassCount: Int? = null
        var useType: UseType? = null
        var volumeUnitName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // An absent field fails later with missingProperty.
                    volumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
                }
                1 -> {
                    contentsTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsTitle", "contentsTitle", reader)
                }
                2 -> {
                    // Not null-checked, so a JSON null and an absent key both leave deficientCount
                    // null.
                    deficientCount = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    discountRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRate", "discountRate", reader)
                }
                4 -> {
                    usePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usePassCount", "usePassCount", reader)
                }
                5 -> {
                    purchasePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchasePassCount", "purchasePassCount", reader)
                }
                6 -> {
                    usablePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usablePassCount", "usablePassCount", reader)
                }
                7 -> {
                    useType = useTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
                }
                8 -> {
                    volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    // selectName returns -1 for a name not in options, and both the name and its
                    // value must be consumed to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }

        // Reached only after the loop has consumed every name/value pair of the object.
        reader.endObject()

        // The required checks run after endObject. deficientCount is deliberately absent from
        // them.
        if (volumeCount == null) throw Util.missingProperty("volumeCount", "volumeCount", reader)
        if (contentsTitle == null) throw Util.missingProperty("contentsTitle", "contentsTitle", reader)
        if (discountRate == null) throw Util.missingProperty("discountRate", "discountRate", reader)
        if (usePassCount == null) throw Util.missingProperty("usePassCount", "usePassCount", reader)
        if (purchasePassCount == null) throw Util.missingProperty("purchasePassCount", "purchasePassCount", reader)
        if (usablePassCount == null) throw Util.missingProperty("usablePassCount", "usablePassCount", reader)
        if (useType == null) throw Util.missingProperty("useType", "useType", reader)
        if (volumeUnitName == null) throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)

        // The checks above let every required local be passed as non-null here.
        return BundlePurchaseValidationResponse(
            volumeCount = volumeCount,
            contentsTitle = contentsTitle,
            deficientCount = deficientCount,
            discountRate = discountRate,
            usePassCount = usePassCount,
            purchasePassCount = purchasePassCount,
            usablePassCount = usablePassCount,
            useType = useType,
            volumeUnitName = volumeUnitName
        )
    }

    /**
     * Rejects a null value outright. Writing a nullable response needs this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BundlePurchaseValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volumeCount")
        intAdapter.toJson(writer, value_.volumeCount)
        writer.name("contentsTitle")
        stringAdapter.toJson(writer, value_.contentsTitle)
        writer.name("deficientCount")
        // A null deficientCount goes through JsonWriter.nullValue, so the key is kept or dropped
        // depending on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.deficientCount)
        writer.name("discountRate")
        intAdapter.toJson(writer, value_.discountRate)
        writer.name("usePassCount")
        intAdapter.toJson(writer, value_.usePassCount)
        writer.name("purchasePassCount")
        intAdapter.toJson(writer, value_.purchasePassCount)
        writer.name("usablePassCount")
        intAdapter.toJson(writer, value_.usablePassCount)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.endObject()
    }
}
