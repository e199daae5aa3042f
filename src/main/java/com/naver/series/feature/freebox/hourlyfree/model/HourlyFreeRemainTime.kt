/*
 * Holds a remaining time as hours, minutes and seconds, each defaulting to zero.
 */
package com.naver.series.feature.freebox.hourlyfree.model

import java.io.Serializable

data class HourlyFreeRemainTime(
    val hour: Int = 0,
    val minute: Int = 0,
    val second: Int = 0
) : Serializable
