/*
 * Reads and writes PaymentUrlInfoResult as a JSON object with the keys reservedNo, rurl,
 * brazeEventList and appsFlyerEventList. The nested values go to adapters taken from the given
 * Moshi instance. fromJson records in a bit mask which of the two event lists were present.
 * Depending on that mask, it either calls the primary constructor or calls the default-filling
 * constructor, which it looks up reflectively and caches. reservedNo and rurl are mandatory, and a
 * null or missing value for either fails the read.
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

@Suppress(
    "REDUNDANT_SETTER_PARAM_TYPE",
    "DEPRECATION_ERROR",
    "unused",
    "MemberVisibilityCanBePrivate",
    "SpellCheckingInspection",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
class PaymentUrlInfoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentUrlInfoResult>() {

    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservedNo",
            "rurl",
            "brazeEventList",
            "appsFlyerEventList")

    /**
     * One String adapter serves both reservedNo and rurl. A JSON null comes back as null, which
     * fromJson then rejects.
     */
    private val reservedNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reservedNo")

    private val brazeEventListAdapter:
            JsonAdapter<List<@JvmSuppressWildcards BrazeEventEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BrazeEventEntity::class.java), emptySet(), "brazeEventList")

    private val appsFlyerEventListAdapter:
            JsonAdapter<List<@JvmSuppressWildcards AppsFlyerEventVO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AppsFlyerEventVO::class.java), emptySet(), "appsFlyerEventList")

    /**
     * This stays null until the first read that lacks an event list, and is reused after that.
     * Being volatile, a lookup made on one thread is seen by the others.
     */
    @Volatile
    private var constructorCache: Constructor<PaymentUrlInfoResult>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PaymentUrlInfoResult").append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentUrlInfoResult {
        var reservedNo: String? = null
        var rurl: String? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        var appsFlyerEventList: List<AppsFlyerEventVO>? = null

        // Every bit starts set. A set bit means "not read, use the constructor default". Only bits
        // 2 and 3 (the two lists) are ever cleared.
        var mask0 =
                0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull. A key that is simply absent
                    // fails later with missingProperty.
                    reservedNo = reservedNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservedNo",
                            "reservedNo", reader)
                    
                }
                1 -> {
                    rurl = reservedNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rurl",
                            "rurl", reader)
                    
                }
                2 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the list stays null instead
                    // of taking its default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    appsFlyerEventList = appsFlyerEventListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed so the reader stays aligned with the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF3 means bits 2 and 3 are both cleared, so every value is known. For example, if
        // only brazeEventList was read, the mask is 0xFFFFFFFB and the reflective path below runs.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            return PaymentUrlInfoResult(
                    reservedNo = reservedNo ?: throw Util.missingProperty("reservedNo",
                            "reservedNo", reader),
                    rurl = rurl ?: throw Util.missingProperty("rurl", "rurl", reader),
                    brazeEventList = brazeEventList,
                    appsFlyerEventList = appsFlyerEventList
            )
        } else {
            // The parameter list matches Kotlin's synthetic default constructor: the four fields,
            // then the int mask, then the marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PaymentUrlInfoResult> =
                this.constructorCache ?:
                    PaymentUrlInfoResult::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The trailing null fills the marker slot. Set bits in mask0 make the constructor
            // substitute defaults for the unread lists.
            return localConstructor.newInstance(
                reservedNo ?: throw Util.missingProperty("reservedNo", "reservedNo", reader),
                rurl ?: throw Util.missingProperty("rurl", "rurl", reader),
                brazeEventList,
                appsFlyerEventList,
                mask0,
                null
            )
        }
    }

    /**
     * Null is refused here rather than written, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentUrlInfoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in a fixed order, even when a list is null.
        writer.beginObject()
        writer.name("reservedNo")
        reservedNoAdapter.toJson(writer, value_.reservedNo)
        writer.name("rurl")
        reservedNoAdapter.toJson(writer, value_.rurl)
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value_.brazeEventList)
        writer.name("appsFlyerEventList")
        appsFlyerEventListAdapter.toJson(writer, value_.appsFlyerEventList)
        writer.endObject()
    }
}
