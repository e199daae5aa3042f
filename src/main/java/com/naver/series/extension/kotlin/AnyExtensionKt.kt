/*
 * Null-check helpers; anyNotNull is true if some element isn't null.
 */
package com.naver.series.extension.kotlin

fun Any?.isNotNull(): Boolean {
    return this != null
}

fun Iterable<Any?>.anyNotNull(): Boolean {
    return this.any { it.isNotNull() }
}
