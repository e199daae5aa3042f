/*
 * Reads and writes MultiPurchaseResult as a JSON object through Moshi. Reading sends each known
 * key to the adapter for its type. It also clears a mask bit for each optional list it sees. The
 * mask then picks either the primary constructor or a cached reflected defaults constructor.
 * Writing emits all three keys in a fixed order.
 */
package com.naver.series.end.download.viewmodel

import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MultiPurchaseResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiPurchaseResult>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 for state, 1 for
     * brazeEventList and 2 for appsFlyerEventList.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("state", "brazeEventList", "appsFlyerEventList")

    private val stateAdapter: JsonAdapter<MultiPurchaseState> =
        moshi.adapter(MultiPurchaseState::class.java, emptySet(), "state")

    private val brazeEventListAdapter: JsonAdapter<List<BrazeEventEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BrazeEventEntity::class.java
        ), emptySet(), "brazeEventList"
    )

    private val appsFlyerEventListAdapter: JsonAdapter<List<AppsFlyerEventVO>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AppsFlyerEventVO::class.java
        ), emptySet(), "appsFlyerEventList"
    )

    /**
     * Holds the defaults constructor, which is looked up on the first read that lacks a list and
     * then reused; it is volatile so the stored value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<MultiPurchaseResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MultiPurchaseResult)"

    override fun fromJson(reader: JsonReader): MultiPurchaseResult {
        var result: MultiPurchaseState? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        var appsFlyerEventList: List<AppsFlyerEventVO>? = null

        // Starts with every bit set; reading brazeEventList clears 0x2 and reading
        // appsFlyerEventList clears 0x4. State has no bit because it has no default.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = stateAdapter.fromJson(reader)
                    // An explicit JSON null for state is rejected here, while a missing state is
                    // rejected when the object is built after the loop.
                    if (result == null) throw Util.unexpectedNull(
                        "state", "state", reader
                    )
                }
                1 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    appsFlyerEventList = appsFlyerEventListAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // All optional properties were read, so the primary constructor can be used.
        return if (mask == -7) {
            // This branch runs only when both list bits were cleared: -1 with 0x2 and 0x4 cleared
            // is -7.
            MultiPurchaseResult(
                result ?: throw Util.missingProperty("state", "state", reader),
                brazeEventList,
                appsFlyerEventList
            )
        } else {
            // This branch runs when a list key was absent. For example, reading only
            // brazeEventList leaves the mask at -3, so bit 0x4 stays set and appsFlyerEventList
            // takes its default.
            val constructor = constructorRef ?: MultiPurchaseResult::class.java.getDeclaredConstructor(
                MultiPurchaseState::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }

            constructor.newInstance(
                result ?: throw Util.missingProperty("state", "state", reader),
                brazeEventList,
                appsFlyerEventList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MultiPurchaseResult?) {
        // A null value is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("state")
        stateAdapter.toJson(writer, value.state)

        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value.brazeEventList)

        writer.name("appsFlyerEventList")
        appsFlyerEventListAdapter.toJson(writer, value.appsFlyerEventList)

        writer.endObject()
    }
}
