/*
 * Converts AsyncMultiPurchaseResult to and from JSON with Moshi. fromJson matches each key to its
 * index in options and passes the value to a child adapter built once in the constructor. For
 * repeated keys, the last value read is kept. A bit mask records whether appsFlyerEventList was
 * read: if it was, the primary constructor is called; if not, a reflected defaults constructor,
 * cached in constructorRef, supplies that parameter's default. toJson writes all seven keys in the
 * same order as options.
 */
package com.naver.series.my.model

import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.end.model.ApiPurchaseResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AsyncMultiPurchaseResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AsyncMultiPurchaseResult>() {

    /**
     * The order here matters: selectName returns a key's position in this list, and fromJson's
     * when branches 0 to 6 rely on it.
     */
    private val options: JsonReader.Options =

        JsonReader.Options.of(
                "syncResponseType",
                "datas",
                "hashKey",
                "type",
                "adjustCostPassPrice",
                "adjustCostTicketPrice",
                "appsFlyerEventList"
        )

    private val syncResponseTypeAdapter: JsonAdapter<ResponsePollingType> =
            moshi.adapter(ResponsePollingType::class.java, emptySet(), "syncResponseType")

    /**
     * The parameterized List type makes Moshi decode each element with its adapter for
     * ApiPurchaseResponse.
     */
    private val datasAdapter: JsonAdapter<List<ApiPurchaseResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiPurchaseResponse::class.java),
                    emptySet(), "datas")

    /**
     * Both hashKey and type share this adapter; the last argument is only the field name Moshi
     * reports in errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "hashKey")

    /**
     * Using the boxed Integer type lets this adapter, shared by both price fields, return null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "adjustCostPassPrice")

    private val appsFlyerEventListAdapter: JsonAdapter<List<AppsFlyerEventVO>?> =

        moshi.adapter(
                Types.newParameterizedType(List::class.java, AppsFlyerEventVO::class.java),
                emptySet(),
                "appsFlyerEventList"
        )

    @Volatile
    private var constructorRef: Constructor<AsyncMultiPurchaseResult>? = null

    override fun toString(): String =
            buildString(46) {
                append("GeneratedJsonAdapter(").append("AsyncMultiPurchaseResult").append(')')
            }

    override fun fromJson(reader: JsonReader): AsyncMultiPurchaseResult? {
        var syncResponseType: ResponsePollingType? = null
        var datas: List<ApiPurchaseResponse>? = null
        var hashKey: String? = null
        var type: String? = null
        var adjustCostPassPrice: Int? = null
        var adjustCostTicketPrice: Int? = null
        var appsFlyerEventList: List<AppsFlyerEventVO>? = null
        // Starts with every bit set; clearing bit 6 marks that appsFlyerEventList was read from
        // JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once, while a missing key is reported
                // only after the object ends.
                0 -> syncResponseType = syncResponseTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "syncResponseType", "syncResponseType", reader)
                1 -> datas = datasAdapter.fromJson(reader)
                2 -> hashKey = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> adjustCostPassPrice = integerAdapter.fromJson(reader)
                5 -> adjustCostTicketPrice = integerAdapter.fromJson(reader)

                6 -> {
                    appsFlyerEventList = appsFlyerEventListAdapter.fromJson(reader)
                    // Clears bit 6: -1 and 0xffffffbf gives 0xffffffbf (-65), the exact value
                    // tested after the loop.
                    mask0 = mask0 and 0xffffffbf.toInt() // 0xffffffbf
                }

                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, or the reader would be
                    // left on the value when the loop reads the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when appsFlyerEventList was present, even with a null value, so the
        // plain constructor can take every argument as read. For example, JSON with no such key
        // leaves mask0 at -1 and goes to the else branch.
        return if (mask0 == 0xffffffbf.toInt()) {
            AsyncMultiPurchaseResult(
                    syncResponseType = syncResponseType
                            ?: throw Util.missingProperty("syncResponseType", "syncResponseType", reader),
                    datas = datas,
                    hashKey = hashKey,
                    type = type,
                    adjustCostPassPrice = adjustCostPassPrice,
                    adjustCostTicketPrice = adjustCostTicketPrice,
                    appsFlyerEventList = appsFlyerEventList

            )

        } else {
            // Looks up the synthetic constructor whose extra int mask and marker parameters let
            // Kotlin apply defaults for the set bits.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AsyncMultiPurchaseResult> =
                    this.constructorRef ?: AsyncMultiPurchaseResult::class.java
                            .getDeclaredConstructor(
                                    ResponsePollingType::class.java,
                                    List::class.java,
                                    String::class.java,
                                    String::class.java,
                                    Int::class.javaObjectType,
                                    Int::class.javaObjectType,
                                    List::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { this.constructorRef = it }
            // With mask0 still -1, bit 6 is set, so the constructor uses the default null for
            // appsFlyerEventList; the trailing null fills the marker slot.
            localConstructor.newInstance(
                    syncResponseType
                            ?: throw Util.missingProperty("syncResponseType", "syncResponseType", reader),
                    datas,
                    hashKey,
                    type,
                    adjustCostPassPrice,
                    adjustCostTicketPrice,
                    appsFlyerEventList,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AsyncMultiPurchaseResult?) {
        writer.run {
            // A null top-level value is refused here; wrapping this adapter with nullSafe()
            // handles null instead.
            value_ ?: throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("syncResponseType")
            syncResponseTypeAdapter.toJson(this, value_.syncResponseType)
            name("datas")
            datasAdapter.toJson(this, value_.datas)
            name("hashKey")
            stringAdapter.toJson(this, value_.hashKey)
            name("type")
            stringAdapter.toJson(this, value_.type)
            name("adjustCostPassPrice")
            integerAdapter.toJson(this, value_.adjustCostPassPrice)
            name("adjustCostTicketPrice")
            integerAdapter.toJson(this, value_.adjustCostTicketPrice)
            name("appsFlyerEventList")

            appsFlyerEventListAdapter.toJson(this, value_.appsFlyerEventList)
            endObject()
        }
    }
}
