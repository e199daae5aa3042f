/*
 * Converts a FortunePopupResultEntity to and from a JSON object with the keys "data" and
 * "brazeEventList", passing each value to an adapter taken from the Moshi instance at
 * construction. fromJson reads the keys in any order and skips unknown ones. It records in a bit
 * mask whether brazeEventList was seen. When it was, the normal constructor is called; otherwise a
 * cached defaults constructor is called reflectively so the class's own default fills
 * brazeEventList. writeValue always writes both keys.
 */
package com.naver.series.data.model.viewer.fortune

import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [FortunePopupResultEntity].
 *
 * @see FortunePopupResultEntity
 */
class FortunePopupResultEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FortunePopupResultEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "brazeEventList")

    private val dataAdapter: JsonAdapter<FortunePopupDataEntity> =
        moshi.adapter(FortunePopupDataEntity::class.java, emptySet(), "data")

    private val brazeEventListAdapter: JsonAdapter<List<BrazeEventEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BrazeEventEntity::class.java),
            emptySet(),
            "brazeEventList"
        )

    @Volatile
    private var constructorCache: Constructor<FortunePopupResultEntity>? = null
    override fun toString(): String = "GeneratedJsonAdapter(FortunePopupResultEntity)"

    override fun toJson(writer: JsonWriter, value: FortunePopupResultEntity?) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): FortunePopupResultEntity {
        var data_: FortunePopupDataEntity? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        // All bits start set; bit 1 stands for the second constructor parameter, brazeEventList,
        // and clearing it gives -3 (binary ...11111101).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data throws here instead of being stored.
                    data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "data_", "data", reader
                    )
                }
                1 -> {
                    // A JSON null is accepted, and the bit is still cleared, so an explicit null
                    // gives a null list rather than the default.
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means brazeEventList was present, so no default is needed; data must still have been
        // read or missingProperty is thrown.
        if (mask0 == -3) {
            return FortunePopupResultEntity(
                data = data_ ?: throw missingProperty("data_", "data", reader),
                brazeEventList = brazeEventList
            )
        } else {
            // The constructor with the extra Int mask and marker parameters is looked up once and
            // kept in the volatile field for later calls.
            val localConstructor: Constructor<FortunePopupResultEntity> = this.constructorCache
                ?: FortunePopupResultEntity::class.java.getDeclaredConstructor(FortunePopupDataEntity::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Passing mask0 (-1 here) tells the constructor to use the default for brazeEventList;
            // data is required on this path too.
            return localConstructor.newInstance(
                data_ ?: throw missingProperty("data_", "data", reader),
                brazeEventList,
                mask0,
                null
            )
        }
    }

    fun writeValue(writer: JsonWriter, value: FortunePopupResultEntity?) {
        // A null entity cannot be written; the adapter must be wrapped with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value.brazeEventList)
        writer.endObject()
    }
}
