/*
 * Reads and writes MultiPurchaseValidateModel as a JSON object with fourteen known keys. fromJson
 * matches each key to an index in the options table and decodes its value into a local with one of
 * four shared adapters. It skips keys it does not know. Once the object closes, it builds the
 * model and throws if any of the four required fields (contentsTitle, deficientCount,
 * discountList, volumeUnitName) never appeared. toJson writes all fourteen keys in table order,
 * and the adapters are built once in the constructor and reused on every call.
 */
package com.naver.series.end.model

import com.naver.series.data.model.end.MultiPurchaseDiscount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class MultiPurchaseValidateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiPurchaseValidateModel>() {

    /**
     * selectName returns each name's position here as its index, so this order must match the
     * branch numbers in fromJson; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsTitle", "deficientCount", "discountList", "discountPassCount",
            "freeLendTicketCount", "multiPurchaseVerifyToken", "needPassCount", "purchasePassCount",
            "usePassCount", "useTicketCount", "volumeCount", "lendRightDayCount",
            "ownFreeLendTicketCount", "volumeUnitName")

    /**
     * Shared by contentsTitle and volumeUnitName; the last argument is the field name Moshi uses
     * in its messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentsTitle")

    /**
     * Primitive Int type, used only for the required deficientCount.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "deficientCount")

    /**
     * Decodes the discount array element by element with the adapter Moshi holds for
     * MultiPurchaseDiscount.
     */
    private val discountListAdapter: JsonAdapter<List<MultiPurchaseDiscount>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MultiPurchaseDiscount::class.java), emptySet(),
            "discountList")

    /**
     * Boxed Int type, so a JSON null can come back as null; the ten optional counts at indices 3
     * to 12 share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discountPassCount")

    override fun fromJson(reader: JsonReader): MultiPurchaseValidateModel {
        reader.beginObject()
        // Each local stays null until its key is read, so for a required field null means absent;
        // a repeated key overwrites the earlier value.
        var contentsTitle: String? = null
        var deficientCount: Int? = null
        var discountList: List<MultiPurchaseDiscount>? = null
        var discountPassCount: Int? = null
        var freeLendTicketCount: Int? = null
        var multiPurchaseVerifyToken: Int? = null
        var needPassCount: Int? = null
        var purchasePassCount: Int? = null
        var usePassCount: Int? = null
        var useTicketCount: Int? = null
        var volumeCount: Int? = null
        var lendRightDayCount: Int? = null
        var ownFreeLendTicketCount: Int? = null
        var volumeUnitName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is not in the options, so the name and its whole value, nested or
                    // not, are dropped and an unknown field never causes a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required string: an explicit JSON null throws here through unexpectedNull
                // instead of reaching the missing-key check.
                0 ->
                    contentsTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsTitle",
                            "contentsTitle", reader)
                1 ->
                    deficientCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deficientCount",
                            "deficientCount", reader)
                2 ->
                    discountList =
                        discountListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountList",
                            "discountList", reader)
                // Optional: an absent key and an explicit null both leave null, and the model gets
                // it as is.
                3 -> discountPassCount = nullableIntAdapter.fromJson(reader)
                4 -> freeLendTicketCount = nullableIntAdapter.fromJson(reader)
                5 -> multiPurchaseVerifyToken = nullableIntAdapter.fromJson(reader)
                6 -> needPassCount = nullableIntAdapter.fromJson(reader)
                7 -> purchasePassCount = nullableIntAdapter.fromJson(reader)
                8 -> usePassCount = nullableIntAdapter.fromJson(reader)
                9 -> useTicketCount = nullableIntAdapter.fromJson(reader)
                10 -> volumeCount = nullableIntAdapter.fromJson(reader)
                11 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
                12 -> ownFreeLendTicketCount = nullableIntAdapter.fromJson(reader)
                13 ->
                    volumeUnitName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeUnitName",
                            "volumeUnitName", reader)
            }
        }
        // The reader has to move past the object before the model is built, so errors from the
        // required-field checks below report a position after the object.
        reader.endObject()
        // Example:
        // {"contentsTitle":"A","deficientCount":2,"discountList":[],"volumeUnitName":"vol","x":1}
        // skips x and gives a model whose ten optional counts are all null; leaving out
        // volumeUnitName throws missingProperty instead.
        return MultiPurchaseValidateModel(
            contentsTitle = contentsTitle ?: throw Util.missingProperty("contentsTitle", "contentsTitle",
                reader),
            deficientCount = deficientCount ?: throw Util.missingProperty("deficientCount", "deficientCount",
                reader),
            discountList = discountList ?: throw Util.missingProperty("discountList", "discountList", reader),
            discountPassCount = discountPassCount,
            freeLendTicketCount = freeLendTicketCount,
            multiPurchaseVerifyToken = multiPurchaseVerifyToken,
            needPassCount = needPassCount,
            purchasePassCount = purchasePassCount,
            usePassCount = usePassCount,
            useTicketCount = useTicketCount,
            volumeCount = volumeCount,
            lendRightDayCount = lendRightDayCount,
            ownFreeLendTicketCount = ownFreeLendTicketCount,
            volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiPurchaseValidateModel?) {
        // A null model is refused; to write null, wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Null optional counts go to the writer as null, and
        // the writer's serializeNulls setting decides whether those keys appear.
        writer.beginObject()
        writer.name("contentsTitle")
        stringAdapter.toJson(writer, value_.contentsTitle)
        writer.name("deficientCount")
        intAdapter.toJson(writer, value_.deficientCount)
        writer.name("discountList")
        discountListAdapter.toJson(writer, value_.discountList)
        writer.name("discountPassCount")
        nullableIntAdapter.toJson(writer, value_.discountPassCount)
        writer.name("freeLendTicketCount")
        nullableIntAdapter.toJson(writer, value_.freeLendTicketCount)
        writer.name("multiPurchaseVerifyToken")
        nullableIntAdapter.toJson(writer, value_.multiPurchaseVerifyToken)
        writer.name("needPassCount")
        nullableIntAdapter.toJson(writer, value_.needPassCount)
        writer.name("purchasePassCount")
        nullableIntAdapter.toJson(writer, value_.purchasePassCount)
        writer.name("usePassCount")
        nullableIntAdapter.toJson(writer, value_.usePassCount)
        writer.name("useTicketCount")
        nullableIntAdapter.toJson(writer, value_.useTicketCount)
        writer.name("volumeCount")
        nullableIntAdapter.toJson(writer, value_.volumeCount)
        writer.name("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value_.lendRightDayCount)
        writer.name("ownFreeLendTicketCount")
        nullableIntAdapter.toJson(writer, value_.ownFreeLendTicketCount)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.endObject()
    }

    /**
     * The capacity is only a sizing hint; the text names the model type for debugging.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MultiPurchaseValidateModel").append(')')
    }
}
