package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated-style adapter. Required fields are null-checked both while reading and after the loop.
 * Only brazeEventList may be absent and take its declared default.
 */
@Suppress("unused")
class PostRightsContentsFreeGrantMultiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostRightsContentsFreeGrantMultiResponse>() {
    /**
     * Positions here must match the when branches in fromJson: 0 is rightEndDate through 4 for
     * brazeEventList.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
            "rightEndDate", "rightStartDate", "useType", "volumeNo", "brazeEventList")
    private val longAdapter: JsonAdapter<Long> = moshi.f<Long>(Long::class.java, emptySet(), "rightEndDate")
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "useType")
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.java, emptySet(), "volumeNo")
    private val nullableListOfBrazeEventResponseAdapter: JsonAdapter<List<BrazeEventResponse>?> = moshi.f(Types.j(List::class.java, BrazeEventResponse::class.java), emptySet(), "brazeEventList")

    /**
     * Caches the reflective constructor lookup. Volatile publishes it to other threads; a race
     * only repeats the lookup and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PostRightsContentsFreeGrantMultiResponse>? = null
    override fun fromJson(reader: JsonReader): PostRightsContentsFreeGrantMultiResponse {
        var rightEndDate: Long? = null
        var rightStartDate: Long? = null
        var useType: String? = null
        var volumeNo: Int? = null
        var brazeEventList: List<BrazeEventResponse>? = null
        // Each set bit marks a parameter still to be defaulted. Bit 4 (0x10) is brazeEventList,
        // the fifth parameter; -1 starts with every bit set.
        var mask0 = -1

        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                0 -> {
                    // An explicit null for a required field throws at once; a field that never
                    // appears is caught after the loop.
                    rightEndDate = longAdapter.fromJson(reader) ?: throw Util.y(
                            "rightEndDate", "rightEndDate", reader)
                }
                1 -> {
                    rightStartDate = longAdapter.fromJson(reader) ?: throw Util.y(
                            "rightStartDate", "rightStartDate", reader)
                }
                2 -> {
                    useType = stringAdapter.fromJson(reader)
                            ?: throw Util.y("useType", "useType", reader)
                }
                3 -> {
                    volumeNo = intAdapter.fromJson(reader) ?: throw Util.y("volumeNo", "volumeNo", reader)
                }
                4 -> {
                    brazeEventList = nullableListOfBrazeEventResponseAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed
                    // through rather than replaced by the default. -1 and -0x11 gives -17, which
                    // is -0x11.
                    mask0 = mask0 and -0x11
                }
            }
        }
        reader.o()
        // Only bit 4 can be cleared, so -0x11 means brazeEventList was present and the plain
        // constructor suffices.
        if (mask0 == -0x11) {
            return PostRightsContentsFreeGrantMultiResponse(
                    rightEndDate ?: throw Util.p("rightEndDate", "rightEndDate", reader),
                    rightStartDate ?: throw Util.p("rightStartDate", "rightStartDate", reader),
                    useType ?: throw Util.p("useType", "useType", reader),
                    volumeNo ?: throw Util.p("volumeNo", "volumeNo", reader),
                    brazeEventList
            )
        }

        // brazeEventList was absent: the synthetic constructor applies its default value
        @Suppress("NAME_SHADOWING")
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The five field types, then the Int mask, then one trailing parameter. This order
            // must match the data class, or getDeclaredConstructor throws NoSuchMethodException.
            constructorRef = PostRightsContentsFreeGrantMultiResponse::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.c
            ).also { this.constructorRef = it }
        }
        // mask0 is still -1 here, so the passed null for brazeEventList is replaced by its
        // default.
        return constructorRef.newInstance(
                rightEndDate ?: throw Util.p("rightEndDate", "rightEndDate", reader),
                rightStartDate ?: throw Util.p("rightStartDate", "rightStartDate", reader),
                useType ?: throw Util.p("useType", "useType", reader),
                volumeNo ?: throw Util.p("volumeNo", "volumeNo", reader),
                brazeEventList,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostRightsContentsFreeGrantMultiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("rightEndDate")
        longAdapter.toJson(writer, value_.rightEndDate)
        writer.v("rightStartDate")
        longAdapter.toJson(writer, value_.rightStartDate)
        writer.v("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.v("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.v("brazeEventList")
        nullableListOfBrazeEventResponseAdapter.toJson(writer, value_.brazeEventList)
        writer.r()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostRightsContentsFreeGrantMultiResponse)"
    }

}
