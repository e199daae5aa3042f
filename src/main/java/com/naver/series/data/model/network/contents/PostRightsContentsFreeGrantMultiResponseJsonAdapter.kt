/*
 * Converts between JSON objects and PostRightsContentsFreeGrantMultiResponse using Moshi. fromJson
 * reads the five known keys into local nullable holders and uses a bit mask to record whether
 * brazeEventList appeared. When it did, fromJson calls the primary constructor. When it did not,
 * it calls a defaults constructor found by reflection and cached in a volatile field. toJson
 * writes the same five keys in a fixed order, and nested values go through adapters fetched from
 * the Moshi instance once, at construction.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PostRightsContentsFreeGrantMultiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostRightsContentsFreeGrantMultiResponse>() {
    /**
     * The key order here fixes the indices selectName returns, so the when branches 0 to 4 must
     * keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "rightEndDate", "rightStartDate", "useType", "volumeNo", "brazeEventList")
    /**
     * One Long adapter serves both rightEndDate and rightStartDate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "rightEndDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "useType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "volumeNo")
    /**
     * Built from a parameterized List<BrazeEventResponse> type so each element goes through
     * Moshi's adapter for BrazeEventResponse.
     */
    private val nullableListOfBrazeEventResponseAdapter: JsonAdapter<List<BrazeEventResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BrazeEventResponse::class.java), emptySet(), "brazeEventList")

    /**
     * Volatile so a constructor cached by one thread is seen by others; it stays null until a
     * payload without brazeEventList is read.
     */
    @Volatile
    private var constructorRef: Constructor<PostRightsContentsFreeGrantMultiResponse>? = null
    override fun fromJson(reader: JsonReader): PostRightsContentsFreeGrantMultiResponse {
        var rightEndDate: Long? = null
        var rightStartDate: Long? = null
        var useType: String? = null
        var volumeNo: Int? = null
        var brazeEventList: List<BrazeEventResponse>? = null
        // Every bit starts set; bit 4 (0x10) stands for brazeEventList, the fifth constructor
        // parameter, and is cleared once that key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws at once instead of waiting
                    // for the missing-property check at the end.
                    rightEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rightEndDate", "rightEndDate", reader)
                }
                1 -> {
                    rightStartDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rightStartDate", "rightStartDate", reader)
                }
                2 -> {
                    useType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("useType", "useType", reader)
                }
                3 -> {
                    volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                }
                4 -> {
                    // An explicit null is accepted here and still counts as present, because the
                    // bit is cleared either way.
                    brazeEventList = nullableListOfBrazeEventResponseAdapter.fromJson(reader)
                    // -1 and -0x11 gives -0x11, which is all bits set except bit 4.
                    mask0 = mask0 and -0x11
                }
            }
        }
        reader.endObject()
        // mask0 equals -0x11 only when the brazeEventList key was seen, so a present list, even a
        // null one, goes straight to the primary constructor.
        if (mask0 == -0x11) {
            return PostRightsContentsFreeGrantMultiResponse(
                    rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
                    rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate", reader),
                    useType ?: throw Util.missingProperty("useType", "useType", reader),
                    volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                    brazeEventList
            )
        }

        // brazeEventList was absent: the synthetic constructor applies its default value
        @Suppress("NAME_SHADOWING")
        var constructorRef = this.constructorRef
        // The reflective lookup runs only while nothing is cached, so later reads without
        // brazeEventList reuse the stored constructor.
        if (constructorRef == null) {
            // The defaults constructor takes the five fields, then the Int mask, then the marker;
            // these types must match the class exactly or the lookup throws.
            constructorRef = PostRightsContentsFreeGrantMultiResponse::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // Here mask0 is still -1, so bit 4 tells the constructor to use brazeEventList's default;
        // the trailing null fills the marker slot.
        return constructorRef.newInstance(
                rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
                rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate", reader),
                useType ?: throw Util.missingProperty("useType", "useType", reader),
                volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                brazeEventList,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostRightsContentsFreeGrantMultiResponse?) {
        // A null value is rejected outright; callers that need nulls must wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rightEndDate")
        longAdapter.toJson(writer, value_.rightEndDate)
        writer.name("rightStartDate")
        longAdapter.toJson(writer, value_.rightStartDate)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("brazeEventList")
        // brazeEventList is written even when it is null, through the nullable list adapter.
        nullableListOfBrazeEventResponseAdapter.toJson(writer, value_.brazeEventList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostRightsContentsFreeGrantMultiResponse)"
    }

}
