/*
 * Converts a FavoriteItem to and from a JSON object with the keys type, data and checked, passing
 * each value to the Moshi adapter for its type. fromJson collects the fields and records in a bit
 * mask which of type and data appeared. If both appeared, it calls the two-argument constructor
 * directly. Otherwise it calls a reflected constructor that takes the mask, so missing parameters
 * get their declared defaults. checked is set after construction, and the reflected constructor is
 * cached between calls.
 */
package com.naver.series.home.model

import com.naver.series.locker.favorite.FavoriteViewType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteItemJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteItem>() {
    /**
     * The index of each name here is the value selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "checked")

    private val typeAdapter: JsonAdapter<FavoriteViewType> = moshi.adapter<FavoriteViewType>(FavoriteViewType::class.java, emptySet(), "type")

    private val dataAdapter: JsonAdapter<Favorite> = moshi.adapter<Favorite>(Favorite::class.java, emptySet(), "data")

    private val checkedAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "checked")

    @Volatile
    private var constructorRef: Constructor<FavoriteItem>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("FavoriteItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FavoriteItem {
        var type: FavoriteViewType? = null
        var data: Favorite? = null
        var checked: Boolean? = null
        // All bits start set. Reading type clears bit 0 and reading data clears bit 1. For
        // example, JSON with only type leaves the mask at -2, so bit 1 stays set and the
        // constructor uses the default for data.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and (-2)
                }
                1 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and (-3)
                }
                2 -> {
                    // An explicit JSON null for checked throws instead of keeping the default.
                    checked = checkedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
                        "checked", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning bits 0 and 1 are both cleared, so both type and data were
        // present.
        val result: FavoriteItem = if (mask == 0xfffffffc.toInt()) {
            FavoriteItem(
                type = type,
                data = data
            )
        } else {
            // Concurrent first calls may each look up the constructor, and the last write to the
            // cache wins.
            val localConstructor: Constructor<FavoriteItem> = this.constructorRef ?:
            FavoriteItem::class.java.getDeclaredConstructor(FavoriteViewType::class.java,
                    Favorite::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                type,
                data,
                mask,
                null
            )
        }
        // If checked was absent, the value the constructed object already holds is kept.
        result.checked = checked ?: result.checked
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("checked")
        // All three keys are written on every call, so JSON written here sets every constructor
        // parameter when it is read back.
        checkedAdapter.toJson(writer, value_.checked)
        writer.endObject()
    }
}
