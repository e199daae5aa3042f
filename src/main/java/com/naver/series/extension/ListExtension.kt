/*
 * List helpers for index checks, keyed maps and mapping that drops nulls.
 */
package com.naver.series.extension

fun List<*>.isValidIndex(index: Int): Boolean {
    return index in 0..lastIndex
}

fun <T, K> List<T>.toMap(getKey: (T) -> K): Map<K, T> {
    // When two elements share a key, the later element wins.
    return associateByTo(HashMap()) { getKey(it) }
}

fun <T, K> List<T>.toElementList(getElement: (T) -> K?): List<K> {
    return mapNotNull { getElement(it) }
}
