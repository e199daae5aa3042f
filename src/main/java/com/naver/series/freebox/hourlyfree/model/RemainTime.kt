/*
 * Hour, minute and second counts, each defaulting to zero.
 */
package com.naver.series.freebox.hourlyfree.model

data class RemainTime(
    val hour: Int = 0,
    val minute: Int = 0,
    val second: Int = 0,
)
