/*
 * Reads and writes CookieChargeValidationReceiptResult as a JSON object with one optional key,
 * brazeEventList, and hands the list itself to Moshi's adapter for lists of MoshiBrazeEventEntity.
 * fromJson uses a bit mask to record whether the key appeared, then builds the result with either
 * the primary constructor or a cached default-argument constructor. toJson always writes the key.
 */
package com.naver.series.cookie.model

import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CookieChargeValidationReceiptResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CookieChargeValidationReceiptResult>() {
    /**
     * selectName returns index 0 for brazeEventList and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brazeEventList")

    private val brazeEventListAdapter: JsonAdapter<List<MoshiBrazeEventEntity>?> =
        moshi
            .adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MoshiBrazeEventEntity::class.java,
                ),
                emptySet(), "brazeEventList"
            )

    /**
     * Set on first use. Threads that race here each repeat the same reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<CookieChargeValidationReceiptResult>? = null

    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("CookieChargeValidationReceiptResult").append(')')
        }

    override fun fromJson(reader: JsonReader): CookieChargeValidationReceiptResult {
        var brazeEventList: List<MoshiBrazeEventEntity>? = null

        // All bits start set. While bit 0 stays set, brazeEventList has not been read and should
        // take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on rather than defaulted.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When only bit 0 is cleared, every parameter was read, so the plain constructor is
        // enough.
        if (mask == 0xfffffffe.toInt()) {
            return CookieChargeValidationReceiptResult(
                brazeEventList = brazeEventList
            )
        }
        val constructor = this.constructorCache ?: run {
            CookieChargeValidationReceiptResult::class.java.getDeclaredConstructor(List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorCache = it }
        }
        // Bit 0 still set makes the synthetic constructor apply the declared default, null, for
        // brazeEventList.
        return constructor.newInstance(brazeEventList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CookieChargeValidationReceiptResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value_.brazeEventList)
        writer.endObject()
    }
}
