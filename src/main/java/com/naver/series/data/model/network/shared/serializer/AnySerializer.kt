/*
 * Converts any JSON into plain Kotlin values and back by passing through the JsonElement tree.
 * deserialize decodes a JsonElement and unwraps it recursively. serialize wraps the value
 * recursively and encodes the result. Objects become Map<String, Any?>, arrays become List<Any?>,
 * and unquoted primitives become Boolean, Int, Long or Double, so a decoded value can go back into
 * serialize.
 */
package com.naver.series.data.model.network.shared.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * json String 을 Any타입 으로 읽기 위한 serializer.
 */
object AnySerializer : KSerializer<Any?> {
    private val delegateSerializer: KSerializer<JsonElement> = JsonElement.serializer()

    /**
     * The descriptor is borrowed from the JsonElement serializer, so it describes the same shape
     * that both methods actually read and write.
     */
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    override fun deserialize(decoder: Decoder): Any? {
        return toAnyOrNull(decoder.decodeSerializableValue(delegateSerializer))
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        encoder.encodeSerializableValue(delegateSerializer, toJsonElement(value))
    }

    private fun toAnyOrNull(element: JsonElement): Any? {
        if (element is JsonNull) return null
        if (element is JsonPrimitive) return toAnyValue(element)
        // Keys stay as strings, and each value is unwrapped recursively, so nested objects and
        // arrays are converted at every depth.
        if (element is JsonObject) return element.mapValues { (_, value) -> toAnyOrNull(value) }
        if (element is JsonArray) return element.map { toAnyOrNull(it) }
        throw NoWhenBranchMatchedException()
    }

    private fun toAnyValue(primitive: JsonPrimitive): Any? {
        val str = primitive.content
        // Quoted values stay strings, so "123" comes back as the String 123 and not as a number.
        if (primitive.isString) return str
        if (str.equals("null", true)) return null
        if (str.equals("true", true)) return true
        if (str.equals("false", true)) return false

        // The narrowest type is tried first. 42 becomes Int, 3000000000 overflows Int and becomes
        // Long, and 1.5 fails both and becomes Double.
        str.toIntOrNull()?.let { return it }
        str.toLongOrNull()?.let { return it }
        str.toDoubleOrNull()?.let { return it }
        throw IllegalArgumentException("json primitive $str is not supported")
    }

    private fun toJsonElement(value: Any?): JsonElement = value.let {
        when (value) {
            null -> JsonNull
            is JsonElement -> value
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Iterable<*> -> JsonArray(value.map { element -> toJsonElement(element) })
            is Map<*, *> -> value
                .map { (key, mapValue) -> key.toString() to toJsonElement(mapValue) }
                .toMap().let { map -> JsonObject(map) }

            else -> throw IllegalArgumentException("json element $value is not supported")
        }
    }
}
