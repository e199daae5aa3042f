/*
 * Wraps an item with a consumed flag; consume returns a flagged copy.
 */
package com.naver.series.core.architecture.event

data class UiEvent<T>(
    val item: T,
    val consumed: Boolean = false
) {
    fun consume() = copy(consumed = true)
}
