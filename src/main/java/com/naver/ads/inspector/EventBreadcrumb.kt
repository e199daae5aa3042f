/*
 * Models one timestamped event record and serializes it to JSON. toJsonObject writes the fixed
 * fields and hands the free-form data map to dataToJsonObject. That method converts each value
 * through the toJsonValue extension, which recurses through toJsonArray and the toJsonObject
 * overloads to handle nested collections, maps and Bundles. equals and hashCode compare all five
 * properties, and toString returns the JSON text.
 */
package com.naver.ads.inspector

import android.os.Bundle
import com.naver.ads.util.format
import com.naver.ads.util.now
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.TimeZone

class EventBreadcrumb(
    val type: String,
    val category: String,
    val data: Map<*, *>,
    val message: String = "",
    val timestamp: Date = now()
) : JSONObjectSerializable {

    override fun toJsonObject(): JSONObject {
        return JSONObject().also {
            it.put("type", type)
            it.put("category", category)
            it.put("data", dataToJsonObject())

            // Blank messages are left out of the output entirely.
            if (message.isNotBlank()) {
                it.put("message", message)
            }

            it.put("timestamp", timestamp.format())
        }
    }

    fun dataToJsonObject(): JSONObject {
        return JSONObject().apply {
            // Keys that are not Strings are dropped, so {1: "a", "b": 2} yields {"b": 2}.
            data.forEach { (k, v) ->
                // Falls back to the raw value when it cannot be converted.
                if (k is String) put(k, runCatching { v.toJsonValue() }.getOrDefault(v))
            }
        }
    }

    fun Any?.toJsonValue(): Any? {
        if (this == null) return null

        // Order matters here. The serializable interfaces are checked before Collection and Map,
        // so a type implementing both uses its own serialization. Any type that matches no branch
        // falls back to toString.
        return when (this) {
            is JSONObjectSerializable -> toJsonObject()
            is JSONArraySerializable -> toJsonArray()
            is JSONObject, is JSONArray, is Number, is Boolean, is String -> this
            is Date -> this.format()
            is Collection<*> -> toJsonArray(this)
            is Array<*> -> toJsonArray(this.asList())
            is MapSerializable<*> -> toJsonObject(this.toMap())
            is Map<*, *> -> toJsonObject(this)
            is Bundle -> toJsonObject(this)
            is TimeZone -> id
            else -> {
                toString()
            }
        }
    }

    fun toJsonArray(collection: Collection<*>): JSONArray {
        return JSONArray().apply {
            collection.forEach { v ->
                put(v.toJsonValue())
            }
        }
    }

    fun toJsonObject(map: Map<*, *>): JSONObject {
        return JSONObject().apply {
            map.forEach { (k, v) ->
                if (k is String) {
                    put(k, v.toJsonValue())
                }
            }
        }
    }

    fun toJsonObject(bundle: Bundle): JSONObject {
        return JSONObject().apply {
            bundle.keySet().forEach { k ->
                val v = bundle[k]
                // Keys whose value is null are skipped rather than written.
                v?.also { put(k, v.toJsonValue()) }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBreadcrumb) return false

        if (type != other.type) return false
        if (category != other.category) return false
        if (data != other.data) return false
        if (message != other.message) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Combines the same five properties that equals compares, so equal breadcrumbs have equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // A failure during serialization returns a fixed error string instead of throwing.
        return runCatching { toJsonObject().toString() }.getOrDefault("Error forming toString output.")
    }
}
