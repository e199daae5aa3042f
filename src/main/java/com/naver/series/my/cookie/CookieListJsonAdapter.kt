/*
 * Converts CookieList to and from JSON with Moshi, using a delegate adapter for each property type
 * that init resolves once. toJson always writes both keys. fromJson matches keys by their position
 * in options and records which properties it saw in a bit mask. When both were read it calls the
 * primary constructor; otherwise it calls the synthetic defaults constructor so the Kotlin
 * defaults fill the gaps. That constructor is found by reflection once and cached in a volatile
 * field.
 */
package com.naver.series.my.cookie

import com.naver.series.my.cookie.charge.CookieChargeItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CookieListJsonAdapter(moshi: Moshi) : JsonAdapter<CookieList>() {
    public override fun toJson(
        writer: JsonWriter,
        value_: CookieList?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        this.listOfCookieChargeItemAdapter.toJson(writer, value_.contentsList)
        writer.name("hasMore")
        this.booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): CookieList {
        // This is only a placeholder: if hasMore is absent, its mask bit stays set and the
        // defaults constructor uses the declared default instead.
        var hasMore: Boolean = false
        reader.beginObject()
        var contentsList: List<CookieChargeItem>? = null
        // Each bit stays set while its property is missing; -4 means both were read.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for contentsList, 1 for hasMore),
            // or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here instead of falling back to the
                    // default empty list.
                    contentsList = listOfCookieChargeItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsList", "contentsList", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"contentsList":[],"hasMore":true} clears bits 0 and 1 and leaves -4, so
        // the fast path runs. {"hasMore":true} leaves -3, so the default list is used.
        return if (mask0 == -4) {
            CookieList(
                contentsList = contentsList as List<CookieChargeItem>,
                hasMore = hasMore
            )
        } else {
            // The synthetic constructor takes both properties, the mask and a marker. Caching it
            // means reflection normally runs once, and a concurrent first call only repeats the
            // lookup.
            val localConstructor: Constructor<CookieList> =
                this.constructorRef ?: CookieList::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which parameters to replace with their declared
            // defaults, and null fills the marker slot.
            localConstructor.newInstance(
                contentsList,
                hasMore,
                mask0,
                null
            )
        }
    }

    public override fun toString(): String {
        val responseString = "GeneratedJsonAdapter(CookieList)"
        return responseString
    }

    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "hasMore")
    private val listOfCookieChargeItemAdapter: JsonAdapter<List<CookieChargeItem>>
    private val booleanAdapter: JsonAdapter<Boolean>
    @Volatile
    private var constructorRef: Constructor<CookieList>? = null
    init {

        listOfCookieChargeItemAdapter =
            moshi.adapter(Types.newParameterizedType(List::class.java, CookieChargeItem::class.java),
            emptySet(), "contentsList")

        booleanAdapter = moshi.adapter(Boolean::class.java,
        emptySet(), "hasMore")
    }
}
