package com.naver.series.extension.kotlin

/**
 * The entries whose value is not null.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

fun Float?.floatOrZero(): Float = this ?: 0f

fun Double?.floatOrZero(): Float = this?.toFloat() ?: 0f

fun Int?.intOrZero(): Int = this ?: 0

/**
 * The entries whose key is not null.
 */
@Suppress("UNCHECKED_CAST")
fun <K : Any, V> Map<K?, V>.toNonNullKeys(): Map<K, V> = filterKeys { it != null } as Map<K, V>
