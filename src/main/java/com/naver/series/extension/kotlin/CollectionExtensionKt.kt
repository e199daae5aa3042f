package com.naver.series.extension.kotlin

fun <E> Set<E>.toggleItem(element: E): Set<E> {
    // Returns a new set and leaves the receiver unchanged.
    return if (contains(element).not()) this + element else this - element
}

/**
 * Drops the entries whose value is null, so the map fits Map<K, Any>.
 */
fun <K> Map<K, Any?>.toStringMap(): Map<K, Any> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
