/*
 * Reads and writes GoogleBillingReceiptValidationResultVO as a JSON object with Moshi, using list
 * adapters built once from the given Moshi instance. fromJson records in a bitmask which fields
 * appeared, then calls the plain constructor or, when a field was absent, a reflectively found and
 * cached defaults constructor. toJson always writes both names and leaves null handling of each
 * list to its adapter.
 */
package com.naver.series.cookie.model

import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleBillingReceiptValidationResultVOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GoogleBillingReceiptValidationResultVO>() {
    /**
     * Name order fixes the indices selectName returns: 0 for brazeEventList, 1 for
     * appsFlyerEventList, -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brazeEventList",
            "appsFlyerEventList")

    private val brazeEventListAdapter: JsonAdapter<List<BrazeEventEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BrazeEventEntity::class.java), emptySet(), "brazeEventList")

    private val appsFlyerEventListAdapter: JsonAdapter<List<AppsFlyerEventVO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AppsFlyerEventVO::class.java), emptySet(), "appsFlyerEventList")

    @Volatile
    private var constructorRef: Constructor<GoogleBillingReceiptValidationResultVO>? = null

    override fun fromJson(reader: JsonReader): GoogleBillingReceiptValidationResultVO {
        var brazeEventList: List<BrazeEventEntity>? = null
        var appsFlyerEventList: List<AppsFlyerEventVO>? = null
        // All bits start set; bit 0 is cleared when brazeEventList is read and bit 1 when
        // appsFlyerEventList is read, and a repeated key overwrites the value without changing the
        // mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appsFlyerEventList = appsFlyerEventListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc; JSON holding only brazeEventList leaves the mask at
        // 0xfffffffe, so the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return GoogleBillingReceiptValidationResultVO(
                    brazeEventList,
                    appsFlyerEventList
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
            ?: GoogleBillingReceiptValidationResultVO::class.java
                    .getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits tell the defaults constructor which parameters take their declared default;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    brazeEventList,
                    appsFlyerEventList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GoogleBillingReceiptValidationResultVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value.brazeEventList)
        writer.name("appsFlyerEventList")
        appsFlyerEventListAdapter.toJson(writer, value.appsFlyerEventList)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GoogleBillingReceiptValidationResultVO")
                .append(')')
    }
}
