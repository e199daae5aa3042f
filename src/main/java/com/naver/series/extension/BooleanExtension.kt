/*
 * Boolean helpers: run a block only on true or only on false, giving null otherwise, or map to
 * On/Off.
 */
package com.naver.series.extension

fun <T> Boolean.mapTrue(block: () -> T): T? {
    return if (this) block() else null
}

fun <T> Boolean.mapFalse(block: () -> T): T? {
    return if (!this) block() else null
}

fun Boolean.toOnOffString(): String {
    return if (this) "On" else "Off"
}
