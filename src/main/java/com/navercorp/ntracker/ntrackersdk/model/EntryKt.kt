/*
 * Recursively converts org.json arrays and objects into Kotlin lists and maps, so nested values
 * become List and Map too; Entry.filterAllowed relies on toMap.
 */
@file:JvmName("EntryKt")

package com.navercorp.ntracker.ntrackersdk.model

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.toList(): List<Any> =
    (0 until length()).map { index ->
        when (val value = get(index)) {
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            else -> value
        }
    }

/**
 * Key order follows keys(); other values, including JSONObject.NULL, pass through unchanged.
 */
fun JSONObject.toMap(): Map<String, Any?> =
    keys()
        .asSequence()
        .associateWith { key ->
            when (val value = get(key)) {
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                else -> value
            }
        }
