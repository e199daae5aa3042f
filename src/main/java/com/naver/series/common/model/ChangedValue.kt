/*
 * Holds the nullable old and new values of one change.
 */
package com.naver.series.common.model

data class ChangedValue<T>(
    val old: T?,
    val new: T?,
) {
    override fun toString(): String {
        return "ChangedValue(old=$old, new=$new)"
    }
}
