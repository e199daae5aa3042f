/*
 * Converts favorite entries to and from JSON with Moshi, handing each field to an adapter obtained
 * from the given Moshi instance. Reading records in a bit mask which constructor fields were
 * present. It then builds the object through the primary constructor or through a cached
 * constructor that applies defaults. The checked flag is set afterwards because it is not a
 * constructor parameter. Writing emits type, data and checked in a fixed order.
 */
package com.naver.series.data.model.network.locker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteItemResponeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteItemRespone>() {
    /**
     * The index order here matches the branches in fromJson: 0 is type, 1 is data and 2 is
     * checked.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
		"type",
        "data",
		"checked"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableFavoriteContentsResponseAdapter: JsonAdapter<FavoriteContentsResponse?> =
        moshi.adapter(FavoriteContentsResponse::class.java, emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "checked")

    @Volatile
    private var constructorRef: Constructor<FavoriteItemRespone>? = null

    override fun fromJson(reader: JsonReader): FavoriteItemRespone {
        var type: String? = null
        var _favoriteContentsResponse: FavoriteContentsResponse? = null
		var checked:Boolean? = null
        // All bits start set; bit 0 clears when type is read and bit 1 when data is read, even if
        // the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _favoriteContentsResponse = nullableFavoriteContentsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
				2 -> {
					checked = booleanAdapter.fromJson(reader)
					// A JSON null for checked is rejected rather than left as false.
					if (checked == null) {
						throw Util.unexpectedNull("checked", "checked", reader)
					}
				}
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val instance: FavoriteItemRespone
        // When both keys were seen, -1 with bits 0 and 1 cleared is -4, so the primary constructor
        // gets the read values directly.
        if (mask0 == -4) {
			instance = FavoriteItemRespone(
				type = type,
				data = _favoriteContentsResponse
			)
        } else {
            // Defaults for absent properties are applied through the synthetic constructor
            val localConstructor: Constructor<FavoriteItemRespone> = this.constructorRef
                ?: FavoriteItemRespone::class.java.getDeclaredConstructor(
				String::class.java,
				FavoriteContentsResponse::class.java,
				Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
			// Set bits mark parameters that take their default; with only type present the mask is
			// -2, so data falls back to null.
			instance = localConstructor.newInstance(
				type,
				_favoriteContentsResponse,
                mask0,
                null
            )
		}

		// Applied only when the key appeared; otherwise checked keeps its initial value of false.
		checked?.let {
			instance.checked = it
		}
		return instance
	}

    override fun toJson(writer: JsonWriter, value_: FavoriteItemRespone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("data")
        nullableFavoriteContentsResponseAdapter.toJson(writer, value_.data)
        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FavoriteItemRespone").append(')')
    }
}
