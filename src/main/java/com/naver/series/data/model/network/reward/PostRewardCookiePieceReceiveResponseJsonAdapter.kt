/*
 * Converts PostRewardCookiePieceReceiveResponse to and from JSON with Moshi, handing each field to
 * a child adapter taken from the Moshi instance at construction. fromJson reads the four known
 * names in any order and skips the rest. It also records in a bit mask whether refreshDelay
 * appeared. If refreshDelay was read, the class constructor is called directly; otherwise a cached
 * reflective constructor gets the mask so the Kotlin default of 0 applies. toJson writes all four
 * names in declaration order.
 */
package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.message.InAppMessageContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PostRewardCookiePieceReceiveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostRewardCookiePieceReceiveResponse>() {
    /**
     * The name order here fixes the indices selectName returns, which the when branches in
     * fromJson depend on, so reordering would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("close",
        "notification", "popup", "refreshDelay")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "close")
    private val nullableInAppMessageContentResponseAdapter: JsonAdapter<InAppMessageContentResponse?> =
        moshi.adapter(InAppMessageContentResponse::class.java, emptySet(), "notification")
    private val nullableRewardPopupMessageResponseAdapter: JsonAdapter<RewardPopupMessageResponse?> =
        moshi.adapter(RewardPopupMessageResponse::class.java, emptySet(), "popup")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "refreshDelay")

    /**
     * The constructor is looked up on the first decode that lacks refreshDelay and reused
     * afterwards, so the reflective lookup is not repeated on each call.
     */
    @Volatile
    private var constructorRef: Constructor<PostRewardCookiePieceReceiveResponse>? = null

    override fun fromJson(reader: JsonReader): PostRewardCookiePieceReceiveResponse {
        var close: Boolean? = null
        var notification: InAppMessageContentResponse? = null
        var popup: RewardPopupMessageResponse? = null
        var refreshDelay: Long? = 0L
        // All bits set means every parameter takes its default, and a cleared bit marks a
        // parameter that was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> close = nullableBooleanAdapter.fromJson(reader)
                1 -> notification = nullableInAppMessageContentResponseAdapter.fromJson(reader)
                2 -> popup = nullableRewardPopupMessageResponseAdapter.fromJson(reader)
                3 -> {
                    refreshDelay = longAdapter.fromJson(reader)
                    // An explicit JSON null for refreshDelay is rejected because the property is a
                    // non-null Long.
                    if (refreshDelay == null) {
                        throw Util.unexpectedNull("refreshDelay",
                            "refreshDelay", reader)
                    }
                    // Clears bit 3 (value 8), which is the position of refreshDelay, the fourth
                    // constructor parameter.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"close":true,"refreshDelay":5} leaves mask0 at 0xFFFFFFF7 and takes this
        // branch. {"close":true} keeps mask0 at -1 and falls through to the reflective
        // constructor, which yields refreshDelay 0.
        return if (mask0 == 0xFFFFFFF7.toInt()) {
            PostRewardCookiePieceReceiveResponse(
                close,
                notification,
                popup,
                refreshDelay!!
            )
        } else {
            val localConstructor: Constructor<PostRewardCookiePieceReceiveResponse> =
                this.constructorRef ?:
                PostRewardCookiePieceReceiveResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, InAppMessageContentResponse::class.java,
                        RewardPopupMessageResponse::class.java, Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            localConstructor.newInstance(
                close,
                notification,
                popup,
                refreshDelay,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostRewardCookiePieceReceiveResponse?) {
        // A null value is refused here, so nullable values need a nullSafe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("close")
        nullableBooleanAdapter.toJson(writer, value_.close)
        writer.name("notification")
        nullableInAppMessageContentResponseAdapter.toJson(writer, value_.notification)
        writer.name("popup")
        nullableRewardPopupMessageResponseAdapter.toJson(writer, value_.popup)
        writer.name("refreshDelay")
        longAdapter.toJson(writer, value_.refreshDelay)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PostRewardCookiePieceReceiveResponse")
        append(')')
    }
}
