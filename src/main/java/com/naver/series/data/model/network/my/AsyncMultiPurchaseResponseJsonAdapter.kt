/*
 * Reads and writes AsyncMultiPurchaseResponse as a JSON object through Moshi, delegating each
 * field to an adapter looked up once per instance from the Moshi passed in. fromJson walks the
 * object's keys via the options table, keeps parsed values in locals, and then builds the result.
 * It calls the plain constructor when appsFlyerEventList was present and a reflective
 * defaults-aware constructor when it was absent. toJson writes the seven fields back in a fixed
 * order. The only mutable state shared across calls is the cached reflective constructor.
 */
package com.naver.series.data.model.network.my

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.purchase.PurchaseResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AsyncMultiPurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AsyncMultiPurchaseResponse>() {
    /**
     * selectName returns the index in this list, so the when branches 0 to 6 must stay in the same
     * order as these names; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("syncResponseType", "datas", "hashKey", "type", "adjustCostPassPrice", "adjustCostTicketPrice", "appsFlyerEventList")
    private val pollingTypeResponseAdapter: JsonAdapter<PollingTypeResponse> =
        moshi.adapter(PollingTypeResponse::class.java, emptySet(), "syncResponseType")
    private val nullableListOfPurchaseResponseAdapter: JsonAdapter<List<PurchaseResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseResponse::class.java), emptySet(), "datas")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hashKey")
    /**
     * One Int? adapter serves both price fields; javaObjectType makes it a boxed Integer so a JSON
     * null maps to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "adjustCostPassPrice")
    private val nullableListOfAppsFlyerEventResponseAdapter: JsonAdapter<List<AppsFlyerEventResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppsFlyerEventResponse::class.java), emptySet(), "appsFlyerEventList")
    @Volatile
    private var constructorRef: Constructor<AsyncMultiPurchaseResponse>? = null

    override fun fromJson(reader: JsonReader): AsyncMultiPurchaseResponse {
        var syncResponseType: PollingTypeResponse? = null
        var datas: List<PurchaseResponse>? = null
        var hashKey: String? = null
        var type: String? = null
        var adjustCostPassPrice: Int? = null
        var adjustCostTicketPrice: Int? = null
        var appsFlyerEventList: List<AppsFlyerEventResponse>? = null
        // Default-parameter mask: a cleared bit means the matching property was read from JSON
        var mask0 = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values so parsing continues
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    syncResponseType = pollingTypeResponseAdapter.fromJson(reader);
                    // An explicit JSON null here fails at once with unexpectedNull, while a key
                    // that never appears is caught after the loop as missingProperty.
                    if(syncResponseType == null) {
                        throw Util.unexpectedNull("syncResponseType", "syncResponseType", reader)
                    };
                }
                1 -> datas = nullableListOfPurchaseResponseAdapter.fromJson(reader)
                2 -> hashKey = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> adjustCostPassPrice = nullableIntAdapter.fromJson(reader)
                5 -> adjustCostTicketPrice = nullableIntAdapter.fromJson(reader)
                6 -> {
                    appsFlyerEventList = nullableListOfAppsFlyerEventResponseAdapter.fromJson(reader);
                    // Clears bit 6 (0x40), the bit of the only property with a default; the key
                    // being present clears it even when its value is a JSON null.
                    mask0 = (mask0 and -0x41)
                }
            }
        }
        reader.endObject()
        // -65 is -1 with only bit 6 cleared, meaning appsFlyerEventList appeared in the JSON, so
        // every argument is known and the ordinary constructor can be called directly.
        if (mask0 == -65) {
            if (syncResponseType == null) {
                throw Util.missingProperty("syncResponseType", "syncResponseType", reader)
            }
            return AsyncMultiPurchaseResponse(syncResponseType, datas, hashKey, type,
                    adjustCostPassPrice, adjustCostTicketPrice, appsFlyerEventList)
        } else {
            // Key absent: bit 6 stays set, and passing mask0 to the constructor that takes a mask
            // and a marker makes it use the property's declared default of null.
            var localConstructor: Constructor<AsyncMultiPurchaseResponse>? = this.constructorRef
            if (localConstructor == null) {
                // The argument types must mirror the primary constructor's seven parameters,
                // followed by the Int mask and the marker type, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = AsyncMultiPurchaseResponse::class.java.getDeclaredConstructor(
                        PollingTypeResponse::class.java,
                        List::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            if (syncResponseType == null) {
                throw Util.missingProperty("syncResponseType", "syncResponseType", reader)
            }
            val result = localConstructor.newInstance(syncResponseType, datas, hashKey, type,
                    adjustCostPassPrice, adjustCostTicketPrice, appsFlyerEventList, mask0, null)
            return result
        }
    }

    /**
     * Writes all seven names in a fixed order, each value through the same adapter used for
     * reading it.
     */
    override fun toJson(writer: JsonWriter, value_: AsyncMultiPurchaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("syncResponseType")
        pollingTypeResponseAdapter.toJson(writer, value_.syncResponseType)
        writer.name("datas")
        nullableListOfPurchaseResponseAdapter.toJson(writer, value_.datas)
        writer.name("hashKey")
        nullableStringAdapter.toJson(writer, value_.hashKey)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("adjustCostPassPrice")
        nullableIntAdapter.toJson(writer, value_.adjustCostPassPrice)
        writer.name("adjustCostTicketPrice")
        nullableIntAdapter.toJson(writer, value_.adjustCostTicketPrice)
        writer.name("appsFlyerEventList")
        nullableListOfAppsFlyerEventResponseAdapter.toJson(writer, value_.appsFlyerEventList)
        writer.endObject()
    }

    override fun toString(): String {
        // Label used only for debugging and logging; 48 is just the builder's initial capacity.
        return (StringBuilder(48))
                .append("GeneratedJsonAdapter(").append("AsyncMultiPurchaseResponse")
                .append(')')
                .toString()
    }
}
