/*
 * Converts PostRewardMissionAdWatchResponse to and from JSON with Moshi, handing each of the four
 * fields to an adapter that is fetched from the Moshi instance at construction. fromJson matches
 * key names against the options table and keeps the parsed values in locals. It also records in an
 * int mask whether refreshDelay appeared. If it did, the class constructor is called directly; if
 * not, a cached reflective constructor receives the mask so the Kotlin default applies. toJson
 * writes the four fields back under the same names.
 */
package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.message.InAppMessageContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostRewardMissionAdWatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostRewardMissionAdWatchResponse>() {

    /**
     * Indices 0 to 3 of these names are the branch numbers in fromJson's when, so adding or
     * reordering a name means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "close",
        "notification",
        "refreshDelay"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "close")

    private val nullableInAppMessageContentResponseAdapter: JsonAdapter<InAppMessageContentResponse?> = moshi.adapter(InAppMessageContentResponse::class.java, emptySet(), "notification")

    /**
     * Unlike the other three fields, refreshDelay goes through a non-nullable primitive Long
     * adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "refreshDelay")

    /**
     * Holds the default-argument constructor once it has been looked up; it is volatile so one
     * thread's write is seen by others, and a race between first calls only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostRewardMissionAdWatchResponse>? = null

    override fun fromJson(reader: JsonReader): PostRewardMissionAdWatchResponse {
        var description: String? = null
        var close: Boolean? = null
        var textNotification: InAppMessageContentResponse? = null
        // Starts non-null because the reflective path passes it to a primitive long parameter even
        // when the key was absent; while bit 3 is still set in the mask, the constructor ignores
        // it.
        var refreshDelay: Long? = 0L
        // All bits set means every defaultable parameter takes its default; only bit 3, for
        // refreshDelay, is ever cleared below.
        var mask = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown keys are skipped along with their values, so extra fields in the
                        // response do not fail parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> description = nullableStringAdapter.fromJson(reader)
                    1 -> close = nullableBooleanAdapter.fromJson(reader)
                    2 -> textNotification =
                        nullableInAppMessageContentResponseAdapter.fromJson(reader)
                    3 -> {
                        refreshDelay = longAdapter.fromJson(reader)
                        if (refreshDelay == null) {
                            // An explicit JSON null for refreshDelay is rejected with a
                            // JsonDataException instead of falling back to the default.
                            throw Util.unexpectedNull("refreshDelay", "refreshDelay", reader)
                        }
                        // Marks refreshDelay (bit 3) as present
                        mask = mask and 0xfffffff7.toInt()
                    }
                }
            }
            reader.endObject()
            // Example: {"refreshDelay":5} clears bit 3, giving 0xfffffff7 and the direct call;
            // {"close":true} leaves mask at -1 and takes the reflective path.
            if (mask == 0xfffffff7.toInt()) {
                return PostRewardMissionAdWatchResponse(
                        description = description,
                        close = close,
                        notification = textNotification,
                        refreshDelay = refreshDelay!!
                )
            } else {
                // Read into a local so the null check and the later call see the same reference,
                // even if another thread assigns the field in between.
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    // Synthetic constructor that applies defaults for fields missing from the mask
                    localConstructor = PostRewardMissionAdWatchResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        InAppMessageContentResponse::class.java,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .also {
                                this.constructorRef = it
                            }
                }
                // Arguments follow the declared parameter order, then the mask, then null for the
                // DefaultConstructorMarker slot.
                val instance = localConstructor!!.newInstance(
                        description,
                        close,
                        textNotification,
                        refreshDelay,
                        mask,
                        null
                )
                return instance
            }

    }

    /**
     * Writes all four names in a fixed order; whether null values appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PostRewardMissionAdWatchResponse?) {
        if (value_ == null) {
            // Null values are rejected here; wrapping this adapter with nullSafe() writes them as
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("description")
            nullableStringAdapter.toJson(writer, value_.description)
            writer.name("close")
            nullableBooleanAdapter.toJson(writer, value_.close)
            writer.name("notification")
            nullableInAppMessageContentResponseAdapter.toJson(writer, value_.notification)
            writer.name("refreshDelay")
            longAdapter.toJson(writer, value_.refreshDelay)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostRewardMissionAdWatchResponse)".toString()
    }
}
