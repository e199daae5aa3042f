/*
 * Moshi adapter for the charge result, which has one optional list field. fromJson records in a
 * bit mask whether the key was read. When the key was read, it builds the object directly;
 * otherwise it calls the default-argument constructor, found by reflection once and then cached,
 * so the Kotlin default applies. toJson always writes the key, even when the list is null.
 */
package com.naver.series.data.model.cookie

import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CookiePinChargeVOJsonAdapter(moshi: Moshi) : JsonAdapter<CookiePinChargeVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appsFlyerEventList")

    private val listAdapter: JsonAdapter<List<AppsFlyerEventVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppsFlyerEventVO::class.java),
        emptySet(), "appsFlyerEventList")

    /**
     * Volatile, so a lookup done on one thread is seen by others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CookiePinChargeVO>? = null

    override fun fromJson(reader: JsonReader): CookiePinChargeVO {
        var appsFlyerEventList: List<AppsFlyerEventVO>? = null
        // All bits start set, and bit 0 is cleared once appsFlyerEventList is read, so -1 means
        // the key was missing and -2 means it was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appsFlyerEventList = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"appsFlyerEventList":[]} leaves mask0 at -2 and takes the direct path, while
        // {} leaves it at -1 and falls through.
        if (mask0 == 0x00000001.inv()) {
            return CookiePinChargeVO(appsFlyerEventList)
        }
        // Missing fields fall back to the default-argument constructor
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = CookiePinChargeVO::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The mask tells the constructor which parameters take their defaults, and the null fills
        // the marker slot.
        return constructorRef!!.newInstance(appsFlyerEventList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CookiePinChargeVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appsFlyerEventList")
        listAdapter.toJson(writer, value_.appsFlyerEventList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CookiePinChargeVO)"
    }
}
