/*
 * Converts ViewPositionRequest to and from a JSON object with keys "nbooks" and "cfi", both
 * handled as nullable strings. fromJson records which keys appeared in a bit mask. When both keys
 * appear, it calls the two-argument constructor. Otherwise it calls, by reflection, a constructor
 * that also takes the mask, and caches that constructor. toJson always writes both keys.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewPositionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewPositionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nbooks", "cfi")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nbooks")

    /**
     * Volatile so that a constructor found by one thread is seen by others; two threads racing
     * here just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ViewPositionRequest>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ViewPositionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewPositionRequest {
        var nbooks: String? = null
        var cfi: String? = null
        // All bits start set; key "nbooks" clears bit 1 and "cfi" clears bit 2, so seeing both
        // gives -1 and not 1 and not 2, which is -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nbooks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cfi = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return ViewPositionRequest(nbooks, cfi)
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val localConstructor: Constructor<ViewPositionRequest> = this.constructorRef ?: ViewPositionRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The mask's still-set bits mark the absent fields, and the marker slot is passed as
            // null.
            return localConstructor.newInstance(nbooks, cfi, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewPositionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nbooks")
        nullableStringAdapter.toJson(writer, value_.nbooks)
        writer.name("cfi")
        nullableStringAdapter.toJson(writer, value_.cfi)
        writer.endObject()
    }
}
