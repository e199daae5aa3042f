/*
 * Converts BrazeEventEntity to and from a JSON object with the names eventName and properties,
 * delegating each value to an adapter taken from the Moshi instance at construction. fromJson
 * reads names in any order, skips unknown ones and records in a bit mask whether properties
 * appeared. When it did, the primary constructor is called directly; otherwise a default-argument
 * constructor is looked up by reflection once, cached and used so the omitted field takes its
 * default. toJson writes eventName, then properties.
 */
package com.naver.series.data.model.database.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrazeEventEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrazeEventEntity>() {
    /**
     * Positions match the selectName branches: 0 is eventName, 1 is properties, and any other name
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventName",
            "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventName")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "properties")

    /**
     * Volatile so a constructor resolved on one thread is seen by others; if two threads race,
     * both resolve the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BrazeEventEntity>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BrazeEventEntity").append(')') }

    override fun fromJson(reader: JsonReader): BrazeEventEntity {
        var eventName: String? = null
        var properties: Map<String, Any>? = null
        // Bit 1 is cleared once "properties" has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // 키(eventName) : 값(String)
                    // should not be nullable
                    // StringJsonAdapter 어댑터가 알아서 변환해준다.
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                            "eventName", reader)
                }
                1 -> {
                    // 키(properties) : 값(Nullable Map<String, Any>)
                    properties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    // Clearing bit 1 of -1 leaves 0xfffffffd; the synthetic constructor later
                    // reads set bits as parameters to fill with their defaults.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only properties has a default, so 0xfffffffd means every argument was read; for
        // {"eventName":"x"} the mask stays -1 and the else branch lets properties default to null.
        if (mask0 == 0xfffffffd.toInt()) {
            // An absent eventName fails here with missingProperty, while a present but null one
            // already failed while reading with unexpectedNull.
            return BrazeEventEntity(
                    eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
                    properties = properties
            )
        } else {
            // Use the synthetic default-argument constructor so omitted fields take their defaults
            val localConstructor: Constructor<BrazeEventEntity> = this.constructorRef
                    ?: BrazeEventEntity::class.java.getDeclaredConstructor(String::class.java,
                            Map::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are the two fields, the mask of parameters to default and a null marker
            // slot.
            return localConstructor.newInstance(
                    eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
                    properties,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BrazeEventEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("properties")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.properties)
        writer.endObject()
    }
}
