/*
 * Converts MultiPurchaseModel to and from JSON with Moshi, handing each field to a sub-adapter
 * built once from the given Moshi instance. fromJson reads keys by index through the shared
 * options table and collects values into locals. It then builds the model through the primary
 * constructor, or through Kotlin's synthetic default-argument constructor when appsFlyerEventList
 * is absent; that constructor is found by reflection and cached. toJson writes all six keys in a
 * fixed order.
 */
package com.naver.series.end.model

import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MultiPurchaseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiPurchaseModel>() {
    /**
     * Key order fixes the indices that selectName returns in fromJson, so reordering it means
     * reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("datas", "hashKey", "type",
        "adjustCostPassPrice", "adjustCostTicketPrice", "appsFlyerEventList")

    private val datasAdapter: JsonAdapter<List<ApiPurchaseResponse>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, ApiPurchaseResponse::class.java), emptySet(), "datas")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hashKey")

    /**
     * Both price fields share this adapter, which uses the boxed Integer class to match their
     * nullable Int? type.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "adjustCostPassPrice")

    private val appsFlyerEventListAdapter: JsonAdapter<List<AppsFlyerEventVO>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, AppsFlyerEventVO::class.java), emptySet(),
            "appsFlyerEventList")

    @Volatile
    private var constructorRef: Constructor<MultiPurchaseModel>? = null

    override fun fromJson(reader: JsonReader): MultiPurchaseModel {
        var datas: List<ApiPurchaseResponse>? = null
        var hashKey: String? = null
        var type: String? = null
        var adjustCostPassPrice: Int? = null
        var adjustCostTicketPrice: Int? = null
        var appsFlyerEventList: List<AppsFlyerEventVO>? = null
        // Bit mask of parameters still unset: it starts as all ones, and only bit 5 (0x20, the
        // sixth parameter) is ever cleared.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values, and a repeated key
            // overwrites the earlier value. Absent keys leave their local null, which is passed on
            // without any required-field check.
            when (reader.selectName(options)) {
                0 -> datas = datasAdapter.fromJson(reader)
                1 -> hashKey = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                3 -> adjustCostPassPrice = integerAdapter.fromJson(reader)
                4 -> adjustCostTicketPrice = integerAdapter.fromJson(reader)
                5 -> {
                    appsFlyerEventList = appsFlyerEventListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when appsFlyerEventList was read, so every argument is
        // known; for example, a mask of 0xffffffff means the key was missing.
        if (mask0 == 0xffffffdf.toInt()) {
            return MultiPurchaseModel(
                datas = datas,
                hashKey = hashKey,
                type = type,
                adjustCostPassPrice = adjustCostPassPrice,
                adjustCostTicketPrice = adjustCostTicketPrice,
                appsFlyerEventList = appsFlyerEventList
            )
        } else {
            // This synthetic constructor takes the six values, the int mask and a marker. Set mask
            // bits tell it to use a parameter's declared default instead of the passed argument.
            @Suppress("DEPRECATION")
            return (constructorRef ?: MultiPurchaseModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    MutableList::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it })
                .newInstance(
                    datas,
                    hashKey,
                    type,
                    adjustCostPassPrice,
                    adjustCostTicketPrice,
                    appsFlyerEventList,
                    mask0,
                    null
                )
        }
    }

    /**
     * A null root model is rejected; null field values are passed to the sub-adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: MultiPurchaseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("datas")
        datasAdapter.toJson(writer, value_.datas)
        writer.name("hashKey")
        stringAdapter.toJson(writer, value_.hashKey)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("adjustCostPassPrice")
        integerAdapter.toJson(writer, value_.adjustCostPassPrice)
        writer.name("adjustCostTicketPrice")
        integerAdapter.toJson(writer, value_.adjustCostTicketPrice)
        writer.name("appsFlyerEventList")
        appsFlyerEventListAdapter.toJson(writer, value_.appsFlyerEventList)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(MultiPurchaseModel)"; 40 is only the builder's starting
     * capacity.
     */
    override fun toString(): String  {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("MultiPurchaseModel").append(')').toString()
    }
}
