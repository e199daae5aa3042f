/*
 * Runs a block only when the Boolean matches, otherwise yields null.
 */
package com.naver.series.extension

fun <T> Boolean.mapTrue(block: () -> T): T? {
    return takeIf { it }?.run { block() }
}

fun <T> Boolean.mapFalse(block: () -> T): T? {
    return takeIf { !it }?.run { block() }
}
