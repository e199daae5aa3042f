/*
 * Converts a JSON object with eventName and properties keys to and from MoshiBrazeEventEntity.
 * Each field's value is delegated to an adapter obtained from the Moshi instance passed in.
 * Reading collects both fields in one pass over the object. Depending on whether properties
 * appeared, it then builds the entity through its ordinary constructor or through a reflectively
 * found defaults constructor cached in constructorRef. Writing emits both keys in a fixed order.
 */
package com.naver.series.data.model.braze

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoshiBrazeEventEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MoshiBrazeEventEntity>() {
    /**
     * The order of names here fixes the indexes selectName returns in fromJson: 0 for eventName
     * and 1 for properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventName", "properties")

    private val eventNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventName"
    )
    private val propertiesAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
            Any::class.java
        ),
        emptySet(),
        "properties"
    )

    @Volatile
    private var constructorRef: Constructor<MoshiBrazeEventEntity>? = null

    override fun toString(): String {
        // The capacity of 43 is the exact length: 21 characters of prefix, 21 of type name and 1
        // for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("MoshiBrazeEventEntity")
                .append(')')
        }
    }

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun fromJson(reader: JsonReader): MoshiBrazeEventEntity {
        var eventName: String? = null
        var properties: Map<String, Any>? = null

        // Every set bit marks a defaulted parameter not yet seen. Only bit 1 (properties) is
        // tracked, so reading properties, even as JSON null, turns -1 into 0xFFFFFFFD.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventName = eventNameAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent key is caught after the
                    // loop. A repeated eventName key overwrites the earlier value.
                    if (eventName == null) {
                        throw Util.unexpectedNull("eventName", "eventName", reader)
                    }
                }
                1 -> {
                    properties = propertiesAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"eventName":"open"} leaves mask at -1, so the else branch runs and the
        // constructor applies its declared default for properties instead of the null held here.
        if (mask == 0xFFFFFFFD.toInt()) {
            return MoshiBrazeEventEntity(
                eventName = eventName ?: throw Util.missingProperty(
                    "eventName",
                    "eventName",
                    reader
                ),
                properties = properties
            )
        } else {
            // The synthetic constructor takes the regular arguments, then the mask and a marker
            // slot, which is passed as null.
            val localConstructor: Constructor<MoshiBrazeEventEntity> = constructorRef ?: MoshiBrazeEventEntity::class.java.getDeclaredConstructor(
                String::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
                properties,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Both keys are always written. A null properties is handed to propertiesAdapter as is, so
     * whether it appears follows the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: MoshiBrazeEventEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventName")
        eventNameAdapter.toJson(writer, value_.eventName)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
