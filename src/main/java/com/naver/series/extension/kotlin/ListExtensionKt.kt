/*
 * associateByKey maps each key to the last element producing it, in a HashMap.
 */
package com.naver.series.extension.kotlin

fun <T, K> List<T>.associateByKey(getKey: (T) -> K): Map<K, T> {
    return associateByTo(HashMap(), getKey)
}
