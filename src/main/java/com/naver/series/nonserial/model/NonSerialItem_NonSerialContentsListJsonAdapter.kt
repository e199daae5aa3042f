/*
 * Converts JSON objects to and from NonSerialItem.NonSerialContentsList, which adds the optional
 * paging fields offset, limit and hasMore to the required dataType, data and title. While reading,
 * fromJson records in a bit mask which optional keys appeared. If all three appeared, it calls the
 * constructor directly. Otherwise it calls, through reflection, the constructor that also takes
 * the mask and a marker argument, so that Kotlin fills in the declared defaults for the absent
 * fields. That reflective constructor is looked up once and cached in constructorRef. toJson
 * writes all six fields in a fixed order.
 */
package com.naver.series.nonserial.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NonSerialItem_NonSerialContentsListJsonAdapter(moshi: Moshi) :
        JsonAdapter<NonSerialItem.NonSerialContentsList>() {

    /**
     * Indices 0 to 5 of this table line up with the when branches in fromJson. Reordering the
     * names without also changing the branches would route values to the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("dataType",
                    "data",
                    "title",
                    "offset",
                    "limit",
                    "hasMore")

    private val dataTypeAdapter: JsonAdapter<NonSerialContentsDataType> =
            moshi.adapter<NonSerialContentsDataType>(NonSerialContentsDataType::class.java,
                    emptySet(), "dataType")

    private val dataAdapter: JsonAdapter<List<NonSerialContents>> =
            moshi.adapter<List<NonSerialContents>>(Types.newParameterizedType(List::class.java,
                    NonSerialContents::class.java), emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Shared by offset and limit. Unlike the required-field adapters, its result may be null and
     * is kept as is, so an explicit JSON null counts as present and replaces the default.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "offset")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasMore")

    @Volatile
    private var constructorRef: Constructor<NonSerialItem.NonSerialContentsList>? = null


    override fun fromJson(reader: JsonReader): NonSerialItem.NonSerialContentsList {
        // A cleared bit marks an optional parameter that was present in the JSON.
        var mask = -1
        var dataType: NonSerialContentsDataType? = null
        var data: List<NonSerialContents>? = null
        var title: String? = null
        var offset: Int? = null
        var limit: Int? = null
        var hasMore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> dataType = this.dataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
                        "dataType", reader)
                1 -> data = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                2 -> title = this.titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                3 -> {
                    offset = this.integerAdapter.fromJson(reader)
                    // 0x8, 0x10 and 0x20 are bits 3, 4 and 5, which are the zero-based positions
                    // of offset, limit and hasMore among the constructor parameters.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    limit = this.integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    hasMore = this.booleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -57 is -1 with 0x8, 0x10 and 0x20 (together 0x38, or 56) cleared, meaning all three
        // optional keys were seen. If only offset appeared, the mask is -1 and not 0x8, which is
        // -9; that fails this test and takes the default-filling path below.
        if (mask == -57) {
            // All optional parameters were present, so the primary constructor is used.
            return NonSerialItem.NonSerialContentsList(
                    dataType ?: throw Util.missingProperty("dataType", "dataType", reader),
                    data ?: throw Util.missingProperty("data_", "data", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    offset, limit, hasMore
            )
        }
        // The lookup asks for the six field types followed by an int mask and the
        // DEFAULT_CONSTRUCTOR_MARKER type, which is the signature Kotlin gives the extra
        // constructor of a class with default parameter values.
        val localConstructor: Constructor<NonSerialItem.NonSerialContentsList> = this.constructorRef
                ?: NonSerialItem.NonSerialContentsList::class.java.getDeclaredConstructor(
                        NonSerialContentsDataType::class.java, List::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments are evaluated left to right, so a missing required field throws before any
        // instance is made. In mask, a set bit makes that constructor use the default for the
        // matching parameter, so an absent limit gets its declared default rather than the null
        // passed here. The trailing null fills the marker slot.
        return localConstructor.newInstance(dataType ?: throw Util.missingProperty("dataType", "dataType", reader),
                data ?: throw Util.missingProperty("data_", "data",
                        reader), title ?: throw Util.missingProperty("title", "title", reader), offset, limit, hasMore, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NonSerialItem.NonSerialContentsList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        this.dataTypeAdapter.toJson(writer, value_.dataType)
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.name("offset")
        this.integerAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        this.integerAdapter.toJson(writer, value_.limit)
        writer.name("hasMore")
        this.booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NonSerialItem.NonSerialContentsList" + ")"
    }
}
